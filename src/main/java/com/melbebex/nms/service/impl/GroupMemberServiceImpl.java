/*
 * Stores and reads group members, converting between GroupMember and GroupMemberPo with a new
 * GroupMemberDaoImpl per call. A stored row's owner comes from the user logged in at write time,
 * held by LoginServiceImpl, not from the member object, and it is dropped again on read. A user
 * must therefore be set before saving or updating, while queries and deletes take the owner as an
 * explicit argument.
 */
package com.melbebex.nms.service.impl;

import android.content.Context;

import com.melbebex.nms.dao.IGroupMemberDao;
import com.melbebex.nms.dao.impl.GroupMemberDaoImpl;
import com.melbebex.nms.other.msg.bo.GroupMember;
import com.melbebex.nms.po.GroupMemberPo;
import com.melbebex.nms.service.IGroupMemberService;

import java.util.ArrayList;
import java.util.List;

/**
 * (群成员)服务
 *
 *
 */
public class GroupMemberServiceImpl implements IGroupMemberService {

    private Context context;

    public GroupMemberServiceImpl(Context context) {
        this.context = context;
    }

    @Override
    public void saveGroupMember(GroupMember groupMember) {
        IGroupMemberDao groupMemberDao = new GroupMemberDaoImpl(context);
        GroupMemberPo groupMemberPo = this.convert2GroupMemberPo(groupMember);
        groupMemberDao.insert(groupMemberPo);
    }

    private GroupMemberPo convert2GroupMemberPo(GroupMember groupMember) {
        GroupMemberPo groupMemberPo = new GroupMemberPo();
        groupMemberPo.setGroupId(groupMember.getGroupId());
        groupMemberPo.setUserId(groupMember.getUserId());
        groupMemberPo.setNickName(groupMember.getNickName());
        groupMemberPo.setHeadPicCode(groupMember.getHeadPicCode());
        // The owner comes from the login singleton; with no user set it is stored as null.
        String ownerId = LoginServiceImpl.getInstance().getUserId();
        groupMemberPo.setOwnerId(ownerId);
        return groupMemberPo;
    }

    /**
     * ownerId is not copied back, so the returned member carries only group id, user id, nickname
     * and head picture code.
     */
    private GroupMember convert2GroupMember(GroupMemberPo groupMemberPo) {
        GroupMember groupMember = new GroupMember();
        groupMember.setGroupId(groupMemberPo.getGroupId());
        groupMember.setUserId(groupMemberPo.getUserId());
        groupMember.setNickName(groupMemberPo.getNickName());
        groupMember.setHeadPicCode(groupMemberPo.getHeadPicCode());
        return groupMember;
    }

    @Override
    public void deleteGroupMember(Long groupId, String gmId,
                                  String ownerId) {
        IGroupMemberDao groupMemberDao = new GroupMemberDaoImpl(context);
        // Removes one member, chosen by group, member id and owner.
        groupMemberDao.delete(groupId, gmId, ownerId);
    }

    @Override
    public void deleteGroupMembers(Long groupId, String ownerId) {
        IGroupMemberDao groupMemberDao = new GroupMemberDaoImpl(context);
        // This two-argument DAO delete takes no member id; it removes the group's members for that
        // owner.
        groupMemberDao.delete(groupId, ownerId);

    }

    @Override
    public void updateGroupMember(GroupMember groupMember) {
        IGroupMemberDao groupMemberDao = new GroupMemberDaoImpl(context);
        // Update goes through the same converter, so the owner written is whoever is logged in
        // now.
        GroupMemberPo groupMemberPo = this.convert2GroupMemberPo(groupMember);
        groupMemberDao.update(groupMemberPo);
    }

    @Override
    public GroupMember getGroupMember(Long groupId, String gmId,
                                      String ownerId) {
        IGroupMemberDao groupMemberDao = new GroupMemberDaoImpl(context);
        GroupMemberPo groupMemberPo = groupMemberDao.query(groupId, gmId,
                ownerId);
        if (groupMemberPo != null) return this
                .convert2GroupMember(groupMemberPo);
        return null;
    }

    @Override
    public List<GroupMember> getGroupMembers(Long groupId, String ownerId) {
        IGroupMemberDao groupMemberDao = new GroupMemberDaoImpl(context);
        // Filters by group and owner together, both as text, so groupId 12 becomes "12". No sort
        // order is given, so rows come back in the DAO's order.
        String selection = "groupId = ? AND ownerId = ?";
        String[] selectionArgs = new String[]{groupId + "", ownerId + ""};
        List<GroupMemberPo> groupMemberPos = groupMemberDao.queryList(
                selection, selectionArgs, null, null);
        List<GroupMember> groupMembers = new ArrayList<GroupMember>();
        GroupMember groupMember;
        for (GroupMemberPo groupMemberPo : groupMemberPos) {
            groupMember = convert2GroupMember(groupMemberPo);
            groupMembers.add(groupMember);
        }
        return groupMembers;
    }
}
