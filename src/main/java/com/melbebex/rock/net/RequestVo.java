/*
 * Abstract request description whose response type, callback and result are package-private, so
 * RequestHandler in this package reads them directly.
 */
package com.melbebex.rock.net;

import com.melbebex.rock.net.callback.Callback;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

public abstract class RequestVo {
    public String requestUrl;
    public Object requestObject;
    //使用默认的解析方法
    public boolean isDefaultParser = false;
    Type resopnseType;
    Callback callback;
    Object resultObject;
    public Map<String, String> headerMap = new HashMap<>();

    /**
     * Every instance starts with these four headers; callers can replace or remove them through
     * the public headerMap.
     */
    public RequestVo() {
        headerMap.put("Content-Type", "application/x-www-form-urlencoded");
        headerMap.put("Accept", "application/json;charset=utf-8");
        headerMap.put("Cache-control", "max-age=10");
        headerMap.put("Connection", "close");
    }

}
