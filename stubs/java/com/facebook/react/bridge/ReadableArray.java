// Stand-in for React Native's ReadableArray (com.facebook.react.bridge): a JavaScript array as a
// plain Java list.
package com.facebook.react.bridge;

import java.util.ArrayList;

public interface ReadableArray {
    int size();

    ReadableMap getMap(int index);

    String getString(int index);

    ArrayList<Object> toArrayList();
}
