/*
 * Checked exception with four constructors that pass a message, a cause, both or neither to
 * Exception; it defines no fields of its own.
 */
package com.melbebex.rock.net.exception;

/**
 * 请求错误.
 * 
 */
public class RequestUnAuthorizedException extends Exception {
	public RequestUnAuthorizedException() {
		super();
	}

	public RequestUnAuthorizedException(String detailMessage) {
		super(detailMessage);
	}

	public RequestUnAuthorizedException(String detailMessage, Throwable throwable) {
		super(detailMessage, throwable);
	}

	public RequestUnAuthorizedException(Throwable throwable) {
		super(throwable);
	}
}
