/*
 * Ties one user id and one order id to the id of the message that carried that order. All three
 * values start null and are stored exactly as given, with no validation or cross-check between
 * them.
 */
package com.melbebex.driverapp.model;

/**
 * order_task 表的一行(运单消息与运单的映射)
 */
public class OrderTaskPo {
    private String userId;  // 用户id
    private Long orderId;  // 运单id
    private String messageId;  // 消息id

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public Long getOrderId() {
        return orderId;
    }

    public void setOrderId(Long orderId) {
        this.orderId = orderId;
    }

    public String getMessageId() {
        return messageId;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }
}
