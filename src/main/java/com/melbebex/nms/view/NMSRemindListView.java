/*
 * Inflates a list layout in its constructor and feeds the list's adapter from broadcasts with the
 * refresh action. The receiver is registered when the view attaches to a window and unregistered
 * when it detaches, so only broadcasts sent in between reach it. Each MessagePo received is
 * inserted at position 0.
 */
package com.melbebex.nms.view;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;

import com.melbebex.nms.R;
import com.melbebex.nms.po.MessagePo;
import com.melbebex.nms.view.adapter.MsgRemindListAdapter;

import java.io.Serializable;

/**
 * 消息提醒列表: shows each message the chat handlers broadcast, newest first, while the view is on
 * screen.
 */
public class NMSRemindListView extends FrameLayout {

    private MsgRemindListAdapter adapter;

    /**
     * Registered with no handler, so onReceive runs on the main thread and can change the adapter
     * directly.
     */
    private BroadcastReceiver messageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Only the one-to-one chat broadcast carries the message; the others just ask for a
            // refresh.
            Serializable data = intent.getSerializableExtra("data");
            // instanceof also filters out a missing extra, since null is never an instance of any
            // type.
            if (data instanceof MessagePo) {
                adapter.add((MessagePo) data, 0);
            }
        }
    };

    public NMSRemindListView(Context context) {
        super(context);
        View.inflate(context, R.layout.msg_remind_list_view, this);
        ListView lvRemind = (ListView) findViewById(R.id.lv_remind);
        adapter = new MsgRemindListAdapter(context);
        lvRemind.setAdapter(adapter);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Each attach registers the receiver and the matching detach removes it, so there is one
        // registration at a time.
        getContext().registerReceiver(messageReceiver, new IntentFilter("com.wl.message.refresh.action"));
    }

    @Override
    protected void onDetachedFromWindow() {
        // Unregisters before super, so no broadcast reaches the adapter after the view leaves its
        // window.
        getContext().unregisterReceiver(messageReceiver);
        super.onDetachedFromWindow();
    }
}
