/*
 * Horizontal progress bar built from an inflated layout that holds a load bar, a container for the
 * percent label and the label itself. initView fixes the height, inflates and attaches the layout,
 * and starts at zero. Each setProgress call then sizes the bar and the label container to a share
 * of this view's measured width and writes the percentage into the label.
 */
package com.melbebex.driverapp.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melbebex.driverapp.R;

public class OwnerProgressBar extends LinearLayout {
	private LayoutInflater inflater;

	private int totalWidth = 0;
	private int percentWidth = 0;

	private Context context;

	private View view_progress_load;
	private RelativeLayout ll_progress_percent_layout;
	private LinearLayout ll_progress_load_layout;
	private TextView tv_progress_percent;

	public OwnerProgressBar(Context context) {
		super(context);
		this.context = context;
		initView();
	}

	public OwnerProgressBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		initView();
	}

	private void initView() {
		this.setOrientation(LinearLayout.VERTICAL);
		// Width fills the parent and height comes from the dp62 dimension resource.
		LinearLayout.LayoutParams layout = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,
				getResources().getDimensionPixelSize(R.dimen.dp62));
		this.setLayoutParams(layout);

		inflater = LayoutInflater.from(context);

		View view = inflater.inflate(R.layout.owner_progressbar, null);
		view_progress_load = view.findViewById(R.id.view_progress_load);
		ll_progress_percent_layout = (RelativeLayout) view.findViewById(R.id.ll_progress_percent_layout);
		ll_progress_load_layout = (LinearLayout) view.findViewById(R.id.ll_progress_load_layout);
		tv_progress_percent = (TextView) view.findViewById(R.id.tv_progress_percent);

		this.addView(view);
		setProgress(0);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}

	public void setProgress(int progress) {
		// Uses the width from the last measure pass; before the view is measured this is 0, so the
		// call from initView sets both widths to 0.
		totalWidth = getMeasuredWidth();
		
		// Multiplies before dividing so integer division loses little, e.g. width 720 and progress
		// 35 gives 720*35/100 = 252 pixels; progress is not clamped to 0–100.
		int progressWidth = totalWidth * progress / 100;

		RelativeLayout.LayoutParams percentParams = 
				(RelativeLayout.LayoutParams)ll_progress_percent_layout.getLayoutParams();
		percentParams.width = progressWidth;
		ll_progress_percent_layout.setLayoutParams(percentParams);
		
		// The cast needs the load view's parent in owner_progressbar to be a LinearLayout, just as
		// the percent container's parent must be a RelativeLayout.
		LinearLayout.LayoutParams loadParams = (LinearLayout.LayoutParams)view_progress_load.getLayoutParams();
		loadParams.width = progressWidth;
		view_progress_load.setLayoutParams(loadParams);

		tv_progress_percent.setText(progress + "%");

		invalidate();
	}
}
