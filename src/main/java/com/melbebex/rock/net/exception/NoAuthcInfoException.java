/*
 * Checked exception whose constructors each delegate to the matching Exception constructor, adding
 * no fields or behaviour of its own.
 */
package com.melbebex.rock.net.exception;

/**
 * 获取不到用户登录信息 .
 * 
 */
public class NoAuthcInfoException extends Exception {
	public NoAuthcInfoException() {
		super();
	}

	public NoAuthcInfoException(String detailMessage) {
		super(detailMessage);
	}

	public NoAuthcInfoException(String detailMessage, Throwable throwable) {
		super(detailMessage, throwable);
	}

	public NoAuthcInfoException(Throwable throwable) {
		super(throwable);
	}
}
