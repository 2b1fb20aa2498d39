package com.melbebex.nms.service;

import com.melbebex.nms.other.msg.bo.Group;

import java.util.List;

public interface IGroupService {

	public void saveGroup(Group group);
	
	public void saveGroups(List<Group> groupList);
	
	public void update(Group group);
	
	/**
	 * Single-group calls take groupId as a Long and the ownerId, while the list calls take only a
	 * loginId.
	 */
	public void deleteGroup(Long groupId, String ownerId);
	
	public void deleteGroups(String loginId);
	
	public List<Group> getGroups(String loginId);
	
	public Group getGroup(Long groupId, String ownerId);
}
