package com.melbebex.driverapp.service;

import com.melbebex.driverapp.model.LoginUser;

/**
 * 自带登陆的业务接口
 */
public interface ILoginUserService {
    /**
     *&nbsp;&nbsp;使用这个方法可以不必关心是插入还是更新
     * @param loginUser
     */
    void updateOrInsertLoginUser(LoginUser loginUser);

    /**
     *&nbsp;&nbsp;保存用户
     * @param loginUser
     */
    void saveLoginUser(LoginUser loginUser);

    /**
     *&nbsp;&nbsp;更新用户
     * @param loginUser
     */
    void updateLoginUser(LoginUser loginUser);

    /**
     *&nbsp;&nbsp;删除用户
     * @param userCodeInput
     */
    void deleteLoginUser(String userCodeInput);

    /**
     *&nbsp;&nbsp;删除所有用户
     */
    void deleteAllLoginUser();

    /**
     *&nbsp;&nbsp;获取登陆用户
     * @param userCodeInput
     * @return
     */
    LoginUser getLoginUser(String userCodeInput);


    /**
     *&nbsp;&nbsp;获取最后登陆的用户
     * @return
     */
    LoginUser getLastLoginUser();
}
