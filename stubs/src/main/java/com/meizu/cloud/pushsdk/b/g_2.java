/*
 * Stand-in for the Meizu push SDK's debug logger (not served), as log.PushLog calls it: b() is the
 * one logger, a(Context) starts it, b/a/d(tag, msg) log info, warning and debug lines and
 * a(tag, msg, t) an error, a(false) turns logging off. Lines go to android.util.Log.
 */
package com.meizu.cloud.pushsdk.b;

import android.content.Context;
import android.util.Log;

public class g_2 {
    private static final g_2 INSTANCE = new g_2();
    private boolean enabled = true;

    public static g_2 b() {
        return INSTANCE;
    }

    public void a(Context context) {
        enabled = true;
    }

    public void a(boolean debug) {
        enabled = debug;
    }

    public void b(String tag, String message) {
        if (enabled) Log.i(tag, message);
    }

    public void a(String tag, String message) {
        if (enabled) Log.w(tag, message);
    }

    public void d(String tag, String message) {
        if (enabled) Log.d(tag, message);
    }

    public void a(String tag, String message, Throwable t) {
        if (enabled) Log.e(tag, message, t);
    }
}
