/*
 * Stand-in for OkHttpUtils' FileCallBack (com.zhy.http.okhttp.callback.FileCallBack, not served):
 * saves a response body as destFileDir/destFileName, reporting a (progress 0..1, total) on the
 * main thread; c runs before the request, d on an error, e with the saved file.
 */
package ha;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

public abstract class b_2 {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    public final String destFileDir;
    public final String destFileName;

    public b_2(String destFileDir, String destFileName) {
        this.destFileDir = destFileDir;
        this.destFileName = destFileName;
    }

    public void c(Request request, int id) {
    }

    public abstract void a(float progress, long total, int id);

    public abstract void d(Call call, Exception e, int id);

    public abstract void e(File response, int id);

    public File saveFile(Response response, int id) throws IOException {
        File dir = new File(destFileDir);
        if (!dir.exists() && !dir.mkdirs()) {
            throw new IOException("Can't create " + dir);
        }
        File file = new File(dir, destFileName);
        long total = response.body().contentLength();
        long sum = 0;
        byte[] buffer = new byte[8192];
        try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(file)) {
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
                sum += n;
                float progress = total > 0 ? sum * 1f / total : 0;
                MAIN.post(() -> a(progress, total, id));
            }
        }
        return file;
    }
}
