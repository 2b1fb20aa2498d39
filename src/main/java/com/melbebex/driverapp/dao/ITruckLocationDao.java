package com.melbebex.driverapp.dao;

import com.melbebex.driverapp.model.TruckLocationPo;

import java.util.List;

/**
 * Track rows are addressed by a Long id. updateLocation and deleteById act on one id, deleteByIds
 * on a batch, and deleteByUserId on every row of one user.
 */
public interface ITruckLocationDao {
	
	
	
	/**
	 * 查询出来符合要求的轨迹数据
	 * @param userId
	 * @param count
	 * @return
	 */
	public List<TruckLocationPo> queryList(String userId,int count);
	
	
	/**
	 * 查询此用户生成的轨迹数据
	 * @param userId
	 * @return
	 */
	public List<TruckLocationPo> queryListByUserId(String userId);
	
	/**
	 * 插入一条数据
	 * @param po
	 * @return
	 */
	public boolean insert(TruckLocationPo po);
	
	/**
	 * 根据id更新一条数据
	 * @param id
	 * @param po
	 * @return
	 */
	public boolean updateLocation(Long id, TruckLocationPo po);
	
	/**
	 * 根据id来删除一条车辆的轨迹数据
	 * @param id
	 * @return
	 */
	public boolean deleteById(Long id);
	
	/**
	 * 删除车辆一页的轨迹
	 * @param ids
	 * @return
	 */
	public boolean deleteByIds(List<Long> ids);
	
	public boolean deleteExcudeId(Long id);
	
	/**
	 * 根据用户id来删除轨迹
	 * @param userId
	 * @return
	 */
	public boolean deleteByUserId(String userId);

}
