/*
 * Declares the single call that sends an LngLatRequest and reports a BooleanResponse wrapped in
 * BaseResponse through a callback.
 */
package com.melbebex.driverapp.service;

import android.content.Context;

import com.melbebex.driverapp.model.BaseResponse;
import com.melbebex.driverapp.model.BooleanResponse;
import com.melbebex.driverapp.model.LngLatRequest;
import com.melbebex.rock.net.callback.Callback;

public interface ILngLatService {

    void postLngLat(Context context, LngLatRequest request, Callback<BaseResponse<BooleanResponse>> callback);

}
