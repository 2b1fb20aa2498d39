package com.melbebex.nms.helper;

import android.content.Context;
import android.widget.Toast;

/**
 * Toast 的帮助类
 * 方便使用一些特别的toast
 * 
 */
public class ToastHelper {

	/**
	 * 长时间显示Toast
	 * 
	 * @param context
	 * @param msg
	 *            需要显示的字符串内容
	 */
	public static void showLongToast(Context context, String msg) {
		// Toast.makeText needs a thread with a Looper, normally the main thread. Calling these
		// helpers from a worker thread throws.
		Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
	}

	/**
	 * 短时间显示Toast
	 * 
	 * @param context
	 * @param msg
	 *            需要显示的字符串内容
	 */
	public static void showShortToast(Context context, String msg) {
		Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
	}

	/**
	 * 短时间显示Toast(带有titleInfo)
	 * 
	 * @param context
	 * @param titleInfo
	 *            提示 ---- 标题
	 * @param msg
	 *            需要显示的字符串内容
	 */
	public static void showShortWarnToast(Context context, String titleInfo, String msg) {
		showWarnToast(context,Toast.LENGTH_SHORT,titleInfo, msg);
	}

	/**
	 * 长时间显示Toast(带有titleInfo)
	 * 
	 * @param context
	 * @param titleInfo
	 *            提示 ---- 标题
	 * @param msg
	 *            需要显示的字符串内容
	 */
	public static void showLongWarnToast(Context context, String titleInfo, String msg) {
		showWarnToast(context,Toast.LENGTH_LONG,titleInfo, msg);
	}

	/**
	 * 自定义显示Toast时间(带titleInfo)
	 * 
	 * @param context
	 * @param duration
	 *            显示时间
	 * @param msg
	 *            需要显示的字符串内容
	 */
	public static void showWarnToast(Context context, int duration, String titleInfo, String msg) {
		// duration is passed straight to Toast, so use Toast.LENGTH_SHORT or Toast.LENGTH_LONG, as
		// the two wrappers do.
		Toast toast = Toast.makeText(context, msg, duration);

		toast.show();
	}

}
