/*
 * Holds the current login in memory (account, password, user id and session id) in one lazily
 * created shared instance. Other services read the user id from it to stamp or scope their
 * records, so setLoginAccount, setSessionId or setUserId must run before them. clear resets all
 * four fields to null.
 */
package com.melbebex.nms.service.impl;

import com.melbebex.nms.service.ILoginService;

/**
 * 登陆服务
 * 
 */
public class LoginServiceImpl implements ILoginService {
    private String password;// 密码
    private String account;// 账号
    private String userId;//用户id
    private String sessionId;// 用户session

    public String getUserId() {
        return userId;
    }

    private static LoginServiceImpl loginService;

    /**
     * Synchronized so that two threads calling it first cannot each create their own instance.
     */
    public static synchronized LoginServiceImpl getInstance() {
        if (loginService == null) {
            loginService = new LoginServiceImpl();
        }
        return loginService;
    }

    public String getAccount() {
        return account;
    }

    /**
     * Leaves sessionId as it was; only account, password and user id are replaced.
     */
    public void setLoginAccount(String account, String password, String userId) {
        this.password = password;
        this.account = account;
        this.userId = userId;
    }

    public String getPassword() {
        return password;
    }

    public String getSessionId() {
        return sessionId;
    }

    /**
     * 设置标记
     * 
     * @param sessionId
     * @param userId
     */
    public void setSessionId(String sessionId, String userId) {
        // Also overwrites the user id that setLoginAccount stored.
        this.sessionId = sessionId;
        this.userId = userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * 清空登陆信息
     */
    public void clear() {
        password = null;
        account = null;
        userId = null;
        sessionId = null;
    }
}
