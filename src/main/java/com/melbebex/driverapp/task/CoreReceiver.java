/*
 * Broadcast receiver whose only action on any received intent is writing a debug log entry.
 */
package com.melbebex.driverapp.task;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.melbebex.rock.utils.Logs;

/**
 * 核心进程
 */
public class CoreReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {

        Logs.d("CoreReceiver", "CoreReceiver---onReceive");

    }

}
