/*
 * Provides a translate toggle for a chat message: getDisplayView builds a small label from a
 * translation state, and execute flips that state, restoring the original when already translated
 * and requesting a translation otherwise. Source and target languages default to Chinese and
 * English, can be set by constructor or setLanguage, and are read only when a translation is
 * requested.
 */
package com.melbebex.nms.other.msg.handler.plugin;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melbebex.nms.TCountry;
import com.melbebex.nms.constants.NMSConstants;
import com.melbebex.nms.po.MessagePo;
import com.melbebex.nms.service.ITranslateService;
import com.melbebex.nms.service.impl.TranslateServiceImpl;

/**
 * 翻译插件
 */
public class TranslateElePlugin extends ElementPlugin
{
    // 源语言
    private TCountry translateFrom = TCountry.Chiness;
    
    // 目标语言
    private TCountry translateTo = TCountry.English;
    
    public TranslateElePlugin()
    {
        
    }
    
    public TranslateElePlugin(TCountry translateFrom, TCountry translateTo)
    {
        this.translateFrom = translateFrom;
        this.translateTo = translateTo;
    }
    
    /**
     * 设置语言
     * 
     * @param translateFrom
     * @param translateTo
     */
    public void setLanguage(TCountry translateFrom, TCountry translateTo)
    {
        // Affects only later execute calls.
        this.translateFrom = translateFrom;
        this.translateTo = translateTo;
    }
    
    @Override
    public View getDisplayView(Context context, Object object)
    {
        // A null state yields no view at all, which callers have to handle.
        if (object == null)
        {
            return null;
        }
        
        // The object has to be an Integer translation state; any other type throws
        // ClassCastException.
        Integer translateState = (Integer) object;
        
        TextView view = new TextView(context);
        view.setLayoutParams(
                new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                )
        );
        // The label names the action a tap will take: 原文 (original) when translated, 翻译
        // (translate) for any other state.
        if (translateState == NMSConstants.MSG_TRANSLATE_SUCCESS)
        {
            view.setText("原文");
        }
        else
        {
            view.setText("翻译");
        }
        view.setGravity(Gravity.CENTER);
        view.setTextSize(12);
        view.setTextColor(Color.WHITE);
        return view;
    }
    
    @Override
    public boolean isSupport(Context context, Object object)
    {
        // Accepts every object.
        return true;
    }
    
    @Override
    public void execute(Context context, Object object)
    {
        if (object == null)
        {
            return;
        }
        // The object has to be a MessagePo.
        MessagePo messagePo = (MessagePo) object;
        
        // A null translate state counts as untranslated, so it leads to a translation request.
        ITranslateService translateService = new TranslateServiceImpl();
        
        // 已翻译则恢复原文，否则进行翻译
        if (messagePo.getTranslateState() != null
                && messagePo.getTranslateState() == NMSConstants.MSG_TRANSLATE_SUCCESS)
        {
            // Restoring does not translate back; it resets the state to MSG_TRANSLATE_NONE with a
            // null translation.
            translateService.updateTranslation(context, messagePo.getMessageId(), NMSConstants.MSG_TRANSLATE_NONE, null);
        }
        else
        {
            translateService.translate(context, messagePo.getMessageId(),
                    messagePo.getContent(),
                    translateFrom.getValue(),
                    translateTo.getValue(), null);
        }
    }
}
