/*
 * Holds one message row as fourteen private fields with plain getters and setters, and is
 * Serializable. NMSRemindListView receives instances of this class as the data extra of a
 * broadcast and inserts them into its adapter.
 */
package com.melbebex.nms.po;

import java.io.Serializable;

/**
 * 聊天消息 (table message)
 */
public class MessagePo implements Serializable {

    /**
     * Keeps the serialized form stable, which matters because instances cross broadcast Intents.
     * Changing this value makes older serialized copies unreadable.
     */
    private static final long serialVersionUID = 1L;

    private String messageId;
    private String conversationId;
    private Integer pollType;
    private String fromUid;
    private String toUid;
    private String content;
    private Long time;
    private Integer contentType;
    private Integer messageType;
    /**
     * An Integer rather than a Boolean, so its meaning depends on the values callers choose. It is
     * null when unset.
     */
    private Integer isFromSelf;
    private String ownerId;
    /**
     * status, translateState and the numeric type fields are all boxed Integers with no range
     * check, so any int or null is accepted.
     */
    private Integer status;
    private Integer translateState;
    /**
     * translation is independent of content. Setting one never changes the other.
     */
    private String translation;

    public String getMessageId() {
        return messageId;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }

    public String getConversationId() {
        return conversationId;
    }

    public void setConversationId(String conversationId) {
        this.conversationId = conversationId;
    }

    public Integer getPollType() {
        return pollType;
    }

    public void setPollType(Integer pollType) {
        this.pollType = pollType;
    }

    public String getFromUid() {
        return fromUid;
    }

    public void setFromUid(String fromUid) {
        this.fromUid = fromUid;
    }

    public String getToUid() {
        return toUid;
    }

    public void setToUid(String toUid) {
        this.toUid = toUid;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public Long getTime() {
        return time;
    }

    public void setTime(Long time) {
        this.time = time;
    }

    public Integer getContentType() {
        return contentType;
    }

    public void setContentType(Integer contentType) {
        this.contentType = contentType;
    }

    public Integer getMessageType() {
        return messageType;
    }

    public void setMessageType(Integer messageType) {
        this.messageType = messageType;
    }

    public Integer getIsFromSelf() {
        return isFromSelf;
    }

    public void setIsFromSelf(Integer isFromSelf) {
        this.isFromSelf = isFromSelf;
    }

    public String getOwnerId() {
        return ownerId;
    }

    public void setOwnerId(String ownerId) {
        this.ownerId = ownerId;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public Integer getTranslateState() {
        return translateState;
    }

    public void setTranslateState(Integer translateState) {
        this.translateState = translateState;
    }

    public String getTranslation() {
        return translation;
    }

    public void setTranslation(String translation) {
        this.translation = translation;
    }
}
