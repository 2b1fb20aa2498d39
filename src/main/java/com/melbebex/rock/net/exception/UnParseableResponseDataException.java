/*
 * Checked exception holding only an optional message and an optional cause, each set through one
 * of four constructors that forward directly to Exception.
 */
package com.melbebex.rock.net.exception;

/**
 * 不能被解析的返回数据异常.
 *
 */
public class UnParseableResponseDataException extends Exception {
	public UnParseableResponseDataException() {
		super();
	}

	public UnParseableResponseDataException(String detailMessage) {
		super(detailMessage);
	}

	public UnParseableResponseDataException(String detailMessage, Throwable throwable) {
		super(detailMessage, throwable);
	}

	public UnParseableResponseDataException(Throwable throwable) {
		super(throwable);
	}
}
