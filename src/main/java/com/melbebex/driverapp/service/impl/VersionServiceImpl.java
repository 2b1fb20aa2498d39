/*
 * Requests the latest app version record from the server with a GET through the shared
 * DataSubmitManager instance.
 */
package com.melbebex.driverapp.service.impl;

import android.content.Context;

import com.melbebex.driverapp.model.AppVersionCheckPo;
import com.melbebex.driverapp.model.BaseResponse;
import com.melbebex.driverapp.service.IVersionService;
import com.melbebex.rock.net.DataSubmitManager;
import com.melbebex.rock.net.callback.Callback;
import com.melbebex.rock.net.vo.GetRequestVo;

/**
 * IVersionService 的实现类
 */
public class VersionServiceImpl implements IVersionService {

	@Override
	public void getVersionDataByAppCode(Context context, Callback<BaseResponse<AppVersionCheckPo>> callback) {
		GetRequestVo requestVo = new GetRequestVo();
		requestVo.requestUrl = "/driver-api/driver_api/driver_api_app_versions/get_last_app_version/21";
		// Nothing is returned here; the parsed response or the error reaches the caller only
		// through callback.
		DataSubmitManager.getInstance().getDataFromServer(requestVo, callback);
	}
}
