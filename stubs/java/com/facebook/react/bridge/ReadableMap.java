// Stand-in for React Native's ReadableMap (com.facebook.react.bridge): a JavaScript object as a
// plain Java map.
package com.facebook.react.bridge;

import java.util.HashMap;

public interface ReadableMap {
    double getDouble(String name);

    HashMap<String, Object> toHashMap();
}
