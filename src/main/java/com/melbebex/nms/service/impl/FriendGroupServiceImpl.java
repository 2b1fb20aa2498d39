/*
 * Persists friend groups for an owner, converting between FriendsGroup objects and FriendGroupPo
 * records. Each call creates a new FriendFroupDaoImpl on the held Context. The group's member list
 * has no column of its own: fastjson writes it as JSON text on the way in and parses it back into
 * a list of Long on the way out, so both converters must keep that format.
 */
package com.melbebex.nms.service.impl;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.melbebex.nms.dao.IFriendGroupDao;
import com.melbebex.nms.dao.impl.FriendFroupDaoImpl;
import com.melbebex.nms.other.msg.bo.FriendsGroup;
import com.melbebex.nms.po.FriendGroupPo;
import com.melbebex.nms.service.IFriendGroupService;

import java.util.ArrayList;
import java.util.List;

/**
 * 好友分组服务
 *
 *
 */
public class FriendGroupServiceImpl implements IFriendGroupService {

    private Context context;

    public FriendGroupServiceImpl(Context context) {
        this.context = context;
    }

    @Override
    public void saveFriendGroup(FriendsGroup friendsGroup) {
        IFriendGroupDao friendGroupDao = new FriendFroupDaoImpl(context);
        FriendGroupPo friendGroupPo = this.convert2FriendGroupPo(friendsGroup);
        friendGroupDao.insert(friendGroupPo);
    }

    private FriendGroupPo convert2FriendGroupPo(FriendsGroup friendsGroup) {
        FriendGroupPo friendGroupPo = new FriendGroupPo();
        friendGroupPo.setFgId(friendsGroup.getFgId());
        friendGroupPo.setFgName(friendsGroup.getFgName());
        friendGroupPo.setOwnerId(friendsGroup.getOwnerId());
        friendGroupPo.setOnlineNum(friendsGroup.getOnlineNum());
        friendGroupPo.setTotalNum(friendsGroup.getTotalNum());
        // The member list becomes a JSON array string, so a list of 3 and 5 is stored as "[3,5]".
        friendGroupPo.setUserListString(JSON.toJSONString(friendsGroup.getUserList()));
        return friendGroupPo;
    }

    @Override
    public void saveFriendGroups(List<FriendsGroup> friendsGroups) {
        // Inserts each group with its own DAO call in list order; an empty list inserts nothing.
        IFriendGroupDao friendGroupDao = new FriendFroupDaoImpl(context);
        FriendGroupPo friendGroupPo;
        for (FriendsGroup friendsGroup : friendsGroups) {
            friendGroupPo = convert2FriendGroupPo(friendsGroup);
            friendGroupDao.insert(friendGroupPo);
        }
    }

    @Override
    public void deleteFriendGroup(Long fgId,
                                  String ownerId) {
        IFriendGroupDao friendGroupDao = new FriendFroupDaoImpl(context);
        friendGroupDao.delete(fgId, ownerId);

    }

    @Override
    public void deleteFriendGroup(String ownerId) {
        IFriendGroupDao friendGroupDao = new FriendFroupDaoImpl(context);
        // Removes every group stored under this owner through deleteAll.
        friendGroupDao.deleteAll(ownerId);
    }

    @Override
    public void updateFriendGroup(FriendsGroup friendsGroup) {
        IFriendGroupDao friendGroupDao = new FriendFroupDaoImpl(context);
        FriendGroupPo friendGroupPo = this.convert2FriendGroupPo(friendsGroup);
        friendGroupDao.update(friendGroupPo);
    }

    @Override
    public List<FriendsGroup> getFriendGroups(String ownerId) {
        IFriendGroupDao friendGroupDao = new FriendFroupDaoImpl(context);
        String selection = "ownerId = ?";
        // Returns the owner's groups in ascending fgId order. The ownerId + "" conversion turns a
        // null owner into the text "null".
        String[] selectionArgs = new String[]{ownerId + ""};
        String sortOrder = "fgId ASC";
        List<FriendGroupPo> friendGroupPos = friendGroupDao.queryList(selection, selectionArgs, sortOrder, null);
        List<FriendsGroup> friendsGroups = new ArrayList<FriendsGroup>();
        FriendsGroup friendsGroup;
        for (FriendGroupPo friendGroupPo : friendGroupPos) {
            friendsGroup = convert2FriendGroup(friendGroupPo);
            friendsGroups.add(friendsGroup);
        }
        return friendsGroups;
    }

    private FriendsGroup convert2FriendGroup(FriendGroupPo friendGroupPo) {
        FriendsGroup friendsGroup = new FriendsGroup();
        friendsGroup.setFgId(friendGroupPo.getFgId());
        friendsGroup.setFgName(friendGroupPo.getFgName());
        friendsGroup.setOwnerId(friendGroupPo.getOwnerId());
        friendsGroup.setOnlineNum(friendGroupPo.getOnlineNum());
        friendsGroup.setTotalNum(friendGroupPo.getTotalNum());
        // Parses the stored text back into a List of Long, so "[3,5]" returns as the ids 3 and 5.
        friendsGroup.setUserList(JSON.parseArray(friendGroupPo.getUserListString(),Long.class));
        return friendsGroup;
    }

}
