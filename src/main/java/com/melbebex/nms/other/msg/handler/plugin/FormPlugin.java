package com.melbebex.nms.other.msg.handler.plugin;

import android.content.Context;
import android.content.Intent;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.melbebex.newtonmessage.entity.MSMessage;
import com.melbebex.newtonmessage.entity.ReqDynamicHeader;
import com.melbebex.newtonmessage.utils.Logs;
import com.melbebex.nms.other.msg.MessageManager;
import com.melbebex.nms.other.msg.bo.BriefFriend;
import com.melbebex.nms.other.msg.exception.RepeatMessageException;
import com.melbebex.nms.other.msg.handler.IMessageHandler;
import com.melbebex.nms.other.msg.utils.ConversationUtils;
import com.melbebex.nms.other.msg.utils.DateFormatUtil;
import com.melbebex.nms.other.msg.utils.DateUtil;
import com.melbebex.nms.po.ConversationPo;
import com.melbebex.nms.po.MessagePo;
import com.melbebex.nms.service.IBriefFriendService;
import com.melbebex.nms.service.IConversationService;
import com.melbebex.nms.service.IMessageService;
import com.melbebex.nms.service.impl.BriefFriendServiceImpl;
import com.melbebex.nms.service.impl.ConversationServiceImpl;
import com.melbebex.nms.service.impl.LoginServiceImpl;
import com.melbebex.nms.service.impl.MessageServiceImpl;
import com.melbebex.nms.utils.StringUtils;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public abstract class FormPlugin extends MSPlugin implements IMessageHandler
{
    /**
     * Log tag taken from the runtime class, so each subclass logs under its own name.
     */
    public String TAG = getClass().getName();
    
    @Override
    public void processMessage(Context context, MSMessage message)
    {
        // A RepeatMessageException from saveChatMessage skips both the conversation update and
        // parseContent, so a duplicate gets no second notification; it is swallowed silently,
        // while any other exception is logged and dropped.
        try
        {
            Logs.i(TAG, "processMessage :" + message.toString());
            if (isSupportSaveMessage(context, message))
            {
                MessagePo messagePo = resolveMessage(message);
                saveChatMessage(context, messagePo);
                updateOrInsertConversation(context, messagePo);
            }
            parseContent(context, message);
        }
        catch (RepeatMessageException e)
        {
        }
        catch (Exception e)
        {
            Logs.e(TAG, e);
        }
    }
    
    @Override
    public boolean support(Context context, MSMessage msMessage)
    {
        // The cast only checks the header type: a header that is not a ReqDynamicHeader throws
        // ClassCastException, which is logged and reported as false, as is any exception from
        // isSupport.
        try
        {
            ReqDynamicHeader dynamicHeader = (ReqDynamicHeader) msMessage.getDynamicHeader();
            return isSupport(context, msMessage);
        }
        catch (Exception e)
        {
            Logs.e(TAG, e);
            return false;
        }
    }
    
    /**
     * Runs for every supported message after any saving, including when isSupportSaveMessage
     * returns false.
     */
    public abstract void parseContent(Context context, MSMessage message) throws ParseException;
    
    /**
     * Returning false skips storage and the conversation update, leaving only parseContent.
     */
    public abstract boolean isSupportSaveMessage(Context context, MSMessage msMessage);
    
    /**
     * 消息对象转换
     * 
     * @param msMessage
     * @return
     * @throws ParseException
     */
    protected MessagePo resolveMessage(MSMessage msMessage) throws ParseException
    {
        // Builds a MessagePo from the header and the JSON body, whose contentStyle becomes the
        // content type and whose data string becomes the content.
        ReqDynamicHeader reqDynamicHeader = (ReqDynamicHeader) msMessage.getDynamicHeader();
        int messageType = reqDynamicHeader.getMessageType();
        // 解析body
        JSONObject jsonObject = JSON.parseObject(msMessage.getMessageBody());
        Integer contentStyle = jsonObject.getInteger("contentStyle");
        String data = jsonObject.getString("data");
        
        MessagePo messagePo = new MessagePo();
        messagePo.setContent(data);
        String userId = LoginServiceImpl.getInstance().getUserId();
        // The conversation id is always the other party. Example with logged-in id 42: sender 42
        // and receivers [7] give conversation 7, from 42, to 7, isFromSelf 1; sender 7 gives
        // conversation 7, from 7, to 42, isFromSelf 0. Receivers after the first are ignored.
        if (String.valueOf(reqDynamicHeader.getSender()).equals(userId))
        {
            messagePo.setConversationId("" + reqDynamicHeader.getReceivers()[0]);
            messagePo.setFromUid(String.valueOf(reqDynamicHeader.getSender()));
            messagePo.setToUid(String.valueOf(reqDynamicHeader.getReceivers()[0]));
            messagePo.setIsFromSelf(1);
        }
        else
        {
            messagePo.setConversationId("" + reqDynamicHeader.getSender());
            messagePo.setFromUid(String.valueOf(reqDynamicHeader.getSender()));
            messagePo.setToUid(userId);
            messagePo.setIsFromSelf(0);
        }
        // This id is what saveChatMessage checks for duplicates.
        messagePo.setMessageId(reqDynamicHeader.getRefMessageId());
        messagePo.setOwnerId(userId);
        // The message time comes from the header's msgDate read as yyyyMMddHHmmss, not from the
        // local clock.
        messagePo.setTime(DateUtil.fmtString2Long(reqDynamicHeader.getMsgDate(), "yyyyMMddHHmmss"));
        messagePo.setMessageType(messageType);
        messagePo.setContentType(contentStyle);
        messagePo.setStatus(0);
        return messagePo;
    }
    
    /**
     * 保存消息
     * 
     * @param context
     * @param messagePo
     * @throws RepeatMessageException
     */
    private void saveChatMessage(Context context, MessagePo messagePo) throws RepeatMessageException
    {
        // An existing row with the same id means the message was already handled, so it throws
        // instead of storing a second copy.
        IMessageService messageService = new MessageServiceImpl(context);
        String messageId = messagePo.getMessageId();
        MessagePo messagePoCache = messageService.getMessageById(messageId);
        if (messagePoCache != null)
        {
            // 数据库存在该条数据不做处理
            throw new RepeatMessageException("接到重复消息:" + messagePoCache.getMessageId() + ":"
                    + messagePoCache.getContent());
        }
        messageService.save(messagePo);
    }
    
    /**
     * 更新或新建会话
     * 
     * @param context
     * @param messagePo
     * @return
     */
    protected ConversationPo updateOrInsertConversation(Context context, MessagePo messagePo)
    {
        // Conversations are looked up by peer id, owner and message type, so one peer can have
        // separate conversations per type.
        String userId = LoginServiceImpl.getInstance().getUserId();
        IConversationService conversationService = new ConversationServiceImpl(context);
        ConversationPo conversationPo = conversationService.getConversation(messagePo.getConversationId(), userId,
                messagePo.getMessageType());
        if (conversationPo != null)
        {
            // Uses the current local time, not the message time, and a preview built from content
            // type and content.
            conversationPo.setLastMessageTime(DateFormatUtil.Date2String(new Date()));
            conversationPo.setLastMessage(ConversationUtils.getLastMessageHint(messagePo.getContentType(),
                    messagePo.getContent()));
            // Only messages from the other party raise the unread count.
            if (messagePo.getIsFromSelf() == 0)
            {
                conversationPo.setUnReadNumber(conversationPo.getUnReadNumber() + 1);
            }
            conversationService.updateConversation(conversationPo);
        }
        else
        {
            // The new conversation is saved first and then completed with friend details; its id
            // is the peer id, so it doubles as the user to look up.
            conversationPo = assembleConversation(messagePo);
            conversationService.saveConversation(conversationPo);
            // 缓存中没有好友，则从网络拿好友信息
            getUserInfoAndUpdateConversation(context, conversationPo.getId(), conversationPo);
        }
        return conversationPo;
    }
    
    /**
     * Builds an unsaved conversation for the message's peer; subclasses also use it for
     * notification data without touching storage. fromId repeats the peer id: toUid when the user
     * sent the message, fromUid otherwise.
     */
    public ConversationPo assembleConversation(MessagePo messagePo)
    {
        String userId = LoginServiceImpl.getInstance().getUserId();
        ConversationPo conversationPo = new ConversationPo();
        // 会话id字段，设置为对应好友的id
        conversationPo.setId(messagePo.getConversationId());
        // 如果是自己发送的，则对应会话id为对方的id
        if (messagePo.getFromUid().equals(userId))
        {
            conversationPo.setFromId("" + messagePo.getToUid());
        }
        else
        {
            conversationPo.setFromId("" + messagePo.getFromUid());
        }
        conversationPo.setOwnerId(userId);
        conversationPo.setMessageType(messagePo.getMessageType());
        conversationPo.setLastMessageTime(DateFormatUtil.Date2String(new Date()));
        conversationPo.setLastMessage(ConversationUtils.getLastMessageHint(messagePo.getContentType(),
                messagePo.getContent()));
        // 新会话，未读消息数为1，自己发送的为0
        conversationPo.setUnReadNumber(messagePo.getIsFromSelf() == 0 ? 1 : 0);
        return conversationPo;
    }
    
    /**
     * 获取用户信息，并且更新会话
     * 
     * @param context
     * @param userId
     * @param conversationPo
     */
    public void getUserInfoAndUpdateConversation(final Context context, String userId,
            final ConversationPo conversationPo)
    {
        // The conversation id is read with Long.valueOf, so a non-numeric id throws
        // NumberFormatException.
        IBriefFriendService briefFriendService = new BriefFriendServiceImpl(context);
        BriefFriend briefFriend = briefFriendService.getBriefFriend(Long.valueOf(conversationPo.getId()),
                conversationPo.getOwnerId());
        if (briefFriend != null)
        {
            IConversationService conversationService = new ConversationServiceImpl(context);
            // Cached fields are copied only when non-empty, so a blank cached name keeps any
            // existing title; the update is written even if nothing changed.
            if (StringUtils.isNotEmpty(briefFriend.getUsername()))
            {
                conversationPo.setTitle(briefFriend.getUsername());
            }
            if (StringUtils.isNotEmpty(briefFriend.getPic()))
            {
                conversationPo.setHeadPicId(briefFriend.getPic());
            }
            conversationService.updateConversation(conversationPo);
            return;
        }
        
        else if (StringUtils.isEmpty(conversationPo.getTitle()) || StringUtils.isEmpty(conversationPo.getHeadPicId()))
        {
            // With no cache entry the network is asked only while the title or the picture is
            // still empty.
            List<String> userList = new ArrayList<String>();
            userList.add(userId);
            // The call is asynchronous: this method returns before the conversation is updated,
            // and the callback changes the same conversationPo object.
            MessageManager.getInstance().getUserInfoList(userList,
                    new MessageManager.MSCallback<List<BriefFriend>, String>()
                    {
                        
                        @Override
                        public void onSuccess(List<BriefFriend> briefFriendVoList)
                        {
                            // Only the first returned friend is used; a null or empty list leaves
                            // everything unchanged.
                            if (briefFriendVoList != null && !briefFriendVoList.isEmpty())
                            {
                                BriefFriend briefFriendVo = briefFriendVoList.get(0);
                                // Deleting the cached row before saving replaces the entry instead
                                // of adding a second one.
                                IBriefFriendService briefFriendService = new BriefFriendServiceImpl(context);
                                // 缓存这次最新修改的好友信息
                                briefFriendService.deleteBriefFriend(briefFriendVo.getFriendId(),
                                        briefFriendVo.getUserId());
                                briefFriendService.saveBriefFriend(briefFriendVo);
                                
                                IConversationService conversationService = new ConversationServiceImpl(context);
                                // Unlike the cache path, fetched values overwrite the fields even
                                // when empty.
                                conversationPo.setTitle(briefFriendVo.getUsername());
                                conversationPo.setHeadPicId(briefFriendVo.getPic());
                                conversationService.updateConversation(conversationPo);
                                notifyBriefFriendInfoChanged(context, briefFriendVo);
                                
                            }
                        }
                        
                        @Override
                        public void onFail(String error)
                        {
                            // A failed lookup is only logged; the conversation keeps its empty
                            // title and picture.
                            Logs.e(TAG, error);
                        }
                    }
                            );
        }
    }
    
    /**
     * 广播通知好友信息更新
     * 
     * @param context
     * @param briefFriend
     */
    private void notifyBriefFriendInfoChanged(Context context, BriefFriend briefFriend)
    {
        // Limited to this app's package, with the friend under the extra key data.
        Intent intent = new Intent();
        intent.setAction("com.wl.userinfo.receive.action");
        intent.setPackage(context.getPackageName());
        intent.putExtra("data", briefFriend);
        context.sendBroadcast(intent);
    }
    
}
