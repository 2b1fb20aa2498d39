package com.melbebex.nms.dao;

import com.melbebex.nms.po.BriefFriendPo;

import java.util.List;

/**
 * brief_friend dao
 * Class  Name:IBriefFriendDao.java
 */
public interface IBriefFriendDao {
	/**
	 * 插入Po
	 * @param po
	 * @return
	 */
	public boolean insert(BriefFriendPo po);
	
	/**
	 * 通过好友ID删除数据
	 * @param userID
	 * @return
	 */
	public boolean deleteByFriendId(String userID, String ownerId);
	
	/**
	 * 通过好友分组删除数据
	 * @param fgId
	 * @return
	 */
	public boolean deleteByFgId(Long fgId, String ownerId);
	
	/**
	 * 通过ownerID，删除数据
	 * @param ownerId
	 * @return
	 */
	public boolean deleteByOwnerId(String ownerId);
	
	/**
	 * 更新（根据FgId即好友分组进行更新）
	 * 注意：FgId，ownerId的赋值是必须
	 * @param po
	 * @return
	 */
	public boolean update(BriefFriendPo po);
	
	/**
	 * 根据对方用户ID和登录用户id查询数据库
	 * @param friendId
	 * 			对方用户Id
	 * @param ownerId
	 * 			当前登录用户id
	 * @return 返回BriefFriendPo
	 */
	public BriefFriendPo query(Long friendId, String ownerId);
	
	/**
	 * 根据分组ID和用户ID查询
	 * @param fgId
	 * 			分组ID
	 * @param ownerId
	 * 			当前登录用户id
	 * @return 好友列表
	 */
	public List<BriefFriendPo> queryList(Long fgId, String ownerId);
	
	/**
	 * 根据用户id查询
	 * @param ownerId
	 * 			用户ID
	 * @return 返回List<BriefFriendPo>
	 */
	public List<BriefFriendPo> queryList(String ownerId);

}
