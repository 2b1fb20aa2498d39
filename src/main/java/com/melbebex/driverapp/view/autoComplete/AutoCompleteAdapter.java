/*
 * ArrayAdapter subclass with no added behavior. createFromResource only swaps the argument order
 * to data then layout before calling the constructor. Items are rendered by ArrayAdapter's default
 * toString into the given layout.
 */
package com.melbebex.driverapp.view.autoComplete;

import android.content.Context;
import android.widget.ArrayAdapter;

import java.util.List;

/**
 * 下拉提示列表的 Adapter
 */
public class AutoCompleteAdapter<T> extends ArrayAdapter<T> {

    public AutoCompleteAdapter(Context context, int resource, List<T> objects) {
        super(context, resource, objects);
    }

    /**
     * 用数据列表和条目布局创建 Adapter
     */
    public static <T> AutoCompleteAdapter<T> createFromResource(Context context, List<T> data, int resource) {
        return new AutoCompleteAdapter<T>(context, resource, data);
    }
}
