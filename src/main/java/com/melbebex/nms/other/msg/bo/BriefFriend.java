/*
 * Serializable summary of one friend entry: the owner and friend user ids, the group it sits in,
 * display data such as name, picture, position, organization, info and signature, and a province,
 * city, county and address. State and relation are boxed codes. Every field is a reference, so any
 * of them may be null, and the class only stores and returns them.
 */
package com.melbebex.nms.other.msg.bo;

import java.io.Serializable;

/**
 * 好友简要信息
 */
public class BriefFriend implements Serializable {

    /**
     * Fixed at 1. Serialized copies stay readable while the class shape remains compatible; an
     * incompatible field change without bumping this value can break deserializing stored copies.
     */
    private static final long serialVersionUID = 1L;

    private String userId;
    /**
     * Both userId and friendId are strings, while FriendsGroup lists its members as Long ids, so
     * comparing the two needs a conversion.
     */
    private String friendId;
    private Long groupId;
    private String username;
    /**
     * state and relation are Integer codes with no meaning defined in this class. null means
     * unset, and unboxing a null value to int throws NullPointerException.
     */
    private Integer state;
    private String pic;
    private String position;
    private String orgName;
    private String info;
    private String province;
    private String city;
    private String county;
    private String address;
    private String signature;
    private Integer relation;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getFriendId() {
        return friendId;
    }

    public void setFriendId(String friendId) {
        this.friendId = friendId;
    }

    public Long getGroupId() {
        return groupId;
    }

    public void setGroupId(Long groupId) {
        this.groupId = groupId;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public Integer getState() {
        return state;
    }

    public void setState(Integer state) {
        this.state = state;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getOrgName() {
        return orgName;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCounty() {
        return county;
    }

    public void setCounty(String county) {
        this.county = county;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public Integer getRelation() {
        return relation;
    }

    public void setRelation(Integer relation) {
        this.relation = relation;
    }
}
