/*
 * Reports whether the current call site was hit again within 500 ms, using the caller's file name
 * and line number, taken from the stack trace, as the key.
 */
package utils;

import java.util.HashMap;
import java.util.Map;

/**
 * 防止快速重复点击
 */
public class DoubleClickUtils {
    public static Map<String, Long> clickTimeMap = new HashMap();

    public static boolean isFastDoubleClick() {
        // Clearing the map after 500 entries keeps it bounded. A key removed this way counts as a
        // first click.
        if (clickTimeMap.size() > 500) {
            clickTimeMap.clear();
        }
        //获取调用代码的信息
        StackTraceElement[] stackTraceElements = new Throwable().getStackTrace();
        //取出调用方法的行数
        String key = stackTraceElements[1].getFileName() + stackTraceElements[1].getLineNumber();
        Long oldTime = clickTimeMap.get(key);
        //刷新点击时间
        long nowTime = System.currentTimeMillis();
        clickTimeMap.put(key, nowTime);
        //设隔500毫秒内为重复点击
        return 0 < nowTime - (null == oldTime ? 0 : oldTime) && nowTime - (null == oldTime ? 0 : oldTime) < 500;
    }
}
