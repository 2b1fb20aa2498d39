/*
 * Holds the values a client sends when opening a connection: an access token, an account and
 * password, and the terminal type. The fields are plain strings, null until set and stored exactly
 * as given. No check is made on which of them are filled in.
 */
package com.melbebex.newtonmessage.entity;

/**
 * 连接包动态头
 */
public class ConnDynamicHeader {
    private String accessToken;
    private String account;
    private String password;
    /**
     * 终端类型
     */
    private String terminalType;

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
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

    public String getTerminalType() {
        return terminalType;
    }

    public void setTerminalType(String terminalType) {
        this.terminalType = terminalType;
    }
}
