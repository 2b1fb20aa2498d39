/*
 * Turns a server response body into either the caller's target type or an ErrorCode. It reads the
 * envelope with org.json first and hands only bodies whose code is 200 to fastjson. Malformed
 * bodies and unrecognised envelopes give null.
 */
package com.melbebex.driverapp.other;

import com.alibaba.fastjson.JSON;
import com.melbebex.rock.net.helper.ErrorCode;
import com.melbebex.rock.net.interceptor.IResponseParser;
import com.melbebex.rock.utils.Logs;

import java.lang.reflect.Type;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 功能说明: 解析服务端响应，失败时转换为 ErrorCode
 */
public class ResponseParser implements IResponseParser {

    private String TAG = ResponseParser.class.getName();

    @Override
    public Object resolveResponseData(String responseBody, Type classType) {
        try {
            JSONObject jsonObjOut = new JSONObject(responseBody);
            // When a code field is present, 200 wins over any data field. Other codes take their
            // error from data.errNo and data.msg, or else from content with code itself as the
            // error number. A non-200 code with neither field falls through to null.
            if (jsonObjOut.has("code")) {
                int statusCode = jsonObjOut.getInt("code");
                if (statusCode == 200) {
                    // The whole body, envelope included, is bound to classType.
                    return parseSuccess(responseBody,classType);
                } else {
                    if (jsonObjOut.has("data")) {
                        JSONObject dataJSON = jsonObjOut.getJSONObject("data");
                        int errNo = dataJSON.getInt("errNo");
                        String msg = dataJSON.getString("msg");
                        ErrorCode error = new ErrorCode();
                        error.setErrorCode(errNo);
                        error.setErrorMessage(msg);
                        return error;
                    }
                    else if (jsonObjOut.has("content")) {
                        String msg = jsonObjOut.getString("content");
                        int errNo = jsonObjOut.getInt("code");
                        ErrorCode error = new ErrorCode();
                        error.setErrorCode(errNo);
                        error.setErrorMessage(msg);
                        return error;
                    }
                }
            }
            else if (jsonObjOut.has("data")) {
                JSONObject dataJSON = jsonObjOut.getJSONObject("data");
                int errNo = dataJSON.getInt("errNo");
                String msg = dataJSON.getString("msg");
                ErrorCode error = new ErrorCode();
                error.setErrorCode(errNo);
                error.setErrorMessage(msg);
                return error;
            }
        } catch (JSONException e) {
            Logs.e(TAG, e);
        }
        return null;
    }

    private Object parseSuccess(String responseBody, Type classType) {
        return JSON.parseObject(responseBody,classType);
    }
}
