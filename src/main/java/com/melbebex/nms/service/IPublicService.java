package com.melbebex.nms.service;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.melbebex.rock.net.callback.Callback;

import java.io.File;

/**
 * <p>
 * Title: IPublicService.java
 * </p>
 * 公共处理Service常规接口
 */
public interface IPublicService {
	
	/**
	 * 上传图片
	 * @param context 上下文
	 * @param imageFile 图片文件
	 * @param callback 回调对象
	 */
	public void uploadImage(Context context, File imageFile, Callback<JSONObject> callback);
}
