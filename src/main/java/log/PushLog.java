/*
 * Static logging helpers that each forward their arguments to the object returned by g_2.b(), with
 * no checks of their own.
 */
package log;

import android.content.Context;

import com.meizu.cloud.pushsdk.b.g_2;

public class PushLog {
    /**
     * 初始化日志框架
     */
    public static void initLog(Context context) {
        g_2.b().a(context);
    }

    /**
     * 普通推送日志
     */
    public static void logInfo(String tag, String message) {
        g_2.b().b(tag, message);
    }
    /**
     * 错误推送日志
     */
    public static void logError(String tag, String message,Throwable t) {
        g_2.b().a(tag, message,t);
    }

    /**
     * 警告推送日志
     */
    public static void logWarn(String tag, String message) {
        // Warnings use the two-argument a overload. logError uses the three-argument a that takes
        // a Throwable, and initLog uses the a that takes a Context.
        g_2.b().a(tag, message);
    }
    /**
     * 调试推送日志
     */
    public static void logDebug(String tag, String message) {
        g_2.b().d(tag, message);
    }

    /**
     * 关闭日志
     */
    public static void disableLog() {
        g_2.b().a(false);
    }

}
