package com.melbebex.rock.net.interceptor;

import android.content.Context;

import com.melbebex.rock.net.helper.ErrorCode;

/**
 * 业务拦截器，处理业务错误时，可以根据需要添加拦截器
 *
 */
public interface IBusinessInterceptor {

	/**
	 * 调用成功后回调中，利用此函数方法实现 第一处理事件 <br>
	 *
	 * @param data 服务端返回的数据对象
	 * @param context 业务类
	 */
	public void handleSuccess(Context context, Object data);


	/**
	 * 调用失败后回调中，利用此函数方法实现 第一处理事件 <br>
	 *
	 * @param errorCode 错误码
	 * @param context 业务类
	 */
	public void handleFailure(Context context, ErrorCode errorCode);
}
