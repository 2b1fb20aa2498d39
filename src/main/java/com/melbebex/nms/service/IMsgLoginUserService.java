package com.melbebex.nms.service;

import com.melbebex.nms.po.MsgLoginUser;

import java.util.List;

/**
 * 本地用户服务
 * */
public interface IMsgLoginUserService {
    public boolean insert(MsgLoginUser me);
    /**
     * delete and query take a selection string instead of a typed id.
     */
    public boolean delete(String selection);
    public boolean update(MsgLoginUser me);
    public MsgLoginUser query(String selection);
    public List<MsgLoginUser> queryAll();
    public boolean deleteAll();
}
