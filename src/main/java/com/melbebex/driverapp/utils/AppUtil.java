/*
 * Compares the installed app's version code with a version code supplied by the server.
 */
package com.melbebex.driverapp.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public class AppUtil {

    /**
     * 判断是否有新版本
     *
     * @param servicecode 服务器版本码
     * @return true：有新版本
     */
    public static boolean hasUpdate(Context context, Integer servicecode) {
        boolean hasUpdate = false;

        if (servicecode != null) {
            PackageManager pm = context.getPackageManager();
            try {
                PackageInfo pi = pm.getPackageInfo(context.getPackageName(),
                        PackageManager.GET_CONFIGURATIONS);

                int localcode = pi.versionCode;

                if (localcode < servicecode) {
                    hasUpdate = true;
                }

            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
        }

        return hasUpdate;
    }
}
