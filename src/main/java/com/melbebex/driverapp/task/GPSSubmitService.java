/*
 * Drives periodic upload of stored locations. onCreate arms a repeating wake-up alarm whose
 * broadcast reaches submitReceiver, which asks LocationCommitHelper.checkData whether collection
 * still looks alive, then either uploads the logged-in user's route or calls commitWarning. The
 * resume action triggers resumeReceiver, which uploads at once with no check. onStartCommand puts
 * the service in the foreground, and onDestroy unregisters both receivers and cancels the alarm
 * through the PendingIntent kept in submitPendingIntent.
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
import android.os.Build;
import android.os.IBinder;
import android.support.annotation.Nullable;

import com.melbebex.driverapp.constants.Constants;
import com.melbebex.driverapp.model.LoginUser;
import com.melbebex.driverapp.service.impl.LoginServiceImpl;
import com.melbebex.rock.utils.Logs;

/**
 * 数据提交子进程推动服务
 */
public class GPSSubmitService extends Service {

    private String TAG = GPSSubmitService.class.getName();
    /**
     * Shared with InnerService, which starts and stops the foreground state under this same id.
     */
    private static final int GRAY_SERVICE_ID = 1002;
    private PendingIntent submitPendingIntent;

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

    private BroadcastReceiver resumeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // No logged-in user means nothing is uploaded.
            LoginUser loginUser = LoginServiceImpl.getInstance().getLoginUser();
            if (loginUser != null) {
                LocationCommitHelper.getInstance().subimitUserRoute(context,loginUser.getUserCode());
            }
        }
    };

    private BroadcastReceiver submitReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            // Any exception from the check or the upload is logged here rather than leaving
            // onReceive.
            try {
                // When no rows are stored, checkData also bumps the persisted empty counter, so
                // each tick counts toward its limit.
                boolean result = LocationCommitHelper.getInstance().checkData(context);

                if (result == true) {
                    LoginUser loginUser = LoginServiceImpl.getInstance().getLoginUser();
                    if (loginUser != null) {
                        LocationCommitHelper.getInstance().subimitUserRoute(context,loginUser.getUserCode());
                    }
                } else {
                    LocationCommitHelper.getInstance().commitWarning(context);
                }
            }catch (Exception e){
                Logs.e(TAG, e);
            }
        }
    };

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Both branches enter the foreground with the same id; from API 18 on, InnerService is
        // started first.
        if (Build.VERSION.SDK_INT < 18) {
            startForeground(GRAY_SERVICE_ID, new Notification());
        } else {
            Intent innerIntent = new Intent(this, InnerService.class);
            startService(innerIntent);
            startForeground(GRAY_SERVICE_ID, new Notification());
        }
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Logs.d(TAG, "GPSSubmitService  is oncreate");

        Context context = getApplicationContext();
        try {
            registerReceiver(submitReceiver,new IntentFilter("com.melbebex.phb.submit.action"));
            registerReceiver(resumeReceiver,new IntentFilter("com.melbebex.phb.resume.action"));

            final AlarmManager am = (AlarmManager) getSystemService(Context.ALARM_SERVICE);

            Intent submitIntent = new Intent("com.melbebex.phb.submit.action");
            // Built with request code 0 and the submit action; onDestroy cancels the alarm through
            // this same object.
            submitPendingIntent = PendingIntent.getBroadcast(context, 0, submitIntent, PendingIntent.FLAG_UPDATE_CURRENT);
            // The first broadcast fires now, then one every LOCATION_SUBMIT_TIME milliseconds.
            am.setRepeating(AlarmManager.RTC_WAKEUP, System.currentTimeMillis(),
                    Constants.LOCATION_SUBMIT_TIME, submitPendingIntent);
        }catch (Exception e){
            Logs.e(TAG, e);
        }

    }

    @Override
    public void onDestroy() {
        // The steps share one try, so an exception in an earlier one skips the later ones,
        // including super.onDestroy, and is only logged.
        try {
            unregisterReceiver(submitReceiver);
            unregisterReceiver(resumeReceiver);
            ((AlarmManager) getSystemService(Context.ALARM_SERVICE)).cancel(submitPendingIntent);
            super.onDestroy();
        }catch (Exception e){
            Logs.e(TAG, e);
        }

        Logs.d(TAG, "GPSSubmitService  is onDestroy");
    }
}
