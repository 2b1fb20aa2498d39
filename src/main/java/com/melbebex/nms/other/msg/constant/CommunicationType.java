package com.melbebex.nms.other.msg.constant;

/**
 * 通信类型 0: CONN: 客户端连接towel 1: CONN_ACK: towel对于客户端连接的响应 2: REQ: 客户端向towel请求数据
 * 3: REQ_ACK: towel对于客户端请求数据的响应
 */
public enum CommunicationType {
	/**
	 * MSMessageConverter sends every outgoing message as REQ (2).
	 */
	CONN(0),CONN_ACK(1),REQ(2),REQ_ACK(3);
	
	private Integer value;
	private CommunicationType(Integer value) {
		this.value = value;
	}
	public Integer getValue() {
		return value;
	}
}
