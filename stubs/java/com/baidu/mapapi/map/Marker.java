// Stand-in for the Baidu map SDK's Marker (com.baidu.mapapi.map): a point on the map (drawn as a
// red dot); a tap on it goes to the map's OnMarkerClickListener.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public class Marker extends Overlay {
    LatLng position;

    public LatLng getPosition() {
        return position;
    }
}
