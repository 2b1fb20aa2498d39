/*
 * Shows message reminders in a list, one row per MessagePo with a formatted time and HTML content.
 * Rows are inflated once and then reused through a ViewHolder kept in the view's tag. The
 * single-item add overloads skip any message whose id is already in the data list that
 * SimpleAdapter holds.
 */
package com.melbebex.nms.view.adapter;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melbebex.newtonmessage.utils.Logs;
import com.melbebex.nms.R;
import com.melbebex.nms.other.msg.MessageTextHandler;
import com.melbebex.nms.other.msg.span.MLinkMovementMethod;
import com.melbebex.nms.other.msg.utils.DateFormatUtil;
import com.melbebex.nms.po.MessagePo;
import com.melbebex.rock.base.SimpleAdapter;

import java.util.List;

public class MsgRemindListAdapter extends SimpleAdapter<MessagePo> {
    private String TAG = MsgRemindListAdapter.class.getName();
    private Context context;

    public MsgRemindListAdapter(Context ctx) {
        super();
        this.context = ctx;
    }

    @Override
    public Object getItem(int position) {
        return super.getItem(position);
    }

    @Override
    public void add(MessagePo chatMessage) {
        // Linear scan by message id, so each add costs one pass over the list. A duplicate id
        // returns without a change or a refresh. The list overloads inherited from SimpleAdapter
        // do not go through this check.
        List<MessagePo> chatMessages = getmData();
        for (MessagePo storedMessage : chatMessages) {
            if (storedMessage.getMessageId().equals(chatMessage.getMessageId())) {
                return;
            }
        }
        super.add(chatMessage);
    }

    @Override
    public void add(MessagePo chatMessage, int index) {
        // Same id check as add(MessagePo). The index is only used when the id is new.
        List<MessagePo> chatMessages = getmData();
        for (MessagePo storedMessage : chatMessages) {
            if (storedMessage.getMessageId().equals(chatMessage.getMessageId())) {
                return;
            }
        }
        super.add(chatMessage, index);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Any exception while binding is logged and the row is returned as it stands, so one bad
        // message does not stop the rest of the list from drawing.
        try {
            ViewHolder viewHolder;
            // A null convertView means there is no row to recycle: one is inflated and its holder
            // stored in the tag, so later reuse skips findViewById.
            if (convertView == null) {
                convertView = View.inflate(context, R.layout.msg_remind_list_item, null);
                viewHolder = new ViewHolder(parent.getContext(), convertView);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            final MessagePo chatMessage = (MessagePo) getItem(position);
            Logs.d(TAG, chatMessage.toString());
            viewHolder.initData(parent.getContext(), position, chatMessage);
        }catch (Exception e){
            Logs.e(TAG, e.getMessage());
        }
        return convertView;
    }

    private static class ViewHolder {
        TextView tv_time;
        TextView tv_content;

        public ViewHolder(Context ctx, View contentView) {
            tv_time = (TextView) contentView.findViewById(R.id.tv_time);
            tv_content = (TextView) contentView.findViewById(R.id.tv_content);
        }

        public void initData(Context ctx, int position, MessagePo message) {
            tv_time.setText(DateFormatUtil.long2DateString(message.getTime()));
            tv_content.setText(MessageTextHandler.resolve(Html.fromHtml(message.getContent())));
            // The movement method is applied on every bind, recycled rows included.
            tv_content.setMovementMethod(MLinkMovementMethod.getInstance());
        }
    }
}
