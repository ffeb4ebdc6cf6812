// Stand-in for Kingdee's SerializationUtils, on JSONUtils.
package kd.bos.dataentity.serialization;

import kd.bos.util.JSONUtils;

public class SerializationUtils {

    public static <T> T fromJsonString(String json, Class<T> type) {
        return JSONUtils.cast(json, type);
    }

    public static String toJsonString(Object value) {
        return JSONUtils.toString(value);
    }
}
