/*
 * Serializable holder of a single order id; the boxed Long stays null until setOrderId is called.
 */
package com.melbebex.driverapp.model;

import java.io.Serializable;

/**
 * 推送的运单
 */
public class OrderPushVO implements Serializable {
    private static final long serialVersionUID = 1L;

    private Long orderId;  // 运单id

    public Long getOrderId() {
        return orderId;
    }

    public void setOrderId(Long orderId) {
        this.orderId = orderId;
    }
}
