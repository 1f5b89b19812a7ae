/*
 * Starts a request for url through a builder chain and passes it an anonymous callback built with
 * destFileDir and destFileName; the callback's overrides forward progress, start, error and the
 * resulting File to listener.
 */
package app.api;

import java.io.File;

import okhttp3.Call;
import okhttp3.Request;

public class FileDownloader implements j9.e_2 {
    public boolean enabled = false;

    public FileDownloader() {
        this(false);
    }

    public FileDownloader(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public void a(String url, String destFileDir, String destFileName, a_2 listener) {
        fa.a_2.b()
                .b(url)
                .a(url)
                .d()
                .b(new ha.b_2(destFileDir, destFileName) {
                    @Override
                    public void a(float progress, long total, int id) {
                        // Passes progress and total on; the id argument is dropped.
                        listener.a(progress, total);
                    }

                    @Override
                    public void c(Request request, int id) {
                        // The super call runs first, so the base callback's own handling happens
                        // before the listener is told.
                        super.c(request, id);
                        listener.onStart();
                    }

                    @Override
                    public void d(Call call, Exception e, int id) {
                        // Only the exception reaches the listener; the Call and id are not
                        // forwarded.
                        listener.onError(e);
                    }

                    @Override
                    public void e(File response, int id) {
                        // Hands the received File to the listener.
                        listener.b(response);
                    }

                });
    }
}
