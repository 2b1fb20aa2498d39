/*
 * Holds a business-typed payload: an Integer business type, a dynamic header typed as Object that
 * callers must cast back, and a data string.
 */
package com.melbebex.newtonmessage.entity.msgbody;

public class MessageBody {

    /**
     * 业务类型
     */
    private Integer bizType;

    /**
     * 消息动态头 详情请见具体的实现
     */
    private Object dynamicHeader;

    /**
     * 消息内容 JSON格式字符串
     * 详情请见具体的实现
     */
    private String data;

    /**
     * Boxed field, so an unset business type reads as null rather than zero.
     */
    public Integer getBizType() {
        return bizType;
    }

    public void setBizType(Integer bizType) {
        this.bizType = bizType;
    }

    public Object getDynamicHeader() {
        return dynamicHeader;
    }

    public void setDynamicHeader(Object dynamicHeader) {
        this.dynamicHeader = dynamicHeader;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }


}
