/*
 * Stores and reads group member rows in the SQLite table group_member, where a member is
 * identified by the triple of groupId, userId and ownerId. Each public method asks the DBHelper
 * for a database, runs one insert, delete, update or query, and closes the database (and any
 * cursor) in a finally block, so no database handle outlives a call. Writes go through
 * getContentValue, which copies only the non-null fields of a GroupMemberPo. Reads go through
 * parse2Po, which maps one cursor row back to a GroupMemberPo.
 */
package com.melbebex.nms.dao.impl;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.melbebex.nms.dao.IGroupMemberDao;
import com.melbebex.nms.db.DBHelper;
import com.melbebex.nms.po.GroupMemberPo;

import java.util.ArrayList;
import java.util.List;

public class GroupMemberDaoImpl implements IGroupMemberDao {

    /**
     * Created once per DAO instance; every method opens its own database from it and closes that
     * database before returning.
     */
    private DBHelper dbHelper;

    public GroupMemberDaoImpl(Context context) {
        dbHelper = new DBHelper(context);
    }

    /**
     * 插入一条群组成员信息
     * @param groupMemberPo
     * @return
     */
    @Override
    public boolean insert(GroupMemberPo groupMemberPo) {

        // Declared outside the try so the finally block can close it even when getContentValue or
        // the insert throws.
        SQLiteDatabase sqLiteDatabase = null;
        try {
            ContentValues contentValues = getContentValue(groupMemberPo);
            // 获取SQLiteDatabase实例
            sqLiteDatabase = dbHelper.getWritableDatabase();
            // 插入数据库中
            long result = sqLiteDatabase.insert(
                    "group_member", null, contentValues);
            // SQLiteDatabase.insert returns the new row id, or -1 when the insert failed, so any
            // other value means a row was added.
            return (result != -1);

        } finally {
            if (sqLiteDatabase != null) {
                sqLiteDatabase.close();
            }
        }
    }

    /**
     * 删除群组成员信息
     *
     * @param groupId
     * @param userId
     * @param ownerId
     * @return
     */
    @Override
    public boolean delete(Long groupId, String userId, String ownerId) {
        SQLiteDatabase sqLiteDatabase = null;
        try {
            // 获取SQLiteDatabase实例
            sqLiteDatabase = dbHelper.getWritableDatabase();
            // All three key columns must match, so only the row for that user in that group, as
            // stored for that owner, is removed.
            String whereClause = "groupId = ? and userId = ? and ownerId = ?";

            // groupId must not be null, since toString is called on it; userId and ownerId are
            // bound as given.
            String[] whereArgs = {groupId.toString(), userId, ownerId};
            // 从数据库中删除
            int result = sqLiteDatabase.delete("group_member", whereClause, whereArgs);
            return result != -1;
        } finally {
            if (sqLiteDatabase != null) {
                sqLiteDatabase.close();
            }
        }
    }

    /**
     * 根据群组ID和拥有者ID删除群组成员
     *
     * @param groupId
     * @param ownerId
     * @return
     */
    @Override
    public boolean delete(Long groupId, String ownerId) {
        SQLiteDatabase sqLiteDatabase = null;
        try {
            // 获取SQLiteDatabase实例
            sqLiteDatabase = dbHelper.getWritableDatabase();
            // Without userId in the condition, this removes every member of the group stored for
            // the owner: groupId 7 and ownerId "o1" clear all rows whose groupId is 7 and ownerId
            // is "o1".
            String whereClause = "groupId = ? and ownerId = ?";

            // Both groupId and ownerId must be non-null because toString is called on each.
            String[] whereArgs = {groupId.toString(), ownerId.toString()};
            // 从数据库中删除
            int result = sqLiteDatabase.delete("group_member", whereClause, whereArgs);

            return result != -1;
        } finally {
            if (sqLiteDatabase != null) {
                sqLiteDatabase.close();
            }
        }
    }

    /**
     * 修改群成员信息
     *
     * @param groupMemberPo
     * @return
     */
    @Override
    public boolean update(GroupMemberPo groupMemberPo) {
        SQLiteDatabase sqLiteDatabase = null;
        // The key columns are dropped from the values, so the update only rewrites nickName and
        // headPicCode, and the keys go into the where clause instead. For a member with groupId 7,
        // userId "u1", ownerId "o1" and nickName "Ann", the values hold just nickName "Ann" and
        // the condition arguments are "7", "u1" and "o1". If both nickName and headPicCode are
        // null, the values are empty, and SQLiteDatabase.update throws for empty values.
        ContentValues contentValues = getContentValue(groupMemberPo);
        contentValues.remove("groupId");
        contentValues.remove("userId");
        contentValues.remove("ownerId");
        try {
            // 获取SQLiteDatabase实例
            sqLiteDatabase = dbHelper.getWritableDatabase();
            String whereClause = "groupId = ? and userId = ? and ownerId = ?";

            String[] whereArgs = {groupMemberPo.getGroupId().toString(), groupMemberPo.getUserId(), groupMemberPo.getOwnerId()};
            // 更新数据库中
            long result = sqLiteDatabase.update("group_member", contentValues, whereClause, whereArgs);
            // 更新结果
            return result > 0;
        } finally {
            if (sqLiteDatabase != null) {
                sqLiteDatabase.close();
            }
        }
    }

    /**
     * 查询一条记录
     *
     * @param groupId
     * @param userId
     * @param ownerId
     * @return
     */
    @Override
    public GroupMemberPo query(Long groupId, String userId, String ownerId) {
        SQLiteDatabase sqLiteDatabase = null;
        android.database.Cursor cursor = null;
        // The columns selected here are the ones parse2Po reads by name.
        String query = " SELECT groupId,userId,nickName,headPicCode,ownerId from group_member where groupId = ? and userId = ? and ownerId = ?";

        String[] args = {groupId.toString(), userId, ownerId};
        try {
            // 获取SQLiteDatabase实例
            sqLiteDatabase = dbHelper.getReadableDatabase();
            // 执行查询响应语句
            cursor = sqLiteDatabase.rawQuery(query, args);
            // Only the first matching row is converted and returned; with no match the method
            // returns null.
            while (cursor.moveToNext()) {
                return parse2Po(cursor);
            }
            return null;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            if (sqLiteDatabase != null) {
                sqLiteDatabase.close();
            }
        }
    }

    /**
     * 根据指定条件查询, 如果条件为空则表示查询所有
     *
     * @param selection
     * @param selectionArgs
     * @param orderBy
     * @param limit
     * @return
     */
    @Override
    public List<GroupMemberPo> queryList(String selection, String[] selectionArgs, String orderBy, String limit) {
        SQLiteDatabase sqLiteDatabase = null;
        android.database.Cursor cursor = null;
        List<GroupMemberPo> groupMemberPos;

        try {
            sqLiteDatabase = dbHelper.getReadableDatabase();
            // A null projection returns all columns of group_member. selection and selectionArgs
            // are passed straight to SQLite, so a null selection returns every row, and orderBy
            // and limit are applied as given.
            cursor = sqLiteDatabase.query(
                    "group_member", null, selection, selectionArgs,
                    null, null, orderBy, limit);
            groupMemberPos = new ArrayList<GroupMemberPo>();

            while (cursor.moveToNext()) {
                GroupMemberPo groupMemberPo = parse2Po(cursor);
                groupMemberPos.add(groupMemberPo);
            }

            // The list is created before the loop, so no match yields an empty list rather than
            // null.
            return groupMemberPos;

        } finally {
            if (cursor != null) {
                cursor.close();
            }
            if (sqLiteDatabase != null) {
                sqLiteDatabase.close();
            }
        }
    }

    /**
     * 根据游标转换成Po对象
     *
     * @param cursor
     * @return
     */
    private GroupMemberPo parse2Po(Cursor cursor) {
        // Columns are found by name, so any cursor passed in must include groupId, userId,
        // nickName, headPicCode and ownerId.
        long groupId = cursor.getLong(cursor.getColumnIndex("groupId"));
        String userId = cursor.getString(cursor.getColumnIndex("userId"));
        String nickName = cursor.getString(cursor.getColumnIndex("nickName"));
        String headPicCode = cursor.getString(cursor.getColumnIndex("headPicCode"));
        String ownerId = cursor.getString(cursor.getColumnIndex("ownerId"));

        GroupMemberPo groupMemberPo = new GroupMemberPo();
        groupMemberPo.setGroupId(groupId);
        groupMemberPo.setUserId(userId);
        groupMemberPo.setNickName(nickName);
        groupMemberPo.setHeadPicCode(headPicCode);
        groupMemberPo.setOwnerId(ownerId);

        return groupMemberPo;
    }

    /**
     * 将数据补充到插入数据库ContentValues
     *
     * @param groupMemberPo
     * @return
     */
    private ContentValues getContentValue(GroupMemberPo groupMemberPo) {
        // 获取需要插入到数据库的插入对象
        ContentValues contentValues = new ContentValues();
        // 群组ID
        if (groupMemberPo.getGroupId() != null) {
            // Null fields are left out of the values, so insert leaves those columns unset and
            // update leaves them unchanged.
            contentValues.put("groupId", groupMemberPo.getGroupId());
        }
        // 成员用户ID
        if (groupMemberPo.getUserId() != null) {
            contentValues.put("userId", groupMemberPo.getUserId());
        }
        // 成员昵称
        if (groupMemberPo.getNickName() != null) {
            contentValues.put("nickName", groupMemberPo.getNickName());
        }
        // 成员头像
        if (groupMemberPo.getHeadPicCode() != null) {
            contentValues.put("headPicCode", groupMemberPo.getHeadPicCode());
        }
        // 拥有者ID
        if (groupMemberPo.getOwnerId() != null) {
            contentValues.put("ownerId", groupMemberPo.getOwnerId());
        }
        return contentValues;
    }

}
