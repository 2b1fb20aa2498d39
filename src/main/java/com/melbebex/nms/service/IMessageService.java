package com.melbebex.nms.service;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.melbebex.nms.other.msg.bo.ResponsePending;
import com.melbebex.nms.other.msg.bo.TodoAction;
import com.melbebex.nms.po.MessagePo;
import com.melbebex.rock.net.callback.Callback;

import java.util.List;

/**
 * Messages are selected per conversation by userId plus type. rows caps how many are returned.
 */
public interface IMessageService {
    public List<MessagePo> getLastMessageList(String userId, Integer type, int rows);

    public List<MessagePo> getMessageList(String userId, Integer type, Long endTime, int rows);

    /**
     * servNum is the key used to find a single message.
     */
    public MessagePo getMessageById(String servNum);

    public List<MessagePo> getUnSendedMessageList(String userId, Integer type);


    public void deleteMessageByConversationIdAndType(String user,Integer type);

    public void deleteMessageById(String realPK);

    public void deleteMessageByUserId(String userId);

    public void updateMessage(MessagePo messageInfoVO);

    /**
     * Unlike the other update methods, this one needs a Context.
     */
    public void updateTranlation(Context context,String id,Integer type,String translationStr);

    /**
     *保存消息
     * @param messagePO
     */
    public void save(MessagePo messagePO);

    /**
     * 获取待办事宜列表
     * @param  batchId
     * @param  page
     * @param  rows
     */
    public void getTodoList(String batchId, int page, int rows, Callback<List<ResponsePending>> callback);

    /**
     * 待办事宜操作
     * @param vo
     * @param callback
     */
    public void operatePending(TodoAction vo, Callback<JSONObject> callback);
}
