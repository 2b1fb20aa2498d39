package com.melbebex.nms.service;

import android.content.Context;

import com.melbebex.nms.po.Translation;
import com.melbebex.rock.net.callback.Callback;

/**
 * Both translate overloads report their result through the callback. The second also carries an
 * extra string besides tag.
 */
public interface ITranslateService {

	/**
	 * 翻译
	 * @param lanType 翻译语言类型
	 * @param text    原文
	 * @param tag tag
	 * @param callback 回调对象
     */
	public void translate(Context context, String lanType, String text, String tag, Callback<Translation> callback);
	/**
     * 翻译
     * @param lanType 翻译语言类型
     * @param text    原文
     * @param callback 回调对象
     */
    public void translate(Context context, String lanType, String text, String extra, String tag, Callback<Translation> callback);

    /**
     * 更新翻译
     * @param id 编号
     * @param type 会话类型
     * @param translationStr 翻译内容
     */
    public void updateTranslation(Context context, String id, Integer type, String translationStr);
}
