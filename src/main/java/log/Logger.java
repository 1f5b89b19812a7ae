package log;

import android.util.Log;

/**
 * Log lines of the scanner code under one tag.
 */
public class Logger {
    private static final String TAG = "Logger";

    public static void info(String msg) {
        Log.d(TAG, msg);
    }

    public static void error(String msg) {
        Log.e(TAG, msg);
    }
}
