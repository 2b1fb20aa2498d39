/*
 * Checks whether a package is installed by asking PackageManager for its info; a lookup that
 * throws NameNotFoundException counts as not installed.
 */
package com.melbebex.driverapp.helper;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * 手机状态的帮助类
 */
public class PhoneStateHelper {

    /**
     * 判断手机是否安装了某个应用
     *
     * @param context
     * @param packageName 应用包名
     * @return true: 已安装
     */
    public static boolean isAvilible(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
