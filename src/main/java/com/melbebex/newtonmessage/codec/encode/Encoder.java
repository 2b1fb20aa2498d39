/*
 * Contract for turning an MSMessage into the bytes sent on the wire.
 */
package com.melbebex.newtonmessage.codec.encode;

import com.melbebex.newtonmessage.entity.MSMessage;

import java.io.UnsupportedEncodingException;

/**
 * 消息编码转换器
 */
public interface Encoder {
	
	public byte[] encode(MSMessage msg)  throws UnsupportedEncodingException;

}
