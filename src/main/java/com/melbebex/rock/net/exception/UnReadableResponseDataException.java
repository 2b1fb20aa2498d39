/*
 * Checked exception with no state beyond Exception's; callers choose among four forwarding
 * constructors to attach a message, an underlying cause, or both.
 */
package com.melbebex.rock.net.exception;

/**
 * 载入entity内容出错.
 *
 */
public class UnReadableResponseDataException extends Exception {
	public UnReadableResponseDataException() {
		super();
	}

	public UnReadableResponseDataException(String detailMessage) {
		super(detailMessage);
	}

	public UnReadableResponseDataException(String detailMessage, Throwable throwable) {
		super(detailMessage, throwable);
	}

	public UnReadableResponseDataException(Throwable throwable) {
		super(throwable);
	}
}
