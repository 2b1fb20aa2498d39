/*
 * Read-only view of a message's id, sender, receivers, type, task id and body; only getters are
 * declared. sender and messageType are boxed and may be null. getReceivers returns the stored long
 * array itself, not a copy.
 */
package com.melbebex.nms.other.msg.entity;

import com.melbebex.newtonmessage.entity.msgbody.MessageBody;

/**
 * 发送的消息: MSMessageConverter makes the REQ frame from it
 */
public class Message {

    private String id;
    private Long sender;
    private long[] receivers;
    private Integer messageType;
    private String taskId;
    private MessageBody messageBody;

    public String getId() {
        return id;
    }

    public Long getSender() {
        return sender;
    }

    public long[] getReceivers() {
        return receivers;
    }

    public Integer getMessageType() {
        return messageType;
    }

    public String getTaskId() {
        return taskId;
    }

    public MessageBody getMessageBody() {
        return messageBody;
    }
}
