/*
 * React Native view manager that registers the native RCTAutoCompleteTextView and maps its value,
 * fontSize, placeholder and listData props onto a ReactAutoCompleteTextView. One manager instance
 * serves every view it creates. The adapter field therefore refers to whichever adapter the most
 * recent listData update used.
 */
package com.melbebex.driverapp.view.autoComplete;

import android.util.Log;

import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.uimanager.SimpleViewManager;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.annotations.ReactProp;

import java.util.ArrayList;

public class AutoCompleteTextViewManager extends SimpleViewManager<ReactAutoCompleteTextView> {
    private AutoCompleteAdapter<String> adapter;

    @Override
    public String getName() {
        return "RCTAutoCompleteTextView";
    }

    @Override
    protected ReactAutoCompleteTextView createViewInstance(ThemedReactContext reactContext) {
        Log.d("AutoCompleteTextView", "createViewInstance");
        return new ReactAutoCompleteTextView(reactContext);
    }

    @ReactProp(name = "value")
    public void setValue(ReactAutoCompleteTextView view, String text) {
        // The current text is compared as it is, so a value echoing what the user typed,
        // trailing space included, is not pushed back into the view.
        String originText = view.getText().toString();
        //为了避免重复设置
        if (!originText.equals(text))
            view.setText(text);
    }

    @ReactProp(name = "fontSize")
    public void setFontSize(ReactAutoCompleteTextView view, float fontSize) {
        // TextView.setTextSize(float) reads the size as scaled pixels.
        view.setTextSize(fontSize);
    }

    @ReactProp(name = "placeholder")
    public void setPlaceholder(ReactAutoCompleteTextView view, String placeholder) {
        view.setHint(placeholder);
    }

    /**
     * 设置下拉列表的提示数据
     */
    @ReactProp(name = "listData")
    public void setListData(ReactAutoCompleteTextView view, ReadableArray listData) {
        // Copies the bridge array into a Java list, reading each entry as a string.
        ArrayList<String> arrayListData = new ArrayList<String>();
        for (int i = 0; i < listData.size(); i++) {
            arrayListData.add(listData.getString(i));
        }
        //设置提示列表
        if (view.getAdapter() != null) {
            adapter = (AutoCompleteAdapter<String>) view.getAdapter();
            adapter.clear();
            adapter.addAll(arrayListData);
        } else {
            adapter = AutoCompleteAdapter.createFromResource(view.getContext(), arrayListData, android.R.layout.simple_dropdown_item_1line);
        }
        // Runs in both branches, even when the adapter is the same object already attached.
        view.setAdapter(adapter);
    }

}
