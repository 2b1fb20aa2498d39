/*
 * React Native module registered under the name getName returns, with no methods of its own. The
 * constructor passes the context up and also stores it in the inherited context field.
 */
package com.melbebex.driverapp.view.map;

import com.facebook.react.bridge.ReactApplicationContext;
import com.melbebex.driverapp.BaseModule;

/**
 * 百度地图原生模块 (JS 名 BaiduMapModule)
 */
public class BaiduMapModule extends BaseModule {

    public BaiduMapModule(ReactApplicationContext reactContext) {
        super(reactContext);
        this.context = reactContext;
    }

    @Override
    public String getName() {
        return "BaiduMapModule";
    }
}
