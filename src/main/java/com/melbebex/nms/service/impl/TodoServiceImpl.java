package com.melbebex.nms.service.impl;

import android.content.Context;

import com.melbebex.nms.dao.ITodoDao;
import com.melbebex.nms.dao.impl.TodoDaoImpl;
import com.melbebex.nms.other.msg.bo.Todo;
import com.melbebex.nms.po.TodoPo;
import com.melbebex.nms.service.ITodoService;

import java.util.ArrayList;
import java.util.List;

public class TodoServiceImpl implements ITodoService {

    private Context context;
    public TodoServiceImpl(Context context) {
        super();
        this.context = context;
    }
    
    @Override
    public void saveTodo(Todo td) {
        ITodoDao todoDao = new TodoDaoImpl(context);
        TodoPo todoPo = convert2TodoPo(td);
        todoDao.insert(todoPo);
    }
    
    /**
     * Copies the same eight fields as convert2Todo below. A field added to either type must be
     * added to both converters, or it is silently dropped on save or load.
     */
    private TodoPo convert2TodoPo(Todo td) {
        TodoPo todoPo = new TodoPo();
        todoPo.setId(td.getId());
        todoPo.setReceiver(td.getReceiver());
        todoPo.setTitle(td.getTitle());
        todoPo.setTime(td.getTime());
        todoPo.setContent(td.getContent());
        todoPo.setActionString(td.getActionString());
        todoPo.setIsOperated(td.getIsOperated());
        todoPo.setResult(td.getResult());
        return todoPo;
    }
    
    private Todo convert2Todo(TodoPo tdPo) {
        Todo td = new Todo();
        td.setId(tdPo.getId());
        td.setReceiver(tdPo.getReceiver());
        td.setTitle(tdPo.getTitle());
        td.setTime(tdPo.getTime());
        td.setContent(tdPo.getContent());
        td.setActionString(tdPo.getActionString());
        td.setIsOperated(tdPo.getIsOperated());
        td.setResult(tdPo.getResult());
        return td;
    }

    @Override
    public void deleteTodoById(Long id, String receiver) {
        ITodoDao todoDao = new TodoDaoImpl(context);
        // Both the id and the receiver are passed, so the delete is scoped to that receiver.
        todoDao.delete(id, receiver);
    }
    
    @Override
    public void deleteTodoByReceiver(String receiver) {
        ITodoDao todoDao = new TodoDaoImpl(context);
        todoDao.delete(receiver);
    }
    
    @Override
    public void update(Todo td) {
        ITodoDao todoDao = new TodoDaoImpl(context);
        TodoPo todoPo = convert2TodoPo(td);
        todoDao.update(todoPo);
    }
    
    @Override
    public List<Todo> getTodoList(String receiver) {
        ITodoDao todoDao = new TodoDaoImpl(context);
        String where = "receiver = ?";
        // Concatenating with "" turns a null receiver into the text "null".
        String[] args = {receiver + ""};
        String orderBy = "time DESC";
        // Passing no limit returns all of the receiver's rows, newest first.
        List<TodoPo> todoPos = todoDao.queryList(where, args, orderBy, null);
        List<Todo> todos = new ArrayList<Todo>();
        // The loop keeps the DAO's newest-first order in the returned list.
        for (TodoPo todoPo : todoPos) {
            Todo td = convert2Todo(todoPo);
            todos.add(td);
        }
        return todos;
    }

}
