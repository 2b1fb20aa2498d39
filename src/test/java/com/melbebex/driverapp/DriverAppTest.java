/*
 * Drives the app under Robolectric the way its JavaScript side does. Each test starts a fresh
 * MainApplication and MainActivity, calls CommunicationModule methods by name through
 * callNativeMethod, and builds views through createView, settling the main looper after each step.
 * One shared Promise records the last resolved value or rejection code for the assertions.
 * Location fixes are injected through the shadow LocationManager, and alarms and started or
 * stopped services are read back from shadows. Stored rows and users are checked through the
 * service classes. Tests that need a session call login first, which sets the hosts, the user and
 * the cookie one after another.
 */
package com.melbebex.driverapp;

import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ListView;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.map.Polyline;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.uimanager.ViewManager;
import com.melbebex.driverapp.model.TruckLocationPo;
import com.melbebex.driverapp.service.impl.CookieServiceImpl;
import com.melbebex.driverapp.service.impl.LBSServiceImpl;
import com.melbebex.driverapp.service.impl.LoginServiceImpl;
import com.melbebex.driverapp.service.impl.LoginUserServiceImpl;
import com.melbebex.driverapp.service.impl.PreferenceServiceImpl;
import com.melbebex.driverapp.task.GPSCollectionService;
import com.melbebex.driverapp.task.LocationHelper;
import com.melbebex.driverapp.view.OrangeSwitchBox;
import com.melbebex.rock.net.DataSubmitManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.Method;
import java.net.HttpCookie;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The app's jobs as JavaScript and Android drive them: MainApplication and MainActivity start,
 * then native methods and views are called by their JS names.
 */
@RunWith(RobolectricTestRunner.class)
public class DriverAppTest {
    private static final String HOST = "http://127.0.0.1:9";
    private MainApplication app;
    private MainActivity activity;
    /**
     * These are not reset between calls, so each assertion reads whatever the latest resolving or
     * rejecting call left.
     */
    private Object resolved;
    private String rejected;
    private final Promise promise = new Promise() {
        public void resolve(Object value) { resolved = value; }
        // Only the code is kept, so tests compare codes such as "400", never messages.
        public void reject(String code, String message) { rejected = code; }
    };

    @Before
    public void setUp() {
        // The location helper is a process-wide singleton; each test's process starts without one.
        ReflectionHelpers.setStaticField(LocationHelper.class, "instance", null);
        app = (MainApplication) RuntimeEnvironment.getApplication();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * Invokes a CommunicationModule method by its JS name with positional arguments and the shared
     * promise. It then drains the main looper, so work posted there finishes before the caller
     * asserts.
     */
    private void call(String method, Object... args) throws Exception {
        activity.callNativeMethod("CommunicationModule", method, Arrays.asList(args), promise);
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void fix(double latitude, double longitude) {
        fix(LocationManager.GPS_PROVIDER, latitude, longitude, System.currentTimeMillis());
    }

    /**
     * Builds a fix with an explicit provider and timestamp and hands it to the shadow
     * LocationManager for that provider.
     */
    private void fix(String provider, double latitude, double longitude, long time) {
        Location location = new Location(provider);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        location.setTime(time);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(location);
    }

    /**
     * Sets both hosts, the login user, and a JSESSIONID cookie scoped to the driver-api path.
     * Tests that read the stored user, session id or cookie store, or that store fixes for user
     * u1, call this first.
     */
    private void login() throws Exception {
        call("setUrlHost", HOST, HOST);
        call("setLoginInfo", "u1", "org1", "13800000000", "张三");
        call("setCookie", HOST + "/driver-api", "JSESSIONID", "s1", "/", "127.0.0.1");
    }

    @Test
    public void startShowsSplashAndCreatesThePackages() {
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // Each module and view manager must be registered under its JS name; the name is the
        // assertion message, so a failure names the missing one.
        for (String module : new String[]{"SplashScreen", "CommunicationModule", "BaiduMapModule"}) {
            assertNotNull(module, activity.getNativeModule(module));
        }
        for (String view : new String[]{"RCTRemindListView", "RCTAutoCompleteTextView", "RCTBaiduMapView",
                "RCTDiscoverView", "RNTBaiduMapView"}) {
            assertNotNull(view, activity.getViewManager(view));
        }
    }

    @Test
    public void loginInfoAndCookieAreKept() throws Exception {
        login();
        // The user is checked in two places: the persisted last login user and the in-memory login
        // singleton.
        assertEquals("u1", new LoginUserServiceImpl(app).getLastLoginUser().getUserCode());
        assertEquals("张三", LoginServiceImpl.getInstance().getLoginUser().getNickname());
        assertEquals("s1", LoginServiceImpl.getInstance().getSessionId(app));
        // The cookie must also reach the shared network cookie store, exactly once.
        List<HttpCookie> cookies = DataSubmitManager.getInstance().getCookieManager().getCookieStore().getCookies();
        assertEquals(1, cookies.size());
        assertEquals("s1", cookies.get(0).getValue());
    }

    @Test
    public void gpsCodesReachTheRunningCollectionService() throws Exception {
        // The service is created first so the codes reach a running collector; the waybill code is
        // also persisted in the "ini" preferences.
        Robolectric.buildService(GPSCollectionService.class).create();
        call("beginGPSCollect", "W1", "沪A12345");
        assertEquals("W1", new PreferenceServiceImpl(app, "ini").getStringValue("waybill_location_data", null));
        assertEquals("W1", LocationHelper.getInstance().getWaybillGpsCode());
        assertEquals("沪A12345", LocationHelper.getInstance().getTruckCode());
    }

    @Test
    public void collectionStoresTheFixAndDeliverGoodsReturnsIt() throws Exception {
        // With no login and no stored fix, deliverGoods rejects with code "400".
        call("deliverGoods");
        assertEquals("400", rejected);
        login();
        call("beginGPSCollect", "W1", "沪A12345");
        call("startGPSService");
        // The service is started by its action string, so the intent is taken from the shadow and
        // reused to build the real service.
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals("com.melbebex.phb.task.LocationAction", started.getAction());
        // startCommand(0, 1) runs onStartCommand with no flags and start id 1; a repeating alarm
        // is expected afterwards.
        Robolectric.buildService(GPSCollectionService.class, started).create().startCommand(0, 1);
        fix(31.25, 121.32);
        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.peekNextScheduledAlarm();
        assertEquals(60000L, alarm.getIntervalMs());
        // Firing the alarm by hand collects the fix injected above instead of waiting the 60000 ms
        // interval.
        alarms.fireAlarm(alarm);
        idle();

        // Exactly one row shows that the single alarm stored one fix, tagged with the truck code
        // given to beginGPSCollect.
        List<TruckLocationPo> rows = new LBSServiceImpl().getTruckLocations(app, "u1", 300);
        assertEquals(1, rows.size());
        assertEquals(121.32, rows.get(0).getLongitude(), 1e-9);
        assertEquals("沪A12345", rows.get(0).getTruckId());
        // The latitude is also kept as a string preference, so it reads back as "31.25".
        assertEquals("31.25", new PreferenceServiceImpl(app, "ini").getStringValue("user_agent_latitude", null));

        // Now deliverGoods resolves with a map whose loading coordinates are the stored fix.
        call("deliverGoods");
        assertEquals(121.32, ((ReadableMap) resolved).getDouble("loadingAddrLon"), 1e-9);
        assertEquals(31.25, ((ReadableMap) resolved).getDouble("loadingAddrLat"), 1e-9);
    }

    @Test
    public void speedOfANetworkFixIsTheDistanceFromTheLastOverTheTime() throws Exception {
        login();
        call("beginGPSCollect", "W1", "沪A12345");
        Robolectric.buildService(GPSCollectionService.class).create();
        // This rounds down to a whole second and sets the time two minutes in the past; the second
        // fix is exactly 60000 ms later.
        long time = System.currentTimeMillis() / 1000 * 1000 - 120000;
        fix(LocationManager.NETWORK_PROVIDER, 31.25, 121.32, time);
        // Broadcasting the location action makes the running service record the current network
        // fix.
        app.sendBroadcast(new Intent("com.melbebex.phb.location.action"));
        idle();
        // 0.0045 degrees of latitude (about 500 m) in 60 s: about 30 km/h
        fix(LocationManager.NETWORK_PROVIDER, 31.2545, 121.32, time + 60000);
        app.sendBroadcast(new Intent("com.melbebex.phb.location.action"));
        idle();
        List<TruckLocationPo> rows = new LBSServiceImpl().getTruckLocations(app, "u1", 300);
        assertEquals(2, rows.size());
        // Row 0 must be the newer fix, the only one with a predecessor. The arithmetic: 0.0045° ×
        // about 111 km per degree gives 0.5 km; 0.5 km / (60 s = 1/60 h) gives 30 km/h, within
        // 0.1.
        assertEquals(30.0, rows.get(0).getSpeed(), 0.1);
    }

    @Test
    public void deletingAnEmptyListOfLocationsDoesNothing() {
        // An empty id list still reports success.
        assertTrue(new LBSServiceImpl().deleteById(app, new ArrayList<Long>()));
    }

    @Test
    public void logoutClearsSessionUsersAndStopsCollection() throws Exception {
        login();
        call("logout");
        // Logout must clear persisted cookies, the network cookie store, the last user and the
        // login singleton. It must also stop the service by the same action that started it.
        assertTrue(new CookieServiceImpl().getCookies(app).isEmpty());
        assertTrue(DataSubmitManager.getInstance().getCookieManager().getCookieStore().getCookies().isEmpty());
        assertNull(new LoginUserServiceImpl(app).getLastLoginUser());
        assertNull(LoginServiceImpl.getInstance().getLoginUser());
        assertEquals("com.melbebex.phb.task.LocationAction", shadowOf(app).getNextStoppedService().getAction());
    }

    @Test
    public void discoverViewShowsNearbyPlacesAndTapSelectsAndNavigates() {
        // Records the second argument of every JS module call; for view events sent through
        // RCTEventEmitter this is the event name, such as topSelect.
        final List<String> events = new ArrayList<>();
        activity.getReactApplicationContext().setJSModuleListener(new ReactContext.JSModuleListener() {
            public void onJSModuleCall(String moduleName, String methodName, Object[] args) {
                events.add((String) args[1]);
            }
        });
        // The fix is injected before the view exists, so the view can locate as soon as it is
        // created.
        fix(31.25, 121.315);
        // Creating the view with a keyword starts a nearby search; once the looper settles, three
        // markers are expected.
        View view = activity.createView("RCTDiscoverView", Collections.<String, Object>singletonMap("keyword", "加油站"));
        idle();
        MapView mapView = (MapView) ((ViewGroup) view.findViewById(R.id.ll_content)).getChildAt(0);
        BaiduMap map = mapView.getMap();
        List<Overlay> markers = map.getOverlays();
        assertEquals(3, markers.size());

        // The first marker's position is projected to screen pixels so that the tap lands on it.
        android.graphics.Point point = map.getProjection().toScreenLocation(((Marker) markers.get(0)).getPosition());
        tap(mapView, point.x, point.y);
        // Selecting a marker shows the bottom panel with that place's name and sends a topSelect
        // event to JS.
        assertEquals(View.VISIBLE, view.findViewById(R.id.rl_bottom).getVisibility());
        assertEquals("中国石油江桥加油站", ((TextView) view.findViewById(R.id.tv_name)).getText().toString());
        assertTrue(events.contains("topSelect"));

        // An installed navigation package is offered in the chooser dialog. The item at position 2
        // must launch it with a navigation URI carrying the selected place as
        // q=latitude,longitude.
        PackageInfo googleMaps = new PackageInfo();
        googleMaps.packageName = "com.google.android.apps.maps";
        shadowOf(app.getPackageManager()).installPackage(googleMaps);
        view.findViewById(R.id.ll_navigation).performClick();
        ListView list = (ListView) ShadowDialog.getLatestDialog().findViewById(R.id.lv_dialog_list);
        list.performItemClick(null, 2, 2);
        assertEquals(Uri.parse("google.navigation:q=31.2465,121.3225"), shadowOf(activity).getNextStartedActivity().getData());
    }

    @Test
    public void discoverViewLocatesWhereTheDecimalSeparatorIsAComma() {
        // The default locale becomes German, whose decimal separator is a comma; the finally block
        // restores the original so later tests keep it.
        Locale locale = Locale.getDefault();
        Locale.setDefault(Locale.GERMANY);
        try {
            fix(31.25, 121.315);
            View view = activity.createView("RCTDiscoverView", Collections.<String, Object>emptyMap());
            idle();
            MapView mapView = (MapView) ((ViewGroup) view.findViewById(R.id.ll_content)).getChildAt(0);
            // The located longitude must equal the injected 121.315 exactly, even where numbers
            // format as 121,315.
            assertEquals(121.315, mapView.getMap().getLocationData().longitude, 1e-9);
        } finally {
            Locale.setDefault(locale);
        }
    }

    /**
     * Sends a down and an up at the same point 50 ms apart, well inside a tap, then drains the
     * looper so click handlers run.
     */
    private static void tap(View view, float x, float y) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }

    @Test
    public void routeViewShowsTheRouteAndItsTotals() {
        fix(31.2465, 121.3225);
        Map<String, Object> start = new HashMap<>();
        start.put("latitude", 31.25);
        start.put("longitude", 121.315);
        Map<String, Object> end = new HashMap<>();
        end.put("latitude", 31.3625);
        end.put("longitude", 121.2605);
        View view = activity.createView("RNTBaiduMapView",
                Collections.<String, Object>singletonMap("routeSearch", Arrays.asList(start, end)));
        idle();
        // Expected values are whole kilometres: the metre distance is cast to int before integer
        // division by 1000, so 1999 m shows as 1.
        int total = (int) DistanceUtil.getDistance(new LatLng(31.25, 121.315), new LatLng(31.3625, 121.2605)) / 1000;
        // The shown distance runs from the route start to the current fix.
        int fromStart = (int) DistanceUtil.getDistance(new LatLng(31.25, 121.315), new LatLng(31.2465, 121.3225)) / 1000;
        assertEquals(app.getString(R.string.map_total, total), ((TextView) view.findViewById(R.id.tv_map_content_total)).getText().toString());
        assertEquals(app.getString(R.string.map_distance, fromStart), ((TextView) view.findViewById(R.id.tv_map_content_distance)).getText().toString());
        MapView mapView = (MapView) ((ViewGroup) view.findViewById(R.id.map)).getChildAt(0);
        // The first overlay drawn is the route line.
        assertTrue(mapView.getMap().getOverlays().get(0) instanceof Polyline);
    }

    /**
     * Shared route props: start then end, each a map with latitude and longitude keys as JS sends
     * them.
     */
    private static final Map<String, Object> ROUTE = Collections.<String, Object>singletonMap("routeSearch", Arrays.asList(
            (Object) point(31.25, 121.315), point(31.3625, 121.2605)));

    private static Map<String, Object> point(double latitude, double longitude) {
        Map<String, Object> point = new HashMap<>();
        point.put("latitude", latitude);
        point.put("longitude", longitude);
        return point;
    }

    /**
     * The route view's MapView is the first child of its map container.
     */
    private static MapView routeMap(View view) {
        return (MapView) ((ViewGroup) view.findViewById(R.id.map)).getChildAt(0);
    }

    @Test
    public void routeViewLocatesWithoutARoute() {
        fix(31.30, 121.315);
        // location true alone makes the view locate, with no route set.
        View view = activity.createView("RNTBaiduMapView", Collections.<String, Object>singletonMap("location", true));
        idle();
        assertEquals(31.30, routeMap(view).getMap().getLocationData().latitude, 1e-9);
        activity.getViewManager("RNTBaiduMapView").updateProperties(view, ROUTE);   // the route comes later
        idle();
        // Once the route arrives, the distance uses the earlier fix, 0.05° of latitude north of
        // the start.
        int fromStart = (int) DistanceUtil.getDistance(new LatLng(31.25, 121.315), new LatLng(31.30, 121.315)) / 1000;
        assertEquals(app.getString(R.string.map_distance, fromStart), ((TextView) view.findViewById(R.id.tv_map_content_distance)).getText().toString());
        // A fresh view with no props is checked to locate once its location button is clicked.
        view = activity.createView("RNTBaiduMapView", Collections.<String, Object>emptyMap());
        view.findViewById(R.id.im_map_location).performClick();
        idle();
        assertEquals(31.30, routeMap(view).getMap().getLocationData().latitude, 1e-9);
    }

    @Test
    public void aNewRouteReplacesTheOldOne() {
        View view = activity.createView("RNTBaiduMapView", ROUTE);
        idle();
        // Had the first route stayed, its line and two markers would add to the new ones; three
        // overlays show that the old ones were removed.
        activity.getViewManager("RNTBaiduMapView").updateProperties(view, Collections.<String, Object>singletonMap("routeSearch",
                Arrays.asList((Object) point(31.25, 121.315), point(31.30, 121.40))));
        idle();
        assertEquals(3, routeMap(view).getMap().getOverlays().size());   // one line and its two end markers
    }

    @Test
    public void aDroppedRouteViewStopsLocating() {
        fix(31.2465, 121.3225);
        MapView mapView = routeMap(activity.createView("RNTBaiduMapView", ROUTE));
        // Creating another view leaves the route view dropped; its map must then hold no location
        // data despite the fix injected earlier.
        activity.createView("RCTAutoCompleteTextView", Collections.<String, Object>emptyMap());
        idle();
        assertNull(mapView.getMap().getLocationData());
    }

    @Test
    public void switchBoxTogglesOnATapButNotOnACancelledGesture() {
        OrangeSwitchBox box = new OrangeSwitchBox(activity);
        long now = SystemClock.uptimeMillis();
        // A down followed by a cancel is not a tap, so the box must stay unchecked; a full down-up
        // tap then checks it.
        box.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        box.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_CANCEL, 1, 1, 0));
        assertFalse(box.isChecked());
        tap(box, 1, 1);
        assertTrue(box.isChecked());
    }

    @Test
    public void autoCompleteValueEchoingTheTypedTextKeepsTheCursor() {
        AutoCompleteTextView view = (AutoCompleteTextView) activity.createView("RCTAutoCompleteTextView",
                Collections.<String, Object>emptyMap());
        view.setText("上海 ");
        // "上海 " is three characters, so the cursor sits at its end.
        view.setSelection(3);
        // A value prop equal to the current text must leave the cursor at 3 rather than reset it.
        activity.getViewManager("RCTAutoCompleteTextView").updateProperties(view, Collections.<String, Object>singletonMap("value", "上海 "));
        assertEquals(3, view.getSelectionStart());
    }

    @Test
    public void autoCompleteViewSuggestsItsListDataAndRefillsTheSameAdapter() {
        Map<String, Object> props = new HashMap<>();
        props.put("listData", Arrays.asList("上海", "上饶", "北京"));
        props.put("placeholder", "目的地");
        AutoCompleteTextView view = (AutoCompleteTextView) activity.createView("RCTAutoCompleteTextView", props);
        // The placeholder prop becomes the hint, and the three listData items fill the adapter.
        assertEquals("目的地", view.getHint().toString());
        ListAdapter adapter = view.getAdapter();
        assertEquals(3, adapter.getCount());
        ViewManager manager = activity.getViewManager("RCTAutoCompleteTextView");
        // New listData must refill the same adapter object rather than replace it.
        manager.updateProperties(view, Collections.<String, Object>singletonMap("listData", Arrays.asList("上虞", "上饶", "广州")));
        assertSame(adapter, view.getAdapter());
        manager.updateProperties(view, Collections.<String, Object>singletonMap("value", "上虞"));
        assertEquals("上虞", view.getText().toString());
        for (Looper looper : ShadowLooper.getAllLoopers()) {   // the text is filtered on the filter's thread
            shadowOf(looper).idle();
        }
        // The main looper is drained last so filter results published back to it are applied.
        idle();
        // Filtering "上虞" leaves one match, which shows that the adapter holds the refilled list
        // rather than the first one.
        assertEquals(1, adapter.getCount());
        assertEquals("上虞", adapter.getItem(0));
    }

    @Test
    public void daemonRestartsCollectionOnlyForALoggedInUser() throws Exception {
        // Before login, the :ratm process starts nothing; after login, it starts the collection
        // service.
        assertFalse(startsCollectionInRatm());
        login();
        assertTrue(startsCollectionInRatm());
    }

    /** What the :ratm process does as MainApplication attaches there. */
    private boolean startsCollectionInRatm() throws Exception {
        // This process name sends MainApplication down its :ratm path.
        ShadowApplication.setProcessName("com.melbebex.driverapp:ratm");
        // Drains services already started, so only one started by this attach is seen.
        while (shadowOf(app).getNextStartedService() != null) {
        }
        // attachBaseContext is protected on ContextWrapper, so it is called by reflection on a new
        // MainApplication with the running app's base context.
        Method attach = android.content.ContextWrapper.class.getDeclaredMethod("attachBaseContext", Context.class);
        attach.setAccessible(true);
        attach.invoke(new MainApplication(), app.getBaseContext());
        Intent started = shadowOf(app).getNextStartedService();
        return started != null && "com.melbebex.phb.task.LocationAction".equals(started.getAction());
    }
}
