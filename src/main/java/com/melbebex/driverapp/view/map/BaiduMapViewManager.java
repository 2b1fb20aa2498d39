/*
 * Each time JS mounts the component, createViewInstance builds a fresh MapView with default
 * BaiduMapOptions. No prop setters are declared, so no map setting can be changed from JS through
 * this manager.
 */
package com.melbebex.driverapp.view.map;

import com.baidu.mapapi.map.BaiduMapOptions;
import com.baidu.mapapi.map.MapView;
import com.facebook.react.uimanager.SimpleViewManager;
import com.facebook.react.uimanager.ThemedReactContext;

/**
 * Registers a plain Baidu `MapView` with JS as "RCTBaiduMapView".
 */
public class BaiduMapViewManager extends SimpleViewManager<MapView> {

    @Override
    public String getName() {
        return "RCTBaiduMapView";
    }

    @Override
    protected MapView createViewInstance(ThemedReactContext reactContext) {
        return new MapView(reactContext, new BaiduMapOptions());
    }
}
