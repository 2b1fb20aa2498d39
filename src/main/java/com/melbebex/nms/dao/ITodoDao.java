package com.melbebex.nms.dao;

import com.melbebex.nms.po.TodoPo;

import java.util.List;

/**
 * 封装所有的基础操作
 * Class  Name:ITodoDao.java
 */
public interface ITodoDao {
	public boolean insert(TodoPo po);

	public boolean update(TodoPo po);
	
	public boolean delete(Long todoId, String ownerId);
	
	public boolean delete(String ownerId);
	
	public TodoPo query(Long todoId, String ownerId);
	
	public List<TodoPo> queryList(String selection, String[] selectionArgs, String orderBy, String limit);

}
