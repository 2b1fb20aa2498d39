/*
 * Turns Baidu SDK location fixes into stored truck location records. startLocation has to be
 * called first: it saves the application context, then creates and configures the shared
 * LocationClient once, under the class lock, and starts it. On each fix the listener stops the
 * client, checks the fix, and reads the previous fix from the "init_ratm" preferences before
 * overwriting it and broadcasting the new one. If a user is logged in and a truck or waybill code
 * is set, it works out heading and speed against the previous fix, saves a TruckLocationPo through
 * LBSServiceImpl and trims that user's stored records to 300.
 */
package com.melbebex.driverapp.task;

import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;
import com.melbebex.driverapp.R;
import com.melbebex.driverapp.helper.DecimalHelper;
import com.melbebex.driverapp.helper.MapHelper;
import com.melbebex.nms.helper.ToastHelper;
import com.melbebex.driverapp.model.LoginUser;
import com.melbebex.driverapp.model.TruckLocationPo;
import com.melbebex.driverapp.service.IPreferenceService;
import com.melbebex.driverapp.service.impl.LBSServiceImpl;
import com.melbebex.driverapp.service.impl.LoginServiceImpl;
import com.melbebex.driverapp.service.impl.PreferenceServiceImpl;
import com.melbebex.driverapp.utils.DateFormatUtil;
import com.melbebex.rock.utils.Logs;

import java.util.ArrayList;
import java.util.List;

/**
 * 位置上报类
 */
public class LocationHelper {
    /**
     * Created lazily by getInstance; the class lock guards creation.
     */
    private static LocationHelper instance;
    private static final String TAG = LocationHelper.class.getName();


    /**
     * Uses the same class lock that startLocation holds while it creates the client.
     */
    public static LocationHelper getInstance() {
        synchronized (LocationHelper.class) {
            if (instance == null) {
                instance = new LocationHelper() ;
            }
            return instance;
        }
    }

    /**
     * Created and configured once and reused on later calls; the listener stops it at the start of
     * every callback, so further fixes depend on startLocation being called again.
     */
    private LocationClient mLocClient;

    /**
     * Set by startLocation before the client starts; the listener uses it for preferences, toasts,
     * broadcasts and storage.
     */
    private Context applicationContext;

    /**
     * Handles one fix: stop the client, validate, cache and broadcast, then build and store a
     * record if there is a user and a truck or waybill code.
     */
    private BDLocationListener myListener = new BDLocationListener() {
        @Override
        public void onReceiveLocation(BDLocation location) {
            try {
                // Stopping first means the client is stopped even when the fix is rejected or
                // processing throws.
                mLocClient.stop();

                Logs.w(TAG,"采集经纬度1111111111111111111111111"+(location==null?"null":JSON.toJSONString(location)));

                Logs.w(TAG,"采集经纬度11111111111111111111111111111调用了");
                //获取当前位置信息时，判断位置服务是否开启
                checkLocationService(applicationContext,location != null);
                // Fixes are dropped when null or of location type 167, 62 or 63.
                if (location != null && location.getLocType() != 167 && location.getLocType() != 62 && location.getLocType() != 63) {
                    double currentLongitude = location.getLongitude();
                    double currentLatitude = location.getLatitude();
                    Log.e("==",currentLongitude+"======"+currentLatitude);
                    // Coordinates equal to Double.MIN_VALUE count as missing, so such a fix is
                    // neither cached nor reported.
                    if (currentLongitude != Double.MIN_VALUE && currentLatitude != Double.MIN_VALUE) {
                        //获取最后一次成功采集到经纬度
                        long lastGpsTimeMills = getLastLocationTime(applicationContext);
                        Double[] lastLocationInfo = getLastLocationInfo(applicationContext);

                        //更新最后成功采集的经纬度信息
                        updateLocationInfo(applicationContext, currentLatitude, currentLongitude, location.getTime());

                        // The cache and broadcast above still happen when no user is logged in or
                        // no code is set; only the stored record is skipped.
                        if (LoginServiceImpl.getInstance().getLoginUser() == null) {
                            return;
                        }

                        // A record needs at least one of the two codes; the other may be null in
                        // the saved record.
                        if(truckCode==null && waybillGpsCode==null){
                            return;
                        }
                        // Uses the order {longitude, latitude}, the same as getLastLocationInfo,
                        // which MapHelper.getDirect and convertSpeed rely on.
                        Double[] nowLoacationInfo = new Double[]{currentLongitude, currentLatitude};

                        //航向角度
                        double direction = 0;
                        // On the first fix there is no cached position, so the heading stays 0.
                        if(lastLocationInfo != null)
                            direction = MapHelper.getDirect(lastLocationInfo, nowLoacationInfo);

                        //当前速度
                        double speed = convertSpeed(location, nowLoacationInfo,lastLocationInfo,lastGpsTimeMills);

                        //转换成车辆位置信息
                        TruckLocationPo truckLocationPo = convertTruckLocationInfo(location, currentLongitude, currentLatitude, direction,speed);
                        Log.e(TAG,"采集到了经纬度1111111111111111111111111"+ JSON.toJSONString(truckLocationPo));
                        addTruckLocation(applicationContext, truckLocationPo);
                    }
                }
            } catch (Exception e) {
                // Exceptions, including NumberFormatException from malformed cached strings, are
                // logged and swallowed inside the callback.
                Logs.e(TAG, e);
            }
        }
    };
    /**
     * Copied into the record's orderId.
     */
    private String waybillGpsCode;

    public String getWaybillGpsCode() {
        return waybillGpsCode;
    }

    public void setWaybillGpsCode(String waybillGpsCode) {
        this.waybillGpsCode = waybillGpsCode;
    }

    public String getTruckCode() {
        return truckCode;
    }

    public void setTruckCode(String truckCode) {
        this.truckCode = truckCode;
    }

    /**
     * Copied into the record's truckId.
     */
    private String truckCode;



    /**
     * 开始定位
     */
    public void startLocation(Context context) {
        try {
            // Keeps the application context rather than the caller's context, for use in later
            // callbacks.
            applicationContext = context.getApplicationContext();
            synchronized (LocationHelper.class) {
                // Only the first call creates, registers and configures the client; later calls
                // skip straight to start().
                if (mLocClient == null) {
                    mLocClient = new LocationClient(context);
                    mLocClient.registerLocationListener(myListener);
                    LocationClientOption option = new LocationClientOption();
                    option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);//设置定位模式为高精度
                    option.setOpenGps(true);
                    option.setAddrType("all");
                    option.disableCache(true);//禁止启用缓存定位
                    option.setCoorType("gcj02");//设置返回的定位结果坐标系
                    mLocClient.setLocOption(option);
                }
            }
            // Runs on every call, outside the lock, and restarts the client the listener stopped.
            mLocClient.start();
        } catch (Exception e) {
            Logs.e(TAG, e);
        }
    }

    /**
     * Reads only the GPS provider, so a fix from the network with GPS switched off raises no
     * toast.
     */
    private void checkLocationService(Context context,boolean haveLocation) {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        boolean isEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        if (!isEnabled && !haveLocation) {
            ToastHelper.showShortToast(context, context.getString(R.string.gps_location_permission));
        }
    }

    /**
     * 根据两点之间的距离来计算速度
     */
    private double convertSpeed(BDLocation location, Double[] newLocationInfo, Double[] lastLocationInfo, long lastGpsTimeMills) {
        double speed = 0;
        if (location.getLocType() == BDLocation.TypeNetWorkLocation && lastGpsTimeMills != 0) {
            // Index 1 holds latitude and index 0 longitude, because the arrays are built as
            // {longitude, latitude}.
            LatLng lastLatLng = new LatLng(lastLocationInfo[1], lastLocationInfo[0]);
            LatLng newLatLng = new LatLng(newLocationInfo[1], newLocationInfo[0]);
            double distance = DistanceUtil.getDistance(newLatLng, lastLatLng);
            // Both times are epoch milliseconds; the previous one was read before this fix was
            // cached.
            double disMills = DateFormatUtil.DateString2Long(location.getTime()) - lastGpsTimeMills;
            speed = disMills == 0 ? speed : ((distance / 1000) / (disMills / 1000 / 60 / 60));
        } else {
            speed = location.getSpeed();
        }
        return speed;
    }

    /**
     * 转换成车辆位置信息
     *
     * @param location         定位信息
     * @param currentLongitude 当前经度
     * @param currentLatitude  当前纬度
     * @param direction        航向
     * @param speed            速度
     * @return 车辆位置信息
     */
    private TruckLocationPo convertTruckLocationInfo(BDLocation location, double currentLongitude, double currentLatitude, double direction, double speed) {
        TruckLocationPo truckLocation = new TruckLocationPo();
        truckLocation.setDriverId(LoginServiceImpl.getInstance().getLoginUser().getUserCode());
        truckLocation.setDirection(direction);
        truckLocation.setLongitude(currentLongitude);
        truckLocation.setLatitude(currentLatitude);
        //保留两位小数
        truckLocation.setSpeed(Double.valueOf(DecimalHelper.fmtNumber2String(speed, "#.##")));
        truckLocation.setCoordType(1);
        // The SDK time string is parsed with DateString2Long, which yields 0 when the string
        // cannot be parsed.
        truckLocation.setGpsTime(DateFormatUtil.DateString2Long(location.getTime()));
        truckLocation.setOrderId(waybillGpsCode);
        truckLocation.setTruckId(truckCode);
        return truckLocation;
    }

    /**
     * Writes the fix as strings under three keys in "init_ratm", the file the two getters read
     * from. It then sends a broadcast limited to this app's package, carrying the extras latitude,
     * longitude and gpsTime that LocationUpdateReceiver reads.
     */
    private void updateLocationInfo(Context applicationContext, double currentLatitude, double currentLongitude, String locationTime) {
        //缓存当前位置信息
        IPreferenceService userPreferService = new PreferenceServiceImpl(applicationContext, "init_ratm");
        userPreferService.putValue("KEY_LATITUDE_RATM",String.valueOf(currentLatitude));
        userPreferService.putValue("KEY_LONGITUDE_RATM",String.valueOf(currentLongitude));
        userPreferService.putValue("KEY_GPS_TIME_RATM",locationTime);


        //广播位置信息
        Intent intent = new Intent("com.melbebex.phb.useragent.action");
        intent.putExtra("latitude", String.valueOf(currentLatitude));
        intent.putExtra("longitude", String.valueOf(currentLongitude));
        intent.putExtra("gpsTime", String.valueOf(locationTime));
        intent.setPackage(applicationContext.getPackageName());
        applicationContext.sendBroadcast(intent);

    }

    /**
     * 获取最后一次采集到的经纬度
     */
    private Double[] getLastLocationInfo(Context applicationContext) {
        IPreferenceService userPreferService = new PreferenceServiceImpl(applicationContext, "init_ratm");
        String latitude = userPreferService.getStringValue("KEY_LATITUDE_RATM", null);
        String longitude = userPreferService.getStringValue("KEY_LONGITUDE_RATM", null);
        if (latitude != null && longitude != null) {
            return new Double[]{Double.valueOf(longitude), Double.valueOf(latitude)};
        }
        return null;
    }

    /**
     * 获取当前位置信息
     */
    public Double[] getCurrentLocationInfo(Context context) {
        IPreferenceService userPreferService = new PreferenceServiceImpl(context, "init_ratm");
        String latitude = userPreferService.getStringValue("KEY_LATITUDE_RATM", null);
        String longitude = userPreferService.getStringValue("KEY_LONGITUDE_RATM", null);
        if (latitude != null && longitude != null) {
            return new Double[]{Double.valueOf(longitude), Double.valueOf(latitude)};
        }
        return null;
    }


    /**
     * 获取最后一次采集到的时间
     */
    private long getLastLocationTime(Context applicationContext) {
        IPreferenceService userPreferService = new PreferenceServiceImpl(applicationContext, "init_ratm");
        String gpsTime = userPreferService.getStringValue("KEY_GPS_TIME_RATM", null);
        return gpsTime == null ? 0 : DateFormatUtil.DateString2Long(gpsTime);
    }

    /**
     * 新增车辆位置信息
     */
    private void addTruckLocation(Context applicationContext, TruckLocationPo truckLocationPo) {

        // Inserts the record, then trims the user's stored locations so only the first 300
        // returned by getTruckLocations (all of them, newest first: -1 is no limit) remain.
        if (truckLocationPo != null) {
            LBSServiceImpl lbsService = new LBSServiceImpl();
            Log.e(TAG,"保存定位信息1111111111111111111111111");
            lbsService.insert(applicationContext, truckLocationPo);
            LoginUser loginUser = LoginServiceImpl.getInstance().getLoginUser();
            // A limit of -1 requests the user's whole list, which is then split at position 300.
            List<TruckLocationPo> truckLocations = new LBSServiceImpl().getTruckLocations(applicationContext, loginUser.getUserCode(), -1);
            if (truckLocations == null || truckLocations.isEmpty())return;
            List<Long> locationIdList = getOutTimeLocationIdList(truckLocations);
            if (locationIdList == null || locationIdList.isEmpty())return;
            // Deletes only the ids that getOutTimeLocationIdList collected, all at position 300 or
            // later.
            lbsService.deleteById(applicationContext, locationIdList);
        }
    }


    /**
     * Returns null for 300 or fewer records, otherwise the ids from index 300 to the end. For
     * example, 305 records give the ids at indices 300 to 304, five in all.
     */
    private List<Long> getOutTimeLocationIdList(List<TruckLocationPo> truckLocations) {
        List<Long> locationIdList = new ArrayList<>();
        if (truckLocations.size() <= 300)return null;
        for (int i = 300; i <= truckLocations.size()-1;i++) {
            TruckLocationPo locationPo = truckLocations.get(i);
            locationIdList.add(locationPo.getLocationId());
        }
        return locationIdList;
    }
}
