/*
 * Reads and writes rows of the conversation table, each identified by the combination of id,
 * ownerId and messageType. Every public method opens a database through the helper created in the
 * constructor and runs one statement. It then closes the cursor and the database in a finally
 * block, so no connection or cursor outlives a call. Reads copy each row column by column into a
 * ConversationPo. Writes go the other way through convert2ContentVaules, which carries only the
 * non-null fields.
 */
package com.melbebex.nms.dao.impl;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.melbebex.nms.dao.IConversationDao;
import com.melbebex.nms.db.DBHelper;
import com.melbebex.nms.po.ConversationPo;
import com.melbebex.nms.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 对话列表的dao layer
 * 
 */
public class ConversationDaoImpl implements IConversationDao
{
    /**
     * db helper
     */
    DBHelper helper;

    /**
     * 构造方法：用传入的context创建DBHelper
     * 
     * @param context 参数传入的context
     */
    public ConversationDaoImpl(Context context)
    {
        // Each instance keeps only its own helper; the database is opened and closed again inside
        // every method rather than held here.
        helper = new DBHelper(context);
    }

    /**
     * Builds the SELECT by appending the WHERE, ORDER BY and limit clauses only when their strings
     * are non-empty, and binds whereArgs to the ? placeholders in whereClause. For example,
     * whereClause "ownerId = ?", orderBy "lastMessageTime desc" and limit "20" give "... FROM
     * conversation WHERE ownerId = ? ORDER BY lastMessageTime desc limit 20". When no rows match,
     * it returns an empty list.
     */
    @Override
    public List<ConversationPo> queryForList(String whereClause, String[] whereArgs, String orderBy, String limit)
    {
        SQLiteDatabase db = null;
        Cursor cursor = null;
        List<ConversationPo> poList;
        try
        {
            db = helper.getReadableDatabase();
            StringBuilder sb = new StringBuilder();
            sb.append("SELECT ");
            sb.append("id , ");
            sb.append("fromId, ");
            sb.append("headPicId, ");
            sb.append("title, ");
            sb.append("desc, ");
            sb.append("lastMessage,");
            sb.append("lastMessageTime, ");
            sb.append("unReadNumber ,");
            sb.append("messageType , ");
            sb.append("ownerId ");
            sb.append(" FROM conversation");

            // SQL needs WHERE before ORDER BY and ORDER BY before LIMIT, so these three checks
            // must stay in this order.
            if (StringUtils.isNotEmpty(whereClause))
            {
                sb.append(" WHERE " + whereClause);
            }
            if (StringUtils.isNotEmpty(orderBy))
            {
                sb.append(" ORDER BY " + orderBy);
            }
            if (StringUtils.isNotEmpty(limit))
            {
                sb.append(" limit " + limit);
            }

            cursor = db.rawQuery(sb.toString(), whereArgs);

            poList = new ArrayList<ConversationPo>();

            // Every column is read by name, so the SELECT list above must keep naming each column
            // read here; getColumnIndex gives -1 for a column that is not in the result.
            while (cursor.moveToNext())
            {
                String id = cursor.getString(cursor.getColumnIndex("id"));
                String fromId = cursor.getString(cursor.getColumnIndex("fromId"));
                String headPicId = cursor.getString(cursor.getColumnIndex("headPicId"));
                String title = cursor.getString(cursor.getColumnIndex("title"));
                String desc = cursor.getString(cursor.getColumnIndex("desc"));
                String lastMessage = cursor.getString(cursor.getColumnIndex("lastMessage"));
                String lastMessageTime = cursor.getString(cursor.getColumnIndex("lastMessageTime"));
                int unReadNumber = cursor.getInt(cursor.getColumnIndex("unReadNumber"));
                int messageType = cursor.getInt(cursor.getColumnIndex("messageType"));
                String ownerId = cursor.getString(cursor.getColumnIndex("ownerId"));
                ConversationPo po = new ConversationPo();
                po.setId(id);
                po.setFromId(fromId);
                po.setHeadPicId(headPicId);
                po.setTitle(title);
                po.setDesc(desc);
                po.setLastMessage(lastMessage);
                po.setLastMessageTime(lastMessageTime);
                po.setUnReadNumber(unReadNumber);
                po.setMessageType(messageType);
                po.setOwnerId(ownerId);

                poList.add(po);
            }
        }
        finally
        {
            // The list is fully built before the cursor and database are closed here, so the
            // returned objects no longer depend on the cursor.
            if (cursor != null)
            {
                cursor.close();
            }
            if (db != null)
            {
                db.close();
            }
        }
        return poList;
    }

    /**
     * Looks up one conversation by its three-part key and returns the first matching row, or null
     * when none match. String concatenation turns ownerId and messageType into text so that all
     * three values can be bound to placeholders.
     */
    @Override
    public ConversationPo query(String conversationId, String ownerId, Integer messageType)
    {
        SQLiteDatabase db = null;
        Cursor cursor = null;
        ConversationPo po = null;
        try
        {
            db = helper.getReadableDatabase();
            String sql = "SELECT id , fromId,  headPicId, title, desc, lastMessage,lastMessageTime, unReadNumber ,messageType , ownerId  FROM conversation"
                    + " WHERE id = ?  AND ownerId = ? AND messageType = ?";
            cursor = db.rawQuery(sql, new String[] { conversationId, ownerId + "", messageType + "" });
            if (cursor.moveToNext())
            {
                String id = cursor.getString(cursor.getColumnIndex("id"));
                String fromId = cursor.getString(cursor.getColumnIndex("fromId"));
                String headPicId = cursor.getString(cursor.getColumnIndex("headPicId"));
                String title = cursor.getString(cursor.getColumnIndex("title"));
                String desc = cursor.getString(cursor.getColumnIndex("desc"));
                String lastMessage = cursor.getString(cursor.getColumnIndex("lastMessage"));
                String lastMessageTime = cursor.getString(cursor.getColumnIndex("lastMessageTime"));
                int unReadNumber = cursor.getInt(cursor.getColumnIndex("unReadNumber"));
                // Type and owner are read back from the stored row rather than copied from the
                // arguments, so the result shows what the table holds.
                int storedMessageType = cursor.getInt(cursor.getColumnIndex("messageType"));
                String storedOwnerId = cursor.getString(cursor.getColumnIndex("ownerId"));

                po = new ConversationPo();
                po.setId(id);
                po.setFromId(fromId);
                po.setHeadPicId(headPicId);
                po.setTitle(title);
                po.setDesc(desc);
                po.setLastMessage(lastMessage);
                po.setLastMessageTime(lastMessageTime);
                po.setUnReadNumber(unReadNumber);
                po.setMessageType(storedMessageType);
                po.setOwnerId(storedOwnerId);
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
        return po;
    }

    /**
     * Updates the row that matches the po's id, ownerId and messageType with every non-null field
     * of the po, and null fields keep their stored values. The key fields also stay in the values,
     * so they are written back unchanged. It returns false when no row matched, for instance for a
     * conversation that was never inserted.
     */
    @Override
    public boolean update(ConversationPo po)
    {
        SQLiteDatabase db = null;
        boolean result = true;
        int rows;
        try
        {
            db = helper.getWritableDatabase();
            ContentValues values = convert2ContentVaules(po);

            // do the update
            String whereClause = "id = ? AND ownerId = ? AND messageType = ?";
            String[] whereArgs = new String[] { po.getId(), po.getOwnerId() + "", po.getMessageType() + "" };
            rows = db.update("conversation", values, whereClause, whereArgs);
        }
        finally
        {
            if (db != null)
            {
                db.close();
            }
        }
        // rows is checked only after the finally block; if update threw, the exception propagates
        // instead of reaching this test.
        if (rows < 1)
        {
            result = false;
        }

        return result;
    }

    /**
     * 将po转换为 ContentValues
     * 
     * @param po po
     * @return values ContentValues
     */
    private ContentValues convert2ContentVaules(ConversationPo po)
    {
        // Only non-null getters produce entries, which lets update change a subset of columns and
        // lets insert leave the other columns to whatever the table supplies.
        ContentValues values = new ContentValues();
        if (po.getId() != null)
        {
            values.put("id", po.getId());
        }
        if (po.getFromId() != null)
        {
            values.put("fromId", po.getFromId());
        }
        if (po.getHeadPicId() != null)
        {
            values.put("headPicId", po.getHeadPicId());
        }
        if (po.getTitle() != null)
        {
            values.put("title", po.getTitle());
        }
        if (po.getDesc() != null)
        {
            values.put("desc", po.getDesc());
        }
        if (po.getLastMessage() != null)
        {
            values.put("lastMessage", po.getLastMessage());
        }
        if (po.getLastMessageTime() != null)
        {
            values.put("lastMessageTime", po.getLastMessageTime());
        }
        if (po.getUnReadNumber() != null)
        {
            values.put("unReadNumber", po.getUnReadNumber());
        }
        if (po.getMessageType() != null)
        {
            values.put("messageType", po.getMessageType());
        }
        if (po.getOwnerId() != null)
        {
            values.put("ownerId", po.getOwnerId());
        }
        return values;
    }

    /**
     * Inserts the po's non-null fields as a new row; insert returns -1 on failure, which becomes
     * false, and the finally block still closes the database after the result is computed.
     */
    @Override
    public boolean insert(ConversationPo po)
    {
        SQLiteDatabase db = null;
        try
        {
            db = helper.getWritableDatabase();

            ContentValues values = convert2ContentVaules(po);

            long id = db.insert("conversation", null, values);
            return id != -1;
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
     * Deletes the conversation with the given three-part key, binding ownerId and messageType as
     * text. The result is false only when delete reports -1, so a key that matches no row still
     * yields true.
     */
    @Override
    public boolean delete(String id, String ownerId, Integer messageType)
    {
        SQLiteDatabase db = null;
        boolean result = true;
        int rows;
        try
        {
            db = helper.getWritableDatabase();
            // do the delete
            String whereClause = "id = ? AND ownerId = ? AND messageType = ?";
            String[] whereArgs = new String[] { id, "" + ownerId, "" + messageType };
            rows = db.delete("conversation", whereClause, whereArgs);
        }
        finally
        {
            if (db != null)
            {
                db.close();
            }
        }
        if (rows == -1)
        {
            result = false;
        }

        return result;
    }

}
