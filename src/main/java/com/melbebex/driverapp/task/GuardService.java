/*
 * A Service that only logs each start command and returns START_STICKY, so the system recreates it
 * after its process is killed. onBind returns null, so clients cannot bind to it.
 */
package com.melbebex.driverapp.task;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.support.annotation.Nullable;

import com.melbebex.rock.utils.Logs;

/**
 * 守护进程(:guard)的服务, 只用来保持进程存活
 */
public class GuardService extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Logs.d("GuardService", "GuardService---onStartCommand");
        return START_STICKY;
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
