/*
 * Marks whether a packet is a resend, stored as integer code 0 or 1.
 */
package com.melbebex.newtonmessage.constant;

public enum  Dup {
    /**
     * 未重发
     */
    NO(0),

    /**
     * 重发
     */
    YES(1);

    private Integer value;

    Dup(Integer value) {
        this.value = value;
    }

    public Integer getValue() {
        return value;
    }
}
