/*
 * Delivers request results to callbacks on the handler's thread: what 200 calls onSucceed with
 * resultObject, 500 calls onError with it cast to ErrorCode, and other codes are ignored.
 */
package com.melbebex.rock.net;

import android.os.Handler;
import android.os.Message;

import com.melbebex.rock.net.helper.ErrorCode;
import com.melbebex.rock.utils.Logs;

/**
 * 网络请求handle
 */

public class RequestHandler extends Handler {
    public static String TAG = RequestHandler.class.getName();

    public RequestHandler(Callback callback) {
        super(callback);
    }

    @Override
    public void handleMessage(Message msg) {
        try {
            RequestVo requestVo = (RequestVo) msg.obj;
            // Drops the message when there is no request, no callback or a canceled one; any
            // exception, including a failed cast, is logged rather than rethrown.
            if (requestVo == null || requestVo.callback == null || requestVo.callback.isCanceled()) {
                return;
            }
            if (msg.what == 200) {
                requestVo.callback.onSucceed(requestVo.resultObject);
            } else if (msg.what == 500) {
                requestVo.callback.onError((ErrorCode) requestVo.resultObject);
            }
        } catch (Exception e) {
            Logs.e(TAG, e);
        }
    }
}
