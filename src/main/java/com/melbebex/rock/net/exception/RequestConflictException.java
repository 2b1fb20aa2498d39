/*
 * Checked exception that only forwards an optional message and an optional cause to Exception
 * through four constructors, so it must be caught or declared.
 */
package com.melbebex.rock.net.exception;

/**
 * 请求错误.
 * 
 */
public class RequestConflictException extends Exception {
	public RequestConflictException() {
		super();
	}

	public RequestConflictException(String detailMessage) {
		super(detailMessage);
	}

	public RequestConflictException(String detailMessage, Throwable throwable) {
		super(detailMessage, throwable);
	}

	public RequestConflictException(Throwable throwable) {
		super(throwable);
	}
}
