/*
 * Uploads a user's stored truck locations and judges whether collection still looks alive, as a
 * lazily created singleton. subimitUserRoute reads up to 300 rows, turns them into one column-wise
 * LngLatRequest and posts it; on success the sent rows are deleted and the upload time is saved,
 * and on failure reportErrorData counts the failure. checkData and reportErrorData share the
 * location_empty_times counter in the ini preferences, which a successful upload resets to 0, and
 * checkData also reads the saved upload time.
 */
package com.melbebex.driverapp.task;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.melbebex.driverapp.constants.Constants;
import com.melbebex.driverapp.model.BaseResponse;
import com.melbebex.driverapp.model.BooleanResponse;
import com.melbebex.driverapp.model.LngLatRequest;
import com.melbebex.driverapp.model.LoginUser;
import com.melbebex.driverapp.model.TruckLocationPo;
import com.melbebex.driverapp.service.ILBSService;
import com.melbebex.driverapp.service.ILngLatService;
import com.melbebex.driverapp.service.IPreferenceService;
import com.melbebex.driverapp.service.impl.LBSServiceImpl;
import com.melbebex.driverapp.service.impl.LngLatServiceImpl;
import com.melbebex.driverapp.service.impl.LoginServiceImpl;
import com.melbebex.driverapp.service.impl.PreferenceServiceImpl;
import com.melbebex.driverapp.utils.DateFormatUtil;
import com.melbebex.rock.net.callback.Callback;
import com.melbebex.rock.net.helper.ErrorCode;
import com.melbebex.rock.utils.Logs;

import java.util.ArrayList;
import java.util.List;

public class LocationCommitHelper {

    private final static String TAG = LocationCommitHelper.class.getName();

    private static LocationCommitHelper instance = null;

    /**
     * Synchronized on the class, so concurrent first calls still create only one instance.
     */
    public synchronized static LocationCommitHelper getInstance() {

        if (instance == null) {

            instance = new LocationCommitHelper();
        }

        return instance;
    }

    public void subimitUserRoute(final Context context,final String userId){
        try{
            ILBSService illsService = new LBSServiceImpl();

            // Rows stay stored until a successful upload deletes them, so a failed batch is read
            // and sent again on the next call.
            List<TruckLocationPo> locations = illsService.getTruckLocations(context, userId, 300);//长度为300条
            Logs.w(TAG,"上传经纬度1111111111111111111111111" + ((locations == null ? "null" : JSON.toJSONString(locations))));
            if (locations != null && !locations.isEmpty()) {
                // Filled by convertRequest and captured by the callback, so a success deletes
                // exactly the rows that were sent, not ones stored afterwards.
                final List<Long> uploadIds = new ArrayList<Long>();

                LngLatRequest request = convertRequest(locations, uploadIds);

                ILngLatService lngLatService = new LngLatServiceImpl();
                lngLatService.postLngLat(context, request, new Callback<BaseResponse<BooleanResponse>>() {
                    @Override
                    public void onSucceed(BaseResponse<BooleanResponse> booleanBaseResponse) {
                        Logs.d(TAG, "submit location data successed");

                        updateLocationTag(context, uploadIds);

                    }

                    @Override
                    public void onError(ErrorCode errorCode) {
                        Logs.d(TAG, "submit location data failed" + errorCode.getErrorMessage());
                        reportErrorData(context, errorCode);
                    }
                });

            }

        }catch (Exception e){
            Logs.e(TAG,e);
        }
    }

    /**
     * Builds parallel lists where index i of every list comes from locations[i]; three rows give
     * lists of length three. The list must be non-empty, since the coordinate type is read from
     * index 0.
     */
    private LngLatRequest convertRequest(List<TruckLocationPo> locations, List<Long> uploadIds){
        LngLatRequest request = new LngLatRequest();

        List<Double> lngs = new ArrayList<Double>();
        List<Double> lats = new ArrayList<Double>();
        List<Double> speeds = new ArrayList<Double>();
        List<String> times = new ArrayList<String>();
        List<Integer> types = new ArrayList<Integer>();
        List<Double> dirs = new ArrayList<Double>();
        List<String> waybillCodes = new ArrayList<String>();
        List<String> truckCodes = new ArrayList<String>();

        for (TruckLocationPo location : locations) {
            lngs.add(location.getLongitude());
            lats.add(location.getLatitude());
            speeds.add(location.getSpeed());
            times.add(DateFormatUtil.long2DateString(location.getGpsTime()));
            types.add(location.getCoordType());
            uploadIds.add(location.getLocationId());
            dirs.add(location.getDirection());
            waybillCodes.add(location.getOrderId());
            truckCodes.add(location.getTruckId());
        }

        request.setLatitude(lats);
        request.setLongitude(lngs);
        request.setSpeed(speeds);
        request.setTime(times);
        request.setDirection(dirs);
        request.setWaybillCode(waybillCodes);
        // Only the first row's coordinate type is sent, as a single value for the whole batch.
        request.setType(types.get(0));
        request.setTruckCode(truckCodes);

        return request;
    }

    private void reportErrorData(final Context context, ErrorCode errorCode){

        IPreferenceService preferenceService =  new PreferenceServiceImpl(context,"ini");

        // Example: with 5 failures stored, this one makes 6, which is over 5, so commitError runs
        // and the count goes back to 0.
        int emptyTimes = preferenceService.getIntValue("location_empty_times",0);

        emptyTimes = emptyTimes + 1;

        preferenceService.putValue("location_empty_times", emptyTimes);

        if (emptyTimes > 5){   //累计超过5次提交失败，报告异常并重置计数
            commitError(context, errorCode);
            preferenceService.putValue("location_empty_times", 0);
        }
    }

    /**
     * Deletes only the ids sent in this batch, then saves the upload time that checkData reads and
     * clears the failure counter.
     */
    private void updateLocationTag(final Context context, final List<Long> uploadIds){

        try {
            LBSServiceImpl location = new LBSServiceImpl();
            location.deleteById(context, uploadIds);

            IPreferenceService preferenceService = new PreferenceServiceImpl(context,"ini");
            preferenceService.putValue("location_upload_time", System.currentTimeMillis());
            preferenceService.putValue("location_empty_times", 0);

        }catch (Exception e){

        }
    }

    public boolean checkData(Context context){

        boolean isWork = false;

        try {
            LoginUser loginUser = LoginServiceImpl.getInstance().getLoginUser();
            if (loginUser == null) {
               // No logged-in user yields false, which makes submitReceiver call commitWarning.
               return false;
            }

            ILBSService ilbsService = new LBSServiceImpl();

            List<TruckLocationPo> locationList = ilbsService.getTruckLocations(context, loginUser.getUserCode(), 300);
            // Any stored row means collection is working; the counter is left untouched in that
            // case.
            if (locationList != null && locationList.size() > 0) {
                isWork = true;
            } else {
                IPreferenceService preferenceService = new PreferenceServiceImpl(context, "ini");

                // The default -1 stands for no upload yet, which makes the elapsed time exceed any
                // positive limit.
                long lastUploadTime = preferenceService.getLongValue("location_upload_time",-1L);
                int locationEmptyTimes = preferenceService.getIntValue("location_empty_times",0);

                // Each call that finds no rows adds one, and the count persists across calls until
                // an upload succeeds or reportErrorData resets it.
                locationEmptyTimes = locationEmptyTimes + 1;
                preferenceService.putValue("location_empty_times",locationEmptyTimes);

                long currentTimeMills = System.currentTimeMillis();

                // Returns false only when both limits are passed; a long gap with the counter
                // still at or below its limit gives true.
                if ((currentTimeMills - lastUploadTime) > Constants.OUTTIME_LOCATION_TIMEMILLS &&
                        locationEmptyTimes > Constants.OUTTIME_LOCATION_EMPTY_TIMES){   //超过30分钟未上传且累计超过5次无数据
                    isWork = false;
                }else{
                    isWork = true;
                }
            }
        }catch (Exception e){

        }

        return isWork;
    }

    public void commitError(Context context, ErrorCode errorCode){
        try{

            throw new NullPointerException("location commit error null" + errorCode.getErrorMessage());
        }catch (Exception e){

        }
    }

    public void commitWarning(Context context){
        try{

            throw new NullPointerException("location data is null");
        }catch (Exception e){

        }
    }
}
