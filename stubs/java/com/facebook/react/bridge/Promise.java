// Stand-in for React Native's Promise (com.facebook.react.bridge): the caller on the JavaScript
// side supplies it.
package com.facebook.react.bridge;

public interface Promise {
    void resolve(Object value);

    void reject(String code, String message);
}
