/*
 * Checked exception adding nothing beyond Exception; its four constructors accept no arguments, a
 * message, a message and a cause, or just a cause.
 */
package com.melbebex.rock.net.exception;

/**
 * 请求错误.
 * 
 */
public class RequestForbiddenException extends Exception {
	public RequestForbiddenException() {
		super();
	}

	public RequestForbiddenException(String detailMessage) {
		super(detailMessage);
	}

	public RequestForbiddenException(String detailMessage, Throwable throwable) {
		super(detailMessage, throwable);
	}

	public RequestForbiddenException(Throwable throwable) {
		super(throwable);
	}
}
