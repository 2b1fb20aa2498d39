/*
 * Converts between "yyyy-MM-dd HH:mm:ss" strings, Date objects and epoch milliseconds, and formats
 * Dates in a few shorter patterns. Every method builds a new SimpleDateFormat on each call, so no
 * formatter instance is shared between threads. Every formatter uses the same Locale and the
 * default time zone.
 */
package com.melbebex.driverapp.utils;

import android.annotation.SuppressLint;

import com.melbebex.rock.utils.Logs;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 日期格式转换工具类
 *
 */
@SuppressLint("NewApi")
public class DateFormatUtil {
	private static final String TAG = DateFormatUtil.class.getName();
	
	/**
	 * 
	 * @param date 格式 yyyy-MM-dd HH:mm:ss
	 * @return 毫秒数，解析失败时为0
	 */
	public static long DateString2Long(String date) {
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat(
				"yyyy-MM-dd HH:mm:ss", new Locale("english", "chinese"));
		try {
			return simpleDateFormat.parse(date).getTime();
		} catch (Exception e) {
			Logs.e(TAG, e);
		}
		return 0;
	}
	
	
	/**
	 * Unlike DateString2Long, a malformed string throws a RuntimeException that wraps the
	 * ParseException; only ParseException is caught, so a null string escapes as the parser's own
	 * exception.
	 */
	public static Date DateString2Date(String date){
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss",new Locale("english", "chinese"));
		try {
			return format.parse(date);
		} catch (ParseException e) {
			throw new RuntimeException("DateFormatUtil:DateString2Date::"+e.getMessage(), e);
		}
	}
	

	/**
	 * Unboxing a null Long throws a NullPointerException.
	 */
	public static String long2DateString(Long date) {
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat(
				"yyyy-MM-dd HH:mm:ss", new Locale("english", "chinese"));
		return simpleDateFormat.format(new Date(date));
	}
	
	public static String Date2String(Date date) {
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat(
				"yyyy-MM-dd HH:mm:ss", new Locale("english", "chinese"));
		return simpleDateFormat.format(date);
	}
	
	public static long Date2Long(Date date) {
		return  date.getTime();
	}
	
	
	/**
	 * HH gives 24-hour time, so the result ranges from 00:00 to 23:59.
	 */
	public static String getHMTime(Date date){  
		SimpleDateFormat hmFormatter = new SimpleDateFormat("HH:mm",new Locale("english", "chinese"));
		return hmFormatter.format(date);
    } 
	
	public static String getYMDString(Date date){
		SimpleDateFormat hmFormatter = new SimpleDateFormat("yyyy-MM-dd",new Locale("english", "chinese"));
		return hmFormatter.format(date);
	}
	public static String getYMString(Date date){
		SimpleDateFormat hmFormatter = new SimpleDateFormat("yyyy-MM",new Locale("english", "chinese"));
		return hmFormatter.format(date);
		
	}
	
	/**
	 * Digits only and 14 characters long, with no separators.
	 */
	public static String getMSDateString(Date date){
		SimpleDateFormat hmFormatter = new SimpleDateFormat("yyyyMMddHHmmss",new Locale("english", "chinese"));
		return hmFormatter.format(date);
	}

}
