/*
 * Links one user to one group by groupId and userId, together with a nickname and a headPicCode
 * value. Every field is a nullable reference stored exactly as given.
 */
package com.melbebex.nms.other.msg.bo;

/**
 * 群成员
 */
public class GroupMember {

    private Long groupId;
    private String userId;
    private String nickName;
    private String headPicCode;

    public Long getGroupId() {
        return groupId;
    }

    public void setGroupId(Long groupId) {
        this.groupId = groupId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getHeadPicCode() {
        return headPicCode;
    }

    public void setHeadPicCode(String headPicCode) {
        this.headPicCode = headPicCode;
    }
}
