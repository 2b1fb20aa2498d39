/*
 * Handles user-offline notices. support accepts a message whose JSON body has bizType MSG (0) and
 * subType OFFLINE (2), and processMessage reads data.userId from that body and broadcasts it in an
 * Intent with the offline action and a userId extra.
 */
package com.melbebex.nms.other.msg.handler;

import android.content.Context;
import android.content.Intent;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.melbebex.newtonmessage.entity.MSMessage;
import com.melbebex.newtonmessage.utils.Logs;
import com.melbebex.nms.other.msg.constant.BizType;
import com.melbebex.nms.other.msg.constant.SubType;

public class UserOfflineMessageHandler implements IMessageHandler {
	private String TAG = UserOnlineMessageHandler.class.getName();
	
	@Override
	public void processMessage(Context context, MSMessage msMessage) {
		// Any failure, such as an unparsable body or a missing data object, is logged and
		// swallowed, so no broadcast is sent.
		try {
			Logs.d(TAG, msMessage.toString());
			String userId = resolveUserId(msMessage);
			notifyUserOffline(context, userId);
		} catch (Exception e) {
			Logs.e(TAG, e);
		}
	}

	private void notifyUserOffline(Context context, String userId) {
		Intent intent = new Intent();
		intent.setAction("com.wl.receive.user.offline.action");
		intent.putExtra("userId", userId);
		context.sendBroadcast(intent);
	}

	private String resolveUserId(MSMessage msMessage) {
		JSONObject jsonObject = JSON.parseObject(msMessage.getMessageBody());
		JSONObject data = jsonObject.getJSONObject("data");
		// A data object without userId yields null, and the broadcast still goes out with a null
		// extra.
		return data.getString("userId");
	}

	@Override
	public boolean support(Context context, MSMessage msMessage) {
		try {
			JSONObject jsonObject = JSON.parseObject(msMessage.getMessageBody());
			if (jsonObject != null) {
				Integer bizType = jsonObject.getInteger("bizType");
				Integer subType = jsonObject.getInteger("subType");
				// The null checks come first because == unboxes the Integers. For example,
				// {"bizType":0,"subType":2} returns true, while subType 1 is left for the online
				// handler.
				if (bizType != null && subType != null
						&& bizType == BizType.MSG.getValue().intValue()
						&& subType == SubType.OFFLINE.getValue().intValue()){
					return true;
				}
			}
		} catch (Exception e) {
			Logs.e(TAG, e);
		}
		
		return false;
	}

}
