/*
 * Keeps group records in the group_info table, where groupId together with ownerId identifies a
 * row, and converts between GroupPo and rows. getContentValue builds write values from the
 * non-null fields, and parse2Po builds a GroupPo from the current cursor row. Each public method
 * opens a database from dbHelper, runs one statement and closes everything in finally, so no
 * connection is shared between calls.
 */
package com.melbebex.nms.dao.impl;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.melbebex.nms.dao.IGroupDao;
import com.melbebex.nms.db.DBHelper;
import com.melbebex.nms.po.GroupPo;

import java.util.ArrayList;
import java.util.List;

/**
 * 群组的 dao layer
 * 
 */

public class GroupDaoImpl implements IGroupDao
{

    /**
     * dbhelper
     */
    private DBHelper dbHelper;

    /**
     * 构造方法：传入的参数为当前的上下文环境
     * 
     * @param context 上下文环境
     */
    public GroupDaoImpl(Context context)
    {
        // The helper is the only state kept; no database stays open between calls.
        dbHelper = new DBHelper(context);
    }

    /**
     * Inserts the non-null fields of po as a new group_info row; a -1 row id from insert becomes
     * false.
     */
    @Override
    public boolean insert(GroupPo po)
    {
        SQLiteDatabase db = null;
        ContentValues contentValue = getContentValue(po);
        try
        {
            db = dbHelper.getWritableDatabase();
            // 将值插入数据库，并返回主键值
            long rowId = db.insert("group_info", null, contentValue);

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
     * Deletes one group of one owner; both arguments must be non-null because toString is called
     * on them. The result is rows != -1, so a key matching no row still gives true.
     */
    @Override
    public boolean delete(Long groupId, String ownerId)
    {
        SQLiteDatabase db = null;

        int rows;
        try
        {
            db = dbHelper.getWritableDatabase();

            // 定义删除条件，要删除Group的groupId 和 ownerId
            String whereClause = "groupId = ? and ownerId = ?";

            // 定义删除条件中的绑定参数
            String[] whereArgs = new String[] { groupId.toString(), ownerId.toString() };

            // 部署删除并且返回删除的条数
            rows = db.delete("group_info", whereClause, whereArgs);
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
     * This overload takes only ownerId, deletes all of that owner's groups, and returns true even
     * when there were none.
     */
    @Override
    public boolean delete(String ownerId)
    {
        SQLiteDatabase db = null;

        int rows;
        try
        {
            db = dbHelper.getWritableDatabase();

            // 定义删除条件，要删除该 ownerId 的所有Group
            String whereClause = "ownerId = ?";

            // 定义删除条件中的绑定参数
            String[] whereArgs = new String[] { ownerId.toString() };

            // 部署删除并且返回删除的条数
            rows = db.delete("group_info", whereClause, whereArgs);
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
     * Strips groupId and ownerId from the values so the matched key is not rewritten, then updates
     * the remaining non-null fields. It returns false when no row had that key, and getGroupId and
     * getOwnerId must both be non-null.
     */
    @Override
    public boolean update(GroupPo po)
    {
        SQLiteDatabase db = null;
        int rows = -1;
        ContentValues contentValue = getContentValue(po);
        // 去除掉主键字段
        contentValue.remove("groupId");
        contentValue.remove("ownerId");
        try
        {
            db = dbHelper.getWritableDatabase();
            // 定义修改条件
            String whereClause = "groupId = ? and ownerId = ?";
            // 定义修改条件占位符对应的值
            String[] whereArgs = new String[] { po.getGroupId().toString(), po.getOwnerId().toString() };
            // 部署sql语句
            rows = db.update("group_info", contentValue, whereClause, whereArgs);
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

    @Override
    public GroupPo query(Long groupId, String ownerId)
    {
        SQLiteDatabase db = null;
        Cursor cursor = null;

        // Selects exactly the seven columns that parse2Po reads. A column added to parse2Po must
        // be added here too, or its getColumnIndex lookup returns -1 for this query.
        String sql = " SELECT groupId,adminUserId,adminUserName,groupName,slogan,desc,ownerId from group_info where groupId = ? and ownerId = ?";
        String[] whereArgs = new String[] { groupId.toString(), ownerId.toString() };
        try
        {
            db = dbHelper.getReadableDatabase();

            cursor = db.rawQuery(sql, whereArgs);

            // Returns the first match, or null when none exists; either way the finally block
            // first closes the cursor and database.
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
     * 根据条件查询所有的bean 。
     * 
     * @param whereClause 查询条件
     * @param whereArgs 参数
     * @param orderBy 排序
     * @param limit 查询数量限制
     * @return 返回查询到的Group列表
     */
    @Override
    public List<GroupPo> queryList(String whereClause, String[] whereArgs, String orderBy, String limit)
    {
        SQLiteDatabase db = null;
        Cursor cursor = null;

        List<GroupPo> groupList;
        try
        {
            db = dbHelper.getReadableDatabase();

            // Null columns select all columns of group_info, which covers every name parse2Po
            // reads, and a null orderBy or limit leaves that clause out. When nothing matches, the
            // result is an empty list.
            cursor = db.query("group_info", null, whereClause, whereArgs, null, null, orderBy, limit);

            groupList = new ArrayList<GroupPo>();

            while (cursor.moveToNext())
            {
                GroupPo po = parse2Po(cursor);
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
     * 组装GroupPo
     * 
     * @param cursor 查询的结果集的Cursor对象
     * @return groupPo
     */
    private GroupPo parse2Po(Cursor cursor)
    {
        GroupPo po;

        // Reads the current row by column name only, so it works both for the all-column query and
        // for the narrower SELECT in query.
        long groupId = cursor.getLong(cursor.getColumnIndex("groupId"));

        String adminUserId = cursor.getString(cursor.getColumnIndex("adminUserId"));
        String adminUserName = cursor.getString(cursor.getColumnIndex("adminUserName"));
        String groupName = cursor.getString(cursor.getColumnIndex("groupName"));
        String slogan = cursor.getString(cursor.getColumnIndex("slogan"));
        String desc = cursor.getString(cursor.getColumnIndex("desc"));
        String ownerId = cursor.getString(cursor.getColumnIndex("ownerId"));

        po = new GroupPo();
        po.setGroupId(groupId);

        po.setAdminUserId(adminUserId);
        po.setAdminUserName(adminUserName);
        po.setGroupName(groupName);
        po.setSlogan(slogan);
        po.setDesc(desc);
        po.setOwnerId(ownerId);
        return po;
    }

    /**
     * 得到contentValue
     * 
     * @param po groupPo
     * @return contentValue
     */
    private ContentValues getContentValue(GroupPo po)
    {
        // Null fields are omitted, so update changes only the fields the caller filled in and
        // insert writes only those.
        ContentValues values = new ContentValues();

        if (po.getGroupId() != null)
        {
            values.put("groupId", po.getGroupId());
        }

        if (po.getAdminUserId() != null)
        {
            values.put("adminUserId", po.getAdminUserId());
        }
        if (po.getAdminUserName() != null)
        {
            values.put("adminUserName", po.getAdminUserName());
        }
        if (po.getGroupName() != null)
        {
            values.put("groupName", po.getGroupName());
        }
        if (po.getSlogan() != null)
        {
            values.put("slogan", po.getSlogan());
        }

        if (po.getDesc() != null)
        {
            values.put("desc", po.getDesc());
        }
        if (po.getOwnerId() != null)
        {
            values.put("ownerId", po.getOwnerId());
        }
        return values;
    }

}
