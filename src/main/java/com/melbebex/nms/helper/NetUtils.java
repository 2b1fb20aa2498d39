/*
 * Reports whether the device has a usable network through ConnectivityManager.
 */
package com.melbebex.nms.helper;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * 网络工具类.检查是否有网络。
 */
public class NetUtils {

	private static String TAG = NetUtils.class.getName();

	/**
	 * 是否有网络连接
	 */
	public static boolean hasNetwork(Context context) {

		ConnectivityManager con = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo workinfo = con.getActiveNetworkInfo();
		// True only when there is an active network and it reports itself available; with no
		// active network the info is null and the result is false.
		if (workinfo == null || !workinfo.isAvailable()) {

			return false;

		} else {

			return true;

		}
	}

}
