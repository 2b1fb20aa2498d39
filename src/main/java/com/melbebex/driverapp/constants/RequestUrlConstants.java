/*
 * Holds the API host fields and endpoint paths. Each path begins with a slash and carries no host.
 */
package com.melbebex.driverapp.constants;

/**
 * 接口URL
 */
public class RequestUrlConstants {
	/**
	 * These are not final and are never set here, so they stay null until something assigns them.
	 */
	public static String OPEN_API_HOST ;
	public static String NODE_API_HOST ;
	/************************** 服务接口 *************************************/

	/**
	 * 检查版本更新
	 */
	public static final String CHECK_VERSION_NEW = "/driver-api/driver_api/driver_api_app_versions/get_last_app_version/" + Constants.APP_CODE;
	
	/**
	 * 上传经纬度
	 */
	public static final String LNGLAT_UPLOAD = "/driver-api/driver/api/add/location";
}
