package com.melbebex.nms.dao;

import com.melbebex.nms.po.MsgLoginUser;

import java.util.List;

/**
 * 
 * Class  Name:IMsgLoginUserDao.java
 */
public interface IMsgLoginUserDao {
	/**
	 * 插入Po
	 * @param po
	 * @return
	 */
	public boolean insert(MsgLoginUser po);
	
	/**
	 * 通过userID删除数据
	 * @param userID
	 * @return
	 */
	public boolean delete(String userID);
	
	/**
	 * Takes no user ID, unlike delete above, so it is not limited to a single login user's record.
	 */
	public boolean deleteAll();
	
	/**
	 * 更新po对应的记录
	 * @param po
	 * @return
	 */
	public boolean update(MsgLoginUser po);
	
	/**
	 * 通过userID查询数据
	 * @param userID 
	 * @return 查询结果
	 */
	public MsgLoginUser query(String userID);
	/**
	 * 查询所有
	 * @return
	 */
	public List<MsgLoginUser> queryAll();
	
}
