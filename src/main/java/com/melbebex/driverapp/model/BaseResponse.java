/*
 * Holds only the typed content of a response; no code field is kept here.
 */
package com.melbebex.driverapp.model;

/**
 * 服务端响应 {code, content}
 */
public class BaseResponse<T> {
    private T content;  // 业务内容

    public T getContent() {
        return content;
    }

    public void setContent(T content) {
        this.content = content;
    }
}
