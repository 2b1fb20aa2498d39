/*
 * Carries a user's brief profile as six private fields with getters and setters. It is
 * Serializable with a fixed version id, and its toString prints five of the fields under the label
 * UserBriefInfoVO.
 */
package com.melbebex.nms.po;

import java.io.Serializable;

/**
 * 用户简要信息VO（用于传输）
 */
public class UserBriefInfoPo implements Serializable {

	/**
	 * A fixed serialVersionUID keeps serialized instances readable after compatible field changes.
	 * Change it only to break compatibility on purpose.
	 */
	private static final long serialVersionUID = 9165811259194048651L;


	/**
	 * 用户类型
	 */
	private Integer userTruckRoleType;

	// 用户id
	private String userId;

	// 用户名
	private String userName;

	// 账户
	private String account;

	// 头像图片编码
	private String headPictureCode;

	// 诚信等级
    private Integer sincerityLevel;
    

	/**
	 * Returns the boxed value. A caller who unboxes it into an int gets a NullPointerException
	 * when it was never set.
	 */
	public Integer getUserTruckRoleType() {
		return userTruckRoleType;
	}

	public void setUserTruckRoleType(Integer userTruckRoleType) {
		this.userTruckRoleType = userTruckRoleType;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getAccount() {
		return account;
	}

	public void setAccount(String account) {
		this.account = account;
	}

	public String getHeadPictureCode() {
		return headPictureCode;
	}

	public void setHeadPictureCode(String headPictureCode) {
		this.headPictureCode = headPictureCode;
	}

	public Integer getSincerityLevel() {
		return sincerityLevel;
	}

	public void setSincerityLevel(Integer sincerityLevel) {
		this.sincerityLevel = sincerityLevel;
	}

	/**
	 * Builds the text by plain concatenation, so a null field prints as null. For example, userId
	 * null and userName A give userId='null', userName='A'. The label reads UserBriefInfoVO, not
	 * the class's own name.
	 */
	@Override
	public String toString() {
		// userTruckRoleType is not part of this string.
		return "UserBriefInfoVO{" +
				"userId='" + userId + '\'' +
				", userName='" + userName + '\'' +
				", account='" + account + '\'' +
				", headPictureCode='" + headPictureCode + '\'' +
				", sincerityLevel=" + sincerityLevel +
				'}';
	}
}
