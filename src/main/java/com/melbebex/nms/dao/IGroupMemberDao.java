package com.melbebex.nms.dao;

import com.melbebex.nms.po.GroupMemberPo;

import java.util.List;

/**
 * 群成员数据访问类
 * Class  Name:IGroupMemberDao.java
 */
public interface IGroupMemberDao {

	/**
	 * 新增记录
	 * @param po
	 */
	public boolean insert(GroupMemberPo po);

    //不更新memberId, groupId	 
	public boolean update(GroupMemberPo po);

	/**
	 * 删除记录
	 * @param ownerId 拥有者ID
	 * @param groupId 群组ID
	 * @return boolean 是否成功
	 */
	public boolean delete(Long groupId, String ownerId);
	
	/**
	 * 删除记录
	 * @param groupId 群组ID
	 * @param userId 成员ID
	 * @param ownerId 拥有者ID
	 * @return boolean 是否成功
	 */
	public boolean delete(Long groupId, String userId, String ownerId);

	/**
	 * 查询记录
	 * @return
	 */
	public GroupMemberPo query(Long groupId, String userId, String ownerId);
	/**
	 * 查询记录
	 * @return
	 */
	public List<GroupMemberPo> queryList(String selection, String[] selectionArgs, String orderBy, String limit);

}
