/*
 * Holds one row of friend_group: a Long key, a name, an owner, two counts and one string. All are
 * plain getter/setter pairs with no logic.
 */
package com.melbebex.nms.po;

/**
 * 好友分组 (table friend_group)
 */
public class FriendGroupPo {

    private Long fgId;
    private String fgName;
    private String ownerId;
    /**
     * onlineNum and totalNum are set independently. Nothing here keeps onlineNum at or below
     * totalNum, or recomputes either.
     */
    private Integer onlineNum;
    private Integer totalNum;
    /**
     * A single String, so whatever list it carries stays in the form the caller wrote. This class
     * never parses it.
     */
    private String userListString;

    public Long getFgId() {
        return fgId;
    }

    public void setFgId(Long fgId) {
        this.fgId = fgId;
    }

    public String getFgName() {
        return fgName;
    }

    public void setFgName(String fgName) {
        this.fgName = fgName;
    }

    public String getOwnerId() {
        return ownerId;
    }

    public void setOwnerId(String ownerId) {
        this.ownerId = ownerId;
    }

    public Integer getOnlineNum() {
        return onlineNum;
    }

    public void setOnlineNum(Integer onlineNum) {
        this.onlineNum = onlineNum;
    }

    public Integer getTotalNum() {
        return totalNum;
    }

    public void setTotalNum(Integer totalNum) {
        this.totalNum = totalNum;
    }

    public String getUserListString() {
        return userListString;
    }

    public void setUserListString(String userListString) {
        this.userListString = userListString;
    }
}
