/*
 * Keeps location sampling going while the service lives. onCreate arms a repeating wake-up alarm
 * whose broadcast reaches locationReceiver, which stamps lastLocationTimeMills and asks
 * LocationHelper for a fix. checkReceiver, fired by the resume action, by screen-on and by
 * connectivity changes, compares that stamp with the alarm interval and re-arms the alarm when
 * ticks have stopped. waybillCodeUpdate and the preference reads in onCreate feed the waybill and
 * truck codes into LocationHelper. The receivers are registered without a handler, so they run on
 * the main thread and share the time stamps without locking; onDestroy unregisters them and
 * cancels the alarm.
 */
package com.melbebex.driverapp.task;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.util.Log;

import com.melbebex.driverapp.constants.Constants;
import com.melbebex.driverapp.service.IPreferenceService;
import com.melbebex.driverapp.service.impl.LoginServiceImpl;
import com.melbebex.driverapp.service.impl.PreferenceServiceImpl;
import com.melbebex.rock.utils.Logs;

/**
 * 数据采集子进程推动服务
 */
public class GPSCollectionService extends Service {

    private static final String TAG = GPSCollectionService.class.getName();

    private PendingIntent locationPendingIntent;

    private Intent locationIntent;

    /**
     * Time of the last alarm tick; stays 0 until the first tick, which checkReceiver reads as not
     * started.
     */
    private long lastLocationTimeMills;

    /**
     * Time of the last forced restart; starting at 0 means the first check is never held back by
     * it.
     */
    private long lastChcekTaskIsStopTimeMills;

    private static final int GRAY_SERVICE_ID = 1003;

    /**
     * getStringExtra gives null for a missing extra, and that null is still passed on to
     * LocationHelper.
     */
    private BroadcastReceiver waybillCodeUpdate = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            String waybillGpsCode = intent.getStringExtra("waybill_location_data");
            LocationHelper.getInstance().setWaybillGpsCode(waybillGpsCode);

            String truckGpsCode = intent.getStringExtra("TRUCKCODE_LOCATION_DATA");
            LocationHelper.getInstance().setTruckCode(truckGpsCode);
        }
    };

    /**
     * 检测turn消息 如果采集任务暂停触发
     */
    private BroadcastReceiver checkReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            Logs.d(TAG,
                    "checkReceiver ..... " + lastLocationTimeMills);

            // Without a tick yet, the elapsed time from 0 would always exceed the interval and
            // force a restart.
            if (lastLocationTimeMills == 0) {
                return;
            }

            boolean isStop = checkLocationTaskIsStop();

            if (isStop)
                restartLocationTask();
        }
    };


    private BroadcastReceiver locationReceiver = new BroadcastReceiver(){
        @Override
        public void onReceive(Context context, Intent intent) {

            // Stamped before starting location, so the check sees the alarm as alive even if the
            // fix itself fails.
            lastLocationTimeMills = System.currentTimeMillis();

            Logs.d(TAG, "locationPendingIntent alarm is working ... " + lastLocationTimeMills);

            LocationHelper.getInstance().startLocation(context);

        }
    };

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        registerReceiver(locationReceiver,new IntentFilter("com.melbebex.phb.location.action"));
        registerReceiver(checkReceiver,new IntentFilter("com.melbebex.phb.resume.action"));
        registerReceiver(checkReceiver,new IntentFilter("android.intent.action.SCREEN_ON"));
        registerReceiver(checkReceiver,new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"));
        registerReceiver(waybillCodeUpdate, new IntentFilter("com.melbebex.driverapp.WAYBILL_LOCATION_DATA"));

        AlarmManager am = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
        locationIntent = new Intent("com.melbebex.phb.location.action");
        // Request code 0 and the same action give restartLocationTask and onDestroy a matching
        // PendingIntent to cancel.
        locationPendingIntent = PendingIntent.getBroadcast(GPSCollectionService.this, 0, locationIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        am.setRepeating(AlarmManager.RTC_WAKEUP, System.currentTimeMillis(),Constants.LOCATION_DIVIDE_TIME,locationPendingIntent);

        LoginServiceImpl.getInstance().initLoginUser(this);

        IPreferenceService preferenceService = new PreferenceServiceImpl(getApplicationContext(), "ini");

        // Restores the codes saved under the same keys in the ini preferences, null when absent,
        // so LocationHelper has them before any update broadcast arrives.
        String waybillGpsCode = preferenceService.getStringValue("waybill_location_data",null);

        String truckGpsCode = preferenceService.getStringValue("TRUCKCODE_LOCATION_DATA",null);

        LocationHelper.getInstance().setWaybillGpsCode(waybillGpsCode);

        LocationHelper.getInstance().setTruckCode(truckGpsCode);

    }

    /**
     * True only when both the last tick and the last restart are older than one interval. With an
     * interval of 60000 ms, a tick 90000 ms ago and a restart 200000 ms ago give true; a restart
     * 30000 ms ago gives false, so restarts happen at most once per interval.
     */
    private boolean checkLocationTaskIsStop(){

        long locationDel = System.currentTimeMillis() - lastLocationTimeMills;
        long checkDel = System.currentTimeMillis() - lastChcekTaskIsStopTimeMills;

        Logs.d(TAG, "locationPendingIntent 间隔时间 " + locationDel/(1000*60));

        if (locationDel > Constants.LOCATION_DIVIDE_TIME && checkDel > Constants.LOCATION_DIVIDE_TIME)
            return true;

        return false;
    }

    private void restartLocationTask(){
        // Stamped before re-arming so that checks within the next interval do not restart again.
        lastChcekTaskIsStopTimeMills = System.currentTimeMillis();
        Log.d(TAG,"lastChcekTaskIsStopTimeMills ... " + lastChcekTaskIsStopTimeMills);
        AlarmManager am = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
        am.cancel(locationPendingIntent);
        am.setRepeating(AlarmManager.RTC_WAKEUP, System.currentTimeMillis(), Constants.LOCATION_DIVIDE_TIME,locationPendingIntent);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterReceiver(locationReceiver);
        unregisterReceiver(checkReceiver);
        unregisterReceiver(waybillCodeUpdate);
        ((AlarmManager) getSystemService(Context.ALARM_SERVICE)).cancel(locationPendingIntent);
    }

    /**
     * Starts in the foreground under GRAY_SERVICE_ID, then drops the foreground state and its
     * notification and stops itself, all within the same call.
     */
    public static class InnerService extends Service {
        @Override
        public int onStartCommand(Intent intent, int flags, int startId) {
            startForeground(GRAY_SERVICE_ID, new Notification());
            stopForeground(true);
            stopSelf();
            return super.onStartCommand(intent, flags, startId);
        }

        @Nullable
        @Override
        public IBinder onBind(Intent intent) {
            return null;
        }
    }
}
