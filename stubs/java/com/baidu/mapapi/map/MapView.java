// Stand-in for the Baidu map SDK's MapView (com.baidu.mapapi.map): a plain view in place of the
// map renderer. It draws a land-coloured background, lines, markers as red dots and the device
// position as a blue dot; a drag moves the map (status change listener: start, change, finish)
// and a tap on a marker goes to the marker click listener.
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import com.baidu.mapapi.model.LatLng;

import java.util.List;

public class MapView extends android.view.View {
    private final BaiduMap map;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float downX, downY, lastX, lastY;
    private boolean dragging;

    public MapView(Context context) {
        this(context, new BaiduMapOptions());
    }

    /**
     * The options are ignored here, while the SDK's MapView applies them, such as hiding the zoom
     * controls.
     */
    public MapView(Context context, BaiduMapOptions options) {
        super(context);
        map = new BaiduMap(this);
        setBackgroundColor(0xFFEDE8DA);
    }

    public BaiduMap getMap() {
        return map;
    }

    /** The renderer's resources are released here; the stand-in holds none. */
    public void onDestroy() {
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float density = getResources().getDisplayMetrics().density;
        Projection projection = map.getProjection();
        List<Overlay> overlays = map.getOverlays();
        for (Overlay overlay : overlays) {
            if (overlay instanceof Polyline) {
                Polyline line = (Polyline) overlay;
                paint.setStyle(Paint.Style.STROKE);
                paint.setColor(line.color);
                paint.setStrokeWidth(line.width * density);
                for (int i = 1; i < line.points.size(); i++) {
                    Point from = projection.toScreenLocation(line.points.get(i - 1));
                    Point to = projection.toScreenLocation(line.points.get(i));
                    canvas.drawLine(from.x, from.y, to.x, to.y, paint);
                }
            }
        }
        for (Overlay overlay : overlays) {
            if (overlay instanceof Marker) {
                drawDot(canvas, projection.toScreenLocation(((Marker) overlay).position), 7 * density, 0xFFE53935);
            }
        }
        MyLocationData location = map.getLocationData();
        if (map.isMyLocationEnabled() && location != null) {
            drawDot(canvas, projection.toScreenLocation(new LatLng(location.latitude, location.longitude)),
                    6 * density, 0xFF1E88E5);
        }
        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(12 * density);
        // Traffic is not drawn on the roads here as it is in the SDK map; only the word in this
        // label shows it is on.
        paint.setColor(map.isTrafficEnabled() ? 0xFF2E7D32 : Color.DKGRAY);
        canvas.drawText(String.format("zoom %.1f%s", map.getMapStatus().zoom, map.isTrafficEnabled() ? "  traffic" : ""),
                8 * density, getHeight() - 8 * density, paint);
    }

    private void drawDot(Canvas canvas, Point point, float radius, int color) {
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.WHITE);
        canvas.drawCircle(point.x, point.y, radius + 2, paint);
        paint.setColor(color);
        canvas.drawCircle(point.x, point.y, radius, paint);
    }

    /**
     * Only a one-finger drag pans here; the SDK map's pinch and double-tap zoom and its rotation
     * gestures do nothing.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        BaiduMap.OnMapStatusChangeListener listener = map.mapStatusChangeListener;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = x;
                downY = lastY = y;
                dragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && Math.hypot(x - downX, y - downY) > ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
                    dragging = true;
                    if (listener != null) {
                        listener.onMapStatusChangeStart(map.getMapStatus());
                    }
                }
                if (dragging) {
                    Point centre = new Point(Math.round(getWidth() / 2f - (x - lastX)), Math.round(getHeight() / 2f - (y - lastY)));
                    map.setMapStatus(new MapStatus(map.getProjection().fromScreenLocation(centre), map.getMapStatus().zoom));
                    lastX = x;
                    lastY = y;
                    if (listener != null) {
                        listener.onMapStatusChange(map.getMapStatus());
                    }
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (dragging) {
                    if (listener != null) {
                        listener.onMapStatusChangeFinish(map.getMapStatus());
                    }
                } else {
                    Marker marker = markerAt(x, y);
                    if (marker != null && map.markerClickListener != null) {
                        map.markerClickListener.onMarkerClick(marker);
                    }
                    performClick();
                }
                return true;
            default:
                return true;
        }
    }

    private Marker markerAt(float x, float y) {
        float reach = 20 * getResources().getDisplayMetrics().density;
        List<Overlay> overlays = map.getOverlays();
        for (int i = overlays.size() - 1; i >= 0; i--) {
            if (overlays.get(i) instanceof Marker) {
                Point point = map.getProjection().toScreenLocation(((Marker) overlays.get(i)).position);
                if (Math.hypot(point.x - x, point.y - y) <= reach) {
                    return (Marker) overlays.get(i);
                }
            }
        }
        return null;
    }
}
