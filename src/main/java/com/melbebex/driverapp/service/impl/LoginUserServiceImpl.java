/*
 * Maps between the LoginUser model and the LoginUserPo record, and stores, reads, updates and
 * deletes those records through LoginUserDaoImpl. Each public method builds a new DAO from the
 * Context given to the constructor, so the class keeps no other state. The two private converters
 * copy the same six fields in opposite directions, pairing userCode with userId and orgCode with
 * orgId.
 */
package com.melbebex.driverapp.service.impl;

import android.content.Context;

import com.melbebex.driverapp.dao.ILoginUserDao;
import com.melbebex.driverapp.dao.impl.LoginUserDaoImpl;
import com.melbebex.driverapp.model.LoginUser;
import com.melbebex.driverapp.model.LoginUserPo;
import com.melbebex.driverapp.service.ILoginUserService;

import java.util.List;

/**
 * ILoginUserService 的实现类
 *
 */
public class LoginUserServiceImpl implements ILoginUserService{

    /**
     * Held for the object's lifetime and handed to every DAO this class creates.
     */
    private Context context;

    public LoginUserServiceImpl(Context context) {
        this.context = context;
    }

    /**
     * 存储用户登录的基本信息
     *
     * @param loginUser
     */
    @Override
    public void saveLoginUser(LoginUser loginUser) {

        ILoginUserDao loginUserDao = new LoginUserDaoImpl(context);

        LoginUserPo loginUserPo = convert2LoginUserPo(loginUser);

        loginUserDao.insert(loginUserPo);

    }

    /**
     * Copies six fields into a new record; userCode becomes the record's userId, which
     * updateOrInsertLoginUser later looks up through query.
     */
    private LoginUserPo convert2LoginUserPo(LoginUser loginUser) {

        LoginUserPo loginUserPo = new LoginUserPo();

        loginUserPo.setUserId(loginUser.getUserCode());
        loginUserPo.setOrgId(loginUser.getOrgCode());
        loginUserPo.setNickname(loginUser.getNickname());
        loginUserPo.setLoginIp(loginUser.getLoginIp());
        loginUserPo.setAccountType(loginUser.getAccountType());
        loginUserPo.setLoginAccount(loginUser.getLoginAccount());

        return loginUserPo;
    }

    /**
     * 获取前一个登录的用户
     *
     * @return null 没有登录的用户
     */
    @Override
    public LoginUser getLastLoginUser() {

        ILoginUserDao loginUserDao = new LoginUserDaoImpl(context);
        // Calls isEmpty on the result, so this relies on queryAll returning a list rather than
        // null; the first row is taken in whatever order queryAll returns, with no sorting here.
        List<LoginUserPo> loginUserPos = loginUserDao.queryAll();
        if (!loginUserPos.isEmpty()) {
            // 只取第一条数据
            return convert2LoginUser(loginUserPos.get(0));
        } else {
            return null;
        }
    }

    /**
     * Inverse of convert2LoginUserPo: the record's userId and orgId fill userCode and orgCode.
     */
    private LoginUser convert2LoginUser(LoginUserPo loginUserPo) {

        LoginUser loginUser = new LoginUser();

        loginUser.setUserCode(loginUserPo.getUserId());
        loginUser.setOrgCode(loginUserPo.getOrgId());
        loginUser.setNickname(loginUserPo.getNickname());
        loginUser.setLoginIp(loginUserPo.getLoginIp());
        loginUser.setAccountType(loginUserPo.getAccountType());
        loginUser.setLoginAccount(loginUserPo.getLoginAccount());
        return loginUser;
    }

    /**
     * 获取登录用户信息
     *
     * @param userId 用户id
     * @return null 没有该用户的登录信息
     */
    @Override
    public LoginUser getLoginUser(String userId) {

        ILoginUserDao loginUserDao = new LoginUserDaoImpl(context);
        LoginUserPo loginUserPo = loginUserDao.query(userId);
        if (loginUserPo != null) {

            return convert2LoginUser(loginUserPo);
        } else {
            return null;
        }
    }

    /**
     * 更新用户登录的基本信息
     *
     * @param loginUser
     */
    @Override
    public void updateLoginUser(LoginUser loginUser) {

        ILoginUserDao loginUserDao = new LoginUserDaoImpl(context);
        LoginUserPo loginUserPo = convert2LoginUserPo(loginUser);
        loginUserDao.update(loginUserPo);
    }

    /**
     * 更新或者插入用户登录的基本信息
     *
     * @param loginUser
     */
    @Override
    public void updateOrInsertLoginUser(LoginUser loginUser) {

        ILoginUserDao loginUserDao = new LoginUserDaoImpl(context);

        // The looked-up record only decides between update and insert; both branches replace it
        // with a fresh conversion of loginUser, so stored values are never merged. The lookup key
        // is loginUser's userCode.
        LoginUserPo loginUserPo = loginUserDao.query(loginUser.getUserCode());

        if (loginUserPo != null) {
            loginUserPo = convert2LoginUserPo(loginUser);
            loginUserDao.update(loginUserPo);
        } else {
            loginUserPo = convert2LoginUserPo(loginUser);
            loginUserDao.insert(loginUserPo);
        }

    }

    /**
     * 根据用户id清除用户登录信息
     *
     * @param userId 用户id
     */
    @Override
    public void deleteLoginUser(String userId) {

        ILoginUserDao loginUserDao = new LoginUserDaoImpl(context);
        loginUserDao.delete(userId);
    }

    /**
     * 清除所有的用户登录信息
     */
    @Override
    public void deleteAllLoginUser() {
        ILoginUserDao loginUserDao = new LoginUserDaoImpl(context);
        loginUserDao.deleteAll();
    }

}
