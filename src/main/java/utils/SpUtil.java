/*
 * Reads and writes booleans and strings in one private preferences file, looked up through the
 * application instance on every call. Writes use apply, so they are queued to disk without
 * blocking, and a later read in the same process already sees the new value.
 */
package utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.galsaren.edaycome.BaseApp;

/** The app's preferences: flags and small JSON strings kept across starts. */
public class SpUtil {
    private static final String NAME = "edaycome";

    private static SharedPreferences prefs() {
        return BaseApp.getInstance().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return prefs().getBoolean(key, defValue);
    }

    public static void putBoolean(String key, boolean value) {
        prefs().edit().putBoolean(key, value).apply();
    }

    /**
     * Same as putBoolean under a shorter name.
     */
    public static void put(String key, boolean value) {
        putBoolean(key, value);
    }

    public static String getString(String key, String defValue) {
        return prefs().getString(key, defValue);
    }

    public static void putString(String key, String value) {
        prefs().edit().putString(key, value).apply();
    }
}
