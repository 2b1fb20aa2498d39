/*
 * Wraps a message that waits for an ack, together with the callback, resend count and last send
 * time that DefaultMSClient's deliver loop reads and updates on each pass.
 */
package com.melbebex.newtonmessage.client;

import com.melbebex.newtonmessage.entity.MSMessage;

public class ReSendMessage {
    private MSMessage msMessage;
    /**
     * Counts resends after the first send; deliver fails the message once this reaches
     * MSOptions.retryTimes.
     */
    private int retryTimes = 0;
    /**
     * Epoch milliseconds when it was last sent. The resend wait is measured from here.
     */
    private long lastSendTime;
    /**
     * deliver compares this by identity with the map's entry for the message's key;
     * addToResendQueue puts a no-op callback here when it is null, before storing it.
     */
    private MSClient.ReqCallback reqCallback;

    public ReSendMessage() {
    }

    public ReSendMessage(MSMessage msMessage, MSClient.ReqCallback reqCallback) {
        this.msMessage = msMessage;
        this.reqCallback = reqCallback;
    }

    public MSMessage getMsMessage() {
        return msMessage;
    }

    public void setMsMessage(MSMessage msMessage) {
        this.msMessage = msMessage;
    }

    public int getRetryTimes() {
        return retryTimes;
    }

    public void setRetryTimes(int retryTimes) {
        this.retryTimes = retryTimes;
    }

    public long getLastSendTime() {
        return lastSendTime;
    }

    public void setLastSendTime(long lastSendTime) {
        this.lastSendTime = lastSendTime;
    }

    public MSClient.ReqCallback getReqCallback() {
        return reqCallback;
    }

    public void setReqCallback(MSClient.ReqCallback reqCallback) {
        this.reqCallback = reqCallback;
    }

    @Override
    public String toString() {
        return "ReSendMessage{" +
                "msMessage=" + msMessage +
                ", retryTimes=" + retryTimes +
                ", lastSendTime=" + lastSendTime +
                ", reqCallback=" + reqCallback +
                '}';
    }
}
