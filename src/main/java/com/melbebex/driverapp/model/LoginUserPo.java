/*
 * Plain mutable holder for one login record: the user and organization ids, a display name, the IP
 * address used to log in, a numeric account type and the login account string. Every field starts
 * null and is set and read only through the paired accessors, with no checks.
 */
package com.melbebex.driverapp.model;

/**
 * login_user 表的一行
 */
public class LoginUserPo {
    private String userId;  // 用户id
    private String orgId;  // 机构id
    private String nickname;  // 昵称
    private String loginIp;  // 登录ip
    /**
     * Boxed Integer, so an unset account type stays null rather than 0, and unboxing it to int
     * would throw NullPointerException.
     */
    private Integer accountType;  // 账号类型
    private String loginAccount;  // 登录账号

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getLoginIp() {
        return loginIp;
    }

    public void setLoginIp(String loginIp) {
        this.loginIp = loginIp;
    }

    public Integer getAccountType() {
        return accountType;
    }

    public void setAccountType(Integer accountType) {
        this.accountType = accountType;
    }

    public String getLoginAccount() {
        return loginAccount;
    }

    public void setLoginAccount(String loginAccount) {
        this.loginAccount = loginAccount;
    }
}
