/*
 * Sends a location upload as a POST to a fixed relative path through the shared DataSubmitManager,
 * which reports the outcome to the given callback.
 */
package com.melbebex.driverapp.service.impl;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.melbebex.driverapp.model.BaseResponse;
import com.melbebex.driverapp.model.BooleanResponse;
import com.melbebex.driverapp.model.LngLatRequest;
import com.melbebex.driverapp.service.ILngLatService;
import com.melbebex.rock.net.DataSubmitManager;
import com.melbebex.rock.net.callback.Callback;
import com.melbebex.rock.net.vo.PostRequestVo;

public class LngLatServiceImpl implements ILngLatService {

    @Override
    public void postLngLat(Context context, LngLatRequest request, Callback<BaseResponse<BooleanResponse>> callback) {

        PostRequestVo calllVo = new PostRequestVo();
        calllVo.requestUrl = "/driver-api/driver/api/add/location";
        calllVo.requestObject = request;

        // Writes the fastjson-serialized request to standard output, without a newline, before the
        // request is queued.
        System.out.print(
                "----------- upload location " + JSON.toJSONString(request));
        DataSubmitManager.getInstance().getDataFromServer(calllVo, callback);
    }
}
