/*
 * Stores, pages and deletes chat messages through a new MessageDaoImpl built from the held Context
 * on each call, and sends to-do list and to-do action requests to the node API host. The paging
 * queries and the conversation delete are scoped to the user id taken from the LoginServiceImpl
 * singleton at call time. The list queries fetch newest first from the DAO, often with a row
 * limit, and then re-sort the result in place so callers get oldest first. The two remote calls
 * only build a request object and pass it to DataSubmitManager, whose result reaches the caller's
 * Callback.
 */
package com.melbebex.nms.service.impl;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.melbebex.nms.constants.NMSConstants;
import com.melbebex.nms.dao.IMessageDao;
import com.melbebex.nms.dao.impl.MessageDaoImpl;
import com.melbebex.nms.other.msg.bo.PendingOperateRequest;
import com.melbebex.nms.other.msg.bo.ResponsePending;
import com.melbebex.nms.other.msg.bo.TodoAction;
import com.melbebex.nms.po.MessagePo;
import com.melbebex.nms.po.TodoListRequest;
import com.melbebex.nms.service.IMessageService;
import com.melbebex.rock.net.DataSubmitManager;
import com.melbebex.rock.net.callback.Callback;
import com.melbebex.rock.net.vo.GetRequestVo;
import com.melbebex.rock.net.vo.PostRequestVo;

import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

public class MessageServiceImpl implements IMessageService {
    /**
     * Kept only to build a DAO per call; no DAO or database handle is held between calls.
     */
    private Context context;
    
    public MessageServiceImpl(Context context) {
        super();
        this.context = context;
    }
    
    @Override
    public void save(MessagePo message) {
        IMessageDao messageDao = new MessageDaoImpl(context);
        messageDao.insert(message);
    }
    
    @Override
    public MessagePo getMessageById(String messageId) {
        // The user id is read on every call, so the lookup uses whoever is logged in at that
        // moment, together with the message id.
        String userId = LoginServiceImpl.getInstance().getUserId();
        IMessageDao messageDao = new MessageDaoImpl(context);
        return messageDao.query(messageId, userId);
    }
    
    @Override
    public List<MessagePo> getMessageList(String conversationId, Integer messageType, Long lastTime, int number) {
        IMessageDao messageDao = new MessageDaoImpl(context);
        // Placeholders bind in the order of args below, and "time < ?" makes this a page strictly
        // before lastTime. Concatenating with "" turns a null userId or messageType into the text
        // "null", not a SQL NULL.
        String where = "conversationId = ?  AND messageType = ?   AND  ownerId = ? AND time < ?";
        String userId = LoginServiceImpl.getInstance().getUserId();
        String[] args = {conversationId, messageType + "", userId + "", lastTime + ""};
        String orderBy = "time DESC";
        // "time DESC" with a limit picks the newest rows under the bound. For example, lastTime =
        // 1000 and number = 20 return up to 20 messages older than 1000, newest first.
        List<MessagePo> messagePos = messageDao.queryForList(where, args, orderBy, number + "");
        // Reversing to ascending order here gives the chat display order, while the descending DAO
        // query above still decides which rows fall inside the limit.
        sortMessageListByTimeASC(messagePos);
        return messagePos;
    }
    
    @Override
    public List<MessagePo> getLastMessageList(String conversationId, Integer messageType, int number) {
        IMessageDao messageDao = new MessageDaoImpl(context);
        // Same query as getMessageList without the time bound, so it returns the latest page of
        // the conversation.
        String where = "conversationId = ? AND messageType = ?  AND ownerId = ?";
        String userId = LoginServiceImpl.getInstance().getUserId();
        String[] args = {conversationId, messageType + "", userId + ""};
        String orderBy = "time DESC";
        List<MessagePo> messagePos = messageDao.queryForList(where, args, orderBy, number + "");
        sortMessageListByTimeASC(messagePos);
        return messagePos;
    }
    
    @Override
    public List<MessagePo> getUnSendedMessageList(String conversationId, Integer messageType) {
        IMessageDao messageDao = new MessageDaoImpl(context);
        // Matches rows in either of two status values; unlike the paging queries, there is no
        // ownerId filter and no row limit.
        String where = "conversationId = ? AND messageType = ? AND (status = ? OR status = ?)";
        String[] args = {conversationId, messageType + "", "1", "3"};
        String orderBy = "time DESC";
        List<MessagePo> messagePos = messageDao.queryForList(where, args, orderBy, null);
        sortMessageListByTimeASC(messagePos);
        return messagePos;
    }
    
    @Override
    public void updateMessage(MessagePo message) {
        IMessageDao messageDao = new MessageDaoImpl(context);
        messageDao.update(message);
    }
    
    @Override
    public void deleteMessageById(String messageId) {
        IMessageDao messageDao = new MessageDaoImpl(context);
        messageDao.delete(messageId);
    }
    
    @Override
    public void deleteMessageByUserId(String userId) {
        IMessageDao messageDao = new MessageDaoImpl(context);
        messageDao.deleteByUserId(userId);
    }
    
    @Override
    public void deleteMessageByConversationIdAndType(String conversationId,
                                                     Integer messageType) {
        IMessageDao messageDao = new MessageDaoImpl(context);
        String ownerId = LoginServiceImpl.getInstance().getUserId();
        // The owner id is passed so the delete is limited to the current user's copy of the
        // conversation.
        messageDao.deleteByConversionIdAndType(conversationId, ownerId,
                                               messageType);
    }
    
    @Override
    public void getTodoList(String receiver, int currentPage, int pageSize,
                            Callback<List<ResponsePending>> callback) {
        GetRequestVo getRequestVo = new GetRequestVo();
        getRequestVo.requestUrl = "/pending/history";
        TodoListRequest todoListRequest = new TodoListRequest();
        todoListRequest.setReceiver(receiver);
        todoListRequest.setCurrentPage(currentPage);
        todoListRequest.setPageSize(pageSize);
        // Receiver and paging values are sent only as fields of this request object; how they are
        // encoded depends on the net layer.
        getRequestVo.requestObject = todoListRequest;
        getRequestVo.isDefaultParser = true;
        DataSubmitManager.getInstance().getDataFromServer(NMSConstants.NODE_API_HOST,
                                                          getRequestVo, callback);
    }
    
    @Override
    public void operatePending(TodoAction todoAction,
                               Callback<JSONObject> callback) {
        PostRequestVo postRequestVo = new PostRequestVo();
        postRequestVo.requestUrl = "/pending/operate";
        PendingOperateRequest pendingOperateRequestVO = new PendingOperateRequest();
        pendingOperateRequestVO.setActionKey(todoAction.getActionKey());
        pendingOperateRequestVO.setPendingId(todoAction.getPendingId());
        postRequestVo.requestObject = pendingOperateRequestVO;
        // A new header map is created for each request, so no headers are shared between calls.
        postRequestVo.headerMap = new HashMap<String, String>();
        postRequestVo.headerMap.put("ContentType", "application/json;charset=UTF-8");
        postRequestVo.isDefaultParser = true;
        DataSubmitManager.getInstance().getDataFromServer(NMSConstants.NODE_API_HOST,
                                                          postRequestVo, callback);
    }
    
    @Override
    public void updateTranlation(Context context, String messageId,
                                 Integer translationState, String translation) {
        // Uses the Context passed in, not the stored field. The MessagePo carries only the id, the
        // translation text and the state.
        IMessageDao messageDao = new MessageDaoImpl(context);
        MessagePo messagePo = new MessagePo();
        messagePo.setMessageId(messageId);
        messagePo.setTranslation(translation);
        messagePo.setTranslateState(translationState);
        messageDao.update(messagePo);
    }
    
    /**
     * 时间正序排列
     */
    public void sortMessageListByTimeASC(List<MessagePo> messageList) {
        // Sorts the given list in place. Collections.sort is stable, so messages with equal times
        // keep their DAO order, and Long.compare cannot overflow the way subtracting the two times
        // could.
        Collections.sort(messageList, new Comparator<MessagePo>() {
            
            @Override
            public int compare(MessagePo lhs, MessagePo rhs) {
                return Long.compare(lhs.getTime(), rhs.getTime());
            }
        });
    }
}
