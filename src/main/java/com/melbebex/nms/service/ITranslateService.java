package com.melbebex.nms.service;

import android.content.Context;

import com.melbebex.nms.po.Translation;
import com.melbebex.rock.net.callback.Callback;

/**
 * Both translate overloads report their result through the callback. The second also stores the
 * result for messageId and broadcasts it.
 */
public interface ITranslateService {

	/**
	 * 翻译
	 * @param content   原文
	 * @param paramFrom 原文语言类型
	 * @param paramTo   翻译语言类型
	 * @param callback 回调对象
     */
	public void translate(Context context, String content, String paramFrom, String paramTo, Callback<Translation> callback);
	/**
     * 翻译
     * @param messageId 消息编号
     * @param content   原文
     * @param paramFrom 原文语言类型
     * @param paramTo   翻译语言类型
     * @param callback 回调对象
     */
    public void translate(Context context, String messageId, String content, String paramFrom, String paramTo, Callback<Translation> callback);

    /**
     * 更新翻译
     * @param messageId 编号
     * @param translateState 翻译状态
     * @param translation 翻译内容
     */
    public void updateTranslation(Context context, String messageId, Integer translateState, String translation);
}
