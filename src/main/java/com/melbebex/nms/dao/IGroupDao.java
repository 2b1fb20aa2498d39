package com.melbebex.nms.dao;

import com.melbebex.nms.po.GroupPo;

import java.util.List;

/**
 * 群组数据访问类
 * Class  Name:IGroupDao.java
 */
public interface IGroupDao {

	/**
	 * 新增记录
	 * @param po
	 */
	public boolean insert(GroupPo po);

    //不更新ownerId,
	public boolean update(GroupPo po);

	/**
	 * 删除记录
	 * @param ownerId 拥有者ID
	 * @return boolean 是否成功
	 */
	public boolean delete(Long groupId, String ownerId);
	
	/**
	 * 删除某一登录用户所有数据
	 * @param ownerId 拥有者ID
	 * @return boolean 是否成功
	 */
	public boolean delete(String ownerId);

	/**
	 * 查询记录
	 * @return
	 */
	public GroupPo query(Long groupId, String ownerId);
	/**
	 * 查询记录
	 * @return
	 */
	public List<GroupPo> queryList(String selection, String[] selectionArgs, String orderBy, String limit);

}
