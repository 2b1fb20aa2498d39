// Stand-in for React Native's Arguments (com.facebook.react.bridge): makes maps, and turns a
// JavaScript value into the Java type a native method or prop setter takes.
package com.facebook.react.bridge;

import java.util.List;
import java.util.Map;

public class Arguments {
    public static WritableMap createMap() {
        return new JavaOnlyMap();
    }

    @SuppressWarnings("unchecked")
    public static Object fromJavaScript(Object value, Class<?> type) {
        if (type == int.class || type == Integer.class) {
            return value == null ? (type == int.class ? 0 : null) : ((Number) value).intValue();
        } else if (type == double.class || type == Double.class) {
            return value == null ? (type == double.class ? 0d : null) : ((Number) value).doubleValue();
        } else if (type == float.class || type == Float.class) {
            return value == null ? (type == float.class ? 0f : null) : ((Number) value).floatValue();
        } else if (type == boolean.class) {
            return value != null && (Boolean) value;
        } else if (type == ReadableMap.class && value instanceof Map) {
            return new JavaOnlyMap((Map<String, ?>) value);
        } else if (type == ReadableArray.class && value instanceof List) {
            return new JavaOnlyArray((List<?>) value);
        }
        return value;
    }
}
