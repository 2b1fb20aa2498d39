/*
 * Handles user-online notices in the same way as the offline handler. support accepts a JSON body
 * with bizType MSG (0) and subType ONLINE (1), and processMessage takes data.userId from the body
 * and broadcasts it under the online action with a userId extra.
 */
package com.melbebex.nms.other.msg.handler;

import android.content.Context;
import android.content.Intent;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.melbebex.newtonmessage.entity.MSMessage;
import com.melbebex.newtonmessage.entity.ReqDynamicHeader;
import com.melbebex.newtonmessage.utils.Logs;
import com.melbebex.nms.other.msg.constant.BizType;
import com.melbebex.nms.other.msg.constant.SubType;

/**
 * 上线消息处理器
 */
public class UserOnlineMessageHandler implements IMessageHandler {
	private String tag = UserOnlineMessageHandler.class.getName();

	@Override
	public void processMessage(Context context, MSMessage msMessage) {
		// Parse errors, a dynamic header that is not a ReqDynamicHeader, or a missing data object
		// end here: they are logged and no broadcast is sent.
		try {
			Logs.d(tag, msMessage.toString());
			String userId = resolveUserId(msMessage);
			notifyUserOnline(context, userId);
		} catch (Exception e) {
			Logs.e(tag, e);
		}
	}

	private void notifyUserOnline(Context context, String userId) {
		Intent intent = new Intent();
		intent.setAction("com.wl.receive.user.online.action");
		intent.putExtra("userId", userId);
		context.sendBroadcast(intent);
	}

	/**
	 * 解析消息用户ID
	 * 
	 * @param msMessage 收到的消息
	 * @return 消息体data中的userId
	 */
	private String resolveUserId(MSMessage msMessage) {
		ReqDynamicHeader dynamicHeader = (ReqDynamicHeader) msMessage.getDynamicHeader();
		JSONObject jsonObject = JSON.parseObject(msMessage.getMessageBody());
		// If data has no userId, null is returned and broadcast as the extra.
		JSONObject data = jsonObject.getJSONObject("data");
		return data.getString("userId");
	}

	@Override
	public boolean support(Context context, MSMessage msMessage) {
		try {
			JSONObject jsonObject = JSON.parseObject(msMessage.getMessageBody());
			if (jsonObject != null) {
				Integer bizType = jsonObject.getInteger("bizType");
				Integer subType = jsonObject.getInteger("subType");
				// For example, {"bizType":0,"subType":1} returns true, while a missing field or a
				// parse failure returns false.
				if (bizType != null && subType != null && bizType == BizType.MSG.getValue().intValue() && subType == SubType.ONLINE.getValue().intValue()) {
					return true;
				}
			}
		} catch (Exception e) {
			Logs.e(tag, e);
		}

		return false;
	}
}
