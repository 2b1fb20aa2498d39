package com.melbebex.nms.dao.impl;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.melbebex.nms.dao.ITodoDao;
import com.melbebex.nms.db.DBHelper;
import com.melbebex.nms.po.TodoPo;

import java.util.ArrayList;
import java.util.List;

public class TodoDaoImpl implements ITodoDao{

	/**
	 * Made once per instance; each call asks it for a new readable or writable database and closes
	 * that database before returning.
	 */
	private DBHelper dbHelper = null;
	
	public TodoDaoImpl(Context context) {
		this.dbHelper = new DBHelper(context);
	}
	
	@Override
	public boolean insert(TodoPo todoPo) {
		SQLiteDatabase db = null;
		// Only non-null fields are put, so a field left null is omitted from the row and takes
		// whatever default the table defines.
		ContentValues contentValue = getContentValue(todoPo);
		
		try {
			db = dbHelper.getWritableDatabase();
			// SQLiteDatabase.insert returns the new row id, or -1 when the row could not be
			// written, which becomes false here.
			return db.insert("to_do", null, contentValue) != -1;
		} finally {
			if(db != null)
				db.close();
		}
	}
	
	@Override
	public boolean delete(Long id, String receiver) {
		SQLiteDatabase db = null;
		int re = 0;
		
		try {
			db = dbHelper.getWritableDatabase();
			String whereClause = "id = ? and receiver = ?";
			// id must be non-null: id.toString() throws a NullPointerException after the database
			// is opened, and the finally block still closes it.
			String[] whereArgs = new String[] {id.toString(), receiver};
			re = db.delete("to_do", whereClause, whereArgs);
		} finally {
			if(db != null)
				db.close();
		}

		// True only if at least one row matched both id and receiver.
		return re > 0;
	}

	@Override
	public boolean delete(String receiver) {
		SQLiteDatabase db = null;
		int re = 0;
		
		// receiver must be non-null, and every row for that receiver is removed whatever its id.
		String[] whereArgs = new String[] {receiver.toString()};
		
		try {
			db = dbHelper.getWritableDatabase();
			re = db.delete("to_do", "receiver = ?", whereArgs);
		} finally {
			if(db != null)
				db.close();
		}

		return re != -1;
	}

	
	@Override
	public boolean update(TodoPo todoPo) {
		SQLiteDatabase db = null;
		
		ContentValues contentValue = getContentValue(todoPo);
		// id and receiver pick the row in the where clause, so they are not rewritten; every other
		// non-null field overwrites its column, and null fields keep their stored values.
		contentValue.remove("id");
		contentValue.remove("receiver");
		
		
		int re = 0;
		try {
			db = dbHelper.getWritableDatabase();
			String whereClause = "id = ? and receiver = ?";
			// getId() must be non-null, or toString() throws.
			String[] whereArgs = new String[] {todoPo.getId().toString(), todoPo.getReceiver()};
			re = db.update("to_do", contentValue, whereClause, whereArgs);
		}finally{
			if(db != null)
				db.close();
		}
		return re > 0;
	}

	@Override
	public TodoPo query(Long id, String receiver) {
		SQLiteDatabase db = null;
		Cursor cursor = null;
		
		String sql = " SELECT id,receiver,title,time,content,actionString,isOperated,result from to_do where id = ? and receiver = ?";
		
		// String.valueOf turns a null id into the text "null" rather than throwing.
		String[] selectionArgs = new String[] {String.valueOf(id), receiver};
		
		try{
			db = dbHelper.getReadableDatabase();
			cursor = db.rawQuery(sql, selectionArgs);
			// Only the first matching row is parsed; null is returned when nothing matches.
			if (cursor.moveToNext()) {
				return parse2Po(cursor);
			}
		}finally{
			if(cursor != null)
				cursor.close();
			if(db != null)
				db.close();
		}
		return null;
	}
	
	@Override
	public List<TodoPo> queryList(String selection, String[] selectionArgs, String orderBy, String limit) {
		
		SQLiteDatabase db = null;
		Cursor cursor = null;
		List<TodoPo> todos;
		try{
			db = dbHelper.getReadableDatabase();
			// All columns are read, and the caller's selection, arguments, ordering and limit are
			// passed through unchanged; a null selection reads every row. Example: selection
			// "receiver = ?" with args {"r1"}, orderBy "time desc" and limit "20" returns at most
			// 20 rows for r1, newest time first.
			cursor = db.query("to_do", null,
					selection, selectionArgs, null, null, orderBy, limit);
			todos = new ArrayList<TodoPo>();
			while (cursor.moveToNext()) {
				
				TodoPo todoPo = parse2Po(cursor);
				
				todos.add(todoPo);
			} 
		}finally{
			if(cursor != null)
				cursor.close();
			if(db != null)
				db.close();
		}


		// Never null; empty when no row matches.
		return todos;
	}
	
	/**
	 * Columns are found by name, so this works both for the fixed SELECT in query and for the
	 * all-column read in queryList; an SQL NULL in isOperated reads back as 0.
	 */
	private TodoPo parse2Po(Cursor cursor){
		
		long id = cursor.getLong(cursor.getColumnIndex("id"));
		String receiver = cursor.getString(cursor.getColumnIndex("receiver"));
		String title = cursor.getString(cursor.getColumnIndex("title"));
		String time = cursor.getString(cursor.getColumnIndex("time"));
		String content = cursor.getString(cursor.getColumnIndex("content"));
		String actionString = cursor.getString(cursor.getColumnIndex("actionString"));
		int isOperated = cursor.getInt(cursor.getColumnIndex("isOperated"));
		String result = cursor.getString(cursor.getColumnIndex("result"));
		
		TodoPo todoPo = new TodoPo();
		todoPo.setId(id);
		todoPo.setReceiver(receiver);
		todoPo.setTitle(title);
		todoPo.setTime(time);
		todoPo.setContent(content);
		todoPo.setActionString(actionString);
		todoPo.setIsOperated(isOperated);
		todoPo.setResult(result);
		
		return todoPo;
	}
	
	/**
	 * Null checks let update change only the fields the caller set.
	 */
	private ContentValues getContentValue(TodoPo todo) {
		ContentValues value = new ContentValues();
		
		if (todo.getId() != null)
			value.put("id", todo.getId());
		if (todo.getReceiver() != null)
			value.put("receiver", todo.getReceiver());
		if (todo.getTitle() != null)
			value.put("title", todo.getTitle());
		if (todo.getTime() != null)
			value.put("time", todo.getTime());
		if (todo.getContent() != null)
			value.put("content", todo.getContent());
		if (todo.getActionString() != null)
			value.put("actionString", todo.getActionString());
		if (todo.getIsOperated() != null)
			value.put("isOperated", todo.getIsOperated());
		if (todo.getResult() != null)
			value.put("result", todo.getResult());
		return value;
	}


}
