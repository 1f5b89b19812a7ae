package toast;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.galsaren.edaycome.BaseApp;

/**
 * Short toasts over the application context; a call from a worker thread (a save to the album)
 * shows on the main thread.
 */
public class ToastUtils {

    public static void show(CharSequence text) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            new Handler(Looper.getMainLooper()).post(() -> show(text));
            return;
        }
        Toast.makeText(BaseApp.getInstance(), text, Toast.LENGTH_SHORT).show();
    }

    public static void showToast(CharSequence text) {
        show(text);
    }

    public static void b(CharSequence text) {
        show(text);
    }
}
