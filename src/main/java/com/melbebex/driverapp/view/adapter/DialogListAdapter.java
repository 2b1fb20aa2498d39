/*
 * Adapter that shows each string from SimpleAdapter's list in the text view of a dialog_item row.
 */
package com.melbebex.driverapp.view.adapter;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melbebex.driverapp.R;

/**
 * 对话框文字列表Adapter
 * 
 */
public class DialogListAdapter extends SimpleAdapter<String> {

	private String TAG = DialogListAdapter.class.getName();

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TextView tv_dialog_list_item = null;
		// Any exception is logged, and the row is returned in whatever state it has reached.
		try {
			// New rows store their text view in the tag, so recycled rows read it back from the
			// tag instead of calling findViewById.
			if (convertView == null) {
	            convertView = LayoutInflater.from(parent.getContext()).inflate(
	            		R.layout.dialog_item, null);
	            tv_dialog_list_item = (TextView)convertView.findViewById(R.id.tv_dialog_list_item);
	            convertView.setTag(tv_dialog_list_item);
	        }
	        else{
	            tv_dialog_list_item = (TextView)convertView.getTag();
	        }

			String content = (String) getItem(position);
			tv_dialog_list_item.setText(content);
		} catch (Exception e) {
			Log.e(TAG,e.getMessage());
		}
		return convertView;
	}

}
