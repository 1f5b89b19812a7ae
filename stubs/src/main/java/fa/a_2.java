/*
 * Stand-in for OkHttpUtils (com.zhy.http.okhttp.OkHttpUtils, not served), as app.api.FileDownloader
 * calls it: b() starts a GET, b(url) and a(tag) set it, d() builds the call and b(callback) runs it
 * with OkHttp. As with the library, the callback's c (before) runs at once, and its progress,
 * d (error) and e (the saved file) arrive on the main thread.
 */
package fa;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.IOException;

import ha.b_2;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class a_2 {
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static GetBuilder b() {
        return new GetBuilder();
    }

    public static class GetBuilder {
        private final Request.Builder request = new Request.Builder();

        public GetBuilder b(String url) {
            request.url(url);
            return this;
        }

        public GetBuilder a(Object tag) {
            request.tag(tag);
            return this;
        }

        public RequestCall d() {
            return new RequestCall(request.build());
        }
    }

    public static class RequestCall {
        private final Request request;

        RequestCall(Request request) {
            this.request = request;
        }

        public void b(b_2 callback) {
            callback.c(request, 0);
            CLIENT.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    MAIN.post(() -> callback.d(call, e, 0));
                }

                @Override
                public void onResponse(Call call, Response response) {
                    try {
                        if (!response.isSuccessful()) {
                            throw new IOException("HTTP " + response.code());
                        }
                        File file = callback.saveFile(response, 0);
                        MAIN.post(() -> callback.e(file, 0));
                    } catch (IOException e) {
                        MAIN.post(() -> callback.d(call, e, 0));
                    } finally {
                        response.close();
                    }
                }
            });
        }
    }
}
