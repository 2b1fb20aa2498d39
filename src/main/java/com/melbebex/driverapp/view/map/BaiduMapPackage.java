/*
 * Registers three native modules and three view managers with React Native. Each call builds new
 * instances, and the modules are given the React context passed in. Arrays.asList returns
 * fixed-size lists, so items cannot be added to or removed from them.
 */
package com.melbebex.driverapp.view.map;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;

import java.util.Arrays;
import java.util.List;

public class BaiduMapPackage implements ReactPackage {

    @Override
    public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
        return Arrays.<NativeModule>asList(new BaiduMapModule(reactContext),
                new GeolocationModule(reactContext),
                new DistanceUtilModule(reactContext));
    }

    @Override
    public List<ViewManager> createViewManagers(ReactApplicationContext reactContext) {
        return Arrays.<ViewManager>asList(
                new BaiduMapViewManager(),
                new DiscoverMapManager(),
                new MapRouteManager()
        );
    }
}
