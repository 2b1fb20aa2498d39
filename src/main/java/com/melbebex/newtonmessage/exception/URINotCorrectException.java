/*
 * Checked exception for an incorrect URI; each of its four constructors only forwards its message
 * and cause to Exception, so any method throwing it must declare it.
 */
package com.melbebex.newtonmessage.exception;

/**
 * URI出现错误异常
 */
public class URINotCorrectException extends Exception {

    public URINotCorrectException() {
        super();
    }

    public URINotCorrectException(String detailMessage) {
        super(detailMessage);
    }

    public URINotCorrectException(String detailMessage, Throwable throwable) {
        super(detailMessage, throwable);
    }

    public URINotCorrectException(Throwable throwable) {
        super(throwable);
    }

}
