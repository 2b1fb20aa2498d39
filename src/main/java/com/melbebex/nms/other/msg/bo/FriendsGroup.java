/*
 * Describes one friend group: its id and name, the owner, online and total counts, and the member
 * ids as a list of Longs. The counts are stored separately and are not derived from userList, so
 * totalNum need not equal userList.size(). The list is kept by reference exactly as given.
 */
package com.melbebex.nms.other.msg.bo;

import java.util.List;

/**
 * 好友分组
 */
public class FriendsGroup {

    private Long fgId;
    private String fgName;
    private String ownerId;
    private Integer onlineNum;
    private Integer totalNum;
    private List<Long> userList;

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

    public List<Long> getUserList() {
        return userList;
    }

    public void setUserList(List<Long> userList) {
        this.userList = userList;
    }
}
