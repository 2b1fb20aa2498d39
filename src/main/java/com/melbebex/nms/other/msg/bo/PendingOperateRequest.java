/*
 * Request body for acting on a pending item: pendingId names the item and actionKey names the
 * action, and both stay null until set.
 */
package com.melbebex.nms.other.msg.bo;

/**
 * 待处理项的操作请求
 */
public class PendingOperateRequest {

	private Long pendingId;

	public Long getPendingId() {
		return pendingId;
	}

	public void setPendingId(Long pendingId) {
		this.pendingId = pendingId;
	}

	private String actionKey;

	public String getActionKey() {
		return actionKey;
	}

	public void setActionKey(String actionKey) {
		this.actionKey = actionKey;
	}

}
