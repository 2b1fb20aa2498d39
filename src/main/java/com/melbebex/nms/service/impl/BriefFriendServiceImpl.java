/*
 * Stores, updates, deletes and reads friend entries for an owner, translating between the
 * BriefFriend business object and the BriefFriendPo persistence record. Each public method builds
 * a fresh BriefFriendDaoImpl from the held Context, so no DAO is kept between calls. Writes pass
 * through convert2BriefFriendPo before reaching the DAO, and each record read back passes through
 * convert2BriefFriend. The two converters copy the same set of fields in opposite directions, so a
 * field added to one must be added to the other or it is lost on a round trip.
 */
package com.melbebex.nms.service.impl;

import android.content.Context;

import com.melbebex.nms.dao.IBriefFriendDao;
import com.melbebex.nms.dao.impl.BriefFriendDaoImpl;
import com.melbebex.nms.other.msg.bo.BriefFriend;
import com.melbebex.nms.po.BriefFriendPo;
import com.melbebex.nms.service.IBriefFriendService;

import java.util.ArrayList;
import java.util.List;

/**
 * 好友服务
 * 
 */
public class BriefFriendServiceImpl implements IBriefFriendService {

    /**
     * Context handed to every DAO this service creates; it is the only state the service holds.
     */
    private Context context;

    public BriefFriendServiceImpl(Context context) {
        this.context = context;
    }

    @Override
    public void saveBriefFriend(BriefFriend briefFriend) {
        // The object is converted before the insert, and its userId is stored as the record's
        // ownerId.
        IBriefFriendDao briefFriendDao = new BriefFriendDaoImpl(context);
        BriefFriendPo briefFriendPo = this.convert2BriefFriendPo(briefFriend);
        briefFriendDao.insert(briefFriendPo);
    }

    /**
     * Copies field by field into a new record. userId is stored as ownerId and groupId as fgId,
     * while every other field keeps its name. A null argument throws NullPointerException at the
     * first getter.
     */
    private BriefFriendPo convert2BriefFriendPo(BriefFriend briefFriend) {
        BriefFriendPo briefFriendPo = new BriefFriendPo();

        briefFriendPo.setOwnerId(briefFriend.getUserId());

        briefFriendPo.setAddress(briefFriend.getAddress());
        briefFriendPo.setCity(briefFriend.getCity());
        briefFriendPo.setProvince(briefFriend.getProvince());
        briefFriendPo.setCounty(briefFriend.getCounty());

        briefFriendPo.setFgId(briefFriend.getGroupId());
        briefFriendPo.setInfo(briefFriend.getInfo());
        briefFriendPo.setPic(briefFriend.getPic());
        briefFriendPo.setFriendId(briefFriend.getFriendId());
        briefFriendPo.setUsername(briefFriend.getUsername());
        briefFriendPo.setOrgName(briefFriend.getOrgName());
        briefFriendPo.setState(briefFriend.getState());// 在线状态
        briefFriendPo.setRelation(briefFriend.getRelation());
        briefFriendPo.setPosition(briefFriend.getPosition());
        briefFriendPo.setSignature(briefFriend.getSignature());
        return briefFriendPo;
    }

    /**
     * Inverse of convert2BriefFriendPo: ownerId comes back as userId and fgId as groupId. An
     * object that is saved and read back therefore carries the same values in every field both
     * converters copy.
     */
    private BriefFriend convert2BriefFriend(BriefFriendPo briefFriendPo) {
        BriefFriend briefFriend = new BriefFriend();

        briefFriend.setUserId(briefFriendPo.getOwnerId());

        briefFriend.setAddress(briefFriendPo.getAddress());
        briefFriend.setCity(briefFriendPo.getCity());
        briefFriend.setProvince(briefFriendPo.getProvince());
        briefFriend.setCounty(briefFriendPo.getCounty());

        briefFriend.setGroupId(briefFriendPo.getFgId());
        briefFriend.setInfo(briefFriendPo.getInfo());
        briefFriend.setPic(briefFriendPo.getPic());

        briefFriend.setFriendId(briefFriendPo.getFriendId());
        briefFriend.setUsername(briefFriendPo.getUsername());
        briefFriend.setOrgName(briefFriendPo.getOrgName());
        briefFriend.setState(briefFriendPo.getState());// 在线状态
        briefFriend.setRelation(briefFriendPo.getRelation());
        briefFriend.setPosition(briefFriendPo.getPosition());
        briefFriend.setSignature(briefFriendPo.getSignature());

        return briefFriend;
    }

    @Override
    public void saveBriefFriends(List<BriefFriend> briefFriends) {
        // One DAO serves the whole loop. Each friend is converted and inserted by its own DAO
        // call, and no transaction is opened here. An empty list inserts nothing, and a null list
        // throws before the first insert.
        IBriefFriendDao briefFriendDao = new BriefFriendDaoImpl(context);
        BriefFriendPo briefFriendPo;
        for (BriefFriend briefFriend : briefFriends) {
            briefFriendPo = convert2BriefFriendPo(briefFriend);
            briefFriendDao.insert(briefFriendPo);
        }
    }

    @Override
    public void deleteBriefFriend(String bfId, String ownerId) {
        IBriefFriendDao briefFriendDao = new BriefFriendDaoImpl(context);
        // The friend id and owner id go to deleteByFriendId unchanged; no conversion is done here.
        briefFriendDao.deleteByFriendId(bfId, ownerId);
    }

    @Override
    public void deleteBriefFriends(String ownerId) {
        IBriefFriendDao briefFriendDao = new BriefFriendDaoImpl(context);
        // Removes every friend entry stored under this owner id in a single DAO call.
        briefFriendDao.deleteByOwnerId(ownerId);
    }

    @Override
    public void updateBriefFriend(BriefFriend briefFriend) {
        IBriefFriendDao briefFriendDao = new BriefFriendDaoImpl(context);
        // Update reuses the save converter, so each copied field in the record is taken from the
        // object, whether it is null or not.
        BriefFriendPo briefFriendPo = this.convert2BriefFriendPo(briefFriend);
        briefFriendDao.update(briefFriendPo);
    }

    @Override
    public BriefFriend getBriefFriend(Long bfId, String ownerId) {
        IBriefFriendDao briefFriendDao = new BriefFriendDaoImpl(context);
        // A null from the DAO means no match and is passed on as null, not as an empty object.
        BriefFriendPo briefFriendPo = briefFriendDao.query(bfId, ownerId);
        if (briefFriendPo != null) return this
                .convert2BriefFriend(briefFriendPo);
        return null;
    }

    @Override
    public List<BriefFriend> getBriefFriends(Long fgId, String ownerId) {
        IBriefFriendDao briefFriendDao = new BriefFriendDaoImpl(context);
        // Reads one friend group's entries (fgId) for the owner and converts each one into a new
        // ArrayList. The loop needs queryList to return a list; an empty one yields an empty
        // result.
        List<BriefFriendPo> briefFriendPos = briefFriendDao.queryList(fgId,
                ownerId);
        List<BriefFriend> briefFriends = new ArrayList<BriefFriend>();
        BriefFriend briefFriend;
        for (BriefFriendPo briefFriendPo : briefFriendPos) {
            briefFriend = convert2BriefFriend(briefFriendPo);
            briefFriends.add(briefFriend);
        }
        return briefFriends;
    }

    @Override
    public List<BriefFriend> getBriefFriends(String ownerId) {
        IBriefFriendDao briefFriendDao = new BriefFriendDaoImpl(context);
        // Works like the fgId overload but without the group filter, returning every entry the
        // owner has.
        List<BriefFriendPo> briefFriendPos = briefFriendDao
                .queryList(ownerId);
        List<BriefFriend> briefFriends = new ArrayList<BriefFriend>();
        BriefFriend briefFriend;
        for (BriefFriendPo briefFriendPo : briefFriendPos) {
            briefFriend = convert2BriefFriend(briefFriendPo);
            briefFriends.add(briefFriend);
        }
        return briefFriends;
    }
}
