package com.melbebex.driverapp.dao;

import com.melbebex.driverapp.model.OrderTaskPo;

/**
 * query returns null when no row matches, and only orderId is read from the table; userId and
 * messageId come from the arguments.
 */
public interface IOrderTaskDao {
	
	/**
	 * 根据id号查询对应的运单任务
	 * @param userId  userId 
	 * @param messageId  messageId
	 * @return
	 */
	public OrderTaskPo query(String userId,String messageId);
	
	
	/**
	 * 插入一条运单任务的索引
	 * @param taskPo
	 * @return
	 */
	public boolean insert(OrderTaskPo taskPo);
	
	/**
	 * 根据taskId删除运单任务
	 * @param orderTaskId 运单taskId
	 * @return
	 */
	public boolean delete(Long orderTaskId);
	
	/**
	 * 通过userId删除运单任务
	 * @param userId 用户id
	 * @return
	 */
	public boolean deleteByUserId(String userId);
	


}
