package com.melbebex.nms.other.msg.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DateUtil {



	/**
	 * 按照自定义格式将String转为Long
	 * @param date
	 * @param oldFormat
	 * @return
	 */
	public static Long fmtString2Long(String date, String oldFormat){

		try {
			// No locale is given, so the pattern is read with the device's default locale.
			SimpleDateFormat sdf = new SimpleDateFormat(oldFormat);
			Date parsedDate = sdf.parse(date);
			return parsedDate.getTime();
		} catch (ParseException e) {

			// An unparseable string yields the current time, not an error, so bad input looks the
			// same as "now".
			return System.currentTimeMillis();
		}
	}


	/**
	 * 按照指定格式转换字符串
	 * @param date  时间
	 * @param oldFormat  原字符串格式
	 * @param newFormat  新字符串格式
	 * @return
	 */
	public static String fmtString2String(String date, String oldFormat, String newFormat){

		try {
			SimpleDateFormat sdf = new SimpleDateFormat(oldFormat);
			Date parsedDate = sdf.parse(date);

			return fmtDate2String(parsedDate, newFormat);
		} catch (ParseException e) {
		}
		// On a parse failure the input string is returned unchanged.
		return date;
	}


	/**
	 * 转换时间为指定格式
	 * @param dateTime
	 * @param format
	 * @return
	 * @throws ParseException
	 */
	public static String fmtDate2String(Date dateTime, String format) throws ParseException{

		SimpleDateFormat sdf = new SimpleDateFormat(format);
		return sdf.format(dateTime);
	}

}
