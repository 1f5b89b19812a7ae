package app.api;

public class ServerUrls {

    /**
     * Retrofit needs this trailing slash to append relative endpoint paths.
     */
    public static String getAppUrl() {
        return "https://app.parcel.example/";
    }

    public static String getH5Url() {
        return "https://h5.parcel.example/";
    }
}
