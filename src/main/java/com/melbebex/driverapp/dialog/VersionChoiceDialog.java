/*
 * Builds a non-cancelable two-button dialog for a version prompt, with a switch box whose changes
 * go to a caller-supplied listener. Both buttons share one click listener and carry LEFT_TAG or
 * RIGHT_TAG, so the listener can tell them apart through the clicked view's tag. Null title,
 * content or button texts fall back to built-in defaults.
 */
package com.melbebex.driverapp.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.melbebex.driverapp.R;
import com.melbebex.driverapp.view.OrangeSwitchBox;

/**
 * 提示版本更新
 *
 */
public class VersionChoiceDialog extends Dialog {
	/**
	 * Tag values set on the left (cancel) and right (confirm) buttons; a listener compares
	 * v.getTag() with these to see which was pressed.
	 */
	public static final int LEFT_TAG = 10;
	public static final int RIGHT_TAG = 11;
	
	public VersionChoiceDialog(Context context, String titler,String content,String leftText,String rightText,OrangeSwitchBox.OnCheckChangedListener changedListener,View.OnClickListener listener) {
		super(context, R.style.dialog);
		initView(context, titler,content,leftText,rightText,changedListener,listener);
	}
	
	
	private void initView(Context context, String titler,String content,String leftText,String rightText,OrangeSwitchBox.OnCheckChangedListener changedListener,View.OnClickListener listener) {
		String defaultTitler = "温馨提示";// 默认提示内容
		String defaultContent = "";// 内容
		String defaultCancel = "放弃";// 默认取消
		String defaultSure = "确定";// 默认确定

		View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_version, null);
		TextView tv_dialog_warn_titler = (TextView) dialogView.findViewById(R.id.tv_dialog_warn_titler);
		TextView tv_dialog_warn_content = (TextView) dialogView.findViewById(R.id.tv_dialog_warn_content);
		Button btn_dialog_choice_cancel = (Button) dialogView.findViewById(R.id.btn_dialog_choice_cancel);
		Button btn_dialog_choice_sure = (Button) dialogView.findViewById(R.id.btn_dialog_choice_sure);
		OrangeSwitchBox mcb_dialog_version_check = (OrangeSwitchBox) dialogView.findViewById(R.id.mcb_dialog_version_check);
		
		tv_dialog_warn_titler.setText(titler == null ? defaultTitler : titler);
		tv_dialog_warn_content.setText(content == null ? defaultContent : content);
		
		// rightText labels the confirm button and leftText the cancel button, each replaced by its
		// default only when null.
		btn_dialog_choice_sure.setText(rightText == null ? defaultSure : rightText);
		btn_dialog_choice_cancel.setText(leftText == null ? defaultCancel : leftText);
		
		btn_dialog_choice_cancel.setTag(LEFT_TAG);
		btn_dialog_choice_sure.setTag(RIGHT_TAG);
		
		mcb_dialog_version_check.setOnCheckChangedListener(changedListener);
		btn_dialog_choice_cancel.setOnClickListener(listener);
		btn_dialog_choice_sure.setOnClickListener(listener);

		setContentView(dialogView);
		// The back key and outside touches cannot close the dialog, and nothing here calls
		// dismiss, so closing it is left to the code behind the click listener.
		this.setCancelable(false);
		this.setCanceledOnTouchOutside(false);

	}
}
