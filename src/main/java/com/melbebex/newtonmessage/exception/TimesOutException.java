/*
 * Checked exception for a timed-out operation; each constructor passes its message and cause
 * straight to Exception, so callers must catch or declare it.
 */
package com.melbebex.newtonmessage.exception;

/**
 * 超时异常
 */
public class TimesOutException extends Exception {

    public TimesOutException() {
        super();
    }

    public TimesOutException(String detailMessage) {
        super(detailMessage);
    }

    public TimesOutException(String detailMessage, Throwable throwable) {
        super(detailMessage, throwable);
    }

    public TimesOutException(Throwable throwable) {
        super(throwable);
    }

}
