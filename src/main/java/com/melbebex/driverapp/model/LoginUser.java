/*
 * A plain bean for the logged-in user, with one getter and one setter per field and no checks.
 * Each field can be null, including the boxed accountType.
 */
package com.melbebex.driverapp.model;

/**
 * 登录用户
 */
public class LoginUser {
    private String userCode;  // 用户编码
    private String orgCode;  // 机构编码
    private String loginAccount;  // 登录账号
    private String nickname;  // 昵称
    private String loginIp;  // 登录ip
    /**
     * An Integer, so unboxing it into an int while it is null throws a NullPointerException.
     */
    private Integer accountType;  // 账号类型

    public String getUserCode() {
        return userCode;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }

    public String getOrgCode() {
        return orgCode;
    }

    public void setOrgCode(String orgCode) {
        this.orgCode = orgCode;
    }

    public String getLoginAccount() {
        return loginAccount;
    }

    public void setLoginAccount(String loginAccount) {
        this.loginAccount = loginAccount;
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
}
