/*
 * Static entry points for GET requests. downloadFile passes null params, downloadFileWithParams
 * passes null headers, and executeGet builds an HttpRequest, enqueues it and returns the Call.
 */
package net.garrobex;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * Provides convenience methods for HTTP requests
 *
 */
public class HttpHelper {
    public static byte[] emptyBody = new byte[0];

    public static List<Call> activeCalls = new ArrayList<>();

    public static void downloadFile(String url, ResponseCallback.FileDownloadCallback callback) {
        downloadFileWithParams(url, null, callback);
    }

    public static void downloadFileWithParams(String url, Map<String, String> params, ResponseCallback.FileDownloadCallback callback) {
        executeGet(url, params, null, callback);
    }

    /**
     * The Call is already enqueued when it is returned and can be used to cancel it; the callback
     * is invoked from an OkHttp background thread.
     */
    public static Call executeGet(String url, Map<String, String> params, Map<String, String> headers, ResponseCallback callback) {
        HttpRequest request = new HttpRequest("GET", url, params, headers, callback);
        final Call call = request.execute();
        return call;
    }

}
