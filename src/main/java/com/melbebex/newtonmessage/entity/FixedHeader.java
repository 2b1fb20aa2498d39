/*
 * Holds the three int fields of a message's fixed header. Each defaults to 0, and the setters
 * accept any int, so range limits on the communication type, dup flag and QoS level are not
 * checked here.
 */
package com.melbebex.newtonmessage.entity;

/**
 * 消息固定头
 */
public class FixedHeader {
    /**
     * 通信类型 (CommunicationType)
     */
    private int communicationType;

    /**
     * 重发标志 (Dup)
     */
    private int dup;

    /**
     * 服务质量 (Qos)
     */
    private int qos;

    public int getCommunicationType() {
        return communicationType;
    }

    public void setCommunicationType(int communicationType) {
        this.communicationType = communicationType;
    }

    public int getDup() {
        return dup;
    }

    public void setDup(int dup) {
        this.dup = dup;
    }

    public int getQos() {
        return qos;
    }

    public void setQos(int qos) {
        this.qos = qos;
    }
}
