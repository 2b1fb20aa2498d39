/*
 * Declares the client operations that DefaultMSClient implements and the callback and listener
 * types it calls: init, connection control, conn and req sending, the deliver resend loop, and the
 * handle methods that route decoded incoming packets.
 */
package com.melbebex.newtonmessage.client;

import com.melbebex.newtonmessage.codec.CodecFactory;
import com.melbebex.newtonmessage.entity.MSMessage;

import java.io.UnsupportedEncodingException;
import java.util.logging.Logger;

public interface MSClient {

    MSClient init(String serverUri);
    MSClient init(String serverUri, MSOptions msOptions);
    void ping();
    boolean connected();
    void connect();
    void disconnect();
    void setLogger(Logger logger);
    void conn(MSMessage msMessage, ReqCallback reqCallback)
            throws UnsupportedEncodingException;
    /**
     * May throw any Exception, while conn, which DefaultMSClient passes straight to req, declares
     * only UnsupportedEncodingException.
     */
    void req(MSMessage msMessage, ReqCallback reqCallback) throws Exception;
    void deliver() throws Exception;
    void setOnReqListener(OnReqListener onReqListener);
    void setOnConnectListener(OnConnectListener onConnectListener);
    void setOnDisconnectListener(OnDisconnectListener onDisconnectListener);
    void setOnErrorListener(OnErrorListener onErrorListener);
    CodecFactory getCodecFactory();
    void setCodecFactory(CodecFactory codecFactory);
    void handleReq(MSMessage msMessage);
    void handlePacket(MSMessage msMessage);
    void handleReqAck(MSMessage msMessage);
    void handleConnAck(MSMessage msMessage);

    /**
     * 所有的回调接口
     */
    public interface ReqCallback {
        /**
         * onSuccess gets the ack packet; onFail gets the original message once its resends are
         * used up.
         */
        void onSuccess(Object... args);
        void onFail(Object... args);
    }
    public interface ConnCallback {
        void onConnect(Object... args);
    }
    public interface OnReqListener {
        void onReq(Object... args);
    }
    public interface OnConnectListener {
        void onConnect(Object... args);
    }
    /**
     * DefaultMSClient calls this both with socket disconnect arguments and with a single MSMessage
     * it could not send.
     */
    public interface OnDisconnectListener {
        void onDisconnect(Object... args);
    }
    public interface OnReconnectListener {
        void onReconnect(Object... args);
    }
    public interface OnErrorListener {
        void onError(Object... args);
    }

}
