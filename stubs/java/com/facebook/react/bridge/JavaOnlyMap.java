// Stand-in for React Native's Java-only map (com.facebook.react.bridge): ReadableMap and
// WritableMap over a plain LinkedHashMap of JavaScript values (String, Number, Boolean, Map,
// List, null).
package com.facebook.react.bridge;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class JavaOnlyMap implements WritableMap {
    private final Map<String, Object> values = new LinkedHashMap<>();

    public JavaOnlyMap() {
    }

    public JavaOnlyMap(Map<String, ?> values) {
        this.values.putAll(values);
    }

    @Override
    public double getDouble(String name) {
        return ((Number) values.get(name)).doubleValue();
    }

    @Override
    public void putDouble(String key, double value) {
        values.put(key, value);
    }

    @Override
    public HashMap<String, Object> toHashMap() {
        return new HashMap<>(values);
    }

    @Override
    public String toString() {
        return values.toString();
    }
}
