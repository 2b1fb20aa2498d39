/*
 * Wraps android.util.Log, skipping each call when the tag or message is null or when output has
 * been switched off through setIsOutPrint.
 */
package com.melbebex.rock.utils;

import android.util.Log;

public class Logs {
	/**
	 * A global switch shared by every method; it starts on.
	 */
	private static boolean isOutPrint = true;
	/**
	 * These thresholds are never reassigned and each one passes its check, so only isOutPrint
	 * controls output.
	 */
	private static int level_v = 3;
	private static int level_d = 4;
	private static int level_i = 5;
	private static int level_w = 6;
	private static int level_e = 7;

	public static void setIsOutPrint(boolean isOutPrint) {
		Logs.isOutPrint = isOutPrint;
	}

	public static void d(String tag, String msg) {
		if (tag == null || msg == null) {
			return;
		}
		if (isOutPrint && level_d > 3) {
			Log.d(tag, msg);
		}
	}

	public static void e(String tag, String msg) {
		if (tag == null || msg == null) {
			return;
		}
		if (isOutPrint && level_e > 6) {
			Log.e(tag, msg);
		}
	}

	/**
	 * 打印exception
	 */
	public static void e(String tag, Throwable e) {
		// The tag is unused, and a throwable with a null message is dropped; otherwise its stack
		// trace goes to standard error rather than to Log.
		if(null == tag||null == e||null == e.getMessage()){
			return;
		}
		if(isOutPrint && level_e > 6){
			e.printStackTrace();
		}
	}

	public static void i(String tag, String msg) {
		if (tag == null || msg == null) {
			return;
		}
		if (isOutPrint && level_i > 4) {
			Log.i(tag, msg);
		}
	}

	public static void v(String tag, String msg) {
		if (tag == null || msg == null) {
			return;
		}
		if (isOutPrint && level_v > 2) {
			Log.v(tag, msg);
		}
	}


	public static void w(String tag, String msg) {
		if(tag == null|| msg == null){
			return;
		}
		if(isOutPrint && level_w > 5){
			Log.w(tag, msg);
		}
	}


	public static void println(String msg) {
		if(msg == null){
			return ;
		}
		if(isOutPrint){
			System.out.println(msg);
		}
	}


}
