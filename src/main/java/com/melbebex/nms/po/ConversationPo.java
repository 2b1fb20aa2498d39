/*
 * Holds one row of the conversation table as ten private fields behind plain getters and setters.
 * It implements Serializable, which lets a whole instance travel as a serializable extra.
 */
package com.melbebex.nms.po;

import java.io.Serializable;

/**
 * 会话 (table conversation)
 */
public class ConversationPo implements Serializable {

    /**
     * A fixed id stops Java serialization from deriving one from the class shape, so a compatible
     * change does not by itself break reading older serialized copies.
     */
    private static final long serialVersionUID = 1L;

    private String id;
    private String fromId;
    private String headPicId;
    private String title;
    private String desc;
    private String lastMessage;
    /**
     * The last message time is a String here, while MessagePo keeps its time as a Long. Converting
     * between the two is left to callers.
     */
    private String lastMessageTime;
    /**
     * Boxed, so null means not set rather than zero unread. Arithmetic on it needs a null check
     * first.
     */
    private Integer unReadNumber;
    private Integer messageType;
    /**
     * Every field, ownerId included, is a plain value. Nothing here ties it to the other po
     * classes.
     */
    private String ownerId;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getFromId() {
        return fromId;
    }

    public void setFromId(String fromId) {
        this.fromId = fromId;
    }

    public String getHeadPicId() {
        return headPicId;
    }

    public void setHeadPicId(String headPicId) {
        this.headPicId = headPicId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getLastMessage() {
        return lastMessage;
    }

    public void setLastMessage(String lastMessage) {
        this.lastMessage = lastMessage;
    }

    public String getLastMessageTime() {
        return lastMessageTime;
    }

    public void setLastMessageTime(String lastMessageTime) {
        this.lastMessageTime = lastMessageTime;
    }

    public Integer getUnReadNumber() {
        return unReadNumber;
    }

    public void setUnReadNumber(Integer unReadNumber) {
        this.unReadNumber = unReadNumber;
    }

    public Integer getMessageType() {
        return messageType;
    }

    public void setMessageType(Integer messageType) {
        this.messageType = messageType;
    }

    public String getOwnerId() {
        return ownerId;
    }

    public void setOwnerId(String ownerId) {
        this.ownerId = ownerId;
    }
}
