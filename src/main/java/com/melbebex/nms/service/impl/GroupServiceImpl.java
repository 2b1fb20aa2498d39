/*
 * Persists chat groups per owner, converting between Group and GroupPo with a new GroupDaoImpl on
 * each call. Unlike the member service, the owner id here comes from the Group object itself. Both
 * converters copy the same seven fields, so a group read back matches what was written in those
 * fields.
 */
package com.melbebex.nms.service.impl;

import android.content.Context;

import com.melbebex.nms.dao.IGroupDao;
import com.melbebex.nms.dao.impl.GroupDaoImpl;
import com.melbebex.nms.other.msg.bo.Group;
import com.melbebex.nms.po.GroupPo;
import com.melbebex.nms.service.IGroupService;

import java.util.ArrayList;
import java.util.List;

/**
 * 群组服务
 *
 *
 */
public class GroupServiceImpl implements IGroupService {

    private Context context;

    public GroupServiceImpl(Context context) {
        this.context = context;
    }

    @Override
    public void saveGroup(Group group) {
        IGroupDao groupDao = new GroupDaoImpl(context);
        GroupPo groupPo = this.convert2GroupPo(group);
        groupDao.insert(groupPo);
    }

    /**
     * All seven fields, ownerId included, are copied as given; a null ownerId stays null.
     */
    private GroupPo convert2GroupPo(Group group) {
        GroupPo groupPo = new GroupPo();
        groupPo.setGroupId(group.getGroupId());
        groupPo.setAdminUserId(group.getAdminUserId());
        groupPo.setAdminUserName(group.getAdminUserName());
        groupPo.setGroupName(group.getGroupName());
        groupPo.setSlogan(group.getSlogan());
        groupPo.setDesc(group.getDesc());
        groupPo.setOwnerId(group.getOwnerId());
        return groupPo;
    }

    private Group convert2Group(GroupPo groupPo) {
        Group group = new Group();
        group.setGroupId(groupPo.getGroupId());
        group.setAdminUserId(groupPo.getAdminUserId());
        group.setAdminUserName(groupPo.getAdminUserName());
        group.setGroupName(groupPo.getGroupName());
        group.setSlogan(groupPo.getSlogan());
        group.setDesc(groupPo.getDesc());
        group.setOwnerId(groupPo.getOwnerId());
        return group;
    }


    @Override
    public void saveGroups(List<Group> groups) {
        IGroupDao groupDao = new GroupDaoImpl(context);
        GroupPo groupPo;
        // Each group is inserted by its own DAO call; an empty list inserts nothing.
        for (Group group : groups) {
            groupPo = convert2GroupPo(group);
            groupDao.insert(groupPo);
        }
    }

    @Override
    public void deleteGroup(Long groupId, String ownerId) {
        IGroupDao groupDao = new GroupDaoImpl(context);
        groupDao.delete(groupId, ownerId);
    }

    @Override
    public void deleteGroups(String ownerId) {
        IGroupDao groupDao = new GroupDaoImpl(context);
        // The one-argument delete removes every group stored under this owner.
        groupDao.delete(ownerId);
    }

    @Override
    public void update(Group group) {
        IGroupDao groupDao = new GroupDaoImpl(context);
        GroupPo groupPo = this.convert2GroupPo(group);
        groupDao.update(groupPo);
    }

    @Override
    public Group getGroup(Long groupId, String ownerId) {
        IGroupDao groupDao = new GroupDaoImpl(context);
        // A null from the DAO means no match and is returned as null.
        GroupPo groupPo = groupDao.query(groupId, ownerId);
        if(groupPo != null)
            return convert2Group(groupPo);
        return null;
    }

    @Override
    public List<Group> getGroups(String ownerId) {
        IGroupDao groupDao = new GroupDaoImpl(context);
        // No sort order is given, so groups come back in the DAO's order. A null ownerId becomes
        // the text "null".
        String selection = "ownerId = ?";
        String[] selectionArgs = new String[]{ownerId + ""};
        List<GroupPo> groupPos = groupDao.queryList(selection, selectionArgs, null, null);
        List<Group> groups = new ArrayList<Group>();
        Group group;
        for (GroupPo groupPo : groupPos) {
            group = convert2Group(groupPo);
            groups.add(group);
        }
        return groups;
    }
}
