// Stand-in for the Tencent IM SDK's log class (com.tencent.imsdk.log.QLog), which is not available
// here. Written from the app's calls (utils.LogUtils extends it, calls w/e and is called with the
// inherited i): each level writes to android.util.Log.
package com.tencent.imsdk.log;

import android.util.Log;

public class QLog {

    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void w(String tag, String msg) {
        Log.w(tag, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
