/*
 * Read-only pair of a pending id and an action key; no setter or constructor in this class assigns
 * them.
 */
package com.melbebex.nms.other.msg.bo;

/**
 * 待办事项的操作
 */
public class TodoAction {

    private Long pendingId;
    private String actionKey;

    public Long getPendingId() {
        return pendingId;
    }

    public String getActionKey() {
        return actionKey;
    }
}
