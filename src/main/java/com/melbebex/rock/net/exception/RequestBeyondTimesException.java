/*
 * Checked exception with no added fields; its four constructors mirror Exception's, so a message
 * and a cause are the only data it carries to the catcher.
 */
package com.melbebex.rock.net.exception;

/**
 * 请求错误.
 *
 */
public class RequestBeyondTimesException extends Exception {
    public RequestBeyondTimesException() {
        super();
    }

    public RequestBeyondTimesException(String detailMessage) {
        super(detailMessage);
    }

    public RequestBeyondTimesException(String detailMessage, Throwable throwable) {
        super(detailMessage, throwable);
    }

    public RequestBeyondTimesException(Throwable throwable) {
        super(throwable);
    }
}
