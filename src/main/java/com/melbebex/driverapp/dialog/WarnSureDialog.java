/*
 * Shows a single-button message dialog with a title and content, each falling back to a default
 * when null. The button either runs a caller-supplied click listener or, when none is given, a
 * default one that only dismisses the dialog.
 */
package com.melbebex.driverapp.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.melbebex.driverapp.R;

/**
 * 提示信息(由页面自己处理)
 * 
 */
public class WarnSureDialog extends Dialog {

	/**
	 * 默认取消
	 * 
	 * @param context
	 * @param titler
	 * @param content
	 */
	public WarnSureDialog(Context context, String titler, String content) {
		super(context, R.style.dialog);
		// Passing a null listener selects the dismiss-only default in initView.
		initView(context, titler, content,null );
	}
	/**
	 * 指定监听器
	 * 
	 * @param context
	 * @param titler
	 * @param content
	 * @param listener
	 */
	public WarnSureDialog(Context context, String titler, String content, View.OnClickListener listener) {
		super(context, R.style.dialog);
		initView(context, titler, content, listener);
	}

	/**
	 * 
	 * @param context
	 * @param titler
	 * @param content
	 * @param listener
	 */
	private void initView(Context context, String titler, String content, View.OnClickListener listener) {
		String str_titler = "温馨提示";// 默认提示内容
		String str_content = "";// 内容
		if (titler != null) {// 自定义提示内容
			str_titler = titler;
		}
		if (content != null) {// 自定义提示内容
			str_content = content;
		}

		View dialogView = LayoutInflater.from(context).inflate(
				R.layout.dialog_urge, null);
		TextView tv_dialog_warn_titler = (TextView) dialogView
				.findViewById(R.id.tv_dialog_warn_titler);
		TextView tv_dialog_warn_content = (TextView) dialogView
				.findViewById(R.id.tv_dialog_urge);
		Button btn_urge = (Button) dialogView.findViewById(R.id.btn_urge);
		tv_dialog_warn_titler.setText(str_titler);
		tv_dialog_warn_content.setText(str_content);
		
		// A caller-supplied listener replaces the default completely, so it must dismiss the
		// dialog itself if the dialog should close on click.
		if(listener == null){
			btn_urge.setOnClickListener(this.createLinstener());
		}else{
			btn_urge.setOnClickListener(listener);
		}
		
		setContentView(dialogView);
		// The back key can close the dialog, but touches outside it cannot.
		this.setCancelable(true);
		this.setCanceledOnTouchOutside(false);
	}
	/**
	 * 创建默认监听器
	 * @return
	 */
	private View.OnClickListener createLinstener(){
		// Anonymous listener tied to this dialog instance; a click only dismisses it.
		return new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				dismiss();
			}
		};
	}
}
