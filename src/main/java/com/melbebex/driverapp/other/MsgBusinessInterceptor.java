/*
 * Implements both business interceptor hooks with empty bodies, so success results and ErrorCode
 * failures pass through with no action here.
 */
package com.melbebex.driverapp.other;

import android.content.Context;

import com.melbebex.rock.net.helper.ErrorCode;
import com.melbebex.rock.net.interceptor.IBusinessInterceptor;

/**
 * 消息业务拦截器
 * 按业务来实现拦截器
 */
public class MsgBusinessInterceptor implements IBusinessInterceptor {

    private String TAG = MsgBusinessInterceptor.class.getName();

    @Override
    public void handleSuccess(Context context, Object resultObject) {
    }

    @Override
    public void handleFailure(Context context, ErrorCode errorMessage) {
    }
}
