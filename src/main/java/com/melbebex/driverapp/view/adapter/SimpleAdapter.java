/*
 * Base list adapter that keeps its items in a single ArrayList. Its mutators ignore null input and
 * call notifyDataSetChanged only after a change, so attached list views redraw.
 */
package com.melbebex.driverapp.view.adapter;

import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

public abstract class SimpleAdapter<T> extends BaseAdapter {

	public String TAG = this.getClass().getName();
	
	private List<T> mData = new ArrayList<T>();

	public List<T> getmData() {
		return mData;
	}

	/**
	 * Replaces the contents despite the name: it clears the list, then adds the new items; a null
	 * list leaves the current data untouched.
	 */
	public void append(List<T> data) {
		if (data != null) {
			mData.clear();
			add(data);
		}
	}

	public void add(List<T> data) {
		if (data != null) {
			mData.addAll(data);
			notifyDataSetChanged();
		}
	}

	public void add(List<T> data, int position) {
		if (data != null) {
			mData.addAll(position, data);
			notifyDataSetChanged();
		}
	}

	public void add(T data) {
		if (data != null) {
			mData.add(data);
			notifyDataSetChanged();
		}
	}

	/**
	 * Rejects only negative positions; a position past the size makes ArrayList.add throw.
	 */
	public void add(T data, int position) {
		if (data != null && position >= 0) {
			mData.add(position, data);
			notifyDataSetChanged();
		}
	}

	/**
	 * Removes only the first element equal to data.
	 */
	public void remove(T data) {
		if (data != null && mData.contains(data)) {
			mData.remove(data);
			notifyDataSetChanged();
		}
	}

	public void remove(int position) {
		if (mData.size() > position && position >= 0) {
			mData.remove(position);
			notifyDataSetChanged();
		}
	}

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
		// The id is the position, so ids shift when items are inserted or removed.
		return position;
	}

}
