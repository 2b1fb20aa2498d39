// Stand-in for the Baidu map SDK's Projection (com.baidu.mapapi.map): map points to view pixels
// and back (Web Mercator, 256 dp wide world at zoom 0, the map's target in the view's centre).
package com.baidu.mapapi.map;

import android.graphics.Point;

import com.baidu.mapapi.model.LatLng;

/**
 * Screen positions here follow plain Web Mercator, not the SDK's own Baidu coordinate system, so
 * they need not match the SDK's for the same status.
 */
public class Projection {
    private final MapStatus status;
    private final int width;
    private final int height;
    private final double worldSize;

    Projection(MapStatus status, int width, int height, float density) {
        this.status = status;
        this.width = width;
        this.height = height;
        this.worldSize = 256 * density * Math.pow(2, status.zoom);
    }

    static double mercatorX(double longitude) {
        return (longitude + 180) / 360;
    }

    static double mercatorY(double latitude) {
        double sin = Math.sin(Math.toRadians(Math.max(-85, Math.min(85, latitude))));
        return 0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI);
    }

    public Point toScreenLocation(LatLng point) {
        double x = (mercatorX(point.longitude) - mercatorX(status.target.longitude)) * worldSize + width / 2.0;
        double y = (mercatorY(point.latitude) - mercatorY(status.target.latitude)) * worldSize + height / 2.0;
        return new Point((int) Math.round(x), (int) Math.round(y));
    }

    public LatLng fromScreenLocation(Point point) {
        double x = mercatorX(status.target.longitude) + (point.x - width / 2.0) / worldSize;
        double y = mercatorY(status.target.latitude) + (point.y - height / 2.0) / worldSize;
        return new LatLng(Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * y)))), x * 360 - 180);
    }
}
