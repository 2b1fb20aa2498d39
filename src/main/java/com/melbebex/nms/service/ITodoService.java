/*
 * Stores and lists to-do items, each addressed by a Long id together with its receiver.
 */
package com.melbebex.nms.service;

import com.melbebex.nms.other.msg.bo.Todo;

import java.util.List;

public interface ITodoService {

	public void saveTodo(Todo todo);
	
	public void update(Todo todo);
	
	public void deleteTodoById(Long id, String receiver);

	/**
	 * Removes every to-do of one receiver.
	 */
	public void deleteTodoByReceiver(String receiver);
	
	public List<Todo> getTodoList(String receiver);
}
