/*
 * Keeps conversation records in step with friends and groups. Each call opens a new
 * ConversationDaoImpl on the held Context. The friend- and group-driven methods look a record up
 * by id, owner and MessageType value, then update it in place or, in the update-or-insert
 * variants, build and save a new one. A conversation's id is the friend or group id as text, and
 * the message type is part of every lookup. Most paths read the owner from the LoginServiceImpl
 * singleton at call time, so a user should be set first.
 */
package com.melbebex.nms.service.impl;

import android.content.Context;

import com.melbebex.nms.dao.IConversationDao;
import com.melbebex.nms.dao.impl.ConversationDaoImpl;
import com.melbebex.nms.other.msg.bo.BriefFriend;
import com.melbebex.nms.other.msg.bo.Group;
import com.melbebex.nms.other.msg.constant.MessageType;
import com.melbebex.nms.po.ConversationPo;
import com.melbebex.nms.service.IConversationService;

import java.util.List;

/**
 * 会话服务
 * 
 */
public class ConversationServiceImpl implements IConversationService {

    private Context context;

    public ConversationServiceImpl(Context context) {
        this.context = context;
    }

    @Override
    public void saveConversation(ConversationPo conversation) {
        IConversationDao conversationDao = new ConversationDaoImpl(context);
        conversationDao.insert(conversation);
    }

    @Override
    public void updateConversationsByGroups(List<Group> groupVos) {
        ConversationPo conversationPo;
        // Read once before the loop; with no user set this is null and every lookup runs with a
        // null owner.
        String ownerId = LoginServiceImpl.getInstance().getUserId();
        for (Group groupVo : groupVos) {
            // A group's conversation is keyed by its group id as text (42 becomes "42") under the
            // P2G type. Groups without a stored conversation are skipped, and only the title of a
            // found record changes.
            conversationPo = getConversation(groupVo.getGroupId() + "",
                    ownerId, MessageType.P2G.getValue());
            if (conversationPo != null) {
                conversationPo.setTitle(groupVo.getGroupName());
                updateConversation(conversationPo);
            }
        }
    }

    @Override
    public ConversationPo updateOrInsertConversation(BriefFriend briefFriendVo) {
        String nickName = briefFriendVo.getUsername();
        String friendId = briefFriendVo.getFriendId();
        String ownerId = LoginServiceImpl.getInstance().getUserId();
        String pic = briefFriendVo.getPic();
        MessageType messageType = MessageType.P2P;
        // Friend ids "1002" and "1001" switch the type to S2P, and any other id stays P2P. The
        // friend id must not be null, or equals throws before the lookup.
        if (briefFriendVo.getFriendId().equals("1002") || briefFriendVo.getFriendId().equals("1001")) {
            messageType = MessageType.S2P;
        }
        ConversationPo conversationPo = getConversation(friendId + "", ownerId,
                messageType.getValue());
        // An existing record gets the friend's picture and name, an unread count reset to 0, and
        // its type rewritten to the one chosen above.
        if (conversationPo != null) {
            conversationPo.setHeadPicId(pic);
            conversationPo.setUnReadNumber(0);
            conversationPo.setTitle(nickName);
            conversationPo.setMessageType(messageType.getValue());
            this.updateConversation(conversationPo);
        } else {
            // A new record uses the friend id both as its id and as fromId and is owned by the
            // logged-in user. The same object is returned from either branch.
            conversationPo = new ConversationPo();
            conversationPo.setHeadPicId(pic);
            conversationPo.setTitle(nickName);
            conversationPo.setMessageType(messageType.getValue());
            conversationPo.setUnReadNumber(0);
            conversationPo.setId(friendId + "");
            conversationPo.setFromId(friendId + "");
            conversationPo.setOwnerId(ownerId);
            this.saveConversation(conversationPo);
        }
        return conversationPo;
    }

    @Override
    public ConversationPo updateOrInsertConversation(String title,
                                                     String fromId, String ownerId, Integer messageType) {
        // The lookup uses the ownerId argument, but a newly created record is stamped with this
        // logged-in user id instead; the two agree only when the caller passes the current user.
        String userId = LoginServiceImpl.getInstance().getUserId();
        ConversationPo conversationPo = getConversation(fromId + "", ownerId,
                messageType);
        if (conversationPo != null) {
            // Unlike the BriefFriend overload, an existing record keeps its type and picture; only
            // the unread count, reset to 0, and the title change.
            conversationPo.setUnReadNumber(0);
            conversationPo.setTitle(title);
            this.updateConversation(conversationPo);
        } else {
            conversationPo = new ConversationPo();
            conversationPo.setTitle(title);
            conversationPo.setMessageType(messageType);
            conversationPo.setUnReadNumber(0);
            conversationPo.setId(fromId + "");
            conversationPo.setFromId(fromId + "");
            conversationPo.setOwnerId(userId);
            this.saveConversation(conversationPo);
        }
        return conversationPo;
    }

    @Override
    public List<ConversationPo> getAllConversation(Long userId) {
        IConversationDao conversationDao = new ConversationDaoImpl(context);
        // Selects the given user's rows, newest first by lastMessageTime. userId 7 becomes the
        // argument "7", and a null userId becomes the text "null".
        String selection = "ownerId = ?";
        String[] selectionArgs = new String[]{userId + ""};
        String sortOrder = "lastMessageTime Desc";
        return conversationDao.queryForList(
                selection, selectionArgs, sortOrder, null);
    }

    @Override
    public ConversationPo getConversation(String conversationId, String ownerId, Integer messageType) {
        IConversationDao conversationDao = new ConversationDaoImpl(context);
        // Passed straight to the DAO; a null result means no record matches all three keys.
        return conversationDao.query(conversationId,
                ownerId, messageType);
    }

    @Override
    public void deleteConversation(String id, String ownerId, Integer messageType) {
        IConversationDao conversationDao = new ConversationDaoImpl(context);
        conversationDao.delete(id, ownerId, messageType);
    }

    @Override
    public void updateConversation(ConversationPo conversationPo) {
        IConversationDao conversationDao = new ConversationDaoImpl(context);
        conversationDao.update(conversationPo);
    }

    /**
     * 仅能更新好友名字和好友的头像id
     * 
     * @param briefFriendVo
     */
    @Override
    public void updateConversation(BriefFriend briefFriendVo) {
        // Picks the key the same way as updateOrInsertConversation(BriefFriend). A missing record
        // is not created, and the unread count is left as stored; only picture, title and type are
        // written.
        String nickName = briefFriendVo.getUsername();
        String friendId = briefFriendVo.getFriendId();
        String ownerId = LoginServiceImpl.getInstance().getUserId();
        String pic = briefFriendVo.getPic();
        MessageType messageType = MessageType.P2P;
        if (briefFriendVo.getFriendId().equals("1002") || briefFriendVo.getFriendId().equals("1001")) {
            messageType = MessageType.S2P;
        }
        ConversationPo conversationPo = getConversation(friendId + "", ownerId,
                messageType.getValue());
        if (conversationPo != null) {
            conversationPo.setHeadPicId(pic);
            conversationPo.setTitle(nickName);
            conversationPo.setMessageType(messageType.getValue());
            this.updateConversation(conversationPo);
        }
    }
}
