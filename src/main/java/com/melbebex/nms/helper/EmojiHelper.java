/*
 * Converts between text holding emoji characters and an escaped form in which each emoji code
 * point is written as "[ue", its upper-case hex digits and "]". convertEmoji escapes and
 * parseMessage restores, and both use isEmojiUnicode to decide which code points count, so an
 * escaped emoji comes back as the same character. Example: U+1F601 becomes "[ue1F601]" and back.
 */
package com.melbebex.nms.helper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 关于Emoji 
 */
public class EmojiHelper {

	/**
	 * Group 2 accepts 2 to 5 upper-case letters or digits, enough for code points up to 0xFFFFF;
	 * letters past F match here but fail the hex parse in parseMessage.
	 */
	private static final String EMOJI_REGULAR = "(\\[ue)([A-Z0-9]{2,5})(\\])";
	
	private static final String EMOJI_FORM = "[ue%s]";
	
	/**
	 * 文本文字转Unicode转义文字
	 */
	public static String convertEmoji(CharSequence source) {
		int len = source.length();
		List<String> codeUnicodeList = new ArrayList<String>();
		for (int i = 0; i < len; i++) {
			// codePointAt joins a surrogate pair into one code point, so emoji above U+FFFF are
			// seen whole.
			int cp = Character.codePointAt(source, i);
			if (!EmojiHelper.isEmojiUnicode(cp)) {
				String char2String = EmojiHelper.unicode2String(cp);
				codeUnicodeList.add(char2String);
				// 跳过代理对的低位
				i += Character.charCount(cp) - 1;
				continue;
			}
			// Example: 0x1F601 gives "1f601", upper-cased and formatted to "[ue1F601]".
			String cpHexString = Integer.toHexString(cp);
			String emojiCode = String.format(EMOJI_FORM, cpHexString.toUpperCase());
			codeUnicodeList.add(emojiCode);
			// As in the other branch, steps past the low surrogate so it is not read again.
			i += Character.charCount(cp) - 1;
		}
		
		String resultString;
		// The list is empty only when source is empty, in which case the text is returned
		// unchanged.
		if (codeUnicodeList.size() == 0) {
			resultString = source.toString();
		} else {
			StringBuffer buffer = new StringBuffer();
			for (String unicode : codeUnicodeList) {
				buffer.append(unicode);
			}
			resultString = buffer.toString();
		}
		return resultString;
	}
	
	/**
	 * 判断是否是emoji的unicode编码 
	 */
	public static boolean isEmojiUnicode(int cp) {
		// The ranges overlap; 0x24C2 and 0x2702 to 0x27B0 also fall inside isSpesialUnicode's
		// 0x2122 to 0x3299, and any match counts.
		return ((cp >= 0x1F601 && cp <= 0x1F64F) || (cp >= 0x2702 && cp <= 0x27B0) || (cp >= 0x1F680 && cp <= 0x1F6C0)
				|| (cp == 0x24C2) || (cp >= 0x1F170 && cp <= 0x1F251) || (cp >= 0x1F600 && cp <= 0x1F636) || (cp >= 0x1F681 && cp <= 0x1F6C5)
				|| (cp >= 0x1F30D && cp <= 0x1F567)) || isSpesialUnicode(cp);
	}
	
	/**
	 * 是否是特殊的的unicode编码
	 */
	private static boolean isSpesialUnicode(int cp) {
		return cp == 0xA9 || cp == 0xAE || cp == 0x203C || cp == 0x2049 || (cp >= 0x2122 && cp <= 0x3299)
				|| (cp >= 0x1F004 && cp <= 0x1F0CF) || (cp >= 0x1F300 && cp <= 0x1F5FF);
	}
	
	/**
	 * Unicode转换成String
	 */
	public static String unicode2String(final int unicode) {
		// toChars gives one char below 0x10000 and a surrogate pair above it.
		return String.valueOf(Character.toChars(unicode));
	}
	
	/**
	 * 文字解析替换
	 */
	public static String parseMessage(String msg) {
		if(msg == null) {
			return null;
		}
		Pattern pattern = Pattern.compile(EMOJI_REGULAR);
		Matcher m = pattern.matcher(msg);
		// 保存Emoji的映射集合
		Map<String, String> emojiMap = new HashMap<String, String>();
		while(m.find()) {
			try {
				String result = m.group();
				String emojiHexString = result
						.replace("[ue", "")
						.replace("]", "");
				// A token with letters past F makes parseInt throw; the empty catch skips it, so
				// that token stays in the text.
				int emojiUnicode = Integer.parseInt(emojiHexString
						.toLowerCase(), 16);
				if(EmojiHelper.isEmojiUnicode(emojiUnicode)) {
					String unicode2string = EmojiHelper
						.unicode2String(emojiUnicode);
					// Keyed by the whole token, so a repeated token is stored once, and
					// String.replace below then swaps every occurrence.
					emojiMap.put(result, unicode2string);
				}
			}catch(Exception e) {
			}
		}
		// 替换文本
		if(emojiMap.size() != 0) {
			Set<String> hexStringSet = emojiMap.keySet();
			for(String  hex: hexStringSet) {
				String emoji = emojiMap.get(hex);
				msg = msg.replace(hex, emoji);
			}
		}
		return msg;
	}
}
