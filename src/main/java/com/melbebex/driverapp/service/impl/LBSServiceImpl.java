/*
 * Serves truck location points by creating a TruckLocationDaoImpl for each call and returning its
 * result unchanged. Only deleteByUserId does more: it takes the user code from the in-memory login
 * user held by LoginServiceImpl.
 */
package com.melbebex.driverapp.service.impl;

import android.content.Context;

import com.melbebex.driverapp.dao.impl.TruckLocationDaoImpl;
import com.melbebex.driverapp.model.LoginUser;
import com.melbebex.driverapp.model.TruckLocationPo;
import com.melbebex.driverapp.service.ILBSService;

import java.util.List;

public class LBSServiceImpl implements ILBSService {
    /**
     * &nbsp;&nbsp;获取车辆轨迹的点
     *
     * @param userCode 用户标识
     * @param limit    限制点数
     */
    @Override
    public List<TruckLocationPo> getTruckLocations(Context context, String userCode, int limit) {
        TruckLocationDaoImpl truckLocationDao = new TruckLocationDaoImpl(context);
        return truckLocationDao.queryList(userCode, limit);
    }

    @Override
    public boolean insert(Context context, TruckLocationPo truckLocationPo) {
        TruckLocationDaoImpl truckLocationDao = new TruckLocationDaoImpl(context);
        return truckLocationDao.insert(truckLocationPo);

    }

    @Override
    public boolean deleteById(Context context, Long truckLocationId) {
        TruckLocationDaoImpl truckLocationDao = new TruckLocationDaoImpl(context);
        return truckLocationDao.deleteById(truckLocationId);
    }

    @Override
    public boolean deleteById(Context context, List<Long> truckLocationId) {
        TruckLocationDaoImpl truckLocationDao = new TruckLocationDaoImpl(context);
        // The list overload maps to deleteByIds, one DAO call for all the ids.
        return truckLocationDao.deleteByIds(truckLocationId);
    }

    @Override
    public boolean deleteByUserId(Context context) {
        // Requires a login user. Before initLoginUser or setLoginUser runs, or after logoutSystem,
        // it is null and getUserCode throws NullPointerException.
        LoginUser loginUser = LoginServiceImpl.getInstance().getLoginUser();
        TruckLocationDaoImpl truckLocationDao = new TruckLocationDaoImpl(context);
        return truckLocationDao.deleteByUserId(loginUser.getUserCode());
    }
}
