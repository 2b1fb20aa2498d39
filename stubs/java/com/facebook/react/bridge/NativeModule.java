// Stand-in for React Native's NativeModule (com.facebook.react.bridge): JavaScript finds a module
// by its name.
package com.facebook.react.bridge;

public interface NativeModule {
    String getName();
}
