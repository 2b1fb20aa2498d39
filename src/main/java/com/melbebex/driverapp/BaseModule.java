/*
 * Base class for the app's React Native native modules: it passes the React context up to the base
 * module and holds a context field that stays null until a subclass assigns it.
 */
package com.melbebex.driverapp;

import android.content.Context;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;

/**
 * React Native 原生模块的基类, 子类在构造时设置 context
 */
public abstract class BaseModule extends ReactContextBaseJavaModule {
    protected Context context;

    public BaseModule(ReactApplicationContext reactContext) {
        super(reactContext);
    }
}
