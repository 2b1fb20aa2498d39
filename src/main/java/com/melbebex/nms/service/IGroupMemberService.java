package com.melbebex.nms.service;

import com.melbebex.nms.other.msg.bo.GroupMember;

import java.util.List;

public interface IGroupMemberService {

	public void saveGroupMember(GroupMember groupMember);
	
	public void updateGroupMember(GroupMember groupMember);
	
	public void deleteGroupMember(Long loginId, String groupId, String memberId);
	
	public void deleteGroupMembers(Long loginId, String groupId);
	
	public List<GroupMember> getGroupMembers(Long loginId, String groupId);
	
	/**
	 * A member is looked up by login id, group id and user id together.
	 */
	public GroupMember getGroupMember(Long loginId, String groupId, String userId);
}
