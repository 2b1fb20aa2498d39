/*
 * Serializable wrapper whose only content is an OrderPushVO under data, which stays null until
 * setData is called.
 */
package com.melbebex.driverapp.model;

import java.io.Serializable;

/**
 * 运单推送消息体
 */
public class PushOrder implements Serializable {
    private static final long serialVersionUID = 1L;

    private OrderPushVO data;  // 运单

    public OrderPushVO getData() {
        return data;
    }

    public void setData(OrderPushVO data) {
        this.data = data;
    }
}
