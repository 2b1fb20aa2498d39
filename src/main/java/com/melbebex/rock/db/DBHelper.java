package com.melbebex.rock.db;

import android.content.Context;
import android.content.res.AssetManager;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

/**
 * Sqlite Helper
 * <p/>
 */
public class DBHelper extends SQLiteOpenHelper {

    /** 创建数据库SQL脚本文件的名称 **/
    private final String CREATE_SQL_NAME = "onCreate.txt";

    /** 上下文 **/
    private Context context;

    /**
     * Builds the schema from asset scripts: onCreate.txt for a new database and upgrade_N.txt for
     * each version step.
     */
    public DBHelper(Context context, String dbName, int dbVersion) {
        super(context, dbName, null, dbVersion);
        // Application context, so the helper holds no Activity.
        this.context = context.getApplicationContext();
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        String[] sqLsFromTxt = readSQLsFromTxt(context, CREATE_SQL_NAME);
        excuseSQL(db, sqLsFromTxt);
    }

    /**
     * <p/>
     * 更新表规则： 1.数据库升级时创建版本号对应的.txt文件(如：版本号为3 创建upgrade_3.txt)；<br>
     * 2..txt文件中以;分割不同的SQL。<br>
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Runs every intermediate script in order. Going from 2 to 4 runs upgrade_3.txt, then
        // upgrade_4.txt.
        for (int i = oldVersion + 1; i <= newVersion; i++) {
            String sqlFileName = "upgrade_" + i + ".txt";
            String[] sqLsFromTxt = readSQLsFromTxt(context, sqlFileName);
            excuseSQL(db, sqLsFromTxt);
        }
    }

    /**
     * 功能：执行SQL脚本文件中定义的多条管理语句
     *
     * @param db
     * @param sqLsFromTxt
     */
    private void excuseSQL(SQLiteDatabase db, String[] sqLsFromTxt) {
        if (sqLsFromTxt == null || sqLsFromTxt.length == 0) {
            return;
        }
        // All statements of one script commit together. If any execSQL throws, endTransaction
        // discards the ones before it.
        db.beginTransaction();
        try {
            for (String sql : sqLsFromTxt) {
                db.execSQL(sql);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * 功能：读取SQL脚本文件中定义的多条管理语句
     *
     * @param context
     * @param txtName
     * @return String[] SQL脚本
     */
    private String[] readSQLsFromTxt(Context context, String txtName) {
        InputStream in = null;
        BufferedReader br = null;
        String[] sqLs = null;
        StringBuilder resultString = new StringBuilder();
        try {
            AssetManager am = context.getAssets();
            in = am.open(txtName);
            br = new BufferedReader(new InputStreamReader(in));
            String line;
            // Each line keeps its line break, so a statement may span lines and a "--" comment ends
            // at its line.
            while ((line = br.readLine()) != null)
                resultString.append(line).append('\n');
            // Every ';' splits, including one inside a string literal. The text is trimmed, so the
            // line break after the last ';' leaves no blank statement; trailing empty pieces are
            // dropped by split.
            sqLs = resultString.toString().trim().split(";");
        } catch (IOException e) {
            // A missing asset file yields an empty array, which excuseSQL skips, so that version
            // step changes nothing.
            sqLs = new String[] {};
        } finally {
            try {
                if (in != null) {
                    in.close();
                }
                if (br != null) {
                    br.close();
                }
            } catch (IOException e) {
            }
        }
        return sqLs;
    }
}
