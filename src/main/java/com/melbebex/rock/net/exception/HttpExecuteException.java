/*
 * Plain checked exception whose four constructors forward a message, a cause, both or neither to
 * Exception, so callers must catch or declare it.
 */
package com.melbebex.rock.net.exception;

public class HttpExecuteException extends Exception {
    public HttpExecuteException() {
        super();
    }

    public HttpExecuteException(String detailMessage) {
        super(detailMessage);
    }

    public HttpExecuteException(String detailMessage, Throwable throwable) {
        super(detailMessage, throwable);
    }

    public HttpExecuteException(Throwable throwable) {
        super(throwable);
    }
}
