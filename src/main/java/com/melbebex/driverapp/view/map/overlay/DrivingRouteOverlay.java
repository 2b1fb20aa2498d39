/*
 * Draws a driving route on a BaiduMap using only its two ends. setData stores the route; addToMap
 * then adds a straight line between start and terminal plus a marker at each, and zoomToSpan
 * animates the camera to fit both. Both methods do nothing while the route is null. The added
 * overlays are not kept, so each further addToMap call draws another copy.
 */
package com.melbebex.driverapp.view.map.overlay;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.PolylineOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;
import com.baidu.mapapi.search.route.DrivingRouteLine;

import java.util.ArrayList;
import java.util.List;

/**
 * 在地图上显示一条驾车路线: 起点、终点标注和连线
 */
public class DrivingRouteOverlay implements BaiduMap.OnMarkerClickListener {
    private BaiduMap baiduMap;
    private DrivingRouteLine routeLine;

    public DrivingRouteOverlay(BaiduMap baiduMap) {
        this.baiduMap = baiduMap;
    }

    public void setData(DrivingRouteLine routeLine) {
        this.routeLine = routeLine;
    }

    public void addToMap() {
        if (routeLine == null) {
            return;
        }
        // Intermediate steps of the route are not used. The list holds exactly two points, index 0
        // the start and index 1 the terminal, and the markers below reuse them.
        List<LatLng> points = new ArrayList<LatLng>();
        points.add(routeLine.getStarting().getLocation());
        points.add(routeLine.getTerminal().getLocation());
        baiduMap.addOverlay(new PolylineOptions().points(points));
        baiduMap.addOverlay(new MarkerOptions().position(points.get(0)));
        baiduMap.addOverlay(new MarkerOptions().position(points.get(1)));
    }

    /**
     * 移动地图使整条路线可见
     */
    public void zoomToSpan() {
        if (routeLine == null) {
            return;
        }
        LatLngBounds bounds = new LatLngBounds.Builder().include(routeLine.getStarting().getLocation())
                .include(routeLine.getTerminal().getLocation()).build();
        baiduMap.animateMapStatus(MapStatusUpdateFactory.newLatLngBounds(bounds));
    }

    /**
     * Returning false leaves marker clicks unhandled, so the map's default click behavior still
     * runs.
     */
    @Override
    public boolean onMarkerClick(Marker marker) {
        return false;
    }
}
