/*
 * Builds the single shared Retrofit client and the ApiService proxy that the rest of the app
 * calls. Touching the holder class runs its static block, which creates the ApiClient and calls
 * initRetrofit, so getInstance returns a client whose retrofit field is already set. getService
 * then builds the proxy from that client on first use and caches it in a static field. Every
 * request passes through the two interceptors in the order they were added: the token and device
 * headers first, then basic logging. The connection also runs a hostname check that refuses any
 * host listed in unverifiedHosts.
 */
package app.api;

import android.text.TextUtils;

import com.galsaren.edaycome.BaseApp;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.util.Arrays;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import app.converter.ApiConverterFactory;

import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

import okhttp3.ConnectionPool;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Response;

public class ApiClient {

    /**
     * Filled lazily by getService and reused afterwards; volatile so a proxy written by one thread
     * is visible to readers on other threads.
     */
    public static volatile ApiService service;
    public Retrofit retrofit;
    /**
     * Hostnames the verifier below refuses outright, even if their certificate matches; while the
     * array is empty only the platform check decides.
     */
    public static String[] unverifiedHosts = new String[]{
    };

    public static String[] getUnverifiedHosts() {
        return unverifiedHosts;
    }

    public static HashMap<String, Object> newParamsMap() {
        return new HashMap<>();
    }

    /**
     * The first call creates the proxy and later calls return the cached one. Calling getInstance
     * inside the lock runs the holder's static setup if it has not run yet.
     */
    public static ApiService getService() {
        if (service == null) {
            synchronized (ApiService.class) {
                service = getInstance().retrofit.create(ApiService.class);
            }
        }
        return service;
    }

    public static ApiClient getInstance() {
        return InstanceHolder.instance;
    }

    public static class InstanceHolder {
        public static ApiClient instance;

        static {
            // The JVM runs this once, when the holder class is first initialized, so instance and
            // its retrofit are both ready before getInstance can return them.
            instance = new ApiClient();
            instance.initRetrofit();
        }
    }

    // 系统默认的证书校验
    private static X509TrustManager platformTrustManager() {
        try {
            // Initializing with a null KeyStore makes the factory use the platform's default trust
            // store; OkHttp needs this manager to go with the default socket factory below.
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            factory.init((KeyStore) null);
            for (TrustManager trustManager : factory.getTrustManagers()) {
                if (trustManager instanceof X509TrustManager) {
                    return (X509TrustManager) trustManager;
                }
            }
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
        // Reached only when the factory offered no X509 manager, so building the client fails at
        // this point.
        throw new IllegalStateException("No X509TrustManager available");
    }

    public void initRetrofit() {
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
        // 只打印请求行和响应码，不打印header和body
        interceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);
        // Connect, read and write timeouts are 30 s each; the pool keeps at most 5 idle
        // connections and evicts each one after 10 s idle. The logging interceptor comes after the
        // header one, so it sees the rewritten request.
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(30L, TimeUnit.SECONDS)
                .readTimeout(30L, TimeUnit.SECONDS)
                .writeTimeout(30L, TimeUnit.SECONDS)
                .sslSocketFactory(HttpsURLConnection.getDefaultSSLSocketFactory(), platformTrustManager())
                .hostnameVerifier(new HostnameVerifier() {
                    @Override
                    public boolean verify(String hostname, SSLSession session) {
                        if (TextUtils.isEmpty(hostname)) {
                            // A null or empty hostname fails before the list or the platform
                            // verifier is consulted.
                            return false;
                        }
                        // 列表中的域名一律不通过
                        return !Arrays.asList(getUnverifiedHosts()).contains(hostname)
                                && HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
                    }
                })
                .addInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        // Starts empty so the header is always sent; with no stored token the
                        // server receives u-token with an empty value.
                        String token = "";
                        if (!TextUtils.isEmpty(BaseApp.getInstance().getUserToken())) {
                            token = BaseApp.getInstance().getUserToken();
                        }
                        // header() replaces any earlier value of the same name, so these three
                        // values override any that an endpoint set itself.
                        return chain.proceed(chain.request().newBuilder()
                                .header("u-token", token)
                                .header("device", "android")
                                .header("version", "1.2.3").build());
                    }
                })
                .addInterceptor(interceptor)
                .cookieJar(new CookieStore())
                .connectionPool(new ConnectionPool(5, 10L, TimeUnit.SECONDS))
                .build();

        // The base URL ends in a slash so ApiService's relative paths append to it; the RxJava
        // adapter makes each method return an Observable, and ApiConverterFactory decodes the
        // response bodies.
        retrofit = new Retrofit.Builder()
                .client(client)
                .baseUrl(ServerUrls.getAppUrl())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .addConverterFactory(ApiConverterFactory
                        .create())
                .build();
    }
}
