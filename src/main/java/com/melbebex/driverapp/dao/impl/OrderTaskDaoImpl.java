/*
 * Keeps an index from a user and message to an order in the order_task table of the shared
 * database. query reads the orderId for a userId and messageId pair and rebuilds the record from
 * those arguments. insert writes a record, and the two deletes remove rows by taskId or by userId.
 * Each call opens and closes its own database handle.
 */
package com.melbebex.driverapp.dao.impl;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.melbebex.driverapp.constants.Constants;
import com.melbebex.driverapp.dao.IOrderTaskDao;
import com.melbebex.driverapp.model.OrderTaskPo;
import com.melbebex.rock.db.DBHelper;

public class OrderTaskDaoImpl implements IOrderTaskDao {
	
	DBHelper helper;
	
	public OrderTaskDaoImpl(Context context){
		helper = new DBHelper(context, Constants.DB_NAME, Constants.DB_VERSION);
	}
	@Override
	public OrderTaskPo query(String userId, String messageId)  {
		SQLiteDatabase db=null;
		Cursor cursor =null;
		OrderTaskPo orderTaskPo = null;
		try{
			db = helper.getReadableDatabase();
			String sql = "SELECT orderId FROM order_task WHERE userId = ? AND messageId = ?";
			// 以参数绑定代替字符串拼接
			String[] params = { String.valueOf(userId), String.valueOf(messageId) };
			cursor = db.rawQuery(sql, params);
			
			// Only the first matching row is read, and only orderId comes from it. userId and
			// messageId are copied from the arguments, and orderTaskPo stays null when no row
			// matches.
			if(cursor.moveToNext()){
				Long orderId = cursor.getLong(cursor.getColumnIndex("orderId"));
				orderTaskPo = new OrderTaskPo();
				orderTaskPo.setUserId(userId);
				orderTaskPo.setOrderId(orderId);
				orderTaskPo.setMessageId(messageId);
			}
		}finally{
			if(cursor!=null){
				cursor.close();
			}
			if(db!=null){
				db.close();
			}
		}
		return orderTaskPo;
	}


	@Override
	public boolean insert(OrderTaskPo taskPo) {
		SQLiteDatabase db=null;
		try{
			db = helper.getWritableDatabase();
			ContentValues values = convert2ContentValues(taskPo);
			long rs = db.insert("order_task", null, values);
			// -1 is the failure value of SQLiteDatabase.insert, so true means a row was written.
			return rs != -1;
		}finally{
			if(db!=null){
				db.close();
			}
		}
	}
	
	private  ContentValues convert2ContentValues(OrderTaskPo taskPo){
		ContentValues values = new ContentValues();
		if(taskPo.getUserId()!=null){
			values.put("userId", taskPo.getUserId());
		}
		if(taskPo.getOrderId() != null){
			values.put("orderId", taskPo.getOrderId());
		}
		if(taskPo.getMessageId()!=null){
			values.put("messageId", taskPo.getMessageId());
		}
		return values;
	}
	

	@Override
	public boolean delete(Long orderTaskId) {
		SQLiteDatabase db=null;
		try{
			db = helper.getWritableDatabase();
			// The id is concatenated into the where clause, so an id of 42 yields "taskId =42".
			// delete returns a row count and never -1, so this returns true whenever the call does
			// not throw, even when no row matched.
			int rs = db.delete("order_task", "taskId ="+orderTaskId, null);
			return rs!=-1;
		}finally{
			if(db!=null){
				db.close();
			}
		}
	}
	@Override
	public boolean deleteByUserId(String userId) {
		SQLiteDatabase db=null;
		try{
			db = helper.getWritableDatabase();
			// The result is a row count, so rs != -1 holds even when the user had no rows; it
			// reports that the call completed, not that anything was removed.
			int rs = db.delete("order_task", "userId = ?", new String[] { String.valueOf(userId) });
			return rs!=-1;
		}finally{
			if(db!=null){
				db.close();
			}
		}
	}
}
