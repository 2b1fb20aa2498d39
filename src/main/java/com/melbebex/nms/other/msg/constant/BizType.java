/*
 * Business types of a message body, each mapped to an integer code from 0 to 8 that getValue
 * returns.
 */
package com.melbebex.nms.other.msg.constant;

/**
 * 消息体的业务类型，取值0-8，bizType=0为消息业务。
 */
public enum BizType {
	MSG(0),FP(1),FR(2),FAT(3),SCT(4), CFR(5),AAT(6),OP(7), PP(8);
	
	private Integer value;
	private BizType(Integer value) {
		this.value = value;
	}
	public Integer getValue() {
		return value;
	}
}
