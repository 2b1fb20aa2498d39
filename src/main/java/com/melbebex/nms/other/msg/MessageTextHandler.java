/*
 * Finds mainland-style 11-digit mobile numbers in chat message text and returns a SpannableString
 * in which each number carries a URLSpan, so the number can respond to taps. One precompiled regex
 * is scanned over the text. Each match is trimmed of the non-digit it may include in front, and
 * the span is placed on the 11 digits alone.
 */
package com.melbebex.nms.other.msg;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.URLSpan;

import com.melbebex.nms.utils.LogUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 对于从json中解析出来的消息字符串需要进行处理，主要是对电话号码进行标记，
 * 这样才能在聊天过程中响应点击操作。
 */
public class MessageTextHandler {
	private static String TAG = MessageTextHandler.class.getName();
	/**
	 * The leading (\D|^) stops a match inside a longer run of digits, and the lookahead rejects a
	 * twelfth digit, so 139123456789 gets no link.
	 */
	private static Pattern pattern = Pattern.compile("(\\D|^)((13[0-9])|(147)|(15[^4,\\D])|(18[0-9])|(17[0-9]))\\d{8}(?=\\D|$)");
	/**
	 * @param text 消息文本
	 * @return 对电话号码进行超链接处理后的字符串
	 */
	public static CharSequence resolve(CharSequence text) {
		// This is built before the try, so spans already set survive a later exception and the
		// text is still returned.
		SpannableString spannableString = new SpannableString(text);
        try {
            Matcher matcher = pattern.matcher(text);

            // 定为 每一个电话号码的位置
            while (matcher.find()) {
                // matcher.group()可能包含号码前一个非数字字符 (号码后的字符只检查不占用, 留给下一个号码)
                // 例如：我耳机13912345678啊啊啊，group实际是机13912345678
                String txt = matcher.group();
                // 匹配串在文本中的起,止位置
                int start = matcher.start();
                int end = matcher.end();
                // 匹配串长度，需要去掉号码前后多余的字符
                int txtSize = txt.length();
                // 实际的电话号码的起始位置
                int numberOffset = txt.indexOf("1");
                // 实际电话号码串（去掉了前后位的中英文字符和标点符号等等）
                txt = txt.substring(numberOffset, numberOffset + 11);
                // 实际的电话号码在文本中的起止位置
                start += numberOffset;
                // For example, group 机13912345678 at s has length 12 and offset 1, so end =
                // s+12-1+1 = s+12 and start = s+1.
                end -= txtSize - 11;
                end += numberOffset;
                // 设置超链接对象
                URLSpan murlSpan = new URLSpan("rl://phoneCall/" + txt);
                // 重设超链接的起止位置（实际的电话号码的起止位置）
                spannableString.setSpan(murlSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        } catch (Exception e) {
            LogUtils.e(TAG, e);
        }
        return spannableString;
	}
}
