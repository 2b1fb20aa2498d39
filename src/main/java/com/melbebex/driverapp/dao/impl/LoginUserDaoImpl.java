/*
 * Stores login-user records in the login_user table of the shared app database through DBHelper.
 * Every method gets a handle, does one read or write, and closes the cursor and database in
 * finally. Rows are matched by userId. insert and update both build their values with
 * convert2ContentValues, which leaves out null fields. query returns a single record or null, and
 * queryAll returns a list that is empty when the table has no rows.
 */
package com.melbebex.driverapp.dao.impl;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.melbebex.driverapp.constants.Constants;
import com.melbebex.driverapp.dao.ILoginUserDao;
import com.melbebex.driverapp.model.LoginUserPo;
import com.melbebex.rock.db.DBHelper;

import java.util.ArrayList;
import java.util.List;

public class LoginUserDaoImpl implements ILoginUserDao{
	
	DBHelper dbHelper;
	
	public LoginUserDaoImpl(Context context){
		dbHelper = new DBHelper(context, Constants.DB_NAME, Constants.DB_VERSION);
	}

	@Override
	public boolean insert(LoginUserPo userPo) {
		SQLiteDatabase db = null;  
		try {
			db = dbHelper.getWritableDatabase();
			ContentValues values = convert2ContentValues(userPo);
			long rowId = db.insert("login_user", null, values);
			return rowId != -1;
		} finally {
			if (db != null && db.isOpen()) {
				db.close();
			}
		}
	}
	
	/**
	 * Only non-null fields are put, so update leaves a column untouched when the matching field is
	 * null, rather than clearing it.
	 */
	private ContentValues convert2ContentValues(LoginUserPo userPo) {
		ContentValues values = new ContentValues();
		if (userPo.getUserId() != null) {
			values.put("userId", userPo.getUserId());
		}
		if (userPo.getOrgId() != null) {
			values.put("orgId", userPo.getOrgId());
		}
		if (userPo.getNickname() != null) {
			values.put("nickname", userPo.getNickname());
		}
		if (userPo.getLoginIp() != null) {
			values.put("loginIp", userPo.getLoginIp());
		}
		if (userPo.getAccountType() != null) {
			values.put("accountType", userPo.getAccountType());
		}
		if (userPo.getLoginAccount() != null) {
			values.put("loginAccount", userPo.getLoginAccount());
		}
		return values;
	}

	@Override
	public LoginUserPo query(String userId) {

		// Returns the first row with this userId, or null if none. The early return inside try
		// still runs finally, so both resources close.
		SQLiteDatabase db = null;
		Cursor cursor = null;
		try {
			db = dbHelper.getReadableDatabase();
			String sql = "SELECT userId , orgId, nickname, loginIp, accountType, loginAccount FROM login_user WHERE userId = ?";
			String[] params = { userId };
			cursor = db.rawQuery(sql, params);
			while (cursor.moveToNext()) {
				// userId , orgId, nickname, loginIp, accountType, loginAccount
				String userId_qry = cursor.getString(cursor.getColumnIndex("userId"));
				String orgId = cursor.getString(cursor.getColumnIndex("orgId"));
				String nickName = cursor.getString(cursor.getColumnIndex("nickname"));
				String loginIp = cursor.getString(cursor.getColumnIndex("loginIp"));
				// getInt yields a primitive that is boxed here, so accountType read back from the
				// table is never null, even when the stored column was.
				Integer accountType = cursor.getInt(cursor.getColumnIndex("accountType"));
				String loginAccount = cursor.getString(cursor.getColumnIndex("loginAccount"));
				
				LoginUserPo po = new LoginUserPo();
				po.setUserId(userId_qry);
				po.setOrgId(orgId);
				po.setNickname(nickName);
				po.setLoginIp(loginIp);
				po.setAccountType(accountType);
				po.setLoginAccount(loginAccount);
				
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
	public List<LoginUserPo> queryAll() {
		// The list is created before the query, so an empty table gives an empty list rather than
		// null.
		SQLiteDatabase db = null;
		Cursor cursor = null;
		List<LoginUserPo> loginUserPos= new ArrayList<LoginUserPo>();
		try {
			db = dbHelper.getReadableDatabase();
			String sql = "SELECT userId , orgId, nickname, loginIp, accountType, loginAccount FROM login_user";
			cursor = db.rawQuery(sql, null);
			while (cursor.moveToNext()) {
				// userId , orgId, nickname, loginIp, accountType, loginAccount
				String userId = cursor.getString(cursor.getColumnIndex("userId"));
				String orgId = cursor.getString(cursor.getColumnIndex("orgId"));
				String nickName = cursor.getString(cursor.getColumnIndex("nickname"));
				String loginIp = cursor.getString(cursor.getColumnIndex("loginIp"));
				Integer accountType = cursor.getInt(cursor.getColumnIndex("accountType"));
				String loginAccount = cursor.getString(cursor.getColumnIndex("loginAccount"));
				
				LoginUserPo po = new LoginUserPo();
				po.setUserId(userId);
				po.setOrgId(orgId);
				po.setNickname(nickName);
				po.setLoginIp(loginIp);
				po.setAccountType(accountType);
				po.setLoginAccount(loginAccount);
				
				loginUserPos.add(po);
			}
		} finally {
			if (cursor != null) {
				cursor.close();
			}
			if (db != null && db.isOpen()) {
				db.close();
			}
		}
		return loginUserPos;
	}

	@Override
	public boolean update(LoginUserPo userPo) {
		SQLiteDatabase db = null;
		try {
			db = dbHelper.getWritableDatabase();
			ContentValues values = convert2ContentValues(userPo);
			// With a null userId the concatenation produces the text "null", so the where clause
			// looks for that literal string instead of receiving a null argument. update returns
			// the number of changed rows, so true means at least one matched.
			long result = db.update("login_user", values, "userId = ?",
					new String[] { userPo.getUserId()+"" });
			return result > 0;
		} finally {
			if (db != null && db.isOpen()) {
				db.close();
			}
		}
	}

	@Override
	public boolean delete(String userId) {
		SQLiteDatabase db = null;
		try {
			db = dbHelper.getWritableDatabase();
			int result = db.delete("login_user", "userId = ?",
					new String[] { userId });
			// True only when at least one row with this userId was removed.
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
			// A null where clause removes all rows. If the table was already empty, the count is 0
			// and this returns false.
			int result = db.delete("login_user", null, null);
			return result > 0;
		} finally {
			if (db != null && db.isOpen()) {
				db.close();
			}
		}
	}

	

}
