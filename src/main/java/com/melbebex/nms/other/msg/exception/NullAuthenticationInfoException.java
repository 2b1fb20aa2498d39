/*
 * Checked exception for absent authentication information. Each constructor passes its message and
 * cause straight to Exception, so callers must catch or declare it.
 */
package com.melbebex.nms.other.msg.exception;

/**
 * 鉴权信息为空
 */
public class NullAuthenticationInfoException extends Exception {
    public NullAuthenticationInfoException() {
    }

    public NullAuthenticationInfoException(String detailMessage) {
        super(detailMessage);
    }

    public NullAuthenticationInfoException(String detailMessage, Throwable throwable) {
        super(detailMessage, throwable);
    }

    public NullAuthenticationInfoException(Throwable throwable) {
        super(throwable);
    }
}
