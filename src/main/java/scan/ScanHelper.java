/*
 * The static result callback has an empty body, so calling it has no effect.
 */
package scan;

public final class ScanHelper {
    /**
     * 解码结果回调
     */
    public static void onResult(com.king.zxing.a_2.a_3 result) {
    }
}
