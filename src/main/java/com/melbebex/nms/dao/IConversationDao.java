package com.melbebex.nms.dao;

import com.melbebex.nms.po.ConversationPo;

import java.util.List;

/**
 * 
 * Class  Name:IConversationDao.java
 */
public interface IConversationDao {
	/**
	 * 插入Po
	 * 
	 * @param po
	 * @return
	 */
	public boolean insert(ConversationPo po);

	/**
	 * 更新po对应的记录
	 * 
	 * @param po
	 * @return
	 */
	public boolean update(ConversationPo po);

	/**
	 * 根据主键删除数据
	 * 
	 * @param id
	 * @param ownerId
	 * @param messageType
	 * @return
	 */
	public boolean delete(String id, String ownerId, Integer messageType);

	/**
	 * 根据主键查询数据，查询结果不存在时返回null
	 * @param conversationId
	 *
	 * @param ownerId
	 * 			用户ID
	 * @return
	 */
	public ConversationPo query(String conversationId, String ownerId, Integer messageType);

	/**
	 *
	 * 在sql的查询中 一定要基于业务逻辑进行优化，查询某一个表最好不要select *
	 * @param selection
	 *            查询条件
	 * @param selectionArgs
	 *            参数值
	 * @param orderBy
	 *            排序
	 * @param limit
	 *            查询数量限制
	 * @return 返回List<ConversationPo>
	 */
	public List<ConversationPo> queryForList(String selection, String[] selectionArgs, String orderBy,
			String limit);
}
