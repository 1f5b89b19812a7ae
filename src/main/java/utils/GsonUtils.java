/*
 * Sends all JSON conversion through one shared Gson instance with default settings. The instance
 * lives in a nested holder class and is created when that class is first initialized.
 */
package utils;

import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.JsonSyntaxException;

import java.lang.reflect.Type;

public class GsonUtils {

    public static class GsonHolder {
        public static Gson gson = new Gson();

        public static Gson getGson() {
            return gson;
        }
    }

    public static Gson getGson() {
        return GsonHolder.getGson();
    }

    /**
     * Malformed JSON is thrown by Gson as JsonSyntaxException, while a null or empty string gives
     * null.
     */
    public static <T> T fromJson2(String json, Class<T> classOfT) throws JsonIOException, JsonSyntaxException {
        return getGson().fromJson(json, classOfT);
    }

    public static <T> T fromJsonType(String json, Type type) {
        return getGson().fromJson(json, type);
    }

    public static String toJson2(Object object) {
        return getGson().toJson(object);
    }
}
