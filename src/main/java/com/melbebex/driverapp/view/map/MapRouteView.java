package com.melbebex.driverapp.view.map;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BaiduMapOptions;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.route.BikingRouteResult;
import com.baidu.mapapi.search.route.DrivingRouteLine;
import com.baidu.mapapi.search.route.DrivingRoutePlanOption;
import com.baidu.mapapi.search.route.DrivingRouteResult;
import com.baidu.mapapi.search.route.OnGetRoutePlanResultListener;
import com.baidu.mapapi.search.route.PlanNode;
import com.baidu.mapapi.search.route.RoutePlanSearch;
import com.baidu.mapapi.search.route.TransitRouteResult;
import com.baidu.mapapi.search.route.WalkingRouteResult;
import com.baidu.mapapi.utils.DistanceUtil;
import com.melbebex.driverapp.R;
import com.melbebex.driverapp.view.map.overlay.DrivingRouteOverlay;

/**
 * Map panel with zoom, traffic and recenter buttons that draws a driving route. It shows the
 * straight-line total distance and the distance from the route start to the first location fix.
 * initBaiduLocation creates and starts the location client; the location button and a route
 * result before that distance is shown start it again, and onDestroy releases it with the search
 * and the map.
 */
public class MapRouteView extends LinearLayout {
    private LinearLayout mLayoutMapContent; // 地图坐标覆盖层
    private TextView mTextLayoutTotal; // 地图内容全程
    private TextView mTextDistance; // 地图内容距离
    private ImageButton mBtnTransport; // 地图交通控件
    private ImageButton mBtnLocation; // 地图还原
    private ImageButton mBtnSmall; // 地图地图缩小
    private ImageButton mBtnBig; // 地图地图缩大
    private LinearLayout mLayoutMap; // 百度地图布局
    private MapView mapView; // 百度地图view
    private BaiduMap mBaidumap; // 百度地图
    private LocationClient mLocClient; // 百度定位客户端
    private RoutePlanSearch mRouteSearch; // 百度路线搜索
    private LatLng startLatLng; // 开始位置
    private LatLng endLatLng; // 结束位置

    private float zoomSize = 12f;// 缩放大小
    /**
     * False while waiting for a fix. After one fix is handled, the client is stopped, and only the
     * location button, or a route result while the distance is not shown yet, sets this back to
     * false.
     */
    private boolean isReady = false;

    /**
     * The first handled fix once routeSearch has set the start fills in the distance text. Every
     * other handled fix only pans the map to the new position.
     */
    private boolean isFirst = false;

    private View.OnClickListener locationClickListener = new View.OnClickListener() {
        public void onClick(View v) {
            // Restarts periodic location and clears isReady, so the next fix recenters the map.
            initBaiduLocation(v.getContext());
            mLocClient.start();
            isReady = false;
        }
    };

    private View.OnClickListener smallClickListener = new View.OnClickListener() {
        public void onClick(View v) {
            // Reads the live zoom instead of the stored field, so pinch gestures are taken into
            // account. Each press steps 0.5, e.g. 12 becomes 11.5.
            zoomSize = mBaidumap.getMapStatus().zoom;
            MapStatusUpdate updateSmall = MapStatusUpdateFactory.zoomTo(zoomSize - 0.5f);
            mBaidumap.animateMapStatus(updateSmall);
        }
    };

    private View.OnClickListener transportClickListener = new View.OnClickListener() {
        public void onClick(View v) {
            mBaidumap.setTrafficEnabled(!mBaidumap.isTrafficEnabled());
            mapView.refreshDrawableState();
        }
    };

    private View.OnClickListener bigClickListener = new View.OnClickListener() {
        public void onClick(View v) {
            zoomSize = mBaidumap.getMapStatus().zoom;
            MapStatusUpdate updateBig = MapStatusUpdateFactory.zoomTo(zoomSize + 0.5f);
            mBaidumap.animateMapStatus(updateBig);
        }
    };

    /**
     * 搜索结果监听
     */
    private OnGetRoutePlanResultListener routePlanResultListener = new OnGetRoutePlanResultListener() {

        public void onGetWalkingRouteResult(WalkingRouteResult result) {
        }

        public void onGetTransitRouteResult(TransitRouteResult result) {
        }

        public void onGetDrivingRouteResult(DrivingRouteResult result) {
            // Location restarts on a driving result, failed or not, while the distance from the
            // route start is not shown yet; isReady is cleared so that the listener handles the
            // next fix and stops the client again.
            if (!isFirst) {
                isReady = false;
                mLocClient.start();
            }

            // A null result or any error code shows the not-found toast.
            if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
                Toast.makeText(getContext(), "抱歉，未找到结果", Toast.LENGTH_SHORT).show();
            } else if (result.error == SearchResult.ERRORNO.AMBIGUOUS_ROURE_ADDR) {
            } else if (result.error == SearchResult.ERRORNO.NO_ERROR) {

                // A NO_ERROR result must hold at least one route line, since get(0) on an empty
                // list throws. Only the first line is drawn.
                DrivingRouteLine routeLine = result.getRouteLines().get(0);
                // The previous route's line and markers are removed first.
                mBaidumap.clear();
                DrivingRouteOverlay overlay = new DrivingRouteOverlay(mBaidumap);
                // Each new route makes its overlay the map's marker-click listener, replacing the
                // previous one.
                mBaidumap.setOnMarkerClickListener(overlay);
                overlay.setData(result.getRouteLines().get(0));// 设置一条驾车路线方案
                overlay.addToMap();
                // Moves the camera so the whole route fits on screen.
                overlay.zoomToSpan();
            }
        }

        public void onGetBikingRouteResult(BikingRouteResult result) {
        }
    };

    /**
     * 百度定位监听类
     */
    private BDLocationListener locationListener = new BDLocationListener() {

        @Override
        public void onReceiveLocation(BDLocation location) {
            // map view 销毁后不在处理新接收的位置
            if (location == null || mapView == null) {
                return;
            }
            // Accuracy and direction are fixed values. Only latitude and longitude come from the
            // fix.
            MyLocationData locData = new MyLocationData.Builder().accuracy(0)// 方向角度
                    .direction(100).latitude(location.getLatitude()) // 维度
                    .longitude(location.getLongitude()) // 经度
                    .build();
            mBaidumap.setMyLocationData(locData);// 添加到地图上
            if (!isReady) {
                LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());
                if (!isFirst && startLatLng != null) {
                    // Uses startLatLng, which only routeSearch sets. The straight-line metres are
                    // truncated to whole km, e.g. 2999.7 m is cast to 2999, then divided to give
                    // 2.
                    double distLength = DistanceUtil.getDistance(startLatLng, latLng);
                    mTextDistance.setText(String.format(getContext().getString(R.string.map_distance),
                            (int) distLength / 1000));
                    isFirst = true;
                } else {
                    MapStatusUpdate update = MapStatusUpdateFactory.newLatLng(latLng);
                    mBaidumap.animateMapStatus(update);
                }
                isReady = true;
                // Stopping here keeps the 1000 ms scan from firing further callbacks until
                // something restarts the client.
                mLocClient.stop();
            }
        }
    };

    public MapRouteView(Context context) {
        super(context);
        init(context);
    }

    public MapRouteView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public MapRouteView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    protected void init(Context context) {
        // 设置view
        View contentView = LayoutInflater.from(context).inflate(R.layout.map_setting, null);
        // 设置控件
        mLayoutMapContent = (LinearLayout) contentView.findViewById(R.id.ll_map_content);
        mTextLayoutTotal = (TextView) contentView.findViewById(R.id.tv_map_content_total);
        mTextDistance = (TextView) contentView.findViewById(R.id.tv_map_content_distance);
        mBtnTransport = (ImageButton) contentView.findViewById(R.id.im_map_transport);
        mBtnLocation = (ImageButton) contentView.findViewById(R.id.im_map_location);
        mBtnSmall = (ImageButton) contentView.findViewById(R.id.im_map_narrow);
        mBtnBig = (ImageButton) contentView.findViewById(R.id.im_map_big);

        // 设置坐标覆盖层透明度
        mLayoutMapContent.getBackground().setAlpha(180);

        // 设置百度地图不在显示精度缩放图标
        mLayoutMap = (LinearLayout) contentView.findViewById(R.id.map);
        // Built in code with the SDK's zoom controls off, because the custom +/- buttons replace
        // them.
        mapView = new MapView(context, new BaiduMapOptions().zoomControlsEnabled(false));
        mapView.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT));
        mLayoutMap.addView(mapView);

        mBaidumap = mapView.getMap();
        mRouteSearch = RoutePlanSearch.newInstance();
        mRouteSearch.setOnGetRoutePlanResultListener(routePlanResultListener);

        mBaidumap.setMyLocationEnabled(true);
        mBaidumap.setMyLocationConfigeration(new MyLocationConfiguration(MyLocationConfiguration.LocationMode.NORMAL,
                true, null));
        mBtnLocation.setOnClickListener(locationClickListener);
        mBtnSmall.setOnClickListener(smallClickListener);
        mBtnTransport.setOnClickListener(transportClickListener);
        mBtnBig.setOnClickListener(bigClickListener);

        // The total shows 0 km until routeSearch supplies the endpoints.
        mTextLayoutTotal.setText(String.format(context.getString(R.string.map_total), 0));
        contentView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT));
        addView(contentView);
    }

    /**
     * 初始化百度定位
     */
    public void initBaiduLocation(Context context) {
        // Later calls do nothing, so only the first context and option set are used, and only the
        // first call starts locating.
        if (mLocClient == null) {
            mLocClient = new LocationClient(context);
            mLocClient.registerLocationListener(locationListener);

            LocationClientOption option = new LocationClientOption();
            option.setOpenGps(true);
            // bd09ll fixes share the map's coordinate system, so LatLngs passed to routeSearch
            // should use it too.
            option.setCoorType("bd09ll");
            option.setScanSpan(1000);
            mLocClient.setLocOption(option);
            mLocClient.start();
        }
    }

    /**
     * Stops locating and releases the route search and the map once the view is dropped.
     */
    public void onDestroy() {
        if (mLocClient != null) {
            mLocClient.stop();
        }
        mRouteSearch.destroy();
        mapView.onDestroy();
        mapView = null;
    }

    /**
     * 开始搜索路线
     */
    public void routeSearch(LatLng startLatLng, LatLng endLatLng) {
        // The start point is kept so the first handled location fix can measure its distance from
        // it.
        this.startLatLng = startLatLng;
        this.endLatLng = endLatLng;

        PlanNode stNode = PlanNode.withLocation(startLatLng);
        PlanNode enNode = PlanNode.withLocation(endLatLng);
        mRouteSearch.drivingSearch(new DrivingRoutePlanOption()
                .from(stNode).to(enNode)); // 开始搜索路线
        // This is the straight-line distance, not the route length, truncated to whole km, e.g.
        // 15800 m shows as 15.
        double distLength = DistanceUtil.getDistance(startLatLng, endLatLng);
        mTextLayoutTotal.setText(String
                .format(getContext().getString(R.string.map_total), (int) distLength / 1000));
    }
}
