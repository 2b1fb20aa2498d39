/*
 * Posts a status-bar notification for a new message using a custom layout that shows title, text
 * and the current HH:mm time. Tapping it starts the given intent as an activity.
 */
package com.melbebex.nms.other.msg.utils;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;

import com.melbebex.newtonmessage.utils.Logs;
import com.melbebex.nms.R;

import java.util.Date;

/**
 * 消息状态栏通知
 *
 */
public class NotificationUtil {
	private static final String TAG = NotificationUtil.class.getName();
	/**
	 * 消息状态栏通知
	 * @param context              上下文
	 * @param notificationTitle    标题
	 * @param notificationContent  内容
	 * @param intent               intent
	 */
	public static void showNotification(Context context, String notificationTitle, String notificationContent,
										Intent intent) {
		try {
			// The request code is always 1001, and FLAG_UPDATE_CURRENT makes each call reuse the
			// same PendingIntent and replace its extras with the newest intent's.
			PendingIntent pendingIntent = PendingIntent.getActivity(context, 1001, intent, PendingIntent.FLAG_UPDATE_CURRENT);
			// 主题消息
			Notification notification = new Notification();
			// contentIntent 发送记录 pendingIntent 发送意图
			notification.contentIntent = pendingIntent;
			// Auto-cancel removes the notification once the user taps it.
			notification.flags |= Notification.FLAG_AUTO_CANCEL;
			// Turns on the default sound, vibration and lights together.
			notification.defaults = Notification.DEFAULT_ALL;
			// 加载主题
			RemoteViews rv = new RemoteViews(context.getPackageName(), R.layout.msg_notification_message);
			rv.setTextViewText(R.id.notification_message_titler, notificationTitle);
			rv.setTextViewText(R.id.notification_message_text, notificationContent);
			// The time shown is when the notification is posted, not when the message was sent.
			rv.setTextViewText(R.id.notification_message_time, DateFormatUtil.getHMTime(new Date()));
			notification.contentView = rv;
			notification.icon = R.drawable.drawable_notification_icon;
			notification.tickerText = notificationTitle + ":" + notificationContent;
			NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
			// The id is always 0, so each new message notification replaces the previous one
			// instead of stacking.
			nm.notify(0, notification);
		} catch (Exception e) {
			// Any failure is only logged, so the caller never learns that no notification was
			// shown.
			Logs.e(TAG,e);
		}

	}


}
