/*
 * Shows a Baidu map inside a React Native view, centres it on the device position, searches nearby
 * points for a keyword, and lets the user pick a point and hand it to an external navigation app.
 * The location callback stores each fix as both the user position and the search centre, then
 * searches. Each time a drag or zoom ends, the centre moves and a new search runs. Results draw
 * markers only while no gesture is in progress. Tapping a marker fills the bottom panel and tags
 * the navigation button with that point. Clicking the button opens a list of three map apps, and
 * each choice builds an intent from the tagged coordinates.
 */
package com.melbebex.driverapp.view.map;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BaiduMapOptions;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiIndoorResult;
import com.baidu.mapapi.search.poi.PoiResult;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.uimanager.events.RCTEventEmitter;
import com.melbebex.driverapp.R;
import com.melbebex.driverapp.helper.DecimalHelper;
import com.melbebex.driverapp.helper.PhoneStateHelper;
import com.melbebex.driverapp.service.IBDMapApiService;
import com.melbebex.driverapp.service.impl.BDMapApiServiceImpl;
import com.melbebex.driverapp.utils.CollectionUtils;
import com.melbebex.driverapp.view.dailog.ListDialog;
import com.melbebex.driverapp.view.map.overlay.PoiOverlay;

import java.net.URISyntaxException;

/**
 * discover map view
 */

public class DiscoverMap extends LinearLayout {

    private String TAG = this.getClass().getName();

    /**
     * Created in init; it runs every nearby search and the distance calculation for the bottom
     * panel.
     */
    private IBDMapApiService bdMapApiService;
    //map view
    private MapView mapView;
    private BaiduMap mBaiduMap;


    //self location
    private BLocationHelper locationHelper;
    /**
     * Point that nearby searches are made around. It is set by each location fix and replaced by
     * the map target whenever a gesture ends; it stays null until the first fix, which setKeyword
     * checks.
     */
    private LatLng center = null;
    /**
     * Last device position from the location callback; onPoiClick measures the distance from here
     * to the tapped point.
     */
    private LatLng location = null;
    /**
     * True from the start of a map gesture until it ends; while true, incoming search results are
     * not drawn, so markers do not change under the user's finger.
     */
    private boolean isTouched = false;
    /**
     * Search text from the React prop; it is null until set, and the location callback skips its
     * search while it is null.
     */
    private String keyword;


    //content
    private RelativeLayout mLayoutContent;
    /**
     * Bottom panel with the chosen point's name, distance and address; onPoiClick shows it and the
     * start of a map gesture hides it.
     */
    private RelativeLayout mLayoutBottom;
    private TextView mTextName;
    private TextView mTextAddress;
    private TextView mTextDistance;


    //navigation
    private Dialog dialog;
    /**
     * Navigation button; its tag holds the LatLng of the last tapped point, which
     * navigationListener reads back.
     */
    private LinearLayout mTextNavigation;
    /**
     * Labels for the navigation choice dialog, loaded from R.array.hint_map_type; their order must
     * match positions 0 to 2 in createMapListItemListener.
     */
    private String[] mapTypes;

    //bottom left
    private ImageView  mImageLocation;

    /**
     * Receives each position fix from BLocationHelper, which setListener registers.
     */
    private BLocationHelper.LocationCallback locationCallback = new BLocationHelper.LocationCallback(){
        @Override
        public void result(double latitude, double longitude) {
            try {
                // Both fields take the fix, so the distance origin and the search centre start
                // from the same point.
                location = center = new LatLng(latitude, longitude);

                MyLocationData locData = new MyLocationData.Builder().direction(0).latitude(latitude).longitude(longitude).build();
                mBaiduMap.setMyLocationData(locData);

                // Animates to the fix at zoom level 15.
                MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newLatLngZoom(center, 15);
                mBaiduMap.animateMapStatus(mapStatusUpdate);

                // Searches only once a keyword has come from React; otherwise setKeyword searches
                // when the prop arrives.
                if (keyword != null){
                    bdMapApiService.searchNearby(keyword, center, 10000, 0, poiSearchResultListener);
                }
            }catch (Exception e){
                Log.e(TAG, e.getMessage());
            }

        }
    };

    private OnGetPoiSearchResultListener poiSearchResultListener = new OnGetPoiSearchResultListener() {
        @Override
        public void onGetPoiResult(PoiResult poiResult) {
            try {
                // A null result or nothing found leaves the existing markers in place.
                if (poiResult == null || poiResult.error == SearchResult.ERRORNO.RESULT_NOT_FOUND) {
                    return;
                }
                // Results that arrive during a gesture are ignored; the search fired when that
                // gesture finishes supplies the next set.
                if (poiResult.error == SearchResult.ERRORNO.NO_ERROR && !isTouched) {
                    // Clearing first keeps only the latest result set on the map, and the new
                    // overlay becomes the marker click listener that routes taps to onPoiClick.
                    mBaiduMap.clear();
                    PoiOverlay overlay = new RonglianPoiOverlay(mBaiduMap);
                    mBaiduMap.setOnMarkerClickListener(overlay);
                    overlay.setData(poiResult);
                    overlay.addToMap();
                }

                // 当输入关键字在本市没有找到，但在其他城市找到时，返回包含该关键字信息的城市列表
                if (poiResult.error == SearchResult.ERRORNO.AMBIGUOUS_KEYWORD){
                }
            }catch (Exception e){
                Log.e(TAG, e.getMessage());
            }
        }

        @Override
        public void onGetPoiDetailResult(PoiDetailResult poiDetailResult) {}
        @Override
        public void onGetPoiIndoorResult(PoiIndoorResult poiIndoorResult) {}
    };




    /**
     * Overlay whose marker taps fill the bottom panel; the index i refers to getAllPoi of the
     * result set last passed to setData.
     */
    private class RonglianPoiOverlay extends PoiOverlay{
        public RonglianPoiOverlay(BaiduMap baiduMap) {
            super(baiduMap);
        }

        @Override
        public boolean onPoiClick(int i) {
            try {
                Log.e(TAG, "-------onPoiClick-------");
                super.onPoiClick(i);

                PoiInfo poiInfo = getPoiResult().getAllPoi().get(i);

                //calculate distance
                double distance = bdMapApiService.calculateDistance(poiInfo.location, location);
                // convertDistance treats the value as metres, so 1234 is shown in kilometres,
                // built from 1.234.
                String convertDistance = convertDistance(getContext(), distance);

                //set margin
                measureMarginOfLocation(true);

                //set data
                mLayoutBottom.setVisibility(View.VISIBLE);
                mTextName.setText(poiInfo.name);
                mTextDistance.setText(convertDistance);
                mTextAddress.setText(poiInfo.address);
                // Storing the target on the button lets navigationListener read it without a
                // separate field.
                mTextNavigation.setTag(poiInfo.location);

                mLayoutContent.invalidate();
            }catch (Exception e){
                Log.e(TAG, e.getMessage());
            }

            // Returns true even when filling the panel fails, so the tap always counts as handled.
            return true;
        }
    }

    /**
     * Every constructor runs init, so the view works whether it is created in code or from XML.
     */
    public DiscoverMap(Context context) {
        super(context);
        this.init(context);
    }

    public DiscoverMap(Context context, AttributeSet attrs){
        super(context, attrs);
        this.init(context);
    }

    public DiscoverMap(Context context, AttributeSet attrs, int defStyle){
        super(context, attrs, defStyle);
        this.init(context);
    }

    /**
     * Inflates the layout and creates the map with zoom controls off. It then wires the listeners
     * and only after that starts locating.
     */
    private void init(Context context){
        Log.e(TAG, "-------init-------");

        View contentView = LayoutInflater.from(context).inflate(R.layout.discover_map, null);

        mLayoutContent = (RelativeLayout) contentView.findViewById(R.id.ll_content);
        mLayoutBottom = (RelativeLayout) contentView.findViewById(R.id.rl_bottom);
        mTextName = (TextView) contentView.findViewById(R.id.tv_name);
        mTextDistance = (TextView) contentView.findViewById(R.id.tv_address_distance);
        mTextAddress = (TextView) contentView.findViewById(R.id.tv_address);
        mTextNavigation = (LinearLayout) contentView.findViewById(R.id.ll_navigation);
        mImageLocation = (ImageView) contentView.findViewById(R.id.iv_location);

        //init map view
        bdMapApiService = new BDMapApiServiceImpl();

        BaiduMapOptions baiduMapOptions = new BaiduMapOptions();
        baiduMapOptions.zoomControlsEnabled(false);

        mapView = new MapView(context, baiduMapOptions);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mapView.setLayoutParams(params);
        mBaiduMap = mapView.getMap();
        mBaiduMap.setMyLocationEnabled(true);

        //location
        locationHelper = new BLocationHelper();

        // Index 0 places the map beneath the other children of ll_content, so the panel and the
        // buttons draw above it.
        mLayoutContent.addView(mapView, 0);
        contentView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        this.addView(contentView);

        // setListener runs before initData, so the location callback is already registered when
        // locating begins.
        this.setListener();
        this.initData(context);
    }


    private void setListener(){
        mBaiduMap.setOnMapStatusChangeListener(mapStatusChangeListener);
        mTextNavigation.setOnClickListener(navigationListener);
        mImageLocation.setOnClickListener(startLocationListener);
        locationHelper.setLocationCallback(locationCallback);
    }

    private void initData(Context context){
        mapTypes = context.getResources().getStringArray(R.array.hint_map_type);

        //start location
        locationHelper.startLocation(context);
    }


    /**
     * Stops locating and releases the map once the view is dropped.
     */
    public void onDestroy() {
        // Called from DiscoverMapManager.onDropViewInstance when React drops the view.
        locationHelper.stopLocation();
        mapView.onDestroy();
    }

    /**
     * Stores the keyword. If a centre is known it searches around it at once; before the first fix
     * only the keyword is kept, and the location callback searches later.
     */
    public void setKeyword(String keyword) {
        this.keyword = keyword;
        if (center != null){
            bdMapApiService.searchNearby(keyword, center, 10000, 0, poiSearchResultListener);
        }
    }


    /**
     * Hides the panel when a gesture starts and searches around the new map centre when the
     * gesture ends.
     */
    @NonNull
    private BaiduMap.OnMapStatusChangeListener mapStatusChangeListener = new BaiduMap.OnMapStatusChangeListener() {
        @Override
        public void onMapStatusChangeStart(MapStatus mapStatus) {
            try {
                isTouched = true;

                // Moves the location button back to its 40 dp bottom margin because the panel is
                // about to be hidden.
                measureMarginOfLocation(false);
                mLayoutBottom.setVisibility(View.GONE);

                mLayoutContent.invalidate();
            }catch (Exception e){
                Log.e(TAG, e.getMessage());
            }
        }

        @Override
        public void onMapStatusChange(MapStatus mapStatus) {

        }

        @Override
        public void onMapStatusChangeFinish(MapStatus mapStatus) {
            isTouched = false;
            // center now follows the map view rather than the user, so later searches and
            // setKeyword use the area on screen.
            center = mapStatus.target;

            // search nearby
            bdMapApiService.searchNearby(keyword, center, 10000, 0, poiSearchResultListener);
        }
    };




    /**
     * Starts locating again; the next fix recentres the map and searches, as the location callback
     * does.
     */
    private OnClickListener startLocationListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            locationHelper.startLocation(v.getContext());
        }
    };


    private OnClickListener navigationListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            try {
                // The tag holds the point set by the last onPoiClick.
                LatLng latLng = (LatLng) v.getTag();
                // Dismisses any earlier dialog before the field is replaced, so only one list
                // dialog is referenced at a time.
                if (dialog != null){
                    dialog.dismiss();
                }

                dialog = new ListDialog(v.getContext(), CollectionUtils.convertArray2List(mapTypes),
                        createMapListItemListener(latLng));
                dialog.show();
            }catch (Exception e){
                Log.e(TAG, e.getMessage());
            }
        }
    };

    /**
     * Builds the item listener with the point fixed when the dialog is created. Positions 0, 1 and
     * 2 open the com.baidu.BaiduMap, com.autonavi.minimap and com.google.android.apps.maps
     * intents; any other position only closes the dialog.
     */
    @NonNull
    private AdapterView.OnItemClickListener createMapListItemListener(final LatLng latLng) {
        return new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                try {
                    if (dialog != null){
                        dialog.dismiss();
                    }

                    if (position == 0){//baidu map
                        openBaiduMapNavigation(adapterView.getContext(), latLng);
                    }else if (position == 1){
                        openMiniMapNavigation(adapterView.getContext(), latLng);
                    }else if(position == 2){
                        openGoogleMapNavigation(adapterView.getContext(), latLng);
                    }
                }catch (Exception e){
                    Log.e(TAG, e.getMessage());
                }
            }
        };
    }

    /**
     * Starts navigation in com.baidu.BaiduMap through an intent: URI carrying latitude and
     * longitude joined by a comma. If PhoneStateHelper.isAvilible reports the package missing, it
     * opens that package's market page instead; Intent.getIntent is the call that can throw
     * URISyntaxException.
     */
    private void openBaiduMapNavigation(Context context, LatLng latLng) throws URISyntaxException {
        Intent intent;
        if (PhoneStateHelper.isAvilible(context, "com.baidu.BaiduMap")){
            intent = Intent.getIntent("intent://map/navi?location=" + latLng.latitude + "," + latLng.longitude + "&type=BLK&src=thirdapp.navi.yourCompanyName.yourAppName#Intent;scheme=bdapp;package=com.baidu.BaiduMap;end");
        }else{
            Uri uri = Uri.parse("market://details?id=com.baidu.BaiduMap");
            intent = new Intent(Intent.ACTION_VIEW, uri);
        }
        context.startActivity(intent);
    }


    /**
     * Same pattern for com.autonavi.minimap: an androidamap navi URI with the point name, latitude
     * and longitude, bound to that package by setPackage, or else the market page.
     */
    private void openMiniMapNavigation(Context context, LatLng latLng) throws URISyntaxException  {
        Intent intent;
        if (PhoneStateHelper.isAvilible(context, "com.autonavi.minimap")){
            double  dlat = latLng.latitude;
            double  dlon = latLng.longitude;
            String sourceApplication = "appname";
            // The selected point's name, as onPoiClick shows it in the bottom panel.
            String name=Uri.encode(mTextName.getText().toString());
            intent = new Intent("android.intent.action.VIEW", android.net.Uri.parse("androidamap://navi?sourceApplication="+sourceApplication+"&poiname="+name+"&lat="+dlat+"&lon="+dlon+"&dev=1&style=2"));
            intent.setPackage("com.autonavi.minimap");
        }else{
            Uri uri = Uri.parse("market://details?id=com.autonavi.minimap");
            intent = new Intent(Intent.ACTION_VIEW, uri);
        }
        context.startActivity(intent);
    }

    /**
     * Builds a google.navigation URI bound to its package, or else opens the market page. For
     * example, a point at 31.2, 121.5 gives google.navigation:q=31.2,121.5.
     */
    private void openGoogleMapNavigation(Context context, LatLng latLng) throws URISyntaxException  {
        Intent intent = null;
        if (PhoneStateHelper.isAvilible(context, "com.google.android.apps.maps")){
            StringBuilder stringBuilder = new StringBuilder();


            Uri gmmIntentUri = Uri.parse("google.navigation:q="+latLng.latitude+","+latLng.longitude);
            intent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
            intent.setPackage("com.google.android.apps.maps");
        }else{
            Uri uri = Uri.parse("market://details?id=com.google.android.apps.maps");
            intent = new Intent(Intent.ACTION_VIEW, uri);
        }
        context.startActivity(intent);
    }


    /**
     * At 1000 metres or more it divides by 1000, formats with pattern #.# and fills
     * hint_discover_distance, so 1234 passes 1.234. Below that it truncates to whole metres, so
     * 850.7 becomes 850 in hint_discover_distance_m.
     */
    private String convertDistance(Context context, double distanceM){
        String content;
        if (distanceM >= 1000){
            String distanceStr = DecimalHelper.fmtNumber2String(distanceM / 1000, "#.#");
            content = context.getString(R.string.hint_discover_distance, distanceStr);
        }else{
            String distanceStr = String.valueOf((int)distanceM);
            content = context.getString(R.string.hint_discover_distance_m, distanceStr);
        }
        return content;
    }


    /**
     * Sets the location button to a 40 dp square with a 15 dp left margin. Its bottom margin is 15
     * dp when a marker is selected and 40 dp otherwise. It then sends an empty topSelect event to
     * JavaScript for this view's id.
     */
    private void measureMarginOfLocation(boolean isTouchMarker){
        int sH = dp2px(40);
        int sL = dp2px(15);
        int sB = dp2px(40);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(sH, sH);
        params.leftMargin = sL;
        params.bottomMargin = isTouchMarker ? sL : sB ;
        mImageLocation.setLayoutParams(params);

        WritableMap event = Arguments.createMap();
        // The cast needs the view to be built with a ReactContext, as DiscoverMapManager does with
        // its ThemedReactContext; any other context throws here, and both callers catch and log
        // it.
        ReactContext reactContext = (ReactContext) getContext();
        if (reactContext != null) {
            reactContext.getJSModule(RCTEventEmitter.class).receiveEvent(
                    getId(),
                    "topSelect",  // 这里的名字很重要，这个相当于是唯一标识，因为后面JS代码中需要根据这个名字去取到时间响应函数。
                    event);
        }

        Log.e(TAG, "-------topChange-------");
    }


    /**
     * Converts a dp value to pixels.
     */
    public int dp2px(float dpVal) {
        // Scales by the display density, then truncates toward zero; for example, 40 dp at density
        // 2.0 gives 80 px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                dpVal, getResources().getDisplayMetrics());
    }
}
