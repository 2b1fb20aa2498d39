package com.melbebex.nms.service;

import com.melbebex.nms.other.msg.bo.BriefFriend;

import java.util.List;

/**
 * A friend id is a String in deleteBriefFriend and a Long in getBriefFriend. Callers must pass the
 * type each method declares.
 */
public interface IBriefFriendService {

	public void saveBriefFriend(BriefFriend briefFriend);
	
	public void saveBriefFriends(List<BriefFriend> briefFriends);
	
	public void updateBriefFriend(BriefFriend briefFriend);
	
	public void deleteBriefFriend(String bfId, String ownerId);

	public void deleteBriefFriends(String ownerId);
	
	/**
	 * 获取我的好友列表
	 * @param fgId 分组Id。
	 * @param ownerId 登陆Id。
	 * @return List<BriefFriend> 联系人信息。
     */
	public List<BriefFriend> getBriefFriends(Long fgId, String ownerId);

	/**
	 * 获取渲染后的联系人列表。
	 * @param ownerId 登陆Id。
	 * @return List<BriefFriend> 联系人信息。
	 */
	public List<BriefFriend> getBriefFriends(String ownerId);
	
	/**
	 * Looks up one friend by login id and friend user id together.
	 */
	public BriefFriend getBriefFriend(Long bfId, String ownerId);
}
