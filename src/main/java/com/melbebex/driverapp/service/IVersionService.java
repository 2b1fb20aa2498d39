package com.melbebex.driverapp.service;

import android.content.Context;

import com.melbebex.driverapp.model.AppVersionCheckPo;
import com.melbebex.driverapp.model.BaseResponse;
import com.melbebex.rock.net.callback.Callback;

/**
 * 版本更新逻辑相关逻辑
 */
public interface IVersionService {

    /**
     *&nbsp;&nbsp;根据app标识获取app的版本信息
     * @param callback
     */
    void getVersionDataByAppCode(Context context,Callback<BaseResponse<AppVersionCheckPo>> callback);
}
