/*
 * Stores cookie records in the cookie table of the app database through DBHelper. Each method
 * opens a database handle, runs one query or change, and closes the cursor and handle in finally,
 * so no connection stays open between calls. A record is identified by its uri and cookieKey pair:
 * query, delete(uri, cookieKey) and update all match on both columns. Insert and update share
 * convert2ContentValues, which writes only non-null fields.
 */
package com.melbebex.driverapp.dao.impl;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.melbebex.driverapp.constants.Constants;
import com.melbebex.driverapp.dao.ICookieDao;
import com.melbebex.rock.db.DBHelper;
import com.melbebex.rock.net.cookie.CookiePo;

import java.util.ArrayList;
import java.util.List;

public class CookieDaoImpl implements ICookieDao {
    /**
     * Created once per instance with the shared database name and version, and reused by every
     * method.
     */
    DBHelper dbHelper;

    public CookieDaoImpl(Context context) {
        dbHelper = new DBHelper(context, Constants.DB_NAME, Constants.DB_VERSION);
    }

    @Override
    public List<CookiePo> queryList(String uri) {
        SQLiteDatabase db = null;
        Cursor cursor = null;
        List<CookiePo> cookies = new ArrayList<>();
        try {
            db = dbHelper.getReadableDatabase();
            String sql = "SELECT uri , cookieKey, cookieValue,path,domain FROM cookie WHERE uri = ?";
            String[] params = {uri};
            // The uri is passed as a bound argument instead of being spliced into the SQL text.
            cursor = db.rawQuery(sql, params);
            while (cursor.moveToNext()) {
                // Columns are looked up by name, so these names must match the SELECT list above.
                String cookieUri = cursor.getString(cursor.getColumnIndex("uri"));
                String cookieKey = cursor.getString(cursor.getColumnIndex("cookieKey"));
                String cookieValue = cursor.getString(cursor.getColumnIndex("cookieValue"));
                String path = cursor.getString(cursor.getColumnIndex("path"));
                String domain = cursor.getString(cursor.getColumnIndex("domain"));
                CookiePo cookiePo = new CookiePo();
                cookiePo.setUri(cookieUri);
                cookiePo.setCookieKey(cookieKey);
                cookiePo.setCookieValue(cookieValue);
                cookiePo.setPath(path);
                cookiePo.setDomain(domain);
                cookies.add(cookiePo);
            }

        } finally {
            if (cursor != null) {
                cursor.close();
            }
            if (db != null && db.isOpen()) {
                db.close();
            }
        }
        return cookies;
    }

    @Override
    public CookiePo query(String uri, String cookieKey) {
        SQLiteDatabase db = null;
        Cursor cursor = null;
        try {
            db = dbHelper.getReadableDatabase();
            String sql = "SELECT uri , cookieKey, cookieValue,path,domain FROM cookie WHERE uri = ? AND cookieKey = ?";
            String[] params = {uri, cookieKey};
            cursor = db.rawQuery(sql, params);
            while (cursor.moveToNext()) {
                String cookieUri = cursor.getString(cursor.getColumnIndex("uri"));
                String key = cursor.getString(cursor.getColumnIndex("cookieKey"));
                String cookieValue = cursor.getString(cursor.getColumnIndex("cookieValue"));
                String path = cursor.getString(cursor.getColumnIndex("path"));
                String domain = cursor.getString(cursor.getColumnIndex("domain"));
                CookiePo po = new CookiePo();
                po.setUri(cookieUri);
                po.setCookieKey(key);
                po.setCookieValue(cookieValue);
                po.setPath(path);
                po.setDomain(domain);
                // Returning from inside try still runs finally, so the cursor and database are
                // closed before the caller receives po.
                return po;
            }

        } finally {
            if (cursor != null) {
                cursor.close();
            }
            if (db != null && db.isOpen()) {
                db.close();
            }
        }
        return null;
    }

    @Override
    public List<CookiePo> queryAll() {
        SQLiteDatabase db = null;
        Cursor cursor = null;
        List<CookiePo> cookies = new ArrayList<>();
        try {
            db = dbHelper.getReadableDatabase();
            String sql = "SELECT uri , cookieKey, cookieValue,path,domain FROM cookie";
            cursor = db.rawQuery(sql, null);
            while (cursor.moveToNext()) {
                String cookieUri = cursor.getString(cursor.getColumnIndex("uri"));
                String cookieKey = cursor.getString(cursor.getColumnIndex("cookieKey"));
                String cookieValue = cursor.getString(cursor.getColumnIndex("cookieValue"));
                String path = cursor.getString(cursor.getColumnIndex("path"));
                String domain = cursor.getString(cursor.getColumnIndex("domain"));
                CookiePo cookiePo = new CookiePo();
                cookiePo.setUri(cookieUri);
                cookiePo.setCookieKey(cookieKey);
                cookiePo.setCookieValue(cookieValue);
                cookiePo.setPath(path);
                cookiePo.setDomain(domain);
                cookies.add(cookiePo);
            }

        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }

            if (db != null && db.isOpen()) {
                db.close();
            }
        }
        return cookies;
    }

    @Override
    public boolean insert(CookiePo cookiePo) {
        SQLiteDatabase db = null;
        try {
            db = dbHelper.getWritableDatabase();
            ContentValues values = convert2ContentValues(cookiePo);
            long rowId = db.insert("cookie", null, values);
            return rowId != -1;
        } finally {
            if (db != null && db.isOpen()) {
                db.close();
            }
        }
    }

    /**
     * Null fields are left out instead of being stored as NULL. On insert, those columns take
     * whatever the table gives them. On update, those columns keep their old values.
     */
    private ContentValues convert2ContentValues(CookiePo cookiePo) {
        ContentValues values = new ContentValues();
        if (cookiePo.getUri() != null) {
            values.put("uri", cookiePo.getUri());
        }
        if (cookiePo.getCookieKey() != null) {
            values.put("cookieKey", cookiePo.getCookieKey());
        }
        if (cookiePo.getCookieValue() != null) {
            values.put("cookieValue", cookiePo.getCookieValue());
        }
        if (cookiePo.getPath() != null) {
            values.put("path", cookiePo.getPath());
        }
        if (cookiePo.getDomain() != null) {
            values.put("domain", cookiePo.getDomain());
        }
        return values;
    }

    @Override
    public boolean delete(String uri, String cookieKey) {
        SQLiteDatabase db = null;
        try {
            db = dbHelper.getWritableDatabase();
            int result = db.delete("cookie", "uri = ? AND cookieKey = ?", new String[]{uri, cookieKey});
            return result > 0;
        } finally {
            if (db != null && db.isOpen()) {
                db.close();
            }
        }
    }

    @Override
    public boolean delete(String uri) {
        SQLiteDatabase db = null;
        try {
            db = dbHelper.getWritableDatabase();
            int result = db.delete("cookie", "uri = ?", new String[]{uri});
            return result > 0;
        } finally {
            if (db != null && db.isOpen()) {
                db.close();
            }
        }
    }

    @Override
    public boolean deleteAll() {
        SQLiteDatabase db = null;
        try {
            db = dbHelper.getWritableDatabase();
            int result = db.delete("cookie", null, null);
            return result > 0;
        } finally {
            if (db != null && db.isOpen()) {
                db.close();
            }
        }
    }

    @Override
    public boolean update(CookiePo cookiePo) {
        SQLiteDatabase db = null;
        try {
            db = dbHelper.getWritableDatabase();
            ContentValues values = convert2ContentValues(cookiePo);
            int result = db.update("cookie", values, "uri = ? AND cookieKey = ?", new String[]{cookiePo.getUri(), cookiePo.getCookieKey()});
            return result > 0;
        } finally {
            if (db != null && db.isOpen()) {
                db.close();
            }
        }
    }
}
