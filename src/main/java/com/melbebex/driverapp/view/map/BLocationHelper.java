/*
 * Gets a one-off device location from the Baidu location client, then broadcasts it, passes it to
 * an optional callback and reverse-geocodes it so the province, city and district are saved to the
 * ini preferences. startLocation must run first, because it stores the application context that
 * the listener, the broadcast and reverGeoAddress use, and its first call creates the client. The
 * client is stopped as each fix arrives, so it reports again only after another startLocation.
 * reverGeoAddress reverse-geocodes coordinates already stored in preferences through the same
 * geocode listener.
 */
package com.melbebex.driverapp.view.map;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.melbebex.driverapp.service.IBDMapApiService;
import com.melbebex.driverapp.service.IPreferenceService;
import com.melbebex.driverapp.service.impl.BDMapApiServiceImpl;
import com.melbebex.driverapp.service.impl.PreferenceServiceImpl;
import com.melbebex.rock.utils.StringUtils;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * 百度定位辅助类
 */
public class BLocationHelper {
    private static BLocationHelper instance;
    private final static String TAG = BLocationHelper.class.getName();
    /**
     * Created once under the class lock by startLocation and reused on later starts.
     */
    private LocationClient mLocClient;
    private Context applicationContext;
    private LocationCallback locationCallback;
    //地址查询Service
    private IBDMapApiService bdMapApiService;

    public BLocationHelper() {
        bdMapApiService = new BDMapApiServiceImpl();
    }

    public interface LocationCallback {
        void result(double latitude, double longitude);
    }

    public void setLocationCallback(LocationCallback lcb) {
        this.locationCallback = lcb;
    }

    /**
     * If startBaiduLocation fails, mLocClient stays null and the start call below throws a
     * NullPointerException.
     */
    public void startLocation(Context context) {
        this.applicationContext = context.getApplicationContext();
        if (mLocClient == null) {
            synchronized (BLocationHelper.class) {
                if (mLocClient == null) {
                    startBaiduLocation(this.applicationContext);
                }
            }
        }
        mLocClient.start();

    }

    public void stopLocation() {
        if (mLocClient != null) {
            mLocClient.stop();
        }
    }

    /**
     * Does nothing unless both coordinates are stored, and they must parse as numbers or
     * Double.valueOf throws; it relies on applicationContext, which startLocation sets.
     */
    public void reverGeoAddress(){
        IPreferenceService preferenceService = new PreferenceServiceImpl(applicationContext, "ini");
        String sLatitude = preferenceService.getStringValue("user_agent_latitude", "");
        String sLongitude = preferenceService.getStringValue("user_agent_longitude", "");
        if(!StringUtils.isEmpty(sLatitude) && !StringUtils.isEmpty(sLongitude)){
            LatLng latLng = new LatLng(Double.valueOf(sLatitude), Double.valueOf(sLongitude));
            bdMapApiService.reverseGeoCode(latLng, geoCoderResultListener);
        }
    }

    /**
     * 创建百度定位客户端
     */
    private void startBaiduLocation(Context context) {
        try {
            mLocClient = new LocationClient(context);
            mLocClient.registerLocationListener(new MBDLocationListener());
            // 设置定位条件
            LocationClientOption option = new LocationClientOption();
            // Turns GPS on, asks for the full address, disables cached fixes and requests
            // coordinates in bd09ll.
            option.setOpenGps(true);
            option.setAddrType("all");
            option.disableCache(true);// 禁止启用缓存定位
            option.setCoorType("bd09ll");// 可选 百度编码
            mLocClient.setLocOption(option);
        } catch (Exception e) {
            Log.e(TAG,e.getMessage());
        }
    }

    /**
     * 发送坐标更新广播
     */
    private void updateLocationInfo(Context context, double latitude,
                                    double longitude) {
        // The broadcast is limited to this app's package and carries both coordinates as strings.
        final String ACTION = "com.melbebex.phb.useragent.action";
        Intent intent = new Intent(ACTION);
        intent.putExtra("latitude", String.valueOf(latitude));
        intent.putExtra("longitude", String.valueOf(longitude));
        intent.setPackage(context.getPackageName());
        context.sendBroadcast(intent);
    }

    private void notifyLocation(double latitude, double longitude) {
        if (locationCallback != null) {
            locationCallback.result(latitude, longitude);
        }
    }

    /**
     * 保存省、市、区到本地配置
     */
    private void updateLocationCity(Context context, String vendorProvince, String vendorCity,String vendorDistrict) {
        // All three parts must be non-empty or nothing is saved, so a partial address never
        // overwrites the stored values.
        if (vendorProvince == null || "".equals(vendorProvince)
                || vendorProvince.length() == 0 || vendorCity == null
                || "".equals(vendorCity) || vendorCity.length() == 0 || vendorDistrict==null||"".equals(vendorDistrict)||vendorDistrict.length()==0)
            return;
        IPreferenceService preferenceService = new PreferenceServiceImpl(
                context, "ini");
        preferenceService
                .putValue("user_loction_province", vendorProvince);
        preferenceService.putValue("user_loction_city", vendorCity);
        preferenceService.putValue("user_loction_district",vendorDistrict);
    }

    private class MBDLocationListener implements BDLocationListener {
        @Override
        public void onReceiveLocation(BDLocation location) {
            try {
                // Stopping on the first result makes each start yield a single fix.
                mLocClient.stop();
                if (location != null) {
                    // Rounds to at most six decimals before use, e.g. 116.4073963 becomes
                    // 116.407396, with a decimal point whatever the device's locale.
                    DecimalFormat df = new DecimalFormat("#.######", DecimalFormatSymbols.getInstance(Locale.US));
                    double longitude = Double.valueOf(df.format(location.getLongitude()));
                    double latitude = Double.valueOf(df.format(location.getLatitude()));
                    // 坐标为(0,0)或(1,1)时视为无效定位
                    if (!((longitude == 0 && latitude == 0)
                            || (longitude == 1 && latitude == 1))) {
                        // Broadcast first, then the callback, then an asynchronous reverse geocode
                        // whose result geoCoderResultListener saves.
                        updateLocationInfo(applicationContext, latitude, longitude);
                        notifyLocation(latitude, longitude);
                        LatLng latLng = new LatLng(latitude, longitude);
                        bdMapApiService.reverseGeoCode(latLng, geoCoderResultListener);

                    }
                }
            } catch (Exception e) {
                // Any failure while handling the fix is logged, and that fix is dropped.
                Log.e(TAG, e.getMessage());
            }

        }
    }

    /**
     * Shared by the listener's fixes and reverGeoAddress; forward geocode results are ignored.
     */
    private OnGetGeoCoderResultListener geoCoderResultListener = new OnGetGeoCoderResultListener() {
        @Override
        public void onGetGeoCodeResult(GeoCodeResult result) {

        }

        @Override
        public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
            try {
                // Reads the address only when both the result and its detail are present.
                if (result != null && result.getAddressDetail() != null) {
                    String vendorProvince = result.getAddressDetail().province;
                    String vendorCity = result.getAddressDetail().city;
                    String vendorDistrict = result.getAddressDetail().district;
                    updateLocationCity(applicationContext, vendorProvince,
                            vendorCity, vendorDistrict);
                }
            } catch (Exception e) {
                Log.e(TAG,e.getMessage());
            }
        }
    };

}
