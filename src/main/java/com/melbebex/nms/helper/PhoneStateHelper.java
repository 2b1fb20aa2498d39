package com.melbebex.nms.helper;

import android.app.ActivityManager;
import android.content.Context;

import java.util.List;

/**
 * 手机状态的帮助类
 */
public class PhoneStateHelper {

    /**
     * 判断应用是否在前台: the app's main process (named after the package) is in the foreground.
     * Works from the app's other processes too, such as the message service's.
     */
    public static boolean isAppOnTop(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
        if (processes == null) {
            return false;
        }
        for (ActivityManager.RunningAppProcessInfo process : processes) {
            if (process.processName.equals(context.getPackageName())) {
                return process.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
            }
        }
        return false;
    }
}
