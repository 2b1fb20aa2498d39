/*
 * Persists chat messages in the SQLite table message and reads them back as MessagePo objects.
 * Each public method obtains a database from the DBHelper, does a single query, insert, update or
 * delete, and closes the database in a finally block. Both reads select the same fourteen columns
 * and pass each row to parser. insert and update(MessagePo) build their values with
 * convert2ContentValues, which skips null fields. query, deleteByUserId and
 * deleteByConversionIdAndType filter by ownerId, while update(MessagePo) and delete match on
 * messageId alone.
 */
package com.melbebex.nms.dao.impl;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.melbebex.nms.dao.IMessageDao;
import com.melbebex.nms.db.DBHelper;
import com.melbebex.nms.po.MessagePo;
import com.melbebex.nms.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class MessageDaoImpl implements IMessageDao {

    /**
     * Source of the database handles; each method opens one and closes it before returning.
     */
    DBHelper helper;

    public MessageDaoImpl(Context context) {
        this.helper = new DBHelper(context);
    }

    /**
     * 批量查询消息
     *
     * @param selection     where条件
     * @param selectionArgs where值
     * @param sortedBy      排序
     * @param limit         限制
     * @return
     */
    @Override
    public List<MessagePo> queryForList(String selection, String[] selectionArgs, String sortedBy, String limit) {
        SQLiteDatabase sqLiteDatabase = null;
        android.database.Cursor cursor = null;
        List<MessagePo> messagePos;

        try {
            sqLiteDatabase = helper.getReadableDatabase();
            // The SQL is built from a fixed column list plus optional WHERE, ORDER BY and LIMIT
            // clauses, each appended only when StringUtils.isNotEmpty accepts its text. The
            // selection is inserted verbatim and its ? placeholders are bound to selectionArgs.
            // For example, selection "conversationId = ? AND ownerId = ?", sortedBy "time DESC"
            // and limit "20" give "... FROM message  WHERE conversationId = ? AND ownerId = ?
            // ORDER BY time DESC LIMIT 20".
            StringBuilder stringBulider = new StringBuilder();
            stringBulider.append("SELECT messageId  ,conversationId  ,pollType  , fromUid   ,toUid  ,content  ,time  , contentType  , messageType  , isFromSelf  ,ownerId  ,status, translateState, translation   FROM message ");
            if (StringUtils.isNotEmpty(selection)) {
                stringBulider.append(" WHERE " + selection);
            }
            if (StringUtils.isNotEmpty(sortedBy)) {
                stringBulider.append(" ORDER BY " + sortedBy);
            }
            if (StringUtils.isNotEmpty(limit)) {
                stringBulider.append(" LIMIT " + limit);
            }
            cursor = sqLiteDatabase.rawQuery(stringBulider.toString(), selectionArgs);
            // The list is created before the loop, so a query with no matching rows yields an
            // empty list rather than null.
            messagePos = new ArrayList<MessagePo>();
            while (cursor.moveToNext()) {
                MessagePo messagePo = parser(cursor);
                messagePos.add(messagePo);
            }
            cursor.close();
            sqLiteDatabase.close();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            if (sqLiteDatabase != null) {
                sqLiteDatabase.close();
            }
        }
        // Returned after the finally block has closed the cursor and the database.
        return messagePos;
    }

    /**
     * 根据消息ID查询消息
     *
     * @param messageId 消息
     * @param userId    登录用户的ID
     */
    @Override
    public MessagePo query(String messageId, String userId) {
        SQLiteDatabase sqLiteDatabase = null;
        android.database.Cursor cursor = null;

        try {
            sqLiteDatabase = helper.getReadableDatabase();
            // Matches on both messageId and ownerId, so the same messageId stored for another
            // owner is not returned.
            String sql = "SELECT messageId  ,conversationId  ,pollType  , fromUid   ,toUid  ,content  ,time  , contentType  , messageType  , isFromSelf  ,ownerId  ,status, translateState, translation   FROM message WHERE  messageId = ? and ownerId = ?";
            // userId must not be null because toString is called on it.
            String[] args = {messageId, userId.toString()};

            cursor = sqLiteDatabase.rawQuery(sql, args);
            // Only the first matching row is parsed; null is returned when none matches.
            while (cursor.moveToNext()) {
                return parser(cursor);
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
     * 添加一条聊天消息
     *
     * @param messagePo 消息实体
     */
    @Override
    public void insert(MessagePo messagePo) {
        SQLiteDatabase sqLiteDatabase = null;
        try {
            sqLiteDatabase = helper.getWritableDatabase();
            // Fields left null on the MessagePo are not written, so the insert leaves those
            // columns unset; the row id returned by insert is not passed back to the caller.
            ContentValues values = convert2ContentValues(messagePo);
            sqLiteDatabase.insert("message", null, values);
        } finally {
            if (sqLiteDatabase != null) {
                sqLiteDatabase.close();
            }
        }
    }

    /**
     * 修改一条聊天消息
     *
     * @param messagePo 消息实体
     */
    @Override
    public void update(MessagePo messagePo) {
        SQLiteDatabase sqLiteDatabase = null;
        try {
            sqLiteDatabase = helper.getWritableDatabase();
            ContentValues values = convert2ContentValues(messagePo);
            // Matches on messageId alone, so every row with that id is changed whatever its
            // ownerId. Null fields of the MessagePo are skipped and keep their stored values.
            String selection = "messageId = ?";
            // String.valueOf on a null id yields the text "null", which is then matched literally.
            String[] selectionArgs = {String.valueOf(messagePo.getMessageId())};
            sqLiteDatabase.update("message", values, selection, selectionArgs);
        } finally {
            if (sqLiteDatabase != null) {
                sqLiteDatabase.close();
            }
        }
    }

    @Override
    public void update(ContentValues values, String where) {
        SQLiteDatabase sqLiteDatabase = null;
        try {
            sqLiteDatabase = helper.getWritableDatabase();
            // The where text is used as a complete condition with no bound arguments, so any
            // values must already be written into it; a null where updates every row in message.
            sqLiteDatabase.update("message", values, where, null);
        } finally {
            if (sqLiteDatabase != null) {
                sqLiteDatabase.close();
            }
        }
    }

    /**
     * 删除一条消息
     *
     * @param messageId 消息删除的ID
     */
    @Override
    public void delete(String messageId) {
        SQLiteDatabase sqLiteDatabase = null;
        try {
            sqLiteDatabase = helper.getWritableDatabase();
            // Like update(MessagePo), this removes every row with the messageId regardless of
            // ownerId.
            String selection = "messageId = ?";
            String[] selectionArgs = {String.valueOf(messageId)};
            sqLiteDatabase.delete("message", selection, selectionArgs);
        } finally {
            if (sqLiteDatabase != null) {
                sqLiteDatabase.close();
            }
        }
    }

    /**
     * 删除指定用户的所有消息
     */
    @Override
    public void deleteByUserId(String userId) {
        SQLiteDatabase sqLiteDatabase = null;
        try {
            sqLiteDatabase = helper.getWritableDatabase();
            // Removes all messages stored for the given owner; a null userId becomes the text
            // "null" through String.valueOf.
            String selection = "ownerId = ?";
            String[] selectionArgs = {String.valueOf(userId)};
            sqLiteDatabase.delete("message", selection, selectionArgs);
        } finally {
            if (sqLiteDatabase != null) {
                sqLiteDatabase.close();
            }
        }
    }

    @Override
    public void deleteByConversionIdAndType(String conversionId, String ownerId, Integer conversionType) {
        SQLiteDatabase sqLiteDatabase = null;
        try {
            sqLiteDatabase = helper.getWritableDatabase();
            // All three conditions must hold: the conversation, the owner, and a messageType equal
            // to conversionType.
            String selection = "conversationId = ? AND ownerId = ? AND messageType = ?";

            // String concatenation turns each value into text, so conversionType 2 is bound as
            // "2", and a null ownerId or conversionType is bound as "null".
            String[] selectionArgs = {
                    conversionId,
                    "" + ownerId,
                    "" + conversionType
            };
            sqLiteDatabase.delete("message", selection, selectionArgs);
        } finally {
            if (sqLiteDatabase != null) {
                sqLiteDatabase.close();
            }
        }
    }

    /**
     * 处理游标
     *
     * @param cursor
     * @return
     */
    private MessagePo parser(Cursor cursor) {
        MessagePo messagePo = new MessagePo();

        // Each column is looked up by name, so the cursor must come from a SELECT that lists all
        // fourteen message columns, as queryForList and query do.
        String messageId = cursor.getString(cursor
                .getColumnIndex("messageId"));
        String conversationId = cursor.getString(cursor
                .getColumnIndex("conversationId"));
        int pollType = cursor.getInt(cursor
                .getColumnIndex("pollType"));
        String fromUid = cursor.getString(cursor
                .getColumnIndex("fromUid"));
        String toUid = cursor.getString(cursor
                .getColumnIndex("toUid"));
        String content = cursor.getString(cursor
                .getColumnIndex("content"));
        long time = cursor.getLong(cursor
                .getColumnIndex("time"));
        int contentType = cursor.getInt(cursor
                .getColumnIndex("contentType"));
        int messageType = cursor.getInt(cursor
                .getColumnIndex("messageType"));
        int isFromSelf = cursor.getInt(cursor
                .getColumnIndex("isFromSelf"));
        String ownerId = cursor.getString(cursor
                .getColumnIndex("ownerId"));
        int status = cursor.getInt(cursor
                .getColumnIndex("status"));
        int translateState = cursor.getInt(cursor
                .getColumnIndex("translateState"));
        String translation = cursor.getString(cursor
                .getColumnIndex("translation"));

        messagePo.setMessageId(messageId);
        messagePo.setConversationId(conversationId);
        messagePo.setPollType(pollType);
        messagePo.setFromUid(fromUid);
        messagePo.setToUid(toUid);
        messagePo.setContent(content);
        messagePo.setTime(time);
        messagePo.setContentType(contentType);
        messagePo.setMessageType(messageType);
        messagePo.setIsFromSelf(isFromSelf);
        messagePo.setOwnerId(ownerId);
        messagePo.setStatus(status);
        messagePo.setTranslateState(translateState);
        messagePo.setTranslation(translation);

        return messagePo;
    }

    /**
     * 将消息转换为ContentValue
     *
     * @param messagePo
     */
    private ContentValues convert2ContentValues(MessagePo messagePo) {
        // Only non-null fields are put, so update(MessagePo) can change some columns while leaving
        // the rest as stored. messageId is included too, which in update rewrites it with the same
        // value used in the where clause.
        ContentValues contentValues = new ContentValues();

        if (messagePo.getMessageId() != null) {
            contentValues.put("messageId", messagePo
                    .getMessageId());
        }
        if (messagePo.getConversationId() != null) {
            contentValues.put("conversationId", messagePo
                    .getConversationId());
        }
        if (messagePo.getPollType() != null) {
            contentValues.put("pollType", messagePo
                    .getPollType());
        }
        if (messagePo.getFromUid() != null) {
            contentValues.put("fromUid", messagePo
                    .getFromUid());
        }
        if (messagePo.getToUid() != null) {
            contentValues.put("toUid", messagePo.getToUid());
        }
        if (messagePo.getContent() != null) {
            contentValues.put("content", messagePo.getContent());
        }
        if (messagePo.getTime() != null) {
            contentValues.put("time", messagePo.getTime());
        }
        if (messagePo.getContentType() != null) {
            contentValues.put("contentType", messagePo
                    .getContentType());
        }
        if (messagePo.getMessageType() != null) {
            contentValues.put("messageType", messagePo
                    .getMessageType());
        }
        if (messagePo.getIsFromSelf() != null) {
            contentValues.put("isFromSelf", messagePo
                    .getIsFromSelf());
        }
        if (messagePo.getOwnerId() != null) {
            contentValues.put("ownerId", messagePo
                    .getOwnerId());
        }
        if (messagePo.getStatus() != null) {
            contentValues.put("status", messagePo.getStatus());
        }
        if (messagePo.getTranslateState() != null) {
            contentValues.put("translateState", messagePo.getTranslateState());
        }
        if (messagePo.getTranslation() != null) {
            contentValues.put("translation", messagePo.getTranslation());
        }
        return contentValues;
    }
}
