package com.melbebex.nms.dao;

import com.melbebex.nms.po.UserBriefInfoPo;

/**
 * 封装所有的基础操作
 * Class  Name:IUserBriefInfoDao.java
 */
public interface IUserBriefInfoDao {
	/**
	 * User IDs are a Long for deleteByUserId but a String for queryByUserId.
	 */
	public boolean insert(UserBriefInfoPo po);
	/**
	 * 通过用户ID删除数据
	 * @param userID
	 * @return
	 */
	public boolean deleteByUserId(Long userID);
	/**
	 * 通过用户ID查询数据
	 * @param userID
	 * @return
	 */
	public UserBriefInfoPo queryByUserId(String userID);

}
