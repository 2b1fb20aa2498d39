/*
 * Logs a clicked link, drops everything up to the first "//", splits the rest on "/" and, when at
 * least two parts remain, reads the second part as a Long; any failure is caught and logged.
 */
package com.melbebex.driverapp.view.msg;

import android.content.Context;
import android.content.Intent;

import com.melbebex.nms.other.msg.span.IUrlSpanAction;
import com.melbebex.rock.utils.Logs;

public class DriverURLSpanAction implements IUrlSpanAction {
    private String TAG=DriverURLSpanAction.class.getName();
    public DriverURLSpanAction() {
    }

    @Override
    public void onclick(Context context, String click) {
        try {
            Logs.d(TAG, click);
            //rd://username@driver/rescode/信息类型/是否删除(0表示不删除，1表示删除)/messageId
            //rd://username@driver/rescode/500/0
            String msgContent = click;
            // With no "//" in the text indexOf gives -1, so the substring starts at index 1 and
            // only the first character is dropped.
            int startIndex = msgContent.indexOf("//");

            msgContent = msgContent.substring(startIndex + 2, msgContent.length());

            String[] params = msgContent.split("/");

            if (params.length >= 2) {
                Intent intent = new Intent();
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                String resCode = params[1];

                Long code = Long.valueOf(resCode);
            }
        } catch (Exception e) {
            Logs.e(TAG, e.getMessage());
        }


    }


    private void startChatActivity(Context context, String orgContactId) {
    }
}
