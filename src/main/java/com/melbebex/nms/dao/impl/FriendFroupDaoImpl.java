/*
 * Stores friend groups in the friend_group table, where fgId together with ownerId identifies a
 * row. Writes map a FriendGroupPo to ContentValues through getContentValue, which skips null
 * fields, and reads map each cursor row back through parse2Po. Each public method opens a database
 * from dbHelper for a single statement, then closes it and any cursor in its finally block.
 */
package com.melbebex.nms.dao.impl;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.melbebex.nms.dao.IFriendGroupDao;
import com.melbebex.nms.db.DBHelper;
import com.melbebex.nms.po.FriendGroupPo;

import java.util.ArrayList;
import java.util.List;

/**
 * 好友分组的 dao layer
 * 
 */

public class FriendFroupDaoImpl implements IFriendGroupDao
{

    /**
     * dbhelper
     */
    private DBHelper dbHelper;

    /**
     * 构造方法：传入的参数为当前的上下文环境
     * 
     * @param context 传入的参数为当前的上下文环境
     */
    public FriendFroupDaoImpl(Context context)
    {
        // The helper is kept for the life of the object, while databases are opened and closed per
        // method call.
        dbHelper = new DBHelper(context);
    }

    /**
     * getContentValue runs before the database is opened, so a null po fails before any database
     * is opened. A -1 row id from insert becomes false.
     */
    @Override
    public boolean insert(FriendGroupPo po)
    {
        SQLiteDatabase db = null;
        ContentValues contentValue = getContentValue(po);
        try
        {
            db = dbHelper.getWritableDatabase();
            // 将值插入数据库，并返回主键值
            long rowId = db.insert("friend_group", null, contentValue);
            return rowId != -1;
        }
        finally
        {
            if (db != null)
            {
                db.close();
            }
        }
    }

    /**
     * Removes one group of one owner and reports whether any row was deleted, so zero matches give
     * false. fgId must be non-null because toString is called on it.
     */
    @Override
    public boolean delete(Long fgId, String ownerId)
    {
        SQLiteDatabase db = null;

        int rows;
        try
        {
            db = dbHelper.getWritableDatabase();

            // 定义删除条件，要删除FriendGroup的fgId 和 ownerId
            String whereClause = "fgId = ? and ownerId = ?";

            // 定义删除条件中的绑定参数
            String[] whereArgs = new String[] { fgId.toString(), ownerId };

            // 部署删除并且返回删除的条数
            rows = db.delete("friend_group", whereClause, whereArgs);
        }
        finally
        {
            if (db != null)
            {
                db.close();
            }
        }
        return rows > 0;
    }

    /**
     * Removes every group of ownerId, which must be non-null. Unlike delete, the result is rows !=
     * -1, so an owner with no groups still yields true.
     */
    @Override
    public boolean deleteAll(String ownerId)
    {
        SQLiteDatabase db = null;

        int rows;
        try
        {
            db = dbHelper.getWritableDatabase();

            // 定义删除条件，要删除 ownerId
            String whereClause = "ownerId = ?";

            // 定义删除条件中的绑定参数
            String[] whereArgs = new String[] { ownerId.toString() };

            // 部署删除并且返回删除的条数
            rows = db.delete("friend_group", whereClause, whereArgs);
        }
        finally
        {
            if (db != null)
            {
                db.close();
            }
        }
        return rows != -1;
    }

    /**
     * fgId and ownerId are removed from the values, so the update never rewrites the key it
     * matches on; only the remaining non-null fields change. It returns true only when at least
     * one row was updated, and both key getters must be non-null.
     */
    @Override
    public boolean update(FriendGroupPo po)
    {
        SQLiteDatabase db = null;
        int rows = -1;
        ContentValues contentValue = getContentValue(po);
        // 去除掉主键字段
        contentValue.remove("fgId");
        contentValue.remove("ownerId");
        try
        {
            db = dbHelper.getWritableDatabase();
            // 定义修改条件
            String whereClause = "fgId = ? and ownerId = ?";
            // 定义修改条件占位符对应的值
            String[] whereArgs = new String[] { po.getFgId().toString(), po.getOwnerId().toString() };
            // 部署sql语句
            rows = db.update("friend_group", contentValue, whereClause, whereArgs);
        }
        finally
        {
            if (db != null)
            {
                db.close();
            }
        }
        return rows > 0;
    }

    /**
     * 根据条件查询所有的bean 。
     * 
     * @param whereClause 查询条件
     * @param whereArgs 参数
     * @param orderBy 排序
     * @param limit 查询数量限制
     * @return 返回查询到的FriendGroup列表
     */
    @Override
    public List<FriendGroupPo> queryList(String whereClause, String[] whereArgs, String orderBy, String limit)
    {
        SQLiteDatabase db = null;
        Cursor cursor = null;

        List<FriendGroupPo> groupList;
        try
        {
            db = dbHelper.getReadableDatabase();

            // Passing null columns selects every column, which parse2Po needs because it reads
            // fgId, fgName, ownerId, onlineNum, totalNum and userListString by name. A null
            // orderBy or limit leaves that clause out.
            cursor = db.query("friend_group", null, whereClause, whereArgs, null, null, orderBy, limit);

            groupList = new ArrayList<FriendGroupPo>();

            while (cursor.moveToNext())
            {
                FriendGroupPo po = parse2Po(cursor);
                groupList.add(po);
            }
        }
        finally
        {
            if (cursor != null)
            {
                cursor.close();
            }
            if (db != null)
            {
                db.close();
            }
        }
        return groupList;
    }

    /**
     * 根据条件查询单条的数据
     * 
     * @param whereClause 查询条件
     * @param whereArgs 参数
     * @return 返回 FriendGroup对象
     */
    @Override
    public FriendGroupPo query(String whereClause, String[] whereArgs)
    {
        SQLiteDatabase db = null;
        Cursor cursor = null;

        try
        {
            db = dbHelper.getReadableDatabase();

            // 查询操作封装了sql语句的生成
            // table=表名，columns=查询的列，whereClause=查询条件，selectionArgs=条件参数（替换选择条件中占位符
            // groupBy分组 having过滤 orderBy排序
            cursor = db.query("friend_group", null, whereClause, whereArgs, null, null, null);
            // Only the first matching row is converted; further matches are ignored and no match
            // returns null. The return inside try still runs the finally block, so parse2Po reads
            // the cursor before it is closed.
            if (cursor.moveToNext())
            {
                return parse2Po(cursor);
            }
        }
        finally
        {
            if (cursor != null)
            {
                cursor.close();
            }
            if (db != null)
            {
                db.close();
            }
        }
        return null;
    }

    /**
     * 组装FriendGroupPo
     * 
     * @param cursor 查询的结果集的Cursor对象
     * @return friendGroupPo
     */
    private FriendGroupPo parse2Po(Cursor cursor)
    {
        FriendGroupPo po;

        // Reads columns by name from the cursor's current row without moving the cursor, so
        // callers must position it first.
        long fgId = cursor.getLong(cursor.getColumnIndex("fgId"));
        String fgName = cursor.getString(cursor.getColumnIndex("fgName"));
        String ownerId = cursor.getString(cursor.getColumnIndex("ownerId"));
        int onlineNum = cursor.getInt(cursor.getColumnIndex("onlineNum"));
        int totalNum = cursor.getInt(cursor.getColumnIndex("totalNum"));
        String userListString = cursor.getString(cursor.getColumnIndex("userListString"));

        po = new FriendGroupPo();
        po.setFgId(fgId);
        po.setFgName(fgName);
        po.setOwnerId(ownerId);
        po.setOnlineNum(onlineNum);
        po.setTotalNum(totalNum);
        po.setOwnerId(ownerId);
        po.setUserListString(userListString);
        return po;
    }

    /**
     * 得到contentValue
     * 
     * @param po friendGroupPo
     * @return contentValue
     */
    private ContentValues getContentValue(FriendGroupPo po)
    {
        ContentValues values = new ContentValues();

        // Null fields are left out, so insert omits those columns and update leaves them
        // untouched.
        if (po.getFgId() != null)
        {
            values.put("fgId", po.getFgId());
        }
        if (po.getFgName() != null)
        {
            values.put("fgName", po.getFgName());
        }
        if (po.getOwnerId() != null)
        {
            values.put("ownerId", po.getOwnerId());
        }
        if (po.getOnlineNum() != null)
        {
            values.put("onlineNum", po.getOnlineNum());
        }
        if (po.getTotalNum() != null)
        {
            values.put("totalNum", po.getTotalNum());
        }

        if (po.getUserListString() != null)
        {
            values.put("userListString", po.getUserListString());
        }

        return values;
    }
}
