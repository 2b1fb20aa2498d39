/*
 * Data types of a message body, mapped to integer codes 0 to 5 that getValue returns.
 */
package com.melbebex.nms.other.msg.constant;

/**
 * 消息子类型（数据类型）:消息体的数据类型说明。
 * 取值0-5
 */
public enum ContentStyle {
	TEXT(0),IMAGE(1),AUDIO(2),LINK(3),HTML(4), JSON(5);
	
	private Integer value;
	private ContentStyle(Integer value) {
		this.value = value;
	}
	public Integer getValue() {
		return value;
	}
}
