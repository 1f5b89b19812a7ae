/*
 * Turns each Retrofit response body into the method's declared return type by streaming its JSON
 * through the Gson TypeAdapter for that type.
 */
package app.converter;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Reads each JSON answer with Gson into the type the ApiService method declares.
 */
public class ApiConverterFactory extends Converter.Factory {
    private final Gson gson = new Gson();

    public static ApiConverterFactory create() {
        return new ApiConverterFactory();
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        // Looked up once per responseBodyConverter call, then reused for every body this converter
        // reads.
        TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        return (Converter<ResponseBody, Object>) body -> {
            try {
                return adapter.read(gson.newJsonReader(body.charStream()));
            } finally {
                // Closing in finally releases the response even when the JSON is malformed and
                // read throws.
                body.close();
            }
        };
    }
}
