package com.melbebex.nms.dao;

import android.content.ContentValues;

import com.melbebex.nms.po.MessagePo;

import java.util.List;

/**
 * 消息数据访问类
 * Class  Name:IMessageDao.java
 */
public interface IMessageDao {
	/**
	 * 新增记录
	 * @param po
	 */
	public void insert(MessagePo po);

	/**
	 * 更新记录
	 * @param po
	 */
	public void update(MessagePo po);

	/**
	 * 删除记录
	 * @param msgId 消息ID
	 */
	public void delete(String msgId);
	/**
	 * 通过用户ID删除数据
	 * @param userId
	 */
	public void deleteByUserId(String userId);
	/**
	 * 通过会话类型和会话Id 删除数据
	 * @param conversationId
	 * @param ownerId
	 */
	public void deleteByConversionIdAndType(String conversationId,String ownerId,Integer conversationType);

	/**
	 * 查询记录
	 * @param messageId 消息Id
	 * @return MessagePo 消息信息
	 */
	public MessagePo query(String messageId, String ownerId);

	/**
	 * 查询记录
	 * @return 返回一个满足条件的消息记录List<MessagePo>
	 */
	public List<MessagePo> queryForList(String selection, String[] selectionArgs, String orderBy, String limit);

	/**
	 * 更新由ContentValues指定的记录
	 * @param values 指定字段的值
	 * @param whereClause 更新条件
	 */
	public void update(ContentValues values, String whereClause);



}
