/*
 * Serializable pair of an integer code and a user-facing message, with shared constants for
 * network, HTTP and parsing failures. HTTP-style results reuse their status numbers (200, 401,
 * 403, 404, 409, 500), while local failures use small integers. The predefined ErrorCode instances
 * are shared static objects with setters, so changing one changes it for every holder.
 */
package com.melbebex.rock.net.helper;

import java.io.Serializable;

/**
 * 错误码.
 * 
 */
public class ErrorCode implements Serializable {
    /**
     * The int constants are separate from the ErrorCode instances below; REQUEST_SUCCESS_CODE has
     * no matching instance.
     */
    public static final int REQUEST_SUCCESS_CODE  = 200;
    public static final int REQUEST_TIME_OUT_CODE = 3;
    public static final int REQUEST_NET_FAILED_CODE = 2;
    public static final int FILE_NOT_FOUND_CODE = 4;
    public static final int REQUEST_BEYOND_TIMES_CODE = 7;
    public static final int REQUEST_UNAUTHORIZED_CODE = 401;
    public static final int REQUEST_FORBIDDEN_CODE = 403;
    public static final int REQUEST_SERVICE_NOT_FOUND_CODE = 404;
    public static final int REQUEST_CONFLICT_CODE = 409;
    public static final int REQUEST_SERVER_ERROR_CODE = 500;
    public static final int REQUEST_SERVER_UNAVAILABLE_CODE = 53;
    public static final int GENERIC_ERROR_CODE = 5;
    public static final int PARSE_ERROR_CODE = 6;
    public static final ErrorCode REQUEST_ERROR       = new ErrorCode(REQUEST_TIME_OUT_CODE,      "网络错误，请重试");
    public static final ErrorCode REQUEST_TIMEOUT     = new ErrorCode(REQUEST_TIME_OUT_CODE,      "请求超时了，请重试");
    public static final ErrorCode PARSE_ERROR = new ErrorCode(PARSE_ERROR_CODE,      "解析数据出错了");
    public static final ErrorCode REQUEST_UNAUTHORIZED = new ErrorCode(REQUEST_UNAUTHORIZED_CODE,      "您无权访问该功能");
    public static final ErrorCode REQUEST_FORBIDDEN = new ErrorCode(REQUEST_FORBIDDEN_CODE,      "你还未登录，请先登录");
    public static final ErrorCode REQUEST_BEYOND_TIMES = new ErrorCode(REQUEST_BEYOND_TIMES_CODE,      "请求失败，请重试");
    public static final ErrorCode SERVICE_NOT_FOUND = new ErrorCode(REQUEST_SERVICE_NOT_FOUND_CODE,      "服务无法访问");
    public static final ErrorCode NET_FAILED = new ErrorCode(REQUEST_NET_FAILED_CODE,      "您未连接网络，请联网后重试");
    public static final ErrorCode REQUEST_CONFLICT = new ErrorCode(REQUEST_CONFLICT_CODE,      "您可能在其他终端登录，请重新登录");
    public static final ErrorCode FILE_NOT_FOUND =  new ErrorCode(FILE_NOT_FOUND_CODE,      "文件读取失败，请重新上传");
    public static final ErrorCode GENERIC_ERROR =  new ErrorCode(GENERIC_ERROR_CODE,      "系统出错了");
    public static final ErrorCode REQUEST_SERVER_UNAVAILABLE = new ErrorCode(REQUEST_SERVER_UNAVAILABLE_CODE,      "服务器正在维护中");
    /**
     * RESPONSE_NULL uses the literal 8, which has no named int constant.
     */
    public static final ErrorCode RESPONSE_NULL = new ErrorCode(8, "请求返回为空");

    /**
     * Boxed Integer, so an instance built with the no-argument constructor has a null code until
     * setErrorCode is called, and unboxing it before then throws NullPointerException.
     */
    private Integer               errorCode;
    private String                errorMessage;

    /**
     * Leaves both fields null so they can be filled in bean-style through the setters.
     */
    public ErrorCode() {
        super();
    }

    public ErrorCode(Integer errorCode, String errorMessage) {
        super();
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    public Integer getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(Integer errorCode) {
        this.errorCode = errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }
}
