package com.melbebex.nms.service;

import com.melbebex.nms.other.msg.bo.Group;

import java.util.List;

public interface IGroupService {

	public void saveGroup(Group group);
	
	public void saveGroups(List<Group> groupList);
	
	public void update(Group group);
	
	/**
	 * Single-group calls take loginId as a Long, while the list calls take a String.
	 */
	public void deleteGroup(Long loginId, String groupId);
	
	public void deleteGroups(String loginId);
	
	public List<Group> getGroups(String loginId);
	
	public Group getGroup(Long loginId, String groupId);
}
