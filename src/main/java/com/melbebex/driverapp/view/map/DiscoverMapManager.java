/*
 * Exposes DiscoverMap to React Native as RCTDiscoverView, creating one view per JS instance. It
 * forwards the keyword prop to setKeyword and releases the map through onDestroy when React drops
 * the view.
 */
package com.melbebex.driverapp.view.map;

import com.facebook.react.uimanager.SimpleViewManager;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.annotations.ReactProp;

public class DiscoverMapManager extends SimpleViewManager<DiscoverMap>{


    @Override
    public String getName(){
        return "RCTDiscoverView";
    }

    @Override
    protected DiscoverMap createViewInstance(ThemedReactContext reactContext){
        return new DiscoverMap(reactContext);
    }

    @Override
    public void onDropViewInstance(DiscoverMap discoverMap) {
        discoverMap.onDestroy();
    }


    @ReactProp(name = "keyword")
    public void setKeyword(DiscoverMap discoverMap, String keyword){
        discoverMap.setKeyword(keyword);
    }

}
