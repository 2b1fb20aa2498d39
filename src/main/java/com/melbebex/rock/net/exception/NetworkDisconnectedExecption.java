/*
 * Checked exception carrying only what Exception stores; its constructors cover no arguments, a
 * message, a message with a cause, and a cause alone.
 */
package com.melbebex.rock.net.exception;

public class NetworkDisconnectedExecption extends Exception {
    public NetworkDisconnectedExecption() {
        super();
    }

    public NetworkDisconnectedExecption(String detailMessage) {
        super(detailMessage);
    }

    public NetworkDisconnectedExecption(String detailMessage, Throwable throwable) {
        super(detailMessage, throwable);
    }

    public NetworkDisconnectedExecption(Throwable throwable) {
        super(throwable);
    }
}
