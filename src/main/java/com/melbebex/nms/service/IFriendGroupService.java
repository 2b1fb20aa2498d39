package com.melbebex.nms.service;

import com.melbebex.nms.other.msg.bo.FriendsGroup;

import java.util.List;

public interface IFriendGroupService {

	public void saveFriendGroup(FriendsGroup friendGroup);
	
	public void saveFriendGroups(List<FriendsGroup> friendGroupList);
	
	public void updateFriendGroup(FriendsGroup friendGroup);
	
	/**
	 * The single delete takes the group's fgId as a Long and its ownerId, while the delete-all
	 * overload takes only the owner's loginId.
	 */
	public void deleteFriendGroup(Long fgId, String ownerId);
	
	public List<FriendsGroup> getFriendGroups(String loginId);

	public void deleteFriendGroup(String loginId);
}
