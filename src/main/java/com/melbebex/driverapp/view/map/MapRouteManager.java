/*
 * Exposes MapRouteView to React Native as RNTBaiduMapView. The location prop can start locating,
 * the routeSearch prop searches a route between two points, and dropping the view calls onDestroy.
 */
package com.melbebex.driverapp.view.map;

import com.baidu.mapapi.model.LatLng;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.uimanager.SimpleViewManager;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.annotations.ReactProp;

public class MapRouteManager extends SimpleViewManager<MapRouteView>{

    @Override
    public String getName(){
        return "RNTBaiduMapView";
    }

    @Override
    protected MapRouteView createViewInstance(ThemedReactContext themedReactContext){
        return new MapRouteView(themedReactContext);
    }

    @Override
    public void onDropViewInstance(MapRouteView mapView) {
        mapView.onDestroy();
    }


    @ReactProp(name = "location")
    public void location(MapRouteView mapView, boolean autoLocation){
        // Only true starts locating (initBaiduLocation starts the client). False does nothing and
        // does not stop an earlier start.
        if (autoLocation){
            mapView.initBaiduLocation(mapView.getContext());
        }
    }

    @ReactProp(name = "routeSearch")
    public void routeSearch(MapRouteView mapView, ReadableArray latLngs){
        // Needs at least two non-null map entries, each with latitude and longitude numbers. The
        // first is the start, the second the end, and later entries are ignored; shorter input or
        // a null entry skips the search.
        if (latLngs != null && latLngs.size() >= 2 && latLngs.getMap(0) != null && latLngs.getMap(1) != null){
            LatLng startLatLng = new LatLng(latLngs.getMap(0).getDouble("latitude"), latLngs.getMap(0).getDouble("longitude"));
            LatLng endLatLng = new LatLng(latLngs.getMap(1).getDouble("latitude"), latLngs.getMap(1).getDouble("longitude"));
            // Locating starts before the route search, as the location prop does when true.
            mapView.initBaiduLocation(mapView.getContext());
            mapView.routeSearch(startLatLng, endLatLng);
        }
    }
}
