package com.melbebex.nms.db;

import android.content.Context;
import android.content.res.AssetManager;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

/**
 * 建库和升级: 从 assets 中的 txt 文件读取 sql 并执行
 */
public class DBHelper extends SQLiteOpenHelper {

	private static final String DB_NAME = "ns_msg.db";
	/**
	 * Raising this needs an assets file nms_upgrade_N.txt for each new version N, or that step
	 * runs nothing.
	 */
	private static final int DB_VERSION = 3; // 数据库版本
	
	private Context context = null;

	public DBHelper(Context context) {
		super(context, DB_NAME, null, DB_VERSION);
		this.context = context;
	}

	private final String CREATE_SQL_NAME = "nms_create.txt";
	
	@Override
	public void onCreate(SQLiteDatabase db) {
		String[] sql = readSQLsFromTxt(context, CREATE_SQL_NAME);
		excuseSQL(db, sql);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		
		// Runs one script per version step, each in its own transaction. For example, going from 1
		// to 3 runs nms_upgrade_2.txt, then nms_upgrade_3.txt. A missing file reads as empty and
		// is skipped.
		for (int i = oldVersion + 1; i <= newVersion; i++){
			String sqlFileName = "nms_upgrade_" + i + ".txt";
			String[] sql = readSQLsFromTxt(context, sqlFileName);
			excuseSQL(db, sql);
		}
		
	}

	/**
	 * 在一个数据库事务中执行sql
	 * 
	 * @param db
	 *            数据库
	 * @param sqlArray
	 *            sql列表
	 */
	private void excuseSQL(SQLiteDatabase db, String[] sqlArray) {

		if(sqlArray == null || sqlArray.length == 0){
			return;
		}
		
		// All statements of one file apply, or none do. An exception from execSQL ends the
		// transaction without success and propagates.
		db.beginTransaction();
		
		try {
			
			for (String sql : sqlArray)
				db.execSQL(sql);
			
			db.setTransactionSuccessful();
		} finally {
			db.endTransaction();
		}

	}

	/**
	 * 从txt文件读取sql, 读取失败时返回空数组
	 */
	private String[] readSQLsFromTxt(Context context, String txtName) {

		InputStream inputStream = null;
		BufferedReader bf = null;
		try {

			StringBuilder resultString = new StringBuilder();
			String tempString;
			AssetManager am = context.getAssets();
			inputStream = am.open(txtName);
			bf = new BufferedReader(new InputStreamReader(inputStream));
			// Each line keeps its line break, so a statement may span lines and a "--" comment ends
			// at its line. Splitting is on every ";", so no literal may contain one; the text is
			// trimmed, so the break after the last ";" leaves no blank statement.
			while ((tempString = bf.readLine()) != null) {
				resultString.append(tempString).append('\n');
			}

			return resultString.toString().trim().split(";");

		} catch (IOException e) {
			return new String[0];
		} finally {
			
			try {
				if(inputStream != null)
					inputStream.close();
				if(bf!= null)
					bf.close();
			} catch (IOException e) {
			}
		}
	}

}
