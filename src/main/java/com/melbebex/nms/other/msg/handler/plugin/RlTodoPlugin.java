package com.melbebex.nms.other.msg.handler.plugin;

import android.content.Context;
import android.content.Intent;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.melbebex.newtonmessage.entity.MSMessage;
import com.melbebex.newtonmessage.entity.ReqDynamicHeader;
import com.melbebex.nms.R;
import com.melbebex.nms.helper.PhoneStateHelper;
import com.melbebex.nms.other.msg.bo.Pending;
import com.melbebex.nms.other.msg.bo.Todo;
import com.melbebex.nms.other.msg.constant.BizType;
import com.melbebex.nms.other.msg.constant.MessageType;
import com.melbebex.nms.other.msg.utils.DateFormatUtil;
import com.melbebex.nms.other.msg.utils.DateUtil;
import com.melbebex.nms.other.msg.utils.NotificationUtil;
import com.melbebex.nms.po.ConversationPo;
import com.melbebex.nms.po.MessagePo;
import com.melbebex.nms.service.IConversationService;
import com.melbebex.nms.service.impl.ConversationServiceImpl;
import com.melbebex.nms.service.impl.LoginServiceImpl;

import java.text.ParseException;
import java.util.Date;

/**
 * 待办事项消息处理插件
 */
public class RlTodoPlugin extends FormPlugin
{
    /**
     * 待办消息发送者id
     */
    public static final long PENDIENTE_USER_ID = 1002L;
    
    @Override
    public void parseContent(Context context, MSMessage message) throws ParseException
    {
        // 消息对象转换
        Todo todo = resolveTodo(message);
        // 通知消息界面消息列表更新
        notifyTodoMessageReceived(context, todo);
        // 通知主界面消息更新
        notifyMessageReceived(context);
        // 通知聊天界面更新
        notifyChatMessageReceived(context, message);
        // 显示通知栏
        showNotification(context, message);
    }
    
    /**
     * Same lookup and creation as the base version, but the preview is the pending_subTitle string
     * formatted with the unread count instead of a content hint.
     */
    @Override
    protected ConversationPo updateOrInsertConversation(Context context, MessagePo messagePo)
    {
        String userId = LoginServiceImpl.getInstance().getUserId();
        IConversationService conversationService = new ConversationServiceImpl(context);
        // 获取会话
        ConversationPo conversationPo = conversationService.getConversation(messagePo.getConversationId(), userId,
                messagePo.getMessageType());
        // Every to-do message raises the count, including ones the user sent, unlike the base
        // version. Example: 2 unread becomes 3 and the preview is formatted with 3.
        if (conversationPo != null)
        {
            // 缓存中有该会话，则更新会话
            int unReadNum = conversationPo.getUnReadNumber() + 1;
            conversationPo.setLastMessageTime(DateFormatUtil.Date2String(new Date()));
            conversationPo.setLastMessage(context.getString(R.string.pending_subTitle, unReadNum));
            conversationPo.setUnReadNumber(unReadNum);
            conversationService.updateConversation(conversationPo);
        }
        else
        {
            // 缓存中没有该会话，新建会话
            conversationPo = assembleConversation(messagePo);
            // 新会话，未读消息数为1
            conversationPo.setLastMessage(context.getString(R.string.pending_subTitle, 1));
            // Saved with a preview formatted with 1, matching the unread count
            // assembleConversation sets for a message from another user.
            conversationService.saveConversation(conversationPo);
            // 缓存中没有好友，则从网络拿好友信息
            getUserInfoAndUpdateConversation(context, conversationPo.getId(), conversationPo);
        }
        return conversationPo;
    }
    
    @Override
    public boolean isSupportSaveMessage(Context context, MSMessage msMessage)
    {
        // Every accepted to-do message is stored, so processMessage always runs the overridden
        // conversation update above.
        return true;
    }
    
    @Override
    public boolean isSupport(Context context, Object object)
    {
        MSMessage msMessage = (MSMessage) object;
        ReqDynamicHeader reqDynamicHeader = (ReqDynamicHeader) msMessage.getDynamicHeader();
        int messageType = reqDynamicHeader.getMessageType();
        if (messageType == MessageType.S2P.getValue())
        {
            // 解析body
            JSONObject jsonObject = JSON.parseObject(msMessage.getMessageBody());
            Integer type = jsonObject.getInteger("bizType");
            // A body without bizType makes the unboxing throw, which support() reports as false.
            if (type.intValue() == BizType.MSG.getValue().intValue() && PENDIENTE_USER_ID == reqDynamicHeader.getSender())
            {
                return true;
            }
        }
        return false;
    }
    
    private Todo resolveTodo(MSMessage msMessage) throws ParseException
    {
        // 消息体解析
        ReqDynamicHeader reqDynamicHeader = (ReqDynamicHeader) msMessage.getDynamicHeader();
        // 解析body
        JSONObject jsonObject = JSON.parseObject(msMessage.getMessageBody());
        jsonObject.getInteger("contentStyle");
        String data = jsonObject.getString("data");
        Pending pending = JSON.parseObject(data, Pending.class);
        // 待办事项消息，没有分contentStyle
        Todo todo = new Todo();
        // 待办消息id
        todo.setId((long) pending.getPendingId());
        // 接收该待办消息的用户
        todo.setReceiver(LoginServiceImpl.getInstance().getUserId());
        // 待办消息的动作选项
        todo.setActionString(JSON.toJSONString(pending.getActions()));
        // 待办消息的具体内容
        todo.setContent(pending.getContent());
        // 待办消息时间
        todo.setTime(DateUtil.fmtString2String(reqDynamicHeader.getMsgDate(), "yyyyMMddHHmmss", "yyyy-MM-dd HH:mm:ss"));
        // 待办消息标题
        todo.setTitle(pending.getTitle());
        // 待办事项处理状态
        todo.setIsOperated(0);
        return todo;
    }
    
    private void showNotification(Context context, MSMessage message)
    {
        // Unlike RlNoticePlugin, the notification shows only the reminder hint and its intent
        // carries no data.
        if (!PhoneStateHelper.isAppOnTop(context))
        {
            Intent notificationIntent = new Intent();
            String titler = context.getResources().getString(R.string.hint_notification_titler);
            String contentHint = context.getResources().getString(R.string.hint_notification_remind_content);
            NotificationUtil.showNotification(context, titler, contentHint, notificationIntent);
        }
    }
    
    /**
     * 通知消息界面更新
     * @param context
     * @param todo
     */
    private void notifyTodoMessageReceived(Context context, Todo todo)
    {
        Intent messageintent = new Intent();
        // 传递待办事项
        messageintent.putExtra("data", todo);
        messageintent.setAction("com.wl.todo_list.receive.action");
        messageintent.setPackage(context.getPackageName());
        context.sendBroadcast(messageintent);
    }
    
    /**
     * 消息到达后，通知消息列表与聊天界面更新
     * @param context
     */
    protected void notifyMessageReceived(Context context)
    {
        // The same data-free refresh action that RlNoticePlugin sends.
        Intent intent = new Intent();
        intent.setAction("com.wl.message.refresh.action");
        context.sendBroadcast(intent);
    }
    
    protected void notifyChatMessageReceived(Context context, MSMessage message)
    {
        // Works from the header instead of a MessagePo: the action gets the peer id appended, the
        // first receiver if the user sent it, otherwise the sender; a message from 1002 gives
        // com.wl.message.refresh.action1002. No extra or package is set.
        Intent messageintent = new Intent();
        ReqDynamicHeader reqDynamicHeader = (ReqDynamicHeader) message.getDynamicHeader();
        if (LoginServiceImpl.getInstance().getUserId().equals(String.valueOf(reqDynamicHeader.getSender())))
        {
            messageintent.setAction("com.wl.message.refresh.action" + reqDynamicHeader.getReceivers()[0]);
        }
        else
        {
            messageintent.setAction("com.wl.message.refresh.action" + reqDynamicHeader.getSender());
        }
        context.sendBroadcast(messageintent);
    }
    
}
