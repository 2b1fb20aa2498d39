/*
 * Delivery-guarantee levels for messages, mapped to integer codes 0 to 2, which getValue returns.
 */
package com.melbebex.newtonmessage.constant;

public enum Qos {
    /**
     * QOS=0: 至多一次
     */
    AT_MOST_ONCE(0),

    /**
     * QOS=1: 至少一次
     */
    AT_LEAST_ONCE(1),

    /**
     * QOS=2: 仅一次
     */
    ONLY_ONCE(2);

    private Integer value;

    Qos(Integer value) {
        this.value = value;
    }

    public Integer getValue() {
        return value;
    }
}
