/*
 * Checked exception for a repeated message. The four constructors pass message and cause to
 * Exception unchanged, so callers must catch or declare it.
 */
package com.melbebex.nms.other.msg.exception;

/**
 * 重复消息异常
 */
public class RepeatMessageException extends Exception {
    public RepeatMessageException() {
    }

    public RepeatMessageException(String detailMessage) {
        super(detailMessage);
    }

    public RepeatMessageException(String detailMessage, Throwable throwable) {
        super(detailMessage, throwable);
    }

    public RepeatMessageException(Throwable throwable) {
        super(throwable);
    }
}
