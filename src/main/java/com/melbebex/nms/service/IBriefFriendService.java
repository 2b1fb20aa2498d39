package com.melbebex.nms.service;

import com.melbebex.nms.other.msg.bo.BriefFriend;

import java.util.List;

/**
 * loginId is a String in some methods and a Long in others. Callers must pass the type each method
 * declares.
 */
public interface IBriefFriendService {

	public void saveBriefFriend(BriefFriend briefFriend);
	
	public void saveBriefFriends(List<BriefFriend> briefFriends);
	
	public void updateBriefFriend(BriefFriend briefFriend);
	
	public void deleteBriefFriend(String loginId, String userId);

	public void deleteBriefFriends(String loginId);
	
	/**
	 * 获取我的好友列表
	 * @param loginId 登陆Id。
	 * @param friendId 联系人Id。
	 * @return List<BriefFriend> 联系人信息。
     */
	public List<BriefFriend> getBriefFriends(Long loginId, String friendId);

	/**
	 * 获取渲染后的联系人列表。
	 * @param loginId 登陆Id。
	 * @return List<BriefFriend> 联系人信息。
	 */
	public List<BriefFriend> getBriefFriends(String loginId);
	
	/**
	 * Looks up one friend by login id and friend user id together.
	 */
	public BriefFriend getBriefFriend(Long loginId, String friendUserId);
}
