/*
 * Holds one row of msg_login_user: a user id, an account, a password and a session id, as plain
 * strings with getters and setters.
 */
package com.melbebex.nms.po;

/**
 * 消息登录用户 (table msg_login_user)
 */
public class MsgLoginUser {

    private String userId;
    private String account;
    /**
     * Stored and returned exactly as set. This class neither transforms nor hides it, and it does
     * not override toString.
     */
    private String password;
    private String sessionId;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }
}
