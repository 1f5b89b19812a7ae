package toast;

import android.widget.Toast;

import com.galsaren.edaycome.BaseApp;

/**
 * Short toasts over the application context.
 */
public class ToastUtils {

    public static void show(CharSequence text) {
        Toast.makeText(BaseApp.getInstance(), text, Toast.LENGTH_SHORT).show();
    }

    public static void showToast(CharSequence text) {
        show(text);
    }

    public static void b(CharSequence text) {
        show(text);
    }
}
