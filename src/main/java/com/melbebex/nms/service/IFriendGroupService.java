package com.melbebex.nms.service;

import com.melbebex.nms.other.msg.bo.FriendsGroup;

import java.util.List;

public interface IFriendGroupService {

	public void saveFriendGroup(FriendsGroup friendGroup);
	
	public void saveFriendGroups(List<FriendsGroup> friendGroupList);
	
	public void updateFriendGroup(FriendsGroup friendGroup);
	
	/**
	 * The single delete takes loginId as a Long, while the delete-all overload takes a String.
	 */
	public void deleteFriendGroup(Long loginId, String friendGroupId);
	
	public List<FriendsGroup> getFriendGroups(String loginId);

	public void deleteFriendGroup(String loginId);
}
