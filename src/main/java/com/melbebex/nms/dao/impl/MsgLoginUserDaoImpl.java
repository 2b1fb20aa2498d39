/*
 * Keeps login records in the SQLite table msg_login_user, holding userId, account, password and
 * sessionId. Each public method opens a database from the DBHelper, runs one statement and closes
 * the database in a finally block. insert and update build their values with
 * convert2ContentValues, which skips null fields. query uses parser, and queryAll maps rows inline
 * with the same column-to-setter mapping. Rows are keyed by userId for lookup, update and delete.
 */
package com.melbebex.nms.dao.impl;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.melbebex.nms.dao.IMsgLoginUserDao;
import com.melbebex.nms.db.DBHelper;
import com.melbebex.nms.po.MsgLoginUser;

import java.util.ArrayList;
import java.util.List;

public class MsgLoginUserDaoImpl implements IMsgLoginUserDao {
    /**
     * Each method opens its own database from this helper and closes it before returning.
     */
    DBHelper helper;

    public MsgLoginUserDaoImpl(Context context) {
        this.helper = new DBHelper(context);
    }

    /**
     * 插入用户
     *
     * @param loginUserPo
     */
    @Override
    public boolean insert(MsgLoginUser loginUserPo) {
        // Held outside the try so finally can close it; if getWritableDatabase throws, the
        // exception propagates and nothing is returned.
        SQLiteDatabase sqLiteDatabase = null;
        long rowId;
        try {
            sqLiteDatabase = helper.getWritableDatabase();
            ContentValues values = convert2ContentValues(loginUserPo);
            // insert yields -1 on failure, so the method returns false in that case and true when
            // a row id was assigned.
            rowId = sqLiteDatabase.insert("msg_login_user", null, values);
        } finally {
            if (sqLiteDatabase != null) {
                sqLiteDatabase.close();
            }
        }
        return rowId != -1;
    }

    /**
     * 根据用户ID获取用户信息
     *
     * @param userId 用户ID
     * @return
     */
    @Override
    public MsgLoginUser query(String userId) {
        SQLiteDatabase sqLiteDatabase = null;
        android.database.Cursor cursor = null;

        try {
            sqLiteDatabase = helper.getReadableDatabase();
            String sql = "SELECT userId  ,account  ,password  , sessionId  FROM msg_login_user WHERE  userId = ?";
            // userId must not be null because toString is called on it.
            String[] args = {userId.toString()};

            cursor = sqLiteDatabase.rawQuery(sql, args);
            // Only the first row with the userId is returned; the method returns null when there
            // is none.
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

    @Override
    public List<MsgLoginUser> queryAll() {
        SQLiteDatabase sqLiteDatabase = null;
        android.database.Cursor cursor = null;

        try {
            sqLiteDatabase = helper.getReadableDatabase();
            // Rows come back in descending userId order under SQLite's comparison of the stored
            // values, and an empty table gives an empty list.
            String sql = "SELECT account,password,userId,sessionId FROM msg_login_user ORDER BY userId DESC";
            cursor = sqLiteDatabase.rawQuery(sql, null);

            List<MsgLoginUser> list = new ArrayList<MsgLoginUser>();
            while (cursor.moveToNext()) {
                String account = cursor.getString(cursor.getColumnIndex("account"));
                String password = cursor.getString(cursor.getColumnIndex("password"));
                String userId = cursor.getString(cursor.getColumnIndex("userId"));
                String sessionId = cursor.getString(cursor.getColumnIndex("sessionId"));

                MsgLoginUser user = new MsgLoginUser();
                user.setAccount(account);
                user.setPassword(password);
                user.setUserId(userId);
                user.setSessionId(sessionId);
                list.add(user);
            }

            return list;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            if (sqLiteDatabase != null) {
                sqLiteDatabase.close();
            }
        }
    }

    @Override
    public boolean update(MsgLoginUser loginUserPo) {
        SQLiteDatabase sqLiteDatabase = null;
        int rows;
        try {
            sqLiteDatabase = helper.getWritableDatabase();
            ContentValues values = convert2ContentValues(loginUserPo);
            String where = "userId = ?";
            // The userId selects the row and is also part of the values, so it is rewritten with
            // the same value, while other null fields keep their stored values. The method returns
            // false when no row has that userId.
            String[] whereArgs = {String.valueOf(loginUserPo.getUserId())};
            rows = sqLiteDatabase.update("msg_login_user", values, where, whereArgs);
        } finally {
            if (sqLiteDatabase != null) {
                sqLiteDatabase.close();
            }
        }
        return rows > 0;
    }

    @Override
    public boolean delete(String userId) {
        SQLiteDatabase sqLiteDatabase = null;
        try {
            sqLiteDatabase = helper.getWritableDatabase();
            String sql = "DELETE FROM msg_login_user WHERE userId = ?";

            // execSQL returns nothing, so the method reports true whenever no exception is thrown,
            // whether or not a row matched.
            sqLiteDatabase.execSQL(sql, new Object[]{String.valueOf(userId)});
        } finally {
            if (sqLiteDatabase != null) {
                sqLiteDatabase.close();
            }
        }

        return true;
    }

    @Override
    public boolean deleteAll() {
        SQLiteDatabase sqLiteDatabase = null;
        try {
            sqLiteDatabase = helper.getWritableDatabase();
            String sql = "DELETE FROM msg_login_user";
            // Clears every stored login; as in delete, true only means the statement ran without
            // throwing.
            sqLiteDatabase.execSQL(sql);
        } finally {
            if (sqLiteDatabase != null) {
                sqLiteDatabase.close();
            }
        }

        return true;
    }

    /**
     * 处理用户游标
     *
     * @param cursor
     * @return
     */
    private MsgLoginUser parser(Cursor cursor) {
        // Columns are read by name, so the cursor must select userId, account, password and
        // sessionId, as query does.
        String userId = cursor.getString(cursor.getColumnIndex("userId"));
        String account = cursor.getString(cursor.getColumnIndex("account"));
        String password = cursor.getString(cursor
                .getColumnIndex("password"));
        String sessionId = cursor.getString(cursor
                .getColumnIndex("sessionId"));

        MsgLoginUser msgLoginUser = new MsgLoginUser();
        msgLoginUser.setAccount(account);
        msgLoginUser.setPassword(password);
        msgLoginUser.setUserId(userId);
        msgLoginUser.setSessionId(sessionId);
        return msgLoginUser;
    }

    /**
     * 将用户实体转换为ContentValue
     *
     * @param loginUser  用户实体
     * @return
     */
    private ContentValues convert2ContentValues(MsgLoginUser loginUser) {
        // Null fields are omitted, letting update change only the fields that are set.
        ContentValues values = new ContentValues();
        if (loginUser.getAccount() != null) {
            values.put("account", loginUser
                    .getAccount());
        }
        if (loginUser.getPassword() != null) {
            values.put("password", loginUser
                    .getPassword());
        }
        if (loginUser.getSessionId() != null) {
            values.put("sessionId", loginUser
                    .getSessionId());
        }
        if (loginUser.getUserId() != null) {
            values.put("userId", loginUser
                    .getUserId());
        }

        return values;
    }

}
