package app.api;

public class ServerUrls {

    /**
     * Retrofit needs this trailing slash to append relative endpoint paths. The system property
     * edaycome.server points the app at another server (the stand-in in stubs/).
     */
    public static String getAppUrl() {
        return System.getProperty("edaycome.server", "https://app.parcel.example/");
    }

    public static String getH5Url() {
        return "https://h5.parcel.example/";
    }
}
