/*
 * Stand-in for the update library's HTTP service interface (XUpdate's IUpdateHttpService, not
 * served), as app.api.FileDownloader implements it: a(..) downloads url into
 * destFileDir/destFileName and reports through a_2, its download callback (onStart, a = progress,
 * b = the downloaded file, onError).
 */
package j9;

import java.io.File;

public interface e_2 {
    void a(String url, String destFileDir, String destFileName, a_2 listener);

    interface a_2 {
        void onStart();

        void a(float progress, long total);

        void b(File file);

        void onError(Throwable throwable);
    }
}
