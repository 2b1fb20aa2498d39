/*
 * Converts between dates, epoch milliseconds and fixed text patterns such as yyyy-MM-dd HH:mm:ss,
 * HH:mm, yyyy-MM-dd, yyyy-MM and yyyyMMddHHmmss. Every method builds its own SimpleDateFormat, so
 * no formatter is shared between calls or threads. None sets a time zone, so text is read and
 * written in the device's default zone. The parsing methods handle bad input differently:
 * DateString2Long falls back to 0, while DateString2Date throws.
 */
package com.melbebex.nms.other.msg.utils;

import android.annotation.SuppressLint;

import com.melbebex.nms.utils.LogUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 默认将给定的时间转换为指定的格式
 * 
 */
@SuppressLint("NewApi")
public class DateFormatUtil {

	private static final String TAG=DateFormatUtil.class.getName();

	/**
	 * 将YYYY-MM-DD HH:MM:SS格式的日期转换为Long
	 * @param date 日期。
	 * @return Long。
	 * */
	public static long DateString2Long(String date) {
		// 格式化模式
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat(
				"yyyy-MM-dd HH:mm:ss", new Locale("english", "chinese"));
		// Stays 0 if parsing fails for any reason, including null input, so callers cannot tell a
		// failure from the epoch itself.
		long time = 0;
		try {
			time = simpleDateFormat.parse(date).getTime();
		} catch (Exception e) {
			LogUtils.e(TAG,e);
		}
		return time;
	}

	public static Date DateString2Date(String date) {
		// 格式化模式
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat(
				"yyyy-MM-dd HH:mm:ss", new Locale("english", "chinese"));
		try {
			// SimpleDateFormat is lenient by default, so an out-of-range field rolls over instead
			// of failing; month 13, for example, becomes January of the following year.
			return simpleDateFormat.parse(date);
		} catch (ParseException e) {
			// Wraps the checked ParseException in an unchecked one and keeps it as the cause.
			throw new RuntimeException("DateFormatUtil:DateString2Date::"+e.getMessage(),e);
		}
	}

	/**
	 * 将Long转换为YYYY-MM-DD HH:MM:SS格式的日期
	 * @param date Long。
	 * @return 日期。
	 * */
	public static String long2DateString(Long date) {
		// 格式化模式
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat(
				"yyyy-MM-dd HH:mm:ss", new Locale("english", "chinese"));
		// The Long is unboxed here, so a null argument throws rather than formatting.
		return simpleDateFormat.format(new Date(date));
	}

	/**
	 * 将Date格式的日期转换为 YYYY-MM-DD HH:MM:SS格式的日期
	 * @param date Date。
	 * @return 日期。
	 * */
	public static String Date2String(Date date) {
		Locale english = new Locale("english","chinese");
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", english);
		return simpleDateFormat.format(date);
	}

	/**
	 * 将Date格式的日期转换为Long格式
	 * @param date Date日期
	 * @return Long类型
	 */
	public static long Date2Long(Date date) {
		return date.getTime();
	}

	/**
	 * 将Date转换为 HH:mm格式
	 * @param date
	 * @return
	 */
	public static String getHMTime(Date date) {
		SimpleDateFormat hmFormatter = new SimpleDateFormat("HH:mm",new Locale("english", "chinese") );
		// A time of 9:05 in the evening gives "21:05", because HH is the 24-hour field and is
		// zero-padded.
		return hmFormatter.format(date);
	}

	/**
	 * 将Date类型转换为YYYY-MM-dd格式
	 * @param date
	 * @return
	 */
	public static String getYMDString(Date date) {
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd",new Locale("english", "chinese") );
		return simpleDateFormat.format(date);
	}

	/**
	 * 将Date类型转换为 yyyy-MM格式
	 * @param date
	 * @return
	 */
	public static String getYMString(Date date) {
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM",new Locale("english", "chinese") );
		return simpleDateFormat.format(date);
	}

	/**
	 * 将Date转换为 yyyyMMddHHmmss
	 * @param date
	 * @return
	 */
	public static String getMSDateString(Date date) {
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMddHHmmss",new Locale("english", "chinese") );
		return simpleDateFormat.format(date);

	}
}
