// Stand-in for the Baidu map SDK's BaiduMap (com.baidu.mapapi.map): keeps the map's state (status,
// traffic, my-location data and configuration, the overlays added, listeners) and has its
// MapView redraw; changes made in code apply at once and call no listener, as gestures do.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;

import java.util.ArrayList;
import java.util.List;

public class BaiduMap {
    private final MapView mapView;
    private MapStatus mapStatus = new MapStatus(new LatLng(39.915, 116.404), 12f);
    private boolean trafficEnabled;
    private boolean myLocationEnabled;
    private MyLocationData locationData;
    private MyLocationConfiguration locationConfiguration;
    private final List<Overlay> overlays = new ArrayList<>();
    OnMarkerClickListener markerClickListener;
    OnMapStatusChangeListener mapStatusChangeListener;

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnMapStatusChangeListener {
        void onMapStatusChangeStart(MapStatus status);

        void onMapStatusChange(MapStatus status);

        void onMapStatusChangeFinish(MapStatus status);
    }

    BaiduMap(MapView mapView) {
        this.mapView = mapView;
    }

    public void setMyLocationData(MyLocationData locationData) {
        this.locationData = locationData;
        mapView.invalidate();
    }

    public MyLocationData getLocationData() {
        return locationData;
    }

    public void setMyLocationEnabled(boolean enabled) {
        this.myLocationEnabled = enabled;
        mapView.invalidate();
    }

    public boolean isMyLocationEnabled() {
        return myLocationEnabled;
    }

    public void setMyLocationConfigeration(MyLocationConfiguration configuration) {
        this.locationConfiguration = configuration;
    }

    /**
     * Sets the new status at once and redraws, where the Baidu SDK animates the map to it; bounds
     * given in the update replace its target and zoom, and the zoom is kept between 3 and 21.
     */
    public void animateMapStatus(MapStatusUpdate update) {
        LatLng target = update.target != null ? update.target : mapStatus.target;
        float zoom = update.zoom != null ? update.zoom : mapStatus.zoom;
        if (update.bounds != null) {
            target = update.bounds.getCenter();
            zoom = zoomToShow(update.bounds);
        }
        setMapStatus(new MapStatus(target, Math.max(3f, Math.min(21f, zoom))));
    }

    private float zoomToShow(LatLngBounds bounds) {
        double spanX = Projection.mercatorX(bounds.northeast.longitude) - Projection.mercatorX(bounds.southwest.longitude);
        double spanY = Projection.mercatorY(bounds.southwest.latitude) - Projection.mercatorY(bounds.northeast.latitude);
        if (spanX <= 0 && spanY <= 0) {
            return mapStatus.zoom;
        }
        int width = mapView.getWidth() > 0 ? mapView.getWidth() : 480;
        int height = mapView.getHeight() > 0 ? mapView.getHeight() : 480;
        double scale = Math.min(width / spanX, height / spanY) / 1.2;
        return (float) (Math.log(scale / (256 * mapView.getResources().getDisplayMetrics().density)) / Math.log(2));
    }

    void setMapStatus(MapStatus status) {
        this.mapStatus = status;
        mapView.invalidate();
    }

    public MapStatus getMapStatus() {
        return mapStatus;
    }

    public Projection getProjection() {
        return new Projection(mapStatus, mapView.getWidth(), mapView.getHeight(),
                mapView.getResources().getDisplayMetrics().density);
    }

    public void setTrafficEnabled(boolean enabled) {
        this.trafficEnabled = enabled;
        mapView.invalidate();
    }

    public boolean isTrafficEnabled() {
        return trafficEnabled;
    }

    public Overlay addOverlay(OverlayOptions options) {
        Overlay overlay = options.createOverlay();
        overlay.map = this;
        overlays.add(overlay);
        mapView.invalidate();
        return overlay;
    }

    void removeOverlay(Overlay overlay) {
        overlays.remove(overlay);
        mapView.invalidate();
    }

    /** The overlays added and not removed or cleared, in the order added. */
    public List<Overlay> getOverlays() {
        return new ArrayList<>(overlays);
    }

    public void clear() {
        overlays.clear();
        mapView.invalidate();
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        this.markerClickListener = listener;
    }

    public void setOnMapStatusChangeListener(OnMapStatusChangeListener listener) {
        this.mapStatusChangeListener = listener;
    }
}
