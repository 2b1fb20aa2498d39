/*
 * Handles ordinary system notices: it accepts only S2P messages from sender 1001 whose JSON
 * bizType equals BizType.MSG, lets FormPlugin save them and update the conversation, then sends a
 * general refresh and a per-peer chat refresh and posts a notification when the app is not in
 * front.
 */
package com.melbebex.nms.other.msg.handler.plugin;

import android.content.Context;
import android.content.Intent;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.melbebex.newtonmessage.entity.MSMessage;
import com.melbebex.newtonmessage.entity.ReqDynamicHeader;
import com.melbebex.nms.R;
import com.melbebex.nms.helper.PhoneStateHelper;
import com.melbebex.nms.other.msg.constant.BizType;
import com.melbebex.nms.other.msg.constant.MessageType;
import com.melbebex.nms.other.msg.utils.NotificationUtil;
import com.melbebex.nms.po.ConversationPo;
import com.melbebex.nms.po.MessagePo;

import java.text.ParseException;

/**
 * 普通消息处理插件
 * @Description:消息界面显示
 */
public class RlNoticePlugin extends FormPlugin
{
    /**
     * RlTodoPlugin checks the same message type and biz type but requires sender 1002, so the two
     * plugins never both accept one message.
     */
    public static final long SYSTEM_USER_ID = 1001L;
    
    @Override
    public void parseContent(Context context, MSMessage message) throws ParseException
    {
        // The raw message is re-parsed twice below, because parseContent receives only the
        // MSMessage and not the saved MessagePo.
        notifyMessageReceived(context);
        notifyChatMessageReceived(context, message);
        showNotification(context, message);
    }
    
    @Override
    public boolean isSupportSaveMessage(Context context, MSMessage msMessage)
    {
        return true;
    }
    
    @Override
    public boolean isSupport(Context context, Object object)
    {
        MSMessage msMessage = (MSMessage) object;
        ReqDynamicHeader reqDynamicHeader = (ReqDynamicHeader) msMessage.getDynamicHeader();
        int messageType = reqDynamicHeader.getMessageType();
        // The body is parsed only for S2P messages; a body without bizType makes the unboxing
        // throw, which support() reports as false.
        if (messageType == MessageType.S2P.getValue())
        {
            // 解析body
            JSONObject jsonObject = JSON.parseObject(msMessage.getMessageBody());
            Integer type = jsonObject.getInteger("bizType");
            if (SYSTEM_USER_ID == reqDynamicHeader.getSender() && type.intValue() == BizType.MSG.getValue().intValue())
            {
                return true;
            }
        }
        
        return false;
    }
    
    /**
     * 消息到达后，通知消息列表与聊天界面更新
     * @param context
     */
    protected void notifyMessageReceived(Context context)
    {
    	// Carries no data; it only tells listeners to refresh.
    	Intent intent = new Intent();
		intent.setAction("com.wl.message.refresh.action");
		context.sendBroadcast(intent);
    }
    
    /**
     * 通知更新聊天界面
     * @param context
     * @param message
     * @throws ParseException
     */
    protected void notifyChatMessageReceived(Context context, MSMessage message) throws ParseException
    {
    	Intent messageintent = new Intent();
		MessagePo messagePo = resolveMessage(message);
		// 传递messagePo，用于更新指定的Item
		messageintent.putExtra("data", messagePo);
		// The peer uid is appended to the action, so sender 1001 gives
		// com.wl.message.refresh.action1001 and only that chat screen reacts.
		messageintent.setAction("com.wl.message.refresh.action"+messagePo.getFromUid());
		messageintent.setPackage(context.getPackageName());
		context.sendBroadcast(messageintent);
    }
    
    /**
     * 通知栏显示
     * @param context
     * @param message
     */
    private void showNotification (Context context,MSMessage message) throws ParseException
    {
    	// Skipped while the app is on top; the intent carries an unsaved conversation under data,
    	// and the text is the reminder hint followed by the message content.
    	if(!PhoneStateHelper.isAppOnTop(context)){
    		MessagePo messagePo = resolveMessage(message);
        	ConversationPo conversationPo = assembleConversation(messagePo);
        	// 传递ConversationPo
        	Intent notificationIntent = new Intent();
        	notificationIntent.putExtra("data", conversationPo);
        	String titler = context.getResources().getString(R.string.hint_notification_titler);
        	String contentHint =context.getResources().getString(R.string.hint_notification_remind_content);
        	String content = contentHint + messagePo.getContent();
    		NotificationUtil.showNotification(context, titler, content, notificationIntent);
    	}
    }

}
