/*
 * Stores, reads, updates and deletes chat messages per conversation, and reads and acts on pending
 * to-do items. The message calls return their results directly. getTodoList and operatePending
 * return nothing and deliver their results later through a Callback.
 */
package com.melbebex.nms.service;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.melbebex.nms.other.msg.bo.ResponsePending;
import com.melbebex.nms.other.msg.bo.TodoAction;
import com.melbebex.nms.po.MessagePo;
import com.melbebex.rock.net.callback.Callback;

import java.util.List;

/**
 * Messages are selected per conversation by conversationId plus messageType. number caps how many
 * are returned.
 */
public interface IMessageService {
    public List<MessagePo> getLastMessageList(String conversationId, Integer messageType, int number);

    /**
     * lastTime narrows the selection by a time value, and number again caps how many are returned.
     */
    public List<MessagePo> getMessageList(String conversationId, Integer messageType, Long lastTime, int number);

    public MessagePo getMessageById(String messageId);

    /**
     * Returns only the messages of one conversation and type that are marked as not yet sent.
     */
    public List<MessagePo> getUnSendedMessageList(String conversationId, Integer messageType);


    public void deleteMessageByConversationIdAndType(String conversationId,Integer messageType);

    public void deleteMessageById(String messageId);

    /**
     * Deletes by user id rather than by conversation or message.
     */
    public void deleteMessageByUserId(String userId);

    public void updateMessage(MessagePo message);

    /**
     * Updates one message's translation state and text, and also takes a Context.
     */
    public void updateTranlation(Context context,String messageId,Integer translationState,String translation);

    /**
     *保存消息
     * @param messagePO
     */
    public void save(MessagePo messagePO);

    /**
     * 获取待办事宜列表
     * @param  receiver
     * @param  currentPage
     * @param  pageSize
     */
    public void getTodoList(String receiver, int currentPage, int pageSize, Callback<List<ResponsePending>> callback);

    /**
     * 待办事宜操作
     * @param vo
     * @param callback
     */
    public void operatePending(TodoAction vo, Callback<JSONObject> callback);
}
