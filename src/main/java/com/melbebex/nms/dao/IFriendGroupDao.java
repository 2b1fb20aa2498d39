/*
 * Declares storage operations for friend group records: insert and update take a whole record,
 * deletes go by owner id alone or with a group id, and both queries take a raw selection clause
 * with bound arguments.
 */
package com.melbebex.nms.dao;

import com.melbebex.nms.po.FriendGroupPo;

import java.util.List;

/**
 * 
 * Purpose    :friend_group dao
 */
public interface IFriendGroupDao {


	public boolean insert(FriendGroupPo po);

	public boolean update(FriendGroupPo po);

	/**
	 * 根据ownerId和fgId删除数据
	 * 
	 * @param fgId
	 * @return
	 */
	public boolean delete(Long fgId, String ownerId);

	/**
	 * 根据ownerId删除数据
	 *
	 * @param ownerId
	 * @return
	 */
	public boolean deleteAll(String ownerId);

	public FriendGroupPo query(String selection, String[] selectionArgs);

	public List<FriendGroupPo> queryList(String selection, String[] selectionArgs, String orderBy,
	                                     String limit);

}
