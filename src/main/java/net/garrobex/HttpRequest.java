/*
 * Builds an OkHttp Request from a method, URL, parameters, headers and optional files, then
 * enqueues it and forwards the outcome to a ResponseCallback. The constructor stores every field
 * and calls buildRequest at once, so the Request is fixed before execute runs. buildRequest
 * chooses a file body, query parameters, or a JSON or form body, then sets the URL and headers.
 * Most requests share one static client with a host-keyed cookie store, a blocked-host list and
 * certificate checks; the _NO_COOKIE methods use a fresh client instead. ProgressRequestBody wraps
 * some upload bodies to report bytes written.
 */
package net.garrobex;

import android.text.TextUtils;

import java.io.File;
import java.io.IOException;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okio.BufferedSink;
import okio.Buffer;
import okio.ForwardingSink;
import okio.Okio;
import okio.Sink;

import okhttp3.logging.HttpLoggingInterceptor;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.ConnectionPool;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Performs a HTTP request
 *
 */
public class HttpRequest {
    /**
     * Built once in the static block; its connection pool and cookie jar are shared by every
     * request that is not a _NO_COOKIE method.
     */
    public static OkHttpClient httpClient;
    /**
     * Level NONE logs nothing; the same instance is added to the _NO_COOKIE clients, so changing
     * its level affects both paths.
     */
    public static HttpLoggingInterceptor loggingInterceptor;
    /**
     * Keyed by host name only, so cookies saved from one URL are sent to any URL with the same
     * host; access is guarded by synchronizing on this map.
     */
    public static final HashMap<String, List<Cookie>> cookieStore = new HashMap();
    /**
     * Host names are matched exactly by the hostname verifier; the array is read on each check, so
     * replacing it affects later connections.
     */
    public static String[] blockedHosts = new String[0];

    static {
        loggingInterceptor = new HttpLoggingInterceptor();
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);

        // Timeouts are 30 seconds each; the pool keeps at most 5 idle connections for 10 seconds.
        httpClient = new OkHttpClient.Builder()
                .addInterceptor(loggingInterceptor)
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .sslSocketFactory(HttpsURLConnection.getDefaultSSLSocketFactory(), new X509TrustManager() {
                    @Override
                    public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
                        try {
                            // Only the leaf certificate's date range is checked here; any
                            // exception, including one from an empty chain, becomes a
                            // CertificateException.
                            chain[0].checkValidity();
                        } catch (Exception e) {
                            throw new CertificateException("Certificate not valid or trusted.");
                        }
                        // After the date check, the whole chain is validated by the platform's
                        // default trust manager.
                        systemTrustManager().checkServerTrusted(chain, authType);
                    }

                    @Override
                    public void checkClientTrusted(X509Certificate[] x509Certificates, String s) throws CertificateException {

                    }

                    public X509Certificate[] getAcceptedIssuers() {
                        return new X509Certificate[0];
                    }
                })
                .hostnameVerifier(new HostnameVerifier() {
                    @Override
                    public boolean verify(String hostname, SSLSession session) {
                        // A null or empty host name is rejected before any lookup.
                        if (TextUtils.isEmpty(hostname)) return false;
                        // A host passes only if it is not blocked and the platform's default
                        // verifier also accepts it for this session.
                        return !Arrays.asList(getBlockedHosts()).contains(hostname)
                                && HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
                    }
                })
                .connectionPool(new ConnectionPool(5, 10, TimeUnit.SECONDS))
                .cookieJar(new CookieJar() {
                    @Override
                    public void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
                        synchronized (getCookieStore()) {
                            // Each response's cookie list replaces the one stored for the host;
                            // the lock is needed because enqueued calls complete on several
                            // threads.
                            getCookieStore().put(url.host(), cookies);
                        }
                    }

                    @Override
                    public List<Cookie> loadForRequest(HttpUrl url) {
                        List<Cookie> cookies;
                        synchronized (getCookieStore()) {
                            cookies = (List<Cookie>) getCookieStore().get(url.host());
                        }
                        // An unseen host yields an empty list, so no cookies are sent.
                        return cookies != null ? cookies : new ArrayList<Cookie>();
                    }

                })
                .build();
    }

    /**
     * Read through getCallback when the call completes, not when it is enqueued.
     */
    public ResponseCallback callback;
    public Request request;
    public Request.Builder requestBuilder;
    public String method;
    /**
     * addQueryParams appends the query string to this field.
     */
    public String url;
    /**
     * When non-empty, buildBody sends it as JSON and ignores params.
     */
    public String jsonBody;
    public File file;
    public List<File> files;
    public Map<String, File> fileMap;
    /**
     * Form field name given to the file part in addFileWithParams and to every part in
     * addFileList.
     */
    public String fileParamName;
    public Map<String, String> params;
    public Map<String, String> headers;
    /**
     * Applied to every file part.
     */
    public String mediaType;

    /**
     * Passes no JSON body and no files, so buildRequest uses query params for GET or a form body
     * for other methods.
     */
    public HttpRequest(String method, String url, Map<String, String> params, Map<String, String> headers, ResponseCallback callback) {
        this(method, url, null, null, null, null, null, null, params, headers, callback);
    }

    public HttpRequest(String method, String url, String jsonBody, File file, List<File> files, String fileParamName,
                       Map<String, File> fileMap, String mediaType,
                       Map<String, String> params, Map<String, String> headers, ResponseCallback callback) {
        this.method = method;
        this.url = url;
        this.jsonBody = jsonBody;
        this.file = file;
        this.files = files;
        this.fileParamName = fileParamName;
        this.fileMap = fileMap;
        this.mediaType = mediaType;
        this.params = params;
        this.headers = headers;
        this.callback = callback;

        // Later field changes do not reach the request unless buildRequest runs again, and on a
        // GET with params a second run appends the query again.
        buildRequest();
    }

    public static HashMap getCookieStore() {
        return cookieStore;
    }

    public static String[] getBlockedHosts() {
        return blockedHosts;
    }

    /**
     * Because this is read at completion, reassigning or nulling the callback after execute
     * changes who is notified.
     */
    public static ResponseCallback getCallback(HttpRequest request) {
        return request.callback;
    }

    // Platform default trust manager used to validate server certificate chains
    private static X509TrustManager systemTrustManager() throws CertificateException {
        try {
            // A new factory is made on each call, that is, on each server certificate check.
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // A null KeyStore selects the platform's default certificate store.
            factory.init((KeyStore) null);
            for (TrustManager manager : factory.getTrustManagers()) {
                // The first X509TrustManager found is returned.
                if (manager instanceof X509TrustManager) return (X509TrustManager) manager;
            }
        } catch (GeneralSecurityException e) {
            throw new CertificateException(e);
        }
        // Reached when the factory yields no X509TrustManager; the exception fails the handshake.
        throw new CertificateException("No system trust manager available.");
    }

    public Call execute() {
        Call call;
        if ("GET_NO_COOKIE".equals(method) || "POST_NO_COOKIE".equals(method)) {
            // A separate client with no cookie jar, so no cookies are sent or stored; it uses the
            // platform's default TLS and hostname checks, and its new pool means connections are
            // not reused across calls.
            call = new OkHttpClient.Builder()
                    .addInterceptor(loggingInterceptor)
                    .connectTimeout(30, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .writeTimeout(30, TimeUnit.SECONDS)
                    .hostnameVerifier(HttpsURLConnection.getDefaultHostnameVerifier())
                    .connectionPool(new ConnectionPool(5, 10, TimeUnit.SECONDS))
                    .build()
                    .newCall(request);
            // Both callbacks run on an OkHttp background thread.
            call.enqueue(new Callback() {
                @Override
                public void onFailure(final Call call, final IOException e) {
                    if (getCallback(HttpRequest.this) != null)
                        getCallback(HttpRequest.this).notifyFailure(call, e);
                }

                @Override
                public void onResponse(final Call call, final Response response) throws IOException {
                    if (getCallback(HttpRequest.this) != null) {
                        getCallback(HttpRequest.this).notifyResponse(call, response);
                    } else {
                        // With no callback, the response is closed here.
                        response.close();
                    }
                }
            });
        } else {
            // Uses the shared client, with its cookie jar and certificate and host checks.
            call = httpClient.newCall(request);
            call.enqueue(new Callback() {
                @Override
                public void onFailure(final Call call, final IOException e) {
                    if (getCallback(HttpRequest.this) != null) {
                        getCallback(HttpRequest.this).notifyFailure(call, e);
                    }
                }

                @Override
                public void onResponse(final Call call, final Response response) throws IOException {
                    if (getCallback(HttpRequest.this) != null) {
                        getCallback(HttpRequest.this).notifyResponse(call, response);
                    }
                }
            });
        }

        // The call is returned already enqueued.
        return call;
    }

    /**
     * The body is chosen before the URL is set, so the query string added by addQueryParams is
     * part of the URL given to the builder.
     */
    public final void buildRequest() {
        requestBuilder = new Request.Builder();

        // Any file field takes precedence over the method: all file paths set a POST body.
        if (file != null || files != null || fileMap != null) {
            addFileBody();
        } else {
            // method must not be null; a string not listed here leaves the builder's default GET
            // with no body.
            switch (method) {
                case "GET":
                case "GET_NO_COOKIE":
                    addQueryParams();
                    break;
                case "POST":
                case "POST_NO_COOKIE":
                    requestBuilder.post(buildBody());
                    break;
                case "PUT":
                    requestBuilder.put(buildBody());
                    break;
                case "DELETE":
                    // Sends a form body, which is empty when params is null.
                    requestBuilder.delete(buildBody());
                    break;
            }
        }


        // Set after the switch so that url already holds any appended query.
        requestBuilder.url("" + url);

        if (headers != null) addHeaders();

        request = requestBuilder.build();
    }

    public final RequestBody buildBody() {

        // A null or empty jsonBody falls through to the form body.
        if (!TextUtils.isEmpty(jsonBody)) {
            return RequestBody.create(MediaType.get("application/json; charset=utf-8"), jsonBody);
        } else {
            FormBody.Builder builder = new FormBody.Builder();
            if (params != null) {
                for (String key : params.keySet()) {
                    // FormBody encodes each key and value.
                    builder.add(key, params.get(key));
                }
            }
            return builder.build();
        }
    }

    /**
     * Checked in order: file, then files, then fileMap; only the first non-null one is used.
     */
    public final void addFileBody() {
        if (file != null) {
            // Without params the file is sent as the raw body; with params it becomes a multipart
            // form.
            if (params == null) {
                addSingleFile();
            } else {
                addFileWithParams();
            }
        } else if (files != null) {
            addFileList();
        } else if (fileMap != null) {
            addFileMap();
        }
    }

    public final void addQueryParams() {
        if (params != null) {
            // Example: params a=1, b=2 turn "/x" into "/x?a=1&b=2&", and the trailing & is then
            // removed; an empty map adds "?" and removes it again.
            url += "?";
            for (String key : params.keySet()) {
                url += key + "=" + params.get(key) + "&";
            }
            // Remove trailing &
            url = url.substring(0, url.length() - 1);
        }
    }

    public final void addHeaders() {
        if (headers != null) {
            for (String key : headers.keySet()) {
                // addHeader keeps any earlier value for the same name rather than replacing it.
                requestBuilder.addHeader(key, headers.get(key));
            }
        }
    }

    public final void addSingleFile() {
        // If the file does not exist, no body is set and the request keeps the builder's default
        // GET.
        if (file != null && file.exists()) {
            RequestBody fileBody = RequestBody.create(MediaType.get(mediaType), file);
            // Wrapped so upload progress reaches the callback.
            requestBuilder.post(new ProgressRequestBody(fileBody, callback));
        }
    }

    public final void addFileWithParams() {
        if (params != null && file != null) {
            // Build params
            MultipartBody.Builder builder = new MultipartBody.Builder();
            // FORM makes the body multipart/form-data.
            builder.setType(MultipartBody.FORM);
            for (String key : params.keySet()) {
                builder.addFormDataPart(key, params.get(key));
            }
            // Build the file
            builder.addFormDataPart(fileParamName, file.getName(), RequestBody.create(MediaType.get(mediaType), file));
            // The whole multipart body is wrapped, so progress counts the form fields as well as
            // the file.
            requestBuilder.post(new ProgressRequestBody(builder.build(), callback));
        }
    }

    public final void addFileList() {
        if (files != null) {
            MultipartBody.Builder builder = new MultipartBody.Builder();
            builder.setType(MultipartBody.FORM);
            if (params != null) {
                for (String key : params.keySet()) {
                    builder.addFormDataPart(key, params.get(key));
                }
            }
            for (File f : files) {
                // Every file goes under the same field name, each with its own file name.
                builder.addFormDataPart(fileParamName, f.getName(), RequestBody.create(MediaType.get(mediaType), f));
            }
            // Not wrapped in ProgressRequestBody, so no upload progress is reported.
            requestBuilder.post(builder.build());
        }
    }

    public final void addFileMap() {
        if (fileMap != null) {
            MultipartBody.Builder builder = new MultipartBody.Builder();
            builder.setType(MultipartBody.FORM);
            if (params != null) {
                for (String key : params.keySet()) {
                    builder.addFormDataPart(key, params.get(key));
                }
            }
            for (String key : fileMap.keySet()) {
                // Each map key becomes the field name of its file part.
                builder.addFormDataPart(key, fileMap.get(key).getName(), RequestBody.create(MediaType.get(mediaType), fileMap.get(key)));
            }
            // As with addFileList, no upload progress is reported.
            requestBuilder.post(builder.build());
        }
    }

    /**
     * A request body that informs of the progress when transmitting data
     */
    public static class ProgressRequestBody extends RequestBody {
        /**
         * The real body; length, type and bytes all come from it.
         */
        public final RequestBody delegate;
        public ResponseCallback callback;
        /**
         * Holds the buffered wrapper from the latest writeTo.
         */
        public BufferedSink bufferedSink;

        /**
         * A null callback is allowed; it is checked before each report.
         */
        public ProgressRequestBody(RequestBody body, ResponseCallback callback) {
            delegate = body;
            this.callback = callback;
        }

        /**
         * Read when each posted report runs, so the current callback receives it.
         */
        public static ResponseCallback getCallback(ProgressRequestBody request) {
            return request.callback;
        }

        @Override
        public long contentLength() throws IOException {
            // Also used as the total for progress reports.
            return delegate.contentLength();
        }

        @Override
        public MediaType contentType() {
            return delegate.contentType();
        }

        @Override
        public void writeTo(BufferedSink sink) throws IOException {
            // Created anew on each writeTo, so every call writes into the sink it is given and the
            // wrapper's byte count starts again at zero.
            bufferedSink = Okio.buffer(wrapSink(sink));
            delegate.writeTo(bufferedSink);
            // Flushing pushes the buffered bytes through the counting sink into the real sink
            // before writeTo returns.
            bufferedSink.flush();
        }

        public final Sink wrapSink(BufferedSink sink) {
            return new ForwardingSink(sink) {
                long totalBytes = 0;
                long written = 0;

                @Override
                public void write(Buffer source, long byteCount) throws IOException {
                    // Bytes are forwarded before they are counted.
                    super.write(source, byteCount);
                    // Fetch the total length once
                    if (totalBytes == 0) totalBytes = contentLength();
                    written += byteCount;
                    // Progress is a fraction, not a percentage: 512 of 2048 bytes gives 0.25.
                    final float progress = written * 1.0f / totalBytes;

                    // Posted so onProgress runs on the main thread; progress is final, so each
                    // post keeps its own value. A null callback skips the report.
                    ResponseCallback.mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            ResponseCallback cb = getCallback(ProgressRequestBody.this);
                            if (cb != null) cb.onProgress(progress, totalBytes);
                        }
                    });
                }
            };
        }
    }

}
