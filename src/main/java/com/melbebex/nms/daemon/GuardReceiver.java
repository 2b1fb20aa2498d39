/*
 * On each broadcast it receives, writes a single debug log entry tagged GuardReceiver and leaves
 * the intent and context untouched.
 */
package com.melbebex.nms.daemon;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.melbebex.rock.utils.Logs;

/**
 * 
 * Class  Name:GuardReceiver.java
 */
public class GuardReceiver extends BroadcastReceiver{

	@Override
	public void onReceive(Context context, Intent intent) {
		Logs.d("GuardReceiver","GuardReceiver---onReceive");
	}

}
