/*
 * Declares operations on order tasks, each scoped by a user code and given a Context: saving a
 * task, finding one by message id, and deleting either one task by id or all of a user's tasks.
 */
package com.melbebex.driverapp.service;

import android.content.Context;

import com.melbebex.driverapp.model.OrderTaskPo;

public interface IOrderTaskService {
    /**
     *&nbsp;&nbsp;保存订单任务
     */
    public boolean insert(Context context, String userCode, OrderTaskPo orderTaskPo);

    /**
     *&nbsp;&nbsp;根据消息标识获取订单任务
     * @param userCode    用户人员标识
     * @return
     */
    OrderTaskPo queryByMessageId(Context context, String userCode,String messageId);

    /**
     *&nbsp;&nbsp;删除订单任务
     * @param orderTaskId
     * @return
     */
    public boolean deleteById(Context context, String userCode,Long orderTaskId);

    /**
     *&nbsp;&nbsp;删除用户的订单任务
     * @param userCode
     * @return
     */
    public boolean deleteByUserId(Context context,String userCode);
}
