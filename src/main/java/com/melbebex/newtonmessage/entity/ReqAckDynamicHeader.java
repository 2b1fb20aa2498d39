/*
 * Pairs a status code with the messageId of the request being answered, so an ack can be matched
 * to its request. code stays 0 until it is set.
 */
package com.melbebex.newtonmessage.entity;

/**
 * 请求应答包动态头
 */
public class ReqAckDynamicHeader {
    /**
     * 应答状态编码
     */
    private int code;

    /**
     * 被应答的请求包的messageId
     */
    private String messageId;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessageId() {
        return messageId;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }
}
