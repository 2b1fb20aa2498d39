/*
 * Keeps a short user profile (name, account, picture code, sincerity level and role type) in the
 * user_brief_info table, keyed by userId. insert writes a row built by convert2ContentValues,
 * queryByUserId reads one back, and deleteByUserId removes it. Each method opens its own database
 * from the helper and closes it in a finally block.
 */
package com.melbebex.nms.dao.impl;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.melbebex.nms.dao.IUserBriefInfoDao;
import com.melbebex.nms.db.DBHelper;
import com.melbebex.nms.po.UserBriefInfoPo;

public class UserBriefInfoDaoImpl implements IUserBriefInfoDao {

	DBHelper helper ;
	
	public UserBriefInfoDaoImpl(Context context) {
		helper = new DBHelper(context);
	}

	@Override
	public UserBriefInfoPo queryByUserId(String userId) {
		
		SQLiteDatabase db = null;
		Cursor cursor = null;
		UserBriefInfoPo userBriefInfoPo = null;
		try{
			db = helper.getReadableDatabase();
			String sql = "SELECT userName,account,headPictureCode,sincerityLevel,userTruckRoleType" +
					" FROM user_brief_info" +
					" WHERE userId = ?";
			// The userId is bound as a where-argument; a null userId becomes the text "null".
			cursor = db.rawQuery(sql, new String[] {String.valueOf(userId)});
			// The break after the first row means only one profile is returned even if several
			// rows share the userId; null is returned when none match.
			while (cursor.moveToNext()) {
				
				String userName = cursor.getString(cursor.getColumnIndex("userName"));
				String account = cursor.getString(cursor.getColumnIndex("account"));
				String headPictureCode = cursor.getString(cursor.getColumnIndex("headPictureCode"));
				int sincerityLevel = cursor.getInt(cursor.getColumnIndex("sincerityLevel"));
				int userTruckRoleType = cursor.getInt(cursor.getColumnIndex("userTruckRoleType"));
				
				userBriefInfoPo = new UserBriefInfoPo();
				userBriefInfoPo.setUserName(userName);
				userBriefInfoPo.setAccount(account);
				userBriefInfoPo.setHeadPictureCode(headPictureCode);
				userBriefInfoPo.setSincerityLevel(sincerityLevel);
				// userId is not among the selected columns, so the argument is copied into the
				// result.
				userBriefInfoPo.setUserId(userId);
				userBriefInfoPo.setUserTruckRoleType(userTruckRoleType);
				break;
			}
		}finally{
			if(cursor != null)
				cursor.close();
			if(db != null)
				db.close();
		}
		
		return userBriefInfoPo;
	}

	@Override
	public boolean insert(UserBriefInfoPo userBriefInfoPo) {
		
		SQLiteDatabase db = null;
		
		try{
			db = helper.getWritableDatabase();
			// Unlike the to-do writer, no null checks are made, so every column in
			// convert2ContentValues is written on each insert.
			ContentValues values = convert2ContentValues(userBriefInfoPo);

			return db.insert("user_brief_info", null, values) != -1;
		}finally{
			if(db != null)
				db.close();
		}
	}

	private ContentValues convert2ContentValues(UserBriefInfoPo userBriefInfoPo){
		ContentValues values = new ContentValues();
		values.put("userId", userBriefInfoPo.getUserId());
		values.put("userName", userBriefInfoPo.getUserName());
		values.put("account", userBriefInfoPo.getAccount());
		values.put("headPictureCode", userBriefInfoPo.getHeadPictureCode());
		values.put("sincerityLevel", userBriefInfoPo.getSincerityLevel());
		values.put("userTruckRoleType", userBriefInfoPo.getUserTruckRoleType());
		return values;
	}
	
	@Override
	public boolean deleteByUserId(Long userId) {
		
		SQLiteDatabase db = null;
		
		try{
			db = helper.getWritableDatabase();
			
			// The id is written into the clause itself, so no where-arguments are passed to
			// delete.
			String whereClause = "userId =" + userId;
			
			return db.delete("user_brief_info", whereClause, null) != -1;
		}finally{
			if(db != null)
				db.close();
		}
		
	}
	
}
