/*
 * Builds the short preview text of a conversation's last message from its content style and raw
 * content.
 */
package com.melbebex.nms.other.msg.utils;

import com.melbebex.nms.helper.EmojiHelper;
import com.melbebex.nms.other.msg.constant.ContentStyle;

/**
 * 会话
 */
public class ConversationUtils {
	
	/**
	 * 获取会话tips
	 * 
	 * @param contentStyle
	 * @return
	 */
	public static String getLastMessageHint(int contentStyle,String content) {
		// Image and audio messages get fixed placeholder labels and ignore content; link and every
		// other style take the same EmojiHelper.parseMessage path on the content.
		String messageHint = null;
		// 内容
		if (contentStyle == ContentStyle.IMAGE.getValue()) {
			messageHint = "[图片]";
		} else if (contentStyle == ContentStyle.AUDIO.getValue()) {
			messageHint ="[语音]";
		} else if (contentStyle == ContentStyle.LINK.getValue()) {
			messageHint =EmojiHelper.parseMessage(content);
		} else {
			messageHint = EmojiHelper.parseMessage(content);
		}
		
		return messageHint;
	}

}
