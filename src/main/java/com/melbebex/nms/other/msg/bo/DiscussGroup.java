/*
 * Holds a single Long id, set through setDisId and null until then.
 */
package com.melbebex.nms.other.msg.bo;

/**
 * 讨论组
 */
public class DiscussGroup {

    private Long disId;

    public void setDisId(Long disId) {
        this.disId = disId;
    }
}
