/*
 * Plain container for one protocol message, made of a fixed header, a dynamic header and a JSON
 * string body. The dynamic header is typed only as Object, so any header class can be stored, and
 * readers must cast it to the class that was set.
 */
package com.melbebex.newtonmessage.entity;

public class MSMessage {

    /**
     * 消息固定头
     */
    private FixedHeader fixedHeader;

    /**
     * 消息动态头 详情请见具体的实现
     */
    private Object dynamicHeader;

    /**
     * 消息内容 JSON格式字符串
     * 详情请见具体的实现
     */
    private String messageBody;

    public String getMessageBody() {
        return messageBody;
    }

    public void setMessageBody(String messageBody) {
        this.messageBody = messageBody;
    }

    public FixedHeader getFixedHeader() {
        return fixedHeader;
    }

    public void setFixedHeader(FixedHeader fixedHeader) {
        this.fixedHeader = fixedHeader;
    }

    public Object getDynamicHeader() {
        return dynamicHeader;
    }

    public void setDynamicHeader(Object dynamicHeader) {
        this.dynamicHeader = dynamicHeader;
    }

    @Override
    public String toString() {
        // Concatenates every field, so an unset field prints as the text null instead of failing.
        return "MSMessage{" +
                "fixedHeader=" + fixedHeader +
                ", dynamicHeader=" + dynamicHeader +
                ", messageBody='" + messageBody + '\'' +
                '}';
    }
}
