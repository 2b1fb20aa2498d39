/*
 * Exposes native operations to the React Native JavaScript side: each @ReactMethod below can be
 * called from JS and works on the React application context kept by the constructor. The methods
 * write into process-wide state that other native code reads: static request hosts, the stored and
 * in-memory login user, the shared submit manager's cookie store, and preference keys that are
 * also sent in a broadcast. startIMService reads the login user that setLoginInfo set and passes a
 * null user code if none is set. logout clears the login state, the stored users and the message
 * service. The two goods methods resolve a JS promise with the current longitude and latitude.
 */
package com.melbebex.driverapp;

import android.content.Intent;
import android.util.Log;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.WritableMap;
import com.melbebex.driverapp.constants.RequestUrlConstants;
import com.melbebex.driverapp.model.LoginUser;
import com.melbebex.driverapp.service.ILoginUserService;
import com.melbebex.driverapp.service.IPreferenceService;
import com.melbebex.driverapp.service.impl.CookieServiceImpl;
import com.melbebex.driverapp.service.impl.LoginServiceImpl;
import com.melbebex.driverapp.service.impl.LoginUserServiceImpl;
import com.melbebex.driverapp.service.impl.PreferenceServiceImpl;
import com.melbebex.driverapp.task.LocationHelper;
import com.melbebex.nms.NMSInitializtion;
import com.melbebex.rock.net.DataSubmitManager;
import com.melbebex.rock.net.cookie.ICookieService;
import com.melbebex.rock.net.cookie.PersistenceCookieStore;
import com.melbebex.rock.utils.Logs;

import java.net.CookieManager;
import java.net.HttpCookie;
import java.net.URI;
import java.net.URISyntaxException;

public class CommunicationModule extends BaseModule {
    private String TAG = getClass().getName();

    public CommunicationModule(ReactApplicationContext reactContext){
        super(reactContext);
        // Keeps the context in the inherited field that every method below uses for services,
        // preferences, broadcasts and the application object.
        this.context = reactContext;
    }

    @Override
    public String getName() {
        // JavaScript looks the module up by this name, so changing it breaks the JS callers.
        return "CommunicationModule";
    }


    @ReactMethod
    public void setUrlHost(String openApiHost,String nodeApiHost){
        // The hosts go into static fields, so they apply to all code that reads them later;
        // initUrlHost runs only after both fields are assigned.
        RequestUrlConstants.OPEN_API_HOST = openApiHost;
        RequestUrlConstants.NODE_API_HOST = nodeApiHost;
        // The cast requires the running application class to be MainApplication.
        MainApplication application = (MainApplication) context.getApplicationContext();
        application.initUrlHost();

    }



    @ReactMethod
    public void beginGPSCollect(String vehicleOrderNo,String licensePlateNumber){
        Log.d(TAG, "beginGPSCollect: "+vehicleOrderNo+"====="+licensePlateNumber);
        // Each value is written to the "ini" preference store and also put on the broadcast, so
        // the values remain stored after the broadcast has been delivered.
        IPreferenceService preferenceService = new PreferenceServiceImpl(context, "ini");
        Intent intent = new Intent("com.melbebex.driverapp.WAYBILL_LOCATION_DATA");
        preferenceService.putValue("waybill_location_data", vehicleOrderNo);
        intent.putExtra("waybill_location_data", vehicleOrderNo);
        preferenceService.putValue("TRUCKCODE_LOCATION_DATA", licensePlateNumber);
        intent.putExtra("TRUCKCODE_LOCATION_DATA", licensePlateNumber);
        // Setting the package limits delivery to receivers inside this app.
        intent.setPackage(context.getPackageName());
        context.sendBroadcast(intent);
    }

    @ReactMethod
    public void setLoginInfo(String userCode,String orgCode,String loginAccount,String nickname){
        Logs.d(TAG, "----setLoginInfo----");
        LoginUser loginUser = new LoginUser();
        loginUser.setUserCode(userCode);
        loginUser.setOrgCode(orgCode);
        loginUser.setLoginAccount(loginAccount);
        loginUser.setNickname(nickname);
        ILoginUserService loginUserService = new LoginUserServiceImpl(context);
        // The user is saved through the login user service and also set on the login singleton,
        // which startIMService reads.
        loginUserService.saveLoginUser(loginUser);
        LoginServiceImpl.getInstance().setLoginUser(loginUser);

    }

    @ReactMethod
    public void setCookie(String url,String name,String value,String path,String domain){
        Logs.d(TAG, "----setCookie----");
        ICookieService cookieService = new CookieServiceImpl();
        cookieService.saveCoookie(context, url, name, value, path, domain);
        CookieManager cookieManager = DataSubmitManager.getInstance().getCookieManager();
        // All earlier cookies are removed from the shared store before the new cookie is added,
        // apart from the copy the cookie service saved above.
        cookieManager.getCookieStore().removeAll();
        // The cast requires the submit manager's cookie store to be a PersistenceCookieStore.
        PersistenceCookieStore persistenceCookieStore = (PersistenceCookieStore) DataSubmitManager.getInstance().getCookieManager().getCookieStore();

        HttpCookie httpCookie = new HttpCookie(name,value);
        httpCookie.setPath(path);
        httpCookie.setDomain(domain);
        // URI.create throws an unchecked IllegalArgumentException on a malformed url, after the
        // store has already been emptied.
        persistenceCookieStore.add(URI.create(url), httpCookie);

    }

    @ReactMethod
    public void startIMService() throws URISyntaxException {
        Logs.d(TAG, "----startIMService----");
        // The session is the stored JSESSIONID and the user is the login user's code.
        String sessionId = LoginServiceImpl.getInstance().getSessionId(context);
        LoginUser loginUser = LoginServiceImpl.getInstance().getLoginUser();
        // A missing login user passes a null user code instead of throwing.
        NMSInitializtion.getInstance().init(context, sessionId, loginUser == null ? null : loginUser.getUserCode());
    }

    @ReactMethod
    public void startGPSService(){
        Logs.d(TAG, "----startLocationService----");
        // Two services are started by action, each limited to this package and started on the
        // application context. The first action is the same one DriverBaseApplication restarts.
        Intent intent = new Intent("com.melbebex.phb.task.LocationAction");
        intent.setPackage(context.getPackageName());
        context.getApplicationContext().startService(intent);
        intent = new Intent("com.melbebex.phb.LOCATION");
        intent.setPackage(context.getPackageName());
        context.getApplicationContext().startService(intent);

    }
    @ReactMethod
    public void logout(){
        // Logs out the login service first, then deletes the stored login users, then logs out of
        // the message service.
        LoginServiceImpl.getInstance().logoutSystem(context.getApplicationContext());
        ILoginUserService loginUserService = new LoginUserServiceImpl(context);
        loginUserService.deleteAllLoginUser();
        NMSInitializtion.getInstance().logout(context.getApplicationContext());
    }

    /**
     * 发货经纬度
     * @param promise
     */
    @ReactMethod
    public void deliverGoods(Promise promise) {
        try {
            // Index 0 is read as longitude and index 1 as latitude. Any exception, including one
            // from the location helper, rejects the promise with code "400" and its message.
            Double[] locInfo=getPosition();
            Double loadingAddrLon = locInfo[0];
            Double loadingAddrLat = locInfo[1];

            WritableMap params = Arguments.createMap();
            // putDouble takes a primitive double, so a null array element unboxes into a
            // NullPointerException, which the catch turns into a rejection.
            params.putDouble("loadingAddrLon", loadingAddrLon);
            params.putDouble("loadingAddrLat", loadingAddrLat);
            promise.resolve(params);
        }  catch (Exception e) {
            promise.reject("400", e.getMessage());
        }
    }

    /**
     * 收货经纬度
     * @param promise
     */
    @ReactMethod
    public void takeDeliverGoods(Promise promise) {
        try {
            // Same flow as deliverGoods, reported under the unloading keys.
            Double[] locInfo=getPosition();
            Double unloadingAddrLon = locInfo[0];
            Double unloadingAddrLat = locInfo[1];

            WritableMap  params = Arguments.createMap();
            params.putDouble("unloadingAddrLon", unloadingAddrLon);
            params.putDouble("unloadingAddrLat", unloadingAddrLat);
            promise.resolve(params);
        }  catch (Exception e) {
            promise.reject("400", e.getMessage());
        }
    }

    private Double[] getPosition() throws Exception{
        // Location is started on every call before the current info is read, and both calls use
        // the application context.
        LocationHelper.getInstance().startLocation(context.getApplicationContext());
        return LocationHelper.getInstance().getCurrentLocationInfo(context.getApplicationContext());
    }

}
