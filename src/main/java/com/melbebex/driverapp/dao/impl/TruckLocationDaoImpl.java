/*
 * Stores and reads truck GPS location rows in the local SQLite table truck_location through a
 * DBHelper created once per instance. Each public method opens its own readable or writable
 * database from that helper and closes it in a finally block, so no connection is held between
 * calls. Writes go through convert2ContentValues, which copies only non-null fields. Both reads
 * map rows back with convert2TruckLocationPo, newest gpsTime first.
 */
package com.melbebex.driverapp.dao.impl;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.melbebex.driverapp.constants.Constants;
import com.melbebex.driverapp.dao.ITruckLocationDao;
import com.melbebex.driverapp.model.TruckLocationPo;
import com.melbebex.rock.db.DBHelper;

import java.util.ArrayList;
import java.util.List;

public class TruckLocationDaoImpl implements ITruckLocationDao{
	/**
	 * Shared by every method and created in the constructor, so the table is reached through the
	 * database name and version from Constants.
	 */
	DBHelper helper;
	public TruckLocationDaoImpl(Context context){
		helper = new DBHelper(context,Constants.DB_NAME,Constants.DB_VERSION);
	}
	@Override
	public List<TruckLocationPo> queryListByUserId(String userCode) {
		SQLiteDatabase db = null;
		Cursor cursor = null;
		try{
			db = this.helper.getReadableDatabase();
			StringBuilder sbSql = new StringBuilder();
			sbSql.append("SELECT locationId  ,truckId , orderId ,driverId, longitude  , ");
			sbSql.append("latitude ,direction, speed  ,gpsTime , city  , coordType ");
			sbSql.append("FROM truck_location WHERE driverId = ?").append(" order by gpsTime desc");
			
			// The driver code is bound as a parameter; String.valueOf turns a null userCode into
			// the text "null", which is then matched literally.
			cursor = db.rawQuery(sbSql.toString(), new String[]{String.valueOf(userCode)});
			
			// The list is fully built before the finally block closes the cursor and database, so
			// the returned objects do not depend on either.
			return convert2TruckLocationPo(cursor);
		}finally{
			if(cursor != null){
				cursor.close();
			}
			if(db != null){
				db.close();
			}
		}
	}

	@Override
	public List<TruckLocationPo> queryList(String userCode,int limit) {
		SQLiteDatabase db = null;
		Cursor cursor = null;
		try{
			db = this.helper.getReadableDatabase();
			StringBuilder sbSql = new StringBuilder();
			sbSql.append("SELECT locationId  ,truckId , orderId ,driverId, longitude  , ");
			sbSql.append("latitude ,direction, speed  ,gpsTime , city  , coordType ");
			sbSql.append("FROM truck_location where driverId = ?").append(" order by gpsTime desc ").append("limit " ).append(limit);
			
			cursor = db.rawQuery(sbSql.toString(), new String[]{String.valueOf(userCode)});
			
			return convert2TruckLocationPo(cursor);
		}finally{
			if(cursor != null){
				cursor.close();
			}
			if(db != null){
				db.close();
			}
		}	
	}

	@Override
	public boolean insert(TruckLocationPo truckLocationPo) {
		SQLiteDatabase db = null;
		try{
			db = this.helper.getWritableDatabase();
			ContentValues values = convert2ContentValues(truckLocationPo);
			long nu = db.insert("truck_location",null,values);
			Log.e("+++++++++++1111111111", "==========>>>"+nu+"111111111***"+values);
			return nu != -1;
		}finally{
			if(db != null){
				db.close();
			}
		}
	}

	@Override
	public boolean deleteById(Long id) {
		SQLiteDatabase db = null;
		try{
			db = this.helper.getWritableDatabase();
			// The id's text form is placed directly in the where clause, for example 42 gives
			// "locationId =42".
			int nu = db.delete("truck_location", "locationId ="+id, null);
			return nu != -1;
		}finally{
			if(db != null){
				db.close();
			}
		}
	}
	
	@Override
	public boolean deleteByUserId(String userCode) {
		SQLiteDatabase db = null;
		try{
			db = this.helper.getWritableDatabase();
			int nu = db.delete("truck_location", "driverId = ?", new String[]{String.valueOf(userCode)});
			return nu != -1;
		}finally{
			if(db != null){
				db.close();
			}
		}
	}
	
	@Override
	public boolean deleteExcudeId(Long locationId) {
		SQLiteDatabase db = null;
		try{
			db = this.helper.getWritableDatabase();
			String[] arg = {locationId.toString()};
			int nu = db.delete("truck_location", "locationId != ?", arg);
			return nu != -1;
		}finally{
			if(db != null){
				db.close();
			}
		}	
	}

	@Override
	public boolean deleteByIds(List<Long> locationIds) {
		if(locationIds.isEmpty()){
			return true;
		}
		SQLiteDatabase db = null;
		try{
			db = this.helper.getWritableDatabase();
			StringBuilder sbSql = new StringBuilder();
			StringBuilder sbConditon = new StringBuilder();
			for(Long id : locationIds){
				sbConditon.append(id.toString()).append(",");
			}
			// The trailing comma is cut, for example [3, 7] gives "3,7," and then "3,7". An empty
			// list has returned above, and a null element throws before this.
			sbSql.append("delete from truck_location where locationId in (").append(sbConditon.substring(0, sbConditon.length()-1)).append(")");
			// execSQL returns nothing, so the method reports true whenever no exception is thrown.
			db.execSQL(sbSql.toString());
			return true;
		}finally{
			if(db != null){
				db.close();
			}
		}	
	}

	@Override
	public boolean updateLocation(Long locationId, TruckLocationPo truckLocationPo) {
		SQLiteDatabase db = null;
		try{
			ContentValues values = convert2ContentValues(truckLocationPo);
			// The row is picked by the locationId argument, not by the record, so the record's own
			// id is dropped to keep the row's key unchanged.
			values.remove("locationId");
			db = this.helper.getWritableDatabase();
			
			String[] arg = {locationId.toString()};
			int nu = db.update("truck_location", values, "locationId = ?", arg);
			
			return  nu != -1;
		}finally{
			if(db != null){
				db.close();
			}
		}	
	}
	
	/**
	 * Builds the column map for insert and update, skipping each null getter so a missing field is
	 * left out rather than written as SQL NULL.
	 */
	private ContentValues convert2ContentValues(TruckLocationPo truckLocationPo){
		ContentValues values = new ContentValues();
		if(truckLocationPo.getLocationId() != null){
			values.put("locationId",truckLocationPo.getLocationId());
		}
		if(truckLocationPo.getTruckId() != null){
			values.put("truckId",truckLocationPo.getTruckId());
		}
		if(truckLocationPo.getOrderId() !=null){
			values.put("orderId", truckLocationPo.getOrderId());
		}
		if(truckLocationPo.getLongitude() != null){
			values.put("longitude", truckLocationPo.getLongitude());
		}
		if(truckLocationPo.getLatitude() != null){
			values.put("latitude", truckLocationPo.getLatitude());
		}
		if(truckLocationPo.getDirection() != null){
			values.put("direction", truckLocationPo.getDirection());
		}
		if(truckLocationPo.getSpeed() != null){
			values.put("speed", truckLocationPo.getSpeed());
		}
		if(truckLocationPo.getGpsTime() != null){
			values.put("gpsTime", truckLocationPo.getGpsTime());
		}
		if(truckLocationPo.getCity() != null){
			values.put("city", truckLocationPo.getCity());
		}
		if(truckLocationPo.getCoordType() != null){
			values.put("coordType", truckLocationPo.getCoordType());
		}
		if(truckLocationPo.getDriverId() != null){
			values.put("driverId", truckLocationPo.getDriverId());
		}
		return values;
	}

	/**
	 * Reads every remaining row of the cursor into a new TruckLocationPo; columns are found by
	 * name, so the cursor must include all eleven selected columns, which both queries provide.
	 */
	private List<TruckLocationPo> convert2TruckLocationPo(Cursor cursor) {
		List<TruckLocationPo> locationList = new ArrayList<TruckLocationPo>();
		while (cursor.moveToNext()) {
			long locationId = cursor.getLong(cursor.getColumnIndex("locationId"));
			String truckId = cursor.getString(cursor.getColumnIndex("truckId"));
			String orderId = cursor.getString(cursor.getColumnIndex("orderId"));
			
			double longitude = cursor.getDouble(cursor.getColumnIndex("longitude"));
			double latitude = cursor.getDouble(cursor.getColumnIndex("latitude"));
			double direction = cursor.getDouble(cursor.getColumnIndex("direction"));
			double speed = cursor.getDouble(cursor.getColumnIndex("speed"));
			
			long gpsTime = cursor.getLong(cursor.getColumnIndex("gpsTime"));
			String driverId = cursor.getString(cursor.getColumnIndex("driverId"));
			String city = cursor.getString(cursor.getColumnIndex("city"));
			int coordType = cursor.getInt(cursor.getColumnIndex("coordType"));
			
			TruckLocationPo truckLocationPo = new TruckLocationPo();
			truckLocationPo.setLocationId(locationId);
			truckLocationPo.setTruckId(truckId);
			truckLocationPo.setOrderId(orderId);
			truckLocationPo.setLongitude(longitude);
			truckLocationPo.setLatitude(latitude);
			truckLocationPo.setDirection(direction);
			truckLocationPo.setSpeed(speed);
			truckLocationPo.setGpsTime(gpsTime);
			truckLocationPo.setCity(city);
			truckLocationPo.setCoordType(coordType);
			truckLocationPo.setDriverId(driverId);
			
			locationList.add(truckLocationPo);
		}
		return locationList;
	}
}
