/*
 * Enumerates the four packet kinds exchanged with the message server, each with a fixed integer
 * code from 0 to 3.
 */
package com.melbebex.newtonmessage.constant;

public enum CommunicationType {
    /**
     * 连接包
     */
    CONN(0),

    /**
     * 连接应答包
     */
    CONN_ACK(1),

    /**
     * 发送的请求包
     */
    REQ(2),

    /**
     * 请求应答包
     */
    REQ_ACK(3);

    private Integer value;

    CommunicationType(Integer value) {
        this.value = value;
    }

    public Integer getValue() {
        return value;
    }
}
