/*
 * Keeps the login-user records stored on the device, looked up by user id.
 */
package com.melbebex.nms.service;

import com.melbebex.nms.po.MsgLoginUser;

import java.util.List;

/**
 * 本地用户服务
 * */
public interface IMsgLoginUserService {
    /**
     * The boolean reports whether the operation succeeded.
     */
    public boolean insert(MsgLoginUser loginUserPo);
    public boolean delete(String userId);
    public boolean update(MsgLoginUser loginUserPo);
    public MsgLoginUser query(String userId);
    public List<MsgLoginUser> queryAll();
    public boolean deleteAll();
}
