package com.melbebex.nms.service;

import com.melbebex.nms.other.msg.bo.BriefFriend;
import com.melbebex.nms.other.msg.bo.Group;
import com.melbebex.nms.po.ConversationPo;

import java.util.List;

/**
 * <p>
 * Title: IConversationService.java
 * </p>
 * 会话(ConversationPo)处理Service接口
 */
public interface IConversationService {
	
	/**
	 * The owner id is a String in most methods here but a Long in getAllConversation.
	 */
	public void saveConversation(ConversationPo conversationPo);
	
	public void updateConversation(ConversationPo conversationPo);
	
	/**
	 * 更新或插入Conversation数据
	 * @param briefFriend 所更新或插入的数据属性
	 * @return 所更新或插入的Conversation数据
	 */
	public ConversationPo updateOrInsertConversation(BriefFriend briefFriend);

	/**
	 * 更新或插入Conversation数据
	 * @param title 主题
	 * @param fromId 目标帐号ID
	 * @param ownerId 登陆ID
	 * @param messageType 类型
	 * @return Conversation数据
     */
	public ConversationPo updateOrInsertConversation(String title, String fromId, String ownerId, Integer messageType);

	/**
	 * A conversation is identified by conversationId, ownerId and messageType together.
	 */
	public ConversationPo getConversation(String conversationId, String ownerId, Integer messageType);

	public void updateConversation(BriefFriend briefFriend);

	public void updateConversationsByGroups(List<Group> groupList);
	
	/**
	 * Deletes by the same three-part key that getConversation uses.
	 */
	public void deleteConversation(String id, String ownerId, Integer messageType);

	/**
	 * 根据登陆ID,获取所有的会话窗口
	 * @param loginId
	 * @return
	 */
	public List<ConversationPo> getAllConversation(Long loginId);

}
