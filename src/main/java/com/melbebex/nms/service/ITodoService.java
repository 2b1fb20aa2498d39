package com.melbebex.nms.service;

import com.melbebex.nms.other.msg.bo.Todo;

import java.util.List;

public interface ITodoService {

	public void saveTodo(Todo todo);
	
	public void update(Todo todo);
	
	public void deleteTodoById(Long serializable, String idx);

	public void deleteTodoByReceiver(String loginId);
	
	public List<Todo> getTodoList(String receiver);
}
