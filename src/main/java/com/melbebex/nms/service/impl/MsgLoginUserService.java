/*
 * Passes each login-user operation straight to one MsgLoginUserDaoImpl created in the constructor
 * and returns the DAO's result unchanged.
 */
package com.melbebex.nms.service.impl;

import android.content.Context;

import com.melbebex.nms.dao.impl.MsgLoginUserDaoImpl;
import com.melbebex.nms.po.MsgLoginUser;
import com.melbebex.nms.service.IMsgLoginUserService;

import java.util.List;

public class MsgLoginUserService implements IMsgLoginUserService{
    /**
     * Unlike the other services here, one DAO is created once and reused for the life of this
     * object.
     */
    private MsgLoginUserDaoImpl msgLoginUserDao;

    public MsgLoginUserService(Context context) {
        msgLoginUserDao = new MsgLoginUserDaoImpl(context);
    }

    @Override
    public boolean insert(MsgLoginUser loginUserPo) {
        return msgLoginUserDao.insert(loginUserPo);
    }

    @Override
    public MsgLoginUser query(String userId) {
        return msgLoginUserDao.query(userId);
    }

    @Override
    public List<MsgLoginUser> queryAll() {
        return msgLoginUserDao.queryAll();
    }

    @Override
    public boolean update(MsgLoginUser loginUserPo) {
        return msgLoginUserDao.update(loginUserPo);
    }

    @Override
    public boolean delete(String userId) {
        return msgLoginUserDao.delete(userId);
    }

    @Override
    public boolean deleteAll() {
        return msgLoginUserDao.deleteAll();
    }
}
