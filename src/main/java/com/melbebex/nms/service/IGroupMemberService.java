/*
 * Stores and looks up group members, each addressed by the group's Long id, the member's String
 * gmId and the owner id together.
 */
package com.melbebex.nms.service;

import com.melbebex.nms.other.msg.bo.GroupMember;

import java.util.List;

public interface IGroupMemberService {

	public void saveGroupMember(GroupMember groupMember);
	
	public void updateGroupMember(GroupMember groupMember);
	
	public void deleteGroupMember(Long groupId, String gmId, String ownerId);
	
	/**
	 * Removes every member of one group for the given owner.
	 */
	public void deleteGroupMembers(Long groupId, String ownerId);
	
	public List<GroupMember> getGroupMembers(Long groupId, String ownerId);
	
	public GroupMember getGroupMember(Long groupId, String gmId, String ownerId);
}
