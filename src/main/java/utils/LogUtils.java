/*
 * Wraps QLog warning and error logging so every tag gets the same fixed prefix from mixTag before
 * it is passed on.
 */
package utils;

import com.tencent.imsdk.log.QLog;

public class LogUtils extends QLog {
    public static String mixTag(String subTag) {
        return "TUIKitDemo-" + subTag;
    }

    public static void w(String subTag, String msg) {
        QLog.w(mixTag(subTag), msg);
    }

    public static void e(String subTag, String msg) {
        QLog.e(mixTag(subTag), msg);
    }
}
