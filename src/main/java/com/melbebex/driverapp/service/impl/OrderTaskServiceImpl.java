/*
 * Forwards order-task queries, inserts and deletes to a new OrderTaskDaoImpl built from the
 * Context passed into each call, and returns the DAO's result unchanged; the class holds no state.
 */
package com.melbebex.driverapp.service.impl;

import android.content.Context;

import com.melbebex.driverapp.dao.impl.OrderTaskDaoImpl;
import com.melbebex.driverapp.model.OrderTaskPo;
import com.melbebex.driverapp.service.IOrderTaskService;

public class OrderTaskServiceImpl implements IOrderTaskService {

    @Override
    public OrderTaskPo queryByMessageId(Context context, String userId, String messageId) {
        // Looks up by user id and message id together.
        return new OrderTaskDaoImpl(context).query(userId, messageId);
    }

    @Override
    public boolean insert(Context context, String userId, OrderTaskPo orderTaskPo) {
        return new OrderTaskDaoImpl(context).insert(orderTaskPo);
    }

    @Override
    public boolean deleteById(Context context, String userId, Long orderTaskId) {
        return new OrderTaskDaoImpl(context).delete(orderTaskId);
    }

    @Override
    public boolean deleteByUserId(Context context, String userId) {
        return new OrderTaskDaoImpl(context).deleteByUserId(userId);
    }

}
