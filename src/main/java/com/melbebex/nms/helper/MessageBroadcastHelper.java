/*
 * Sends the app's internal broadcasts for friend state, socket connect, login and logout, and
 * voice-to-text translation updates. Each method builds an Intent with a fixed action and calls
 * setPackage with the caller's own package name, so only components of this app can receive it.
 */
package com.melbebex.nms.helper;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * 消息的广播帮助器,集中的写广播的方法。
 */
public class MessageBroadcastHelper {

	/**
	 * 更新好友状态的广播。通过是否连接
	 */
	public static void sendBroadCastToUpdateFriends(Context context, boolean isConnect) {
		// 更新好友状态
		Intent intent = new Intent("com.wl.update.friends.state.action");
		// Receivers read the connection state from the boolean extra "isConnect".
		intent.putExtra("isConnect", isConnect);
		intent.setPackage(context.getPackageName());
		context.sendBroadcast(intent);
	}

	/*** 连接SOCKET服务器 ***/
	public static void connectMessage(Context context) {
		Intent i = new Intent();
		i.setAction("com.wl.connect.socketio.action");
		i.setPackage(context.getPackageName());
		context.sendBroadcast(i);
	}

	/*** 登录SOCKET服务器 ***/
	public static void loginSocket(Context context) {
		Intent i = new Intent();
		i.setAction("com.wl.message.login.action");
		i.setPackage(context.getPackageName());
		context.sendBroadcast(i);
	}

	/*** 登出SOCKET服务器 ***/
	public static void logoutSocket(Context context) {
		Intent i = new Intent();
		i.setAction("com.wl.message.logout.action");
		i.setPackage(context.getPackageName());
		context.sendBroadcast(i);
	}
	
	/**
	 * 广播通知更新音频转文字功能
	 * @param bundle 需更新的消息实体
	 */
	public static void broadCastTranslation(Context context, Bundle bundle) {
		Intent i = new Intent();
		i.setAction("com.wl.receive.update.translation.action");
		if(bundle != null) {
			// With a null bundle the action is still sent, just without extras.
			i.putExtras(bundle);
		}
		i.setPackage(context.getPackageName());
		context.sendBroadcast(i);
	}
}
