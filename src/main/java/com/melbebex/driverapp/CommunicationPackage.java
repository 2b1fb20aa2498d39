/*
 * Registers this app's native code with React Native. createNativeModules returns a new
 * CommunicationModule bound to the given context, so JS can reach its methods by the module's
 * name. createViewManagers returns two view managers.
 */
package com.melbebex.driverapp;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;
import com.melbebex.driverapp.view.autoComplete.AutoCompleteTextViewManager;
import com.melbebex.driverapp.view.msg.NMSRemindViewManager;

import java.util.Arrays;
import java.util.List;

/**
 * 用来使原生功能能直接在rn中调用
 */
public class CommunicationPackage implements ReactPackage {
    @Override
    public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
        return Arrays.<NativeModule>asList(new CommunicationModule(reactContext));
    }

    @Override
    public List<ViewManager> createViewManagers(ReactApplicationContext reactContext) {
        // Exposes the message remind list and the auto-complete input as native views.
        return Arrays.<ViewManager>asList(new NMSRemindViewManager(), new AutoCompleteTextViewManager());
    }
}
