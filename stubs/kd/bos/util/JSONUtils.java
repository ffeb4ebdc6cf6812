// Stand-in for Kingdee's JSONUtils, on Gson.
package kd.bos.util;

import java.util.Collection;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.ToNumberPolicy;
import com.google.gson.reflect.TypeToken;

public class JSONUtils {

    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping()
            .setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE).create();

    public static <T> T cast(String json, Class<T> type) {
        return GSON.fromJson(json, type);
    }

    public static Object cast(String json, Class<? extends Collection> type, Class<?> elementType) {
        return GSON.fromJson(json, TypeToken.getParameterized(type, elementType).getType());
    }

    public static String toString(Object value) {
        return GSON.toJson(value);
    }
}
