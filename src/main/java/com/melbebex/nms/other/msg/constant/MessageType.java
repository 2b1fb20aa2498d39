/*
 * Delivery kinds of a message, mapped to integer codes 0 to 4 that getValue returns.
 */
package com.melbebex.nms.other.msg.constant;

/**
 * 消息类型 0: P2P:点对点 1: P2G:点对群 2: BROADCAST：广播 3: PULL：拉离线消息 4: S2P：服务器对个人
 */
public enum MessageType {
	P2P(0),P2G(1),BROADCAST(2),PULL(3),S2P(4);
	
	private Integer value;

	private MessageType(Integer value) {
		this.value = value;
	}
	public Integer getValue() {
		return value;
	}
}
