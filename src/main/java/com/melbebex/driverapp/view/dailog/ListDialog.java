/*
 * Dialog that lists strings, with a cancel button that dismisses it. The constructor applies the
 * dialog style, then initView inflates the layout, fills a DialogListAdapter and passes row clicks
 * to the caller's listener.
 */
package com.melbebex.driverapp.view.dailog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;

import com.melbebex.driverapp.R;
import com.melbebex.driverapp.view.adapter.DialogListAdapter;

import java.util.List;

public class ListDialog extends Dialog {
    public ListDialog(Context context, List<String> dataList, AdapterView.OnItemClickListener listener) {
        super(context, R.style.dialog);
        initView(context, dataList, listener);
    }

    private void initView(Context context, List<String> dataList, AdapterView.OnItemClickListener listener){
    	View view = LayoutInflater.from(context).inflate(
                R.layout.dialog_list, null);
    	ListView lv_dialog_list = (ListView)view.findViewById(R.id.lv_dialog_list);
    	Button btn_dialog_photo_cancel = (Button)view.findViewById(R.id.btn_dialog_photo_cancel);
    	
    	DialogListAdapter dialogListAdapter = new DialogListAdapter();
    	lv_dialog_list.setAdapter(dialogListAdapter);
    	// Filled after the adapter is attached, so append's notify redraws the list; a null list
    	// leaves it empty.
    	dialogListAdapter.append(dataList);
    	
    	// Row clicks go only to the caller's listener, so closing the dialog after a choice is up
    	// to it.
    	lv_dialog_list.setOnItemClickListener(listener);
    	
    	btn_dialog_photo_cancel.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				ListDialog.this.dismiss();
			}
		});

        // The back key and touches outside the dialog also close it.
        this.setCancelable(true);
        this.setCanceledOnTouchOutside(true);
        this.setContentView(view);
    }
}
