// Stand-in for React Native's WritableMap (com.facebook.react.bridge).
package com.facebook.react.bridge;

public interface WritableMap extends ReadableMap {
    void putDouble(String key, double value);
}
