/*
 * Makes a link inside message text clickable and hands the tapped text to every registered
 * IUrlSpanAction listener. The span keeps one immutable string, which is also the only thing it
 * writes to and reads back from a Parcel. A click reads the view's context and passes it with the
 * string to publishAction, which fetches the listener list from the NMSInitializtion singleton and
 * calls each listener in list order.
 */
package com.melbebex.nms.other.msg.span;

import android.content.Context;
import android.os.Parcel;
import android.text.ParcelableSpan;
import android.text.style.ClickableSpan;
import android.view.View;

import com.melbebex.newtonmessage.utils.Logs;
import com.melbebex.nms.NMSInitializtion;

import java.util.List;

/**
 * 消息  超限 地址 可点击
 */
public class MURLSpan extends ClickableSpan implements ParcelableSpan {
	private final String mURL;

	private String TAG=MURLSpan.class.getName();

	public MURLSpan(Parcel src) {
		// Reads exactly the one string that writeToParcel writes, so the two must stay in step if
		// fields are added.
		mURL = src.readString();
	}

	public MURLSpan(String url) {
		mURL = url;
	}

	public int getSpanTypeId() {
		// The same fixed value is also reported through getSpanTypeIdInternal, which delegates
		// here.
		return 11;
	}

	public int describeContents() {
		return 0;
	}

	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(getURL());
	}

	// The two hidden members of ParcelableSpan, which the build's full android.jar declares.
	public int getSpanTypeIdInternal() {
		return getSpanTypeId();
	}

	public void writeToParcelInternal(Parcel dest, int flags) {
		writeToParcel(dest, flags);
	}

	public String getURL() {
		return mURL;
	}

	public void onClick(View widget) {
		String content=this.getURL();
		try {
			// If a listener throws, the loop in publishAction ends there, so listeners later in
			// the list do not run for that click; only the exception message is logged.
			publishAction(widget.getContext(),content);
		} catch (Exception e) {
			Logs.e(TAG,e.getMessage());
		}
	}

	/**
	 * 发布点击超限文本事件
	 * @param context
	 * @param urlContent
	 */
	public void publishAction(Context context,String urlContent){
		List<IUrlSpanAction> urlSpanActionList = NMSInitializtion.getInstance().getUrlSpanActionList();
		// An empty list means the click does nothing.
		if(!urlSpanActionList.isEmpty()){
			for(IUrlSpanAction urlSpanAction:urlSpanActionList){
				urlSpanAction.onclick(context,urlContent);
			}
		}
	}

}
