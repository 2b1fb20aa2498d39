/*
 * Contract for handlers of received MSMessages: support decides whether a message is accepted, and
 * processMessage acts on it.
 */
package com.melbebex.nms.other.msg.handler;

import android.content.Context;

import com.melbebex.newtonmessage.entity.MSMessage;

import java.io.Serializable;

public interface IMessageHandler extends Serializable {
	void processMessage(Context context, MSMessage message);
	boolean support(Context context, MSMessage message);
}
