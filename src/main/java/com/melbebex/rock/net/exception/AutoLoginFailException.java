/*
 * Checked exception that adds no state of its own; its four constructors pass an optional message
 * and optional cause straight to Exception.
 */
package com.melbebex.rock.net.exception;

public class AutoLoginFailException extends Exception {
    public AutoLoginFailException() {
        super();
    }

    public AutoLoginFailException(String detailMessage) {
        super(detailMessage);
    }

    public AutoLoginFailException(String detailMessage, Throwable throwable) {
        super(detailMessage, throwable);
    }

    public AutoLoginFailException(Throwable throwable) {
        super(throwable);
    }
}
