/*
 * Checked exception whose only data is the message and cause handed to Exception by one of its
 * four forwarding constructors.
 */
package com.melbebex.rock.net.exception;

/**
 * 请求错误.
 * 
 */
public class RequestNotFoundException extends Exception {
	public RequestNotFoundException() {
		super();
	}

	public RequestNotFoundException(String detailMessage) {
		super(detailMessage);
	}

	public RequestNotFoundException(String detailMessage, Throwable throwable) {
		super(detailMessage, throwable);
	}

	public RequestNotFoundException(Throwable throwable) {
		super(throwable);
	}
}
