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
	 * @param ownerId 拥有者ID
	 * @param groupId 群组ID
	 * @param memberId 成员ID
	 * @return boolean 是否成功
	 */
	public boolean delete(Long groupId, String ownerId, String memberId);

	/**
	 * 查询记录
	 * @return
	 */
	public GroupMemberPo query(Long groupId, String ownerId, String memberId);
	/**
	 * 查询记录
	 * @return
	 */
	public List<GroupMemberPo> queryList(String sql, String[] selectionArgs, String groupBy, String orderBy);

}
