/*
 * Checked exception that carries an arbitrary error object in err instead of a message or a cause.
 */
package com.melbebex.rock.net.exception;

/**
 * 请求错误.
 * 
 */
public class RequestServerErrorException extends Exception {
	
	Object err;
	
	
	public RequestServerErrorException(Object err) {
		super();
		this.err = err;
	}


	public Object getErr() {
		return err;
	}


	public void setErr(Object err) {
		this.err = err;
	}

	
	
	
}
