/*
 * Holds app-wide static values: preference-style keys, intent action strings, a permission name,
 * integer status codes for messages, translations, friends and pending items, server addresses and
 * image limits. Most are final, but the screen size, server hosts, path suffixes, image bounds and
 * the network-status action are plain statics that any code can reassign at runtime, so every
 * reader sees whatever was last written.
 */
package com.melbebex.nms.constants;

import android.os.Environment;

/**
 * 
 * Class  Name:NMSConstants.java
 */
public class NMSConstants {
	public static final String  KEY_MSG_USERID  = "KEY_MSG_USERID";
	public static final String  KEY_MSG_ACCOUNT  = "KEY_MSG_ACCOUNT";
	public static final String  KEY_MSG_PASSWORD  = "KEY_MSG_PASSWORD";
	public static final String  KEY_MSG_TOKEN  = "KEY_MSG_TOKEN";
	public static final String  KEY_MSG_SERVER  = "KEY_MSG_SERVER";
	public static final String KEY_MSG_HOST = "KEY_MSG_HOST";
	
	public static final String APP_CODE="3";
	
	public static final String  HOST_SERVER_ACTION = "com.melbebex.nms.MSG_BROADCASTRECEIVER";
	// 签名级权限 (AndroidManifest.xml): 只有本应用能发送 HOST_SERVER_ACTION 给 CoreService
	public static final String  HOST_SERVER_PERMISSION = "com.melbebex.nms.permission.MSG_BROADCASTRECEIVER";
	/**
	 * Not final and not initialized, so it reads 0 until some code assigns the real width;
	 * SCREENHEIGHT below behaves the same way.
	 */
	public static  int SCREENWIDTH ;//屏幕宽度
	public static  int SCREENHEIGHT;//屏幕的高度
	
	public static final String RECEIVE_USER_ONLINE_ACTION="com.wl.receive.user.online.action";
	public static final String RECEIVE_USER_OFFLINE_ACTION="com.wl.receive.user.offline.action";
	
	/**
	 * Both start as null, and Java string concatenation turns a null into the text "null", so they
	 * must be assigned before being joined with paths.
	 */
	public static  String NODE_API_HOST= null;	
	public static  String NODE_MSG_SERVER= null;
	public static  String NODE_TRANSLATE_SERVER= "http://im.translate-server.example";
	public static  String NODE_UPLOADIMG = "/uploadImg";
	public static  String NODE_TRANSLATE = "/translate";
	
	public static final String UPDATE_FRIENDS_STATE_ACTION = "com.wl.update.friends.state.action";
	
	public static final String UPDATE_MSG_TRANSLATION_ACTION = "com.wl.receive.update.translation.action";
	
	//保存好友上下线消息信息
	public static final String SOCKET_ALARM_RECEIVE_ACTION = "com.wl.socket.alarm.receive.action";
	//保存代办信息
	public static final String TODO_RECEIVE_ACTION = "com.wl.todo_list.receive.action";
	//保存运单信息消息
	public static final String FREIGHT_RECEIVED_ACTION = "com.wl.freight.received.action";
	
	//判断网络连接状态
	public static String UPDATE_NETSTATUS_ACTION = "com.melbebex.phb.update.netstatus.action";
	
	//保存批注消息
	public static final String MESSAGE_ACK_RECEIVE_ACTION = "com.wl.message.ack.receive.action";
	//保存消息
	public static final String MESSAGE_SEND_ACTION = "com.wl.message.send.action";
	
	public static final String MESSAGE_REFRESH_ACTION="com.wl.message.refresh.action";
	public static final String USERINFO_RECEIVE_ACTION = "com.wl.userinfo.receive.action";
	
	public static final String MESSAGE_LOGIN_ACTION="com.wl.message.login.action";
	public static final String MESSAGE_LOGOUT_ACTION="com.wl.message.logout.action";
	
	/**
	 * The five send states 0 to 4, including the two image-upload states below, are all distinct,
	 * so one int status can hold any of them.
	 */
	public static final int MESSAGE_SEND_SUCCESS = 0;
	public static final int MESSAGE_SENDING = 1;
	public static final int MESSAGE_SEND_FAIL = 2;
	
	public static final int MESSAGE_IMAGE_UPLOADED_SENDING = 3;
	public static final int MESSAGE_IMAGE_UPLOADED_SEND_FAIL = 4;
	
	public static final int MSG_TRANSLATE_NONE = 0;
	public static final int MSG_TRANSLATE_PROGRESS = 1;
	public static final int MSG_TRANSLATE_SUCCESS = 2;
	public static final int MSG_TRANSLATE_FAILED = 3;
	
	public static final int CAMERA_TAG = 1;
	public static final int ALBUM_TAG = 2;
	public static final int CROP_TAG = 3;
	/**
	 * Evaluated once when the class is initialized, from the external storage directory at that
	 * moment; the trailing slash lets a file name be appended directly.
	 */
	public static final String IMGPATH = Environment.getExternalStorageDirectory().getAbsolutePath()+"/rltx/LocalImg/";
	/**
	 * Not final, so these image bounds can be changed at runtime and every later reader sees the
	 * new value.
	 */
	public static float max_msg_img_height = 600f;
	public static float max_msg_img_width = 400f;
	
	//好友关系:等待证实
	public static final int WAIT_CERT_FRIENDS = 1;
	//好友关系:已经是好友
	public static final int ALREADY_CERT_FRIENDS =2;
	//好友关系:已加入黑名单
	public static final int BLACKLIST_FRIENDS =3;
	//好友关系:拒绝加为好友
	public static final int REFUSE_FRIEND =4;
	//好友关系:已删除
	public static final int DELETED_FRIEND = 5;
	
	/**
	 * These values 1 to 3 overlap the friend relation codes above, so a bare int does not tell
	 * which of the two sets it belongs to.
	 */
	public static final int FRIENDSTATUS_GOODFRIEND = 1;//手机用户好友
	public static final int FRIENDSTATUS_NOMALUSER = 2;//手机用户但不是好友
	public static final int FRIENDSTATUS_NOTEXIST = 3;//非手机用户
	
	public static final int PENDING_ACTION_REDIRECT = 0;//待办操作：新页面
	public static final int PENDING_ACTION_CLICK = 1;//待办操作：click
	public static final String PENDING_HISTORY = "/pending/history";//查询指办信息
	public static final String PENDING_OPERATE = "/pending/operate";//更新待办状态
	
	public static final String FRIENDS_REFRESH_ACTION = "com.wl.friends.refresh.action";//刷新好友列表的广播类型
	
	/**
	 * Done is 1 and in progress is 2, so checks should compare against these names rather than
	 * rely on numeric order.
	 */
	public static final int PANDING_MSG_TODO = 0;
	public static final int PANDING_MSG_DONE = 1;
	public static final int PANDING_MSG_DOING = 2;
	
	public static final long PING_INTERVAL_TIME = 300000;
	//解散群或退群操作
	public static final int DELETE_AND_QUIT_GROUP = 0;
	
	//表示为消息发送者
	public static final int FROM_SELF_YES = 1;
	//表示为消息接收者
	public static final int FROM_SELF_NO = 0;
	
	//用于设置当前页面是否要重新顶刷新或者执行其他操作
	public static final String MAIN_TOP_LEFT_VISIBLE = "main_top_left_visible";
	
	/**
	 * 2097152 equals 2 × 1024 × 1024.
	 */
	public static final int MAX_FILE_LENGTH = 2097152;//2M
}
