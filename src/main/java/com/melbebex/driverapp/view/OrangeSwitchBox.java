/*
 * Image-based check box that shows one of two drawables for its checked state and reports toggles
 * to an optional listener. initData runs from every constructor: it loads both drawables, shows
 * the unchecked one and installs a click handler that flips the state. onTouchEvent also flips the
 * state on finger-up, through setChecked, and then notifies the listener. setChecked on its own
 * swaps the image without calling the listener, so changes made in code do not notify it.
 */
package com.melbebex.driverapp.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.melbebex.driverapp.R;
import com.melbebex.rock.utils.Logs;

public class OrangeSwitchBox extends ImageView {
    private static String TAG = OrangeSwitchBox.class.getName();
	/**
	 * 选择事件
	 */
	public interface OnCheckChangedListener {
		/**
		 * 
		 * @param view 选择框
		 * @param check 是否选择
		 */
		void onCheckChanged(OrangeSwitchBox view, Boolean check);
	}

	private OnCheckChangedListener onCheckChangedListener;
	/**
	 * Starts false, which matches the unchecked drawable that initData shows first.
	 */
	private boolean isChecked = false;
	private Drawable unChecked;
	private Drawable checked;

	public OrangeSwitchBox(Context context) {
		super(context);
		initData(context);
	}

	public OrangeSwitchBox(Context context, AttributeSet attrs) {
		super(context, attrs);
		initData(context);
	}

	public OrangeSwitchBox(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initData(context);
	}

	public OnCheckChangedListener getOnCheckChangedListener() {
		return onCheckChangedListener;
	}

	public void setOnCheckChangedListener(
			OnCheckChangedListener onCheckChangedListener) {
		this.onCheckChangedListener = onCheckChangedListener;
	}

	public boolean isChecked() {
		return isChecked;
	}

	/**
	 * Acts only when the value differs, so setting the current state again does not reset the
	 * drawable; it never calls the listener.
	 */
	public void setChecked(boolean isChecked) {
		if (this.isChecked != isChecked) {
			this.isChecked = isChecked;
			this.setImageDrawable(isChecked ? checked : unChecked);
		}
	}

	/**
	 * 初始化数据
	 */
	@SuppressWarnings("deprecation")
	public void initData(Context context) {
		// If loading a drawable throws, the error is logged and the steps after it are skipped, so
		// the view may be left with no image and no click handler.
		try {
			this.unChecked = context.getResources().getDrawable(
                    R.drawable.yes_ng);
			this.checked = context.getResources().getDrawable(
                    R.drawable.yes);
			setImageDrawable(unChecked);
            invalidate();
			// The click handler flips the flag directly rather than through setChecked, and it
			// notifies the listener with the new value whenever one is set.
			OrangeSwitchBox.this.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					isChecked = !isChecked;
					if (isChecked) {
						OrangeSwitchBox.this.setImageDrawable(checked);
					} else {
						OrangeSwitchBox.this.setImageDrawable(unChecked);
					}

					if (onCheckChangedListener != null)
						onCheckChangedListener
								.onCheckChanged(OrangeSwitchBox.this, isChecked);

				}
			});
		} catch (Exception e) {
			Logs.e(TAG,e);
		}
	}

	/**
	 * Consumes every touch event, enabled or not, and toggles once per gesture on ACTION_UP; a
	 * cancelled gesture does not toggle.
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (isEnabled()) {
			switch (event.getAction()) {
			case MotionEvent.ACTION_UP:
				// The value passed always differs from the current one, so setChecked swaps the
				// image before the listener receives the new state.
				setChecked(!isChecked);
				if (onCheckChangedListener != null)
					onCheckChangedListener.onCheckChanged(this, isChecked);
				break;
			}
		}
		return true;
	}
}
