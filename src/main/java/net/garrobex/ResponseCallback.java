/*
 * Base for handling the result of an HttpRequest: notifyResponse turns the OkHttp response into a
 * value with parseResponse and passes it to onSuccess, and notifyFailure forwards errors to
 * onFailure. FileDownloadCallback parses by streaming the body into destDir/fileName and posts
 * progress to the main thread through the shared handler.
 */
package net.garrobex;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.Response;

/**
 * https callback
 *
 */
public abstract class ResponseCallback<T> {

    /**
     * Shared handler on the main looper; upload and download progress reports are posted through
     * it.
     */
    public static Handler mainHandler = new Handler(Looper.getMainLooper());
    public Object lock = new Object();
    public boolean paused = false;

    public void notifyResponse(final Call call, final Response response) {
        // Runs on the thread that delivers the response; for FileDownloadCallback, onSuccess
        // receives null when the download fails.
        onSuccess(parseResponse(call, response));
    }

    public void notifyFailure(final Call call, final Exception e) {
        onFailure(call, e);
    }


    public void onProgress(float progress, long total) {
    }

    public abstract T parseResponse(Call call, Response response);

    public abstract void onSuccess(T response);

    public abstract void onFailure(Call call, Exception e);

    /**
     * Used to download a file
     */
    public static abstract class FileDownloadCallback extends ResponseCallback<File> {

        public final String destDir;
        public final String fileName;

        public FileDownloadCallback(String destDir, final String fileName) {
            this.destDir = destDir;
            this.fileName = fileName;
        }

        @Override
        public File parseResponse(Call call, Response response) {
            InputStream is = null;
            File file = null;
            byte[] buf = new byte[8 * 1024];
            int len = 0;
            FileOutputStream fos = null;
            try {
                is = response.body().byteStream();
                // contentLength is -1 when the length is unknown, and the progress report below
                // then gives 0.
                final long total = response.body().contentLength();
                long sum = 0;
                File dir = new File(destDir);
                if (!dir.exists()) {
                    // If the directory still cannot be made, the FileOutputStream constructor
                    // throws and null is returned.
                    dir.mkdirs();
                }
                file = new File(dir, this.fileName);
                fos = new FileOutputStream(file);
                while ((len = is.read(buf)) != -1) {
                    sum += len;
                    fos.write(buf, 0, len);
                    final long finalSum = sum;
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            // A percentage from 0 to 100: 4096 of 16384 bytes gives 25.0.
                            onProgress(total > 0 ? finalSum * 100.0f / total : 0f, total);
                        }
                    });
                }
                fos.flush();
            } catch (Exception e) {
                e.printStackTrace();
                // Any failure, including a failed read or write, yields null, and the streams are
                // still closed in the finally block.
                return null;
            } finally {
                try {
                    response.body().close();
                    if (is != null) is.close();
                } catch (IOException e) {
                }
                try {
                    if (fos != null) fos.close();
                } catch (IOException e) {
                }
            }
            return file;
        }
    }

}
