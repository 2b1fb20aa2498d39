/*
 * Holds the status code that a connect reply carries; MSProtocol defines 0 as success and 1 as
 * failure.
 */
package com.melbebex.newtonmessage.entity;

/**
 * 连接包动态头
 */
public class ConnAckDynamicHeader {
    /**
     * 连接包返回状态编码
     */
    private int connCode;

    public int getConnCode() {
        return connCode;
    }

    public void setConnCode(int connCode) {
        this.connCode = connCode;
    }
}
