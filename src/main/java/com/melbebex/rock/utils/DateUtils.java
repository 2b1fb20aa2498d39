/*
 * Converts between dates and strings, creating a new SimpleDateFormat on each call and using
 * DEFAULLT_FORMAT when the pattern is null; it also adds one day to a date.
 */
package com.melbebex.rock.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateUtils {

	public static final String DEFAULLT_FORMAT = "yy-MM-dd HH:mm";


	/**
	 * date 日期 dtFormat 日期格式 返回 格式化后日期
	 */
	public static String fmtDateToStr(Date date, String dtFormat)
			{
		// A null date yields an empty string here, while the string methods return null for null
		// input.
		if (date == null) {
			return "";
		} else {
			// Uses a fixed locale rather than the device default.
			SimpleDateFormat dateFormat = new SimpleDateFormat(dtFormat == null ? DEFAULLT_FORMAT
					: dtFormat, new Locale("english", "chinese"));
			return dateFormat.format(date);
		}
	}


	/**
	 * date 日期字符串 dtFormat 日期格式 返回 解析后日期
	 */
	public static Date fmtStrToDate(String date, String dtFormat)
			throws ParseException {
		if (date == null)
			return null;
		SimpleDateFormat dateFormat = new SimpleDateFormat(
				dtFormat == null ? DEFAULLT_FORMAT : dtFormat, new Locale(
						"english", "chinese"));
		return dateFormat.parse(date);
	}
	/**
	 * date 日期 dtFormat 日期格式 返回 格式化后日期
	 */
	public static String fmtStrToStr(String date, String dtFormat)
			throws ParseException {
		if (date == null)
			return null;
		SimpleDateFormat dateFormat = new SimpleDateFormat(
				dtFormat == null ? DEFAULLT_FORMAT : dtFormat, new Locale(
						"english", "chinese"));
		// Parses and then formats with the same pattern; a string that does not match it throws
		// ParseException.
		return dateFormat.format(dateFormat.parse(date));
	}

	/**
	 * 将传递进来的时间 date + 1day then return
	 */
	public static Date addDay(Date date) {
		Calendar cd = Calendar.getInstance();
		cd.setTime(date);
		// Carries over month and year ends, so the last day of a year becomes the first day of the
		// next.
		cd.add(Calendar.DAY_OF_YEAR, 1);// 增加一天

		return cd.getTime();
	}
	/**
	 * 获取当前时间
	 */
	public static String getCurrentDate(String fromat) {
		Calendar c = Calendar.getInstance();// 获得一个日历的实例
		Date date = c.getTime();
		// Unlike the other methods, this uses the default locale and does not fall back to a
		// default when the pattern is null.
		SimpleDateFormat simple = new SimpleDateFormat(fromat);
		return simple.format(date);
	}
}
