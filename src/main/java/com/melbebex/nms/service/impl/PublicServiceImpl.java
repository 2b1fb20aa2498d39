/*
 * Uploads an image file to the node API host through DataSubmitManager, and the result reaches the
 * caller's Callback.
 */
package com.melbebex.nms.service.impl;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.melbebex.nms.constants.NMSConstants;
import com.melbebex.nms.service.IPublicService;
import com.melbebex.rock.net.DataSubmitManager;
import com.melbebex.rock.net.callback.Callback;
import com.melbebex.rock.net.vo.UploadFileRequestVo;

import java.io.File;

/**
 * 公共业务实现类
 * 
 */
public class PublicServiceImpl implements IPublicService {
	@Override
	public void uploadImage(Context context, File file,
			Callback<JSONObject> callback) {
	    UploadFileRequestVo requestVo = new UploadFileRequestVo();
        requestVo.requestUrl = NMSConstants.NODE_UPLOADIMG;
        // The File object itself becomes the request body. The default parser turns the response
        // into the JSONObject given to the callback.
        requestVo.requestObject = file;
        requestVo.isDefaultParser = true;
        DataSubmitManager.getInstance().getDataFromServer(NMSConstants.NODE_API_HOST, requestVo, callback);
	}
}
