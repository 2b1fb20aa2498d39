/*
 * Holds the app-wide keys, broadcast action strings, timing limits and database settings that
 * other classes read as static fields. None of it runs code. The groups follow the existing
 * section comments: preference file names and keys, intent and broadcast keys, location upload
 * timing and failure limits, database settings, and version update keys. CookieDaoImpl,
 * LoginUserDaoImpl and OrderTaskDaoImpl each pass DB_NAME and DB_VERSION to DBHelper, so all three
 * open one database file at one version.
 */
package com.melbebex.driverapp.constants;

public class Constants {
	
	/**
	 * 用户配置文件key
	 */
    public static final String XML_NAME="ini";				//用户配置文件名
	public static final String XML_LOCATION_UPLOAD_TIME = "location_upload_time"; //定位上传时间 
	public static final String XML_LOCATION_EMPTY_TIMES = "location_empty_times"; //定位丢失次数 
	public static final String XML_NAME_RATM = "init_ratm";		//user_location_info配置文件名
	public static final String APP_NAME = "天盾物流";		//app名称
	
	/**
	 * intent 传递key
	 */

	public static final String WAYBILL_LOCATION_DATA = "waybill_location_data";	//运单定位位置信息缓存
	/**
	 * A broadcast action is matched by exact string, so sender and receivers only meet while both
	 * read the same constant; editing the text changes both sides only if neither copies the
	 * literal.
	 */
	public static final String ACTION_REFRESH_WAYBILL_LOCATION_DATA = "com.melbebex.driverapp.WAYBILL_LOCATION_DATA"; //刷新运单位置信息广播
	public static final String USER_AGENT_LATITUDE = "user_agent_latitude";//用户定位-坐标纬度 
	public static final String USER_AGENT_LONGITUDE = "user_agent_longitude";//用户定位-坐标经度
	public static final String USER_LOCATION_TIME = "user_location_time";//用户坐标获取时间
	public static final String USER_LOCTION_PROVINCE = "user_loction_province"; //用户定位 省份
	public static final String USER_LOCTION_CITY = "user_loction_city"; //用户定位 城市 北京市
	public static final String USER_LOCTION_DISTRICT = "user_loction_district"; //用户定位 地区 朝阳区
	
	public static final String MESSAGE_REFRESH_ACTION = "com.wl.message.refresh.action";//刷新消息列表
	public static final String ORDER_RECEIVED_ACTION = "com.wl.order.received.action";  //收到运单通知，回到首页
	public static final String PHONE_NUMBER = "021-55550100";//平台电话
	public static final int  BD_LOCATION_TYPE_MARK = 1;//区分gps定位跟百度定位
	/**
	 * 传感器的key
	 */
	public static final String KEY_LATITUDE_RATM ="KEY_LATITUDE_RATM";//纬度坐标
	public static final String KEY_LONGITUDE_RATM ="KEY_LONGITUDE_RATM";
	public static final String KEY_GPS_TIME_RATM ="KEY_GPS_TIME_RATM";//gps卫星获取的时间

	
	/**
	 * 定位上传控制
	 */
	public static final String LOCATION_SERVICE = "com.melbebex.phb.task.LocationAction";//定位服务名
	/**
	 * 60*1000 evaluates to 60000, which is one minute when read as milliseconds.
	 */
	public static final long LOCATION_DIVIDE_TIME = 60*1000; 	//(分钟)
	public static final String LOCATION_ALAM_RECIVER_ACTION = "com.melbebex.phb.location.action";
	public static final String SUBMIT_LOCATION_ALAM_RECIVER_ACTION = "com.melbebex.phb.submit.action";
	public static final String SUBMIT_LOCATION_RESUME_RECIVER_ACTION = "com.melbebex.phb.resume.action";
	public static final String UPDATE_LOCATION_USERAGENT_REVEIVER_ACTION = "com.melbebex.phb.useragent.action";
	
	/**位置上传*/
	public static final String LOCATION_SUBMIT_SERVICE = "com.melbebex.phb.LOCATION";//位置上传服务名
	/**
	 * Also 60000, but kept as a separate constant, so the submit interval can change without
	 * touching LOCATION_DIVIDE_TIME.
	 */
	public static final long LOCATION_SUBMIT_TIME = 60*1000;
	public static final String TRUCKCODE_LOCATION_DATA ="TRUCKCODE_LOCATION_DATA";
	/**
	 * 数据库设置
	 */
	public static final String DB_NAME = "rldriver.db";		//数据库名
	/**
	 * Every DBHelper the DAO implementations create receives this number together with DB_NAME, so
	 * changing it changes the version all three pass at once.
	 */
	public static final int DB_VERSION = 49;			//数据库版本号
	
	/***包了ReturnBean的json请求，值的字段的key*/
	public static final String data_tag = "data";
	
	/**广播消息ACTION    version  更新**/
	public static final String UPDATE_ORDER = "com.melbebex.phb.orderupdate.action";
	public static final String UPDATE_VERSION_ACTION = "com.melbebex.driverapp.update_version_date"; // 更新的广播
	public static final String UPDATE_VERSION_DATE = "update_version_date"; // 更新的日期
	public static final String VERSION_IGNORE = "version_ignore"; // 忽略几天更新
	public static final String VERSION_IGNORE_CODE = "version_ignore_code";// 忽略更新的版本号
	/**
	 * Appended to the version-check path in RequestUrlConstants, giving a path that ends in
	 * /get_last_app_version/21.
	 */
	public static final String APP_CODE = "21";// 应用编码

	
	
	/**定位失败操作字段**/
	public static final int OUTTIME_LOCATION_COUNT = 5 * 60; //上传位置的次数
	public static final int OUTTIME_LOCATION_EMPTY_TIMES = 5; //最大定位丢失的次数
	/**
	 * 1800000 milliseconds is 30 minutes.
	 */
	public static final int OUTTIME_LOCATION_TIMEMILLS = 1800000;//系统定位失效的毫秒
}
