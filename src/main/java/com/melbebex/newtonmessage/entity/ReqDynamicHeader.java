/*
 * Holds the header fields of a request packet: identity and reference ids, three priorities, type
 * and event codes, business and task ids, sender and receivers, three timestamp strings, a
 * validity period and a position. Primitive fields default to 0 and references to null. The arrays
 * are stored and returned by reference, so changing an array after setEvents or setReceivers, or
 * changing one returned by a getter, also changes this header.
 */
package com.melbebex.newtonmessage.entity;

/**
 * 请求包动态头
 */
public class ReqDynamicHeader {
    /**
     * 消息id (36字节)
     */
    private String messageId;
    /**
     * 引用的消息id
     */
    private String refMessageId;
    /**
     * Three independent int priorities, each 0 until set; no range is enforced on any of them.
     */
    private int imPriority;
    private int smsPriority;
    private int emailPriority;
    /**
     * 消息类型 (MSProtocol.MESSAGE_TYPE_*)
     */
    private int messageType;
    /**
     * null and an empty array are distinct values here; nothing converts one into the other.
     */
    private int[] events;
    /**
     * callbackUrl, bizId and taskId are free-form strings carried as given, and each is null until
     * set.
     */
    private String callbackUrl;
    private String bizId;
    private String taskId;
    /**
     * 发送者id
     */
    private long sender;
    /**
     * 接收者id
     */
    private long[] receivers;
    /**
     * yyyyMMddHHmmss
     */
    private String sendDate;
    /**
     * yyyyMMddHHmmss
     */
    private String msgDate;
    /**
     * yyyyMMddHHmmss
     */
    private String clientDate;
    /**
     * 消息有效期 (秒)
     */
    private int msgPeriod;
    /**
     * Stored as float, which keeps only about 7 significant digits. For example, near longitude
     * 121, adjacent float values are about 0.0000076 degrees apart, which is under a metre on the
     * ground. This is coarser than the doubles TruckLocationPo uses.
     */
    private float latitude;
    private float longitude;

    public String getMessageId() {
        return messageId;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }

    public String getRefMessageId() {
        return refMessageId;
    }

    public void setRefMessageId(String refMessageId) {
        this.refMessageId = refMessageId;
    }

    public int getImPriority() {
        return imPriority;
    }

    public void setImPriority(int imPriority) {
        this.imPriority = imPriority;
    }

    public int getSmsPriority() {
        return smsPriority;
    }

    public void setSmsPriority(int smsPriority) {
        this.smsPriority = smsPriority;
    }

    public int getEmailPriority() {
        return emailPriority;
    }

    public void setEmailPriority(int emailPriority) {
        this.emailPriority = emailPriority;
    }

    public int getMessageType() {
        return messageType;
    }

    public void setMessageType(int messageType) {
        this.messageType = messageType;
    }

    public int[] getEvents() {
        return events;
    }

    public void setEvents(int[] events) {
        this.events = events;
    }

    public String getCallbackUrl() {
        return callbackUrl;
    }

    public void setCallbackUrl(String callbackUrl) {
        this.callbackUrl = callbackUrl;
    }

    public String getBizId() {
        return bizId;
    }

    public void setBizId(String bizId) {
        this.bizId = bizId;
    }

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public long getSender() {
        return sender;
    }

    public void setSender(long sender) {
        this.sender = sender;
    }

    public long[] getReceivers() {
        return receivers;
    }

    public void setReceivers(long[] receivers) {
        this.receivers = receivers;
    }

    public String getSendDate() {
        return sendDate;
    }

    public void setSendDate(String sendDate) {
        this.sendDate = sendDate;
    }

    public String getMsgDate() {
        return msgDate;
    }

    public void setMsgDate(String msgDate) {
        this.msgDate = msgDate;
    }

    public void setClientDate(String clientDate) {
        this.clientDate = clientDate;
    }

    public int getMsgPeriod() {
        return msgPeriod;
    }

    /**
     * The period is in seconds, so 3600 means one hour. It is not checked, so 0 or negative values
     * pass through unchanged.
     */
    public void setMsgPeriod(int msgPeriod) {
        this.msgPeriod = msgPeriod;
    }

    public float getLatitude() {
        return latitude;
    }

    public void setLatitude(float latitude) {
        this.latitude = latitude;
    }

    public float getLongitude() {
        return longitude;
    }

    public void setLongitude(float longitude) {
        this.longitude = longitude;
    }
}
