/*
 * Stores and reads friend entries in the SQLite table brief_friend through a DBHelper, scoping
 * every operation to an owner id. Each method obtains a database from the helper and closes it in
 * a finally block, so no handle stays open between calls and nothing but construction must come
 * first. Writes go through getContentValue, which copies only the non-null fields of a record, and
 * reads select a fixed column list whose rows parse2Po turns back into records.
 */
package com.melbebex.nms.dao.impl;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.melbebex.nms.dao.IBriefFriendDao;
import com.melbebex.nms.db.DBHelper;
import com.melbebex.nms.po.BriefFriendPo;

import java.util.ArrayList;
import java.util.List;

/**
 * Class  Name:BriefFriendDaoImpl.java
 */
public class BriefFriendDaoImpl implements IBriefFriendDao {

	/**
	 * Created once per DAO instance; every method asks it for a database on each call rather than
	 * keeping one open.
	 */
	private DBHelper dbHelper;

	public BriefFriendDaoImpl(Context context){
		dbHelper = new DBHelper(context);
	}

	@Override
	public boolean insert(BriefFriendPo po) {
		SQLiteDatabase sqliteDatabase = null;
		ContentValues contentValue = getContentValue(po);
		try {
			sqliteDatabase = dbHelper.getWritableDatabase();
			// SQLiteDatabase.insert returns the new row id, or -1 on failure, which is why -1 is
			// the test for success.
			long returnId = sqliteDatabase.insert("brief_friend", null, contentValue);
			return  returnId != -1;
		}finally {
			if(sqliteDatabase != null) {
				sqliteDatabase.close();
			}
		}
	}

	@Override
	public boolean deleteByFriendId(String userID, String ownerId) {
		SQLiteDatabase db = null;
		try {
			db = dbHelper.getWritableDatabase();
			String friendIdColumn = "friendId";
			String ownerIdColumn = "ownerId";
			// Placeholders keep both ids out of the SQL text; their values are bound in order from
			// whereArgs.
			String whereClause = friendIdColumn + " = ? and "+ ownerIdColumn+" = ?";
			// A null userID throws NullPointerException at toString before any delete runs.
			String[] whereArgs = new String[]{userID.toString(),ownerId};
			// delete returns the number of rows removed, which is never -1, so this returns true
			// whenever the call completes, including when zero rows matched; the same holds for
			// the other deletes and update.
			int returnId = db.delete("brief_friend", whereClause, whereArgs);
			return  returnId != -1;
		}finally {
			if(db != null) {
				db.close();
			}
		}
	}

	@Override
	public boolean deleteByFgId(Long fgId, String ownerId) {
		SQLiteDatabase db = null;
		try {
			db = dbHelper.getWritableDatabase();
			String fgIdColumn = "fgId";
			String ownerIdColumn = "ownerId";
			String whereClause = fgIdColumn+ " = ? and "+ ownerIdColumn+" = ?";
			// fgId must not be null, because its toString is called to build the bound argument.
			String[] whereArgs = new String[]{fgId.toString(),ownerId};
			int returnId = db.delete("brief_friend", whereClause, whereArgs);
			return  returnId != -1;
		}finally {
			if(db != null) {
				db.close();
			}
		}
	}

	@Override
	public boolean deleteByOwnerId(String ownerId) {
		SQLiteDatabase db = null;
		try {
			db = dbHelper.getWritableDatabase();
			String ownerIdColumn = "ownerId";
			String whereClause = ownerIdColumn+" = ?";
			String[] whereArgs = new String[]{ownerId.toString()};
			int returnId = db.delete("brief_friend", whereClause, whereArgs);
			return  returnId != -1;
		}finally {
			if(db != null) {
				db.close();
			}
		}
	}

	/**
	 * Matches on fgId, friendId and ownerId, so only this friend's row in that group is updated.
	 */
	@Override
	public boolean update(BriefFriendPo po) {
		SQLiteDatabase db = null;
		// Because getContentValue skips null fields, only fields set on po are written: a po
		// holding just the three keys plus username changes only the username column.
		ContentValues contentValue = getContentValue(po);
		// The key columns are removed so the SET part never rewrites fgId or ownerId; friendId
		// stays but is set to the same value the WHERE clause matches.
		contentValue.remove("fgId");
		contentValue.remove("ownerId");
		try {
			db = dbHelper.getWritableDatabase();
			String fgIdColumn = "fgId";
			String ownerIdColumn = "ownerId";
			String whereClause = fgIdColumn + " = ? and friendId = ? and "+ ownerIdColumn+" = ?";
			// po must carry a non-null fgId, friendId and ownerId, or toString() throws
			// NullPointerException.
			String[] whereArgs = new String[]{po.getFgId().toString(),po.getFriendId().toString(),po.getOwnerId().toString()};
			int returnId = db.update("brief_friend",contentValue, whereClause, whereArgs);
			return  returnId != -1;
		} finally {
			if(db != null) {
				db.close();
			}
		}
	}

	@Override
	public BriefFriendPo query(Long friendId, String ownerId) {
		SQLiteDatabase db = null;
		Cursor cursor = null;
		// parse2Po looks up each column it reads by name, so every one of those columns must be
		// named in this SELECT.
		StringBuilder sql = new StringBuilder(" SELECT ownerId,friendId,fgId,username,state,");
		sql.append("pic,position,orgName,info,province,city,county,address,signature,relation");
		sql.append(" from brief_friend where friendId = ? and ownerId = ?");
		// friendId is bound as its decimal string, for example 42L becomes "42".
		String[] params = new String[]{friendId.toString(),ownerId.toString()};
		try {
			db = dbHelper.getReadableDatabase();
			cursor = db.rawQuery(sql.toString(), params);
			// A new cursor sits before the first row, so moveToNext reads the first match; any
			// further matching rows are ignored.
			if (cursor.moveToNext()) {
				return parse2Po(cursor);
			}
		} finally {
			// The cursor is closed before the database that produced it.
			if (cursor != null) {
				cursor.close();
			}
			if (db != null) {
				db.close();
			}
		}
		// Reached only when no row matched, so callers must handle a null result.
		return null;
	}

	@Override
	public List<BriefFriendPo> queryList(Long fgId, String ownerId) {
		SQLiteDatabase db = null;
		Cursor cursor = null;
		StringBuilder sql = new StringBuilder(" SELECT ownerId,friendId,fgId,username,state,");
		sql.append("pic,position,orgName,info,province,city,county,address,signature,relation");
		sql.append(" from brief_friend where fgId = ? and ownerId = ?");
		String[] params = new String[]{fgId.toString(),ownerId.toString()};

		try {
			db = dbHelper.getReadableDatabase();
			cursor = db.rawQuery(sql.toString(), params);
			// Returned even when empty, so callers get an empty list, never null, when the group
			// has no friends.
			List<BriefFriendPo> friendPoList = new ArrayList<BriefFriendPo>();
			while (cursor.moveToNext()) {
				BriefFriendPo friendPo = parse2Po(cursor);
				friendPoList.add(friendPo);
			}
			return friendPoList;
		} finally {
			if (cursor != null) {
				cursor.close();
			}
			if (db != null) {
				db.close();
			}
		}
	}

	@Override
	public List<BriefFriendPo> queryList(String ownerId) {
		SQLiteDatabase db = null;
		Cursor cursor = null;
		StringBuilder sql = new StringBuilder(" SELECT ownerId,friendId,fgId,username,state,");
		sql.append("pic,position,orgName,info,province,city,county,address,signature,relation");
		sql.append(" from brief_friend where ownerId = ?");
		String[] params = new String[]{ownerId.toString()};

		try {
			db = dbHelper.getReadableDatabase();
			cursor = db.rawQuery(sql.toString(), params);
			List<BriefFriendPo> friendPoList = new ArrayList<BriefFriendPo>();
			while (cursor.moveToNext()) {
				BriefFriendPo friendPo = parse2Po(cursor);
				friendPoList.add(friendPo);
			}
			return friendPoList;
		} finally {
			if (cursor != null) {
				cursor.close();
			}
			if (db != null) {
				db.close();
			}
		}
	}

	private BriefFriendPo parse2Po(Cursor cursor) {
		// Values are looked up by column name, so the order of columns in the SELECT does not
		// matter.
		String friendId = cursor.getString(cursor.getColumnIndex("friendId"));
		String ownerId = cursor.getString(cursor.getColumnIndex("ownerId"));
		// friendId is read back as a String although query accepts it as a Long.
		long fgId = cursor.getLong(cursor.getColumnIndex("fgId"));
		String userName = cursor.getString(cursor.getColumnIndex("username"));
		int state = cursor.getInt(cursor.getColumnIndex("state"));
		String pic = cursor.getString(cursor.getColumnIndex("pic"));
		String position = cursor.getString(cursor.getColumnIndex("position"));
		String orgName = cursor.getString(cursor.getColumnIndex("orgName"));
		String info = cursor.getString(cursor.getColumnIndex("info"));
		String province = cursor.getString(cursor.getColumnIndex("province"));
		String city = cursor.getString(cursor.getColumnIndex("city"));
		String county = cursor.getString(cursor.getColumnIndex("county"));
		String address = cursor.getString(cursor.getColumnIndex("address"));
		String signature = cursor.getString(cursor.getColumnIndex("signature"));
		int relation = cursor.getInt(cursor.getColumnIndex("relation"));

		BriefFriendPo briefFriendPo = new BriefFriendPo();
		briefFriendPo.setOwnerId(ownerId);
		briefFriendPo.setFriendId(friendId);
		briefFriendPo.setFgId(fgId);
		briefFriendPo.setUsername(userName);
		briefFriendPo.setState(state);
		briefFriendPo.setPic(pic);
		briefFriendPo.setPosition(position);
		briefFriendPo.setOrgName(orgName);
		briefFriendPo.setInfo(info);
		briefFriendPo.setProvince(province);
		briefFriendPo.setCity(city);
		briefFriendPo.setCounty(county);
		briefFriendPo.setAddress(address);
		briefFriendPo.setSignature(signature);
		briefFriendPo.setRelation(relation);
		return briefFriendPo;
	}

	/**
	 * Copies only the non-null fields into the values, so an insert supplies only those columns
	 * and an update leaves all other columns unchanged.
	 */
	private ContentValues getContentValue(BriefFriendPo po) {
		ContentValues values = new ContentValues();
		if(po.getFriendId() !=null ){
			values.put("friendId",po.getFriendId());
		}

		if(po.getOwnerId() !=null ){
			values.put("ownerId",po.getOwnerId());
		}

		if(po.getFgId() !=null ){
			values.put("fgId",po.getFgId());
		}

		if(po.getUsername() !=null ){
			values.put("username",po.getUsername());
		}

		if(po.getState() !=null ){
			values.put("state",po.getState());
		}

		if(po.getPic() !=null ){
			values.put("pic",po.getPic());
		}

		if(po.getOrgName() !=null ){
			values.put("orgName",po.getOrgName());
		}

		if(po.getPosition() !=null ){
			values.put("position",po.getPosition());
		}

		if(po.getInfo() !=null ){
			values.put("info",po.getInfo());
		}

		if(po.getProvince() !=null ){
			values.put("province",po.getProvince());
		}

		if(po.getCity() !=null ){
			values.put("city",po.getCity());
		}

		if(po.getCounty() !=null ){
			values.put("county",po.getCounty());
		}

		if(po.getAddress() !=null ){
			values.put("address",po.getAddress());
		}

		if(po.getSignature() !=null ){
			values.put("signature",po.getSignature());
		}

		if(po.getRelation() !=null ){
			values.put("relation",po.getRelation());
		}
		return values;
	}
}
