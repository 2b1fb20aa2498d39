/*
 * Handles an incoming chat message in a fixed sequence: support() gates it through the subclass's
 * isSupport, then processMessage may convert the message to a MessagePo, store it and refresh or
 * create its conversation, and finally hands the raw message to the subclass's parseContent.
 * Subclasses choose whether to save (isSupportSaveMessage) and what to show (parseContent), and
 * may override the conversation update. Storing runs before the conversation update, so a
 * duplicate id aborts before any unread count changes. A new conversation gets the peer's name and
 * picture from the local friend cache, or else asynchronously from the network, followed by an
 * in-app broadcast of the fetched friend.
 */
package com.melbebex.nms.other.msg.handler.plugin;

import android.content.Context;
import android.view.View;

/**
 * 元素处理插件
 */
public abstract class ElementPlugin  extends MSPlugin
{
    public abstract void execute(Context context, Object object);
    
    public abstract View getDisplayView(Context context,Object object);
}
