/*
 * Callback contract that a tapped link span in a message invokes with the clicked text.
 */
package com.melbebex.nms.other.msg.span;

import android.content.Context;

/**
 * 消息，超限链接 点击时 接口
 *
 */
public interface IUrlSpanAction {

	public void onclick(Context context,String host);
}
