/*
 * AutoCompleteTextView subclass that adds nothing and offers only the context-only constructor, so
 * no attribute set can be passed in.
 */
package com.melbebex.driverapp.view.autoComplete;

import android.content.Context;
import android.widget.AutoCompleteTextView;

/**
 * 带下拉提示的输入框, 由 AutoCompleteTextViewManager 创建
 */
public class ReactAutoCompleteTextView extends AutoCompleteTextView {

    public ReactAutoCompleteTextView(Context context) {
        super(context);
    }
}
