/*
 * Holds one row of group_info as seven private fields behind plain getters and setters. Unlike
 * ConversationPo and MessagePo, it does not implement Serializable, so it cannot ride in an Intent
 * as a serializable extra.
 */
package com.melbebex.nms.po;

/**
 * 群 (table group_info)
 */
public class GroupPo {

    private Long groupId;
    /**
     * The admin's id and name are stored separately. Nothing here keeps adminUserName in step when
     * the id changes.
     */
    private String adminUserId;
    private String adminUserName;
    private String groupName;
    private String slogan;
    /**
     * Like ConversationPo, this class uses the field name desc. Nothing here maps it to a column.
     */
    private String desc;
    private String ownerId;

    public Long getGroupId() {
        return groupId;
    }

    public void setGroupId(Long groupId) {
        this.groupId = groupId;
    }

    public String getAdminUserId() {
        return adminUserId;
    }

    public void setAdminUserId(String adminUserId) {
        this.adminUserId = adminUserId;
    }

    public String getAdminUserName() {
        return adminUserName;
    }

    public void setAdminUserName(String adminUserName) {
        this.adminUserName = adminUserName;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getSlogan() {
        return slogan;
    }

    public void setSlogan(String slogan) {
        this.slogan = slogan;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getOwnerId() {
        return ownerId;
    }

    public void setOwnerId(String ownerId) {
        this.ownerId = ownerId;
    }
}
