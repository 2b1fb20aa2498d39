/*
 * Base list adapter over one private ArrayList, with add and remove helpers that refresh the view
 * only when they change the list. Item ids are positions. getmData hands out that same list, so
 * subclasses read it directly, as MsgRemindListAdapter does for its duplicate check.
 */
package com.melbebex.rock.base;

import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

public abstract class SimpleAdapter<T> extends BaseAdapter {
    public String TAG = getClass().getName();
    private List<T> mData = new ArrayList<>();

    public List<T> getmData() {
        return mData;
    }

    /**
     * 如果添加给组
     *
     * @param ts
     */
    public void append(List<T> ts) {
        // A null list keeps the current data; any other replaces it and notifies once through
        // add(List).
        if (ts != null) {
            this.mData.clear();
            add(ts);
        }
    }

    /**
     * 增加数据 并更新界面
     *
     * @param t
     */
    public void add(List<T> t) {
        if (t != null) {
            this.mData.addAll(t);
            notifyDataSetChanged();
        }
    }

    /**
     * 增加数据 并更新界面
     *
     * @param t
     */
    public void add(List<T> t, int index) {
        if (t != null) {
            // The index must be from 0 to size, or addAll throws.
            this.mData.addAll(index, t);
            notifyDataSetChanged();
        }
    }

    /**
     * 增加数据 并更新界面
     *
     * @param t
     */
    public void add(T t) {
        if (t != null) {
            this.mData.add(t);
            notifyDataSetChanged();
        }
    }

    /**
     * 增加数据 并更新界面
     *
     * @param t
     */
    public void add(T t, int index) {
        // Indexes from 0 to size are accepted, with size meaning append; a negative one is
        // ignored.
        if (t != null && index >= 0) {
            this.mData.add(index, t);
            notifyDataSetChanged();
        }
    }

    /**
     * 删除数据
     *
     * @param t
     */
    public void remove(T t) {
        if (t != null && this.mData.contains(t)) {
            // remove(Object) drops only the first element equal to t.
            this.mData.remove(t);
            notifyDataSetChanged();
        }
    }

    /**
     * 删除数据
     *
     * @param index
     */
    public void remove(int index) {
        if (mData.size() > index && index >= 0) {
            mData.remove(index);
            notifyDataSetChanged();
        }
    }

    /**
     * 删除数据
     */
    public void clear() {
        if (mData.size() != 0) {
            mData.clear();
            notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public Object getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

}
