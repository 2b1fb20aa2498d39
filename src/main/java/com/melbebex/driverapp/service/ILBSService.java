package com.melbebex.driverapp.service;

import android.content.Context;

import com.melbebex.driverapp.model.TruckLocationPo;

import java.util.List;

/**
 * Local store of truck track points for each user. The deleteById overloads differ only in taking
 * a single id or a list of ids. deleteByUserId has no user argument.
 */
public interface ILBSService {

    /**
     *&nbsp;&nbsp;获取车辆轨迹的点
     *
     * @param userCode     用户标识
     * @param limit 限制点数
     */
    public List<TruckLocationPo> getTruckLocations(Context context,String userCode, int limit);


    /**
     *&nbsp;&nbsp;保存一个点
     * @param truckLocationPo
     * @return
     */
    public boolean insert(Context context,TruckLocationPo truckLocationPo);

    /**
     *&nbsp;&nbsp;删除轨迹点
     * @param truckLocationId
     * @return
     */
    public boolean deleteById(Context context,Long truckLocationId);

    /**
     *&nbsp;&nbsp;删除轨迹点
     * @param truckLocationId
     * @return
     */
    public boolean deleteById(Context context,List<Long> truckLocationId);

    /**
     *&nbsp;&nbsp;删除当前用户的轨迹点
     * @return
     */
    public boolean deleteByUserId(Context context);
}
