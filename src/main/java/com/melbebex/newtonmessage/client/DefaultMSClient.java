/*
 * Keeps one socket.io connection to a message server, sends encoded packets on its "data" event,
 * and resends conn and req packets until the server acks them or the retry limit is reached. init
 * builds the socket, registers the data listener, connects and starts the deliver timer chain; it
 * must run before any other call, because socket, timer, codec and options are set there. req and
 * conn store the callback under a key in msCallbackMap, queue the message and send it. Incoming
 * data is Base64-decoded, decoded and routed by handlePacket, where an ack removes the key and
 * calls onSuccess. The timer task drains the queue, resending while the key still maps to the same
 * callback and failing the message once its retries are spent.
 */
package com.melbebex.newtonmessage.client;

import com.github.nkzawa.emitter.Emitter;
import com.github.nkzawa.socketio.client.IO;
import com.github.nkzawa.socketio.client.Socket;
import com.melbebex.newtonmessage.codec.CodecFactory;
import com.melbebex.newtonmessage.codec.DefaultCodecFactory;
import com.melbebex.newtonmessage.constant.MSProtocol;
import com.melbebex.newtonmessage.entity.FixedHeader;
import com.melbebex.newtonmessage.entity.MSMessage;
import com.melbebex.newtonmessage.entity.ReqAckDynamicHeader;
import com.melbebex.newtonmessage.entity.ReqDynamicHeader;
import com.melbebex.newtonmessage.utils.Base64Util;
import com.melbebex.newtonmessage.utils.Logs;

import java.io.UnsupportedEncodingException;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Queue;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * getInstance returns the one holder instance, so every caller shares its socket, queue and
 * callbacks.
 */
public class DefaultMSClient implements MSClient {

    /** 连接的服务端地址 */
    private String serverUri;
    /** 服务端连接操作 */
    private Socket socket;
    /** 编解码工厂 */
    CodecFactory codecFactory;
    /** 超时重发定时器 */
    private Timer timer;
    /**
     * Read only by the data listener, which logs a decode failure here instead of through Logs
     * when this is set.
     */
    private Logger logger;
    private String TAG = DefaultMSClient.class.getName();

    /**
     * Set by init; deliver reads retryInterval and retryTimes from it on every pass.
     */
    private MSOptions msOptions;

    /**
     * Maps a callback key to its callback. A key that is still present means no reply has arrived
     * for it yet and its retries are not used up. Every conn shares one key, so only one conn
     * callback can be pending at a time. The app thread, the timer thread and the socket's thread
     * all use it, as they do the queue.
     */
    private Map<String, ReqCallback> msCallbackMap = Collections.synchronizedMap(new LinkedHashMap<String, ReqCallback>());
    private final String CONN_CALLBACK_KEY = "CONN_CALLBACK_KEY";

    /**
     * Delay in ms before the next timer task. It starts at 5000, grows by 5000 after each run that
     * finds the queue empty, and returns to 5000 on req or when messages are found. Example: three
     * idle runs after init give delays of 5000, 10000 and 15000, then 20000 for the next task.
     */
    private int resend_interval = 5000;

    /**
     * A message is taken off on each timer pass and added back after each resend, so it stays here
     * until it is acked, failed or dropped.
     */
    private Queue<ReSendMessage> msgQueue ;

    /**
     * Private, so the holder is the only creator; only the queue is built here, and the rest waits
     * for init.
     */
    private DefaultMSClient() {
        msgQueue = new ConcurrentLinkedQueue<ReSendMessage>();
    }

    /**
     * The JVM's class initialization builds the instance once, on the first getInstance call.
     */
    private static class MessageClientHolder {
        private static MSClient instance = new DefaultMSClient();
    }
    public static MSClient getInstance() {
        return MessageClientHolder.instance;
    }

    @Override
    public MSClient init(String uri) {
        // Default options, except for the reconnect delays and the timeout, which come from
        // MSProtocol.
        MSOptions msOptions = new MSOptions();
        msOptions.reconnectionDelay = MSProtocol.RECONNECT_DELAY;
        msOptions.reconnectionDelayMax = MSProtocol.RECONNECT_MAX;
        msOptions.timeout = MSProtocol.TIME_OUT;
        init(uri, msOptions);
        return MessageClientHolder.instance;
    }

    @Override
    public MSClient init(final String uri, final MSOptions msOptions) {
        if (uri == null) {
            throw new RuntimeException("uri can not be null");
        } else {
            this.serverUri = uri;
        }
        this.msOptions = msOptions;
        // This replaces any codec factory set earlier, so setCodecFactory only takes effect if
        // called after init.
        this.codecFactory = new DefaultCodecFactory();
        // Any error from building or connecting the socket is rethrown unchecked by the catch
        // below.
        try {
            IO.Options opts = new IO.Options();
            opts.reconnection = msOptions.reconnection;
            opts.reconnectionAttempts = msOptions.reconnectionAttempts;
            opts.reconnectionDelay = msOptions.reconnectionDelay;
            opts.reconnectionDelayMax = msOptions.reconnectionDelayMax;
            opts.timeout = msOptions.timeout;
            socket = IO.socket(uri, opts);
            // Registers the data listener now, with whatever req listener is stored, so acks are
            // read even if the app never sets one.
            setOnReqListener(onReqListener);
            socket.connect();
            // The resend chain started by deliver runs on this Timer's thread.
            timer = new Timer();
            deliver();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        return MessageClientHolder.instance;
    }

    /**
     * 预留作用接口，暂时未开放
     */
    @Override
    public void ping() {
        if (socket != null) {
            if (connected()) {
            }
        }
    }

    /**
     * 当前是否已连接上服务端
     * @return
     */
    @Override
    public boolean connected() {
        // Throws NullPointerException if init has not run, because socket is null until then.
        return socket.connected();
    }

    /**
     * 连接服务端的操作
     */
    @Override
    public void connect() {
        socket.connect();
    }

    /**
     * 断开服务端
     */
    @Override
    public void disconnect() {
        socket.disconnect();
    }


    @Override
    public void setLogger(Logger logger) {
        if (socket != null) {
        }

    }
    private OnReqListener onReqListener;
    private OnConnectListener onConnectListener;
    private OnDisconnectListener onDisconnectListener;
    private OnErrorListener onErrorListener;

    @Override
    public void setOnReqListener(final OnReqListener listener) {
        onReqListener = listener;
        // One "data" listener per socket, with or without a req listener, since acks arrive on it
        // too; init hands back the same socket for the same uri.
        if (!socket.hasListeners("data")) {
            socket.on("data", new Emitter.Listener() {

                @Override
                public void call(Object... args) {
                    // The first event argument must be a Base64 String; a cast, decode or handler
                    // failure lands in the catch below, and the packet is dropped.
                    byte[] reqByte = Base64Util.decode((String) args[0], 0);
                    try {
                        MSMessage msMessage = codecFactory.getDecoder().decode(reqByte);
                        Logs.d(TAG, "当前线程: " + Thread.currentThread().getId() + Thread.currentThread().getName() + " 收到消息：" + msMessage.toString());
                        // This runs on the socket's event thread, so the handlers and callbacks it
                        // reaches run there too.
                        handlePacket(msMessage);
                    } catch (Exception e) {
                        if (logger != null) {
                            logger.log(Level.WARNING, "接收消息解析报错!");
                        } else {
                            Logs.e(TAG, e);
                        }
                    }
                }});
        }
    }

    @Override
    public CodecFactory getCodecFactory() {
        return codecFactory;
    }

    @Override
    public void setCodecFactory(CodecFactory codecFactory) {
        this.codecFactory = codecFactory;
    }

    @Override
    public void conn(MSMessage connMessage, final ReqCallback callback) throws UnsupportedEncodingException {
        req(connMessage, callback);
    }

    /**
     * REQ报文发送接口
     */
    @Override
    public void req(MSMessage message, ReqCallback callback) throws UnsupportedEncodingException {
        // Resets the delay for the next timer task; a task that is already scheduled keeps its
        // longer delay.
        resend_interval = 5000;
        ReSendMessage reSendMessage = new ReSendMessage(message, callback);
        reSendMessage.setLastSendTime(new Date().getTime());
        // The message is queued, and its key put in the map, before the send, so an ack that
        // arrives right after emit finds the callback.
        addToResendQueue(reSendMessage);
        sendPacket(message);

    }

    /**
     * 添加消息到重发消息队列
     * @param reSendMessage
     */
    private void addToResendQueue(ReSendMessage reSendMessage) {
        String callbackKey = getCallbackKey(reSendMessage);
        // A key that is already present keeps its first callback. A second message with the same
        // key is then dropped by deliver at its first check, without a resend or a callback. A
        // resend also takes this branch and leaves its own entry as it is.
        if (callbackKey != null && !msCallbackMap.containsKey(callbackKey)) {
            // 防止空指针，创建空callback
            if (reSendMessage.getReqCallback() == null) {
                final ReqCallback callback = new ReqCallback() {
                    @Override
                    public void onSuccess(Object... args) {

                    }

                    @Override
                    public void onFail(Object... args) {

                    }
                };
                reSendMessage.setReqCallback(callback);
            }
            msCallbackMap.put(callbackKey, reSendMessage.getReqCallback());
        }
        Logs.d(TAG, "添加进重发队列:" + reSendMessage.toString());
        // Added even when the key is null, so messages of other types pass through deliver once
        // before they are dropped.
        msgQueue.add(reSendMessage);
    }

    /**
     * 根据消息对象获取callback对应的key,conn消息和req消息的key不同，conn用CONN_CALLBACK_KEY,
     * req由于使用MessageId标记，所以用MessageId
     * @param reSendMessage
     * @return
     */
    private String getCallbackKey(ReSendMessage reSendMessage) {
        String callbackKey = null;
        int communicationType = reSendMessage.getMsMessage().getFixedHeader().getCommunicationType();
        if (communicationType == MSProtocol.COMMUNICATION_TYPE_CONN) {
            callbackKey = CONN_CALLBACK_KEY;
        } else if (communicationType == MSProtocol.COMMUNICATION_TYPE_REQ) {
            // Assumes every req message carries a ReqDynamicHeader; any other header type throws
            // ClassCastException.
            ReqDynamicHeader reqDynamicHeader = (ReqDynamicHeader) reSendMessage.getMsMessage().getDynamicHeader();
            callbackKey = reqDynamicHeader.getMessageId();
        }
        return callbackKey;
    }

    private void sendPacket(MSMessage message) throws UnsupportedEncodingException {
        Logs.d(TAG, "sendPacket 发送消息:" + message.toString());

        byte[] buffer = codecFactory.getEncoder().encode(message);
        String strMessage = Base64Util.encodeToString(buffer, 0);

        // When offline, nothing is emitted; a queued message is tried again by deliver. The
        // disconnect listener then gets the MSMessage itself rather than socket event arguments.
        if (connected()) {
            socket.emit("data" , strMessage);
        } else if (onDisconnectListener != null) {
            onDisconnectListener.onDisconnect(message);
        }

    }

    /**
     * 处理REQ请求报文，交由onReqListener处理
     * @param reqMessage
     */
    @Override
    public void handleReq(MSMessage reqMessage) {
        if (onReqListener != null) {
            onReqListener.onReq(reqMessage);
        }
        // The ack goes out after the listener returns, and also when no listener is set; an
        // exception from the listener skips it.
        sendReqAck(reqMessage);
    }

    @Override
    public void handleConnAck(MSMessage connAckMessage) {
        // Only the first conn ack after a conn fires onSuccess; later acks, or acks after onFail,
        // find no key.
        if (msCallbackMap.containsKey(CONN_CALLBACK_KEY)) {
            ReqCallback reqCallback = msCallbackMap.get(CONN_CALLBACK_KEY);
            msCallbackMap.remove(CONN_CALLBACK_KEY);
            reqCallback.onSuccess(connAckMessage);
        }

    }

    @Override
    public void handleReqAck(MSMessage reqAckMessage) {
        ReqAckDynamicHeader reqAckDynamicHeader = (ReqAckDynamicHeader) reqAckMessage.getDynamicHeader();
        String messageId = reqAckDynamicHeader.getMessageId();

        // An ack whose id is unknown, already handled or failed is ignored, so duplicate acks fire
        // onSuccess at most once.
        if (msCallbackMap.containsKey(messageId)) {
            ReqCallback reqCallback = msCallbackMap.get(messageId);
            msCallbackMap.remove(messageId);
            reqCallback.onSuccess(reqAckMessage);
        }
    }

    @Override
    public void handlePacket(MSMessage packet) {
        int communicationType = packet.getFixedHeader().getCommunicationType();

        switch (communicationType) {
            case MSProtocol.COMMUNICATION_TYPE_CONN_ACK:
                handleConnAck(packet);
                break;
            case MSProtocol.COMMUNICATION_TYPE_REQ:
                handleReq(packet);
                break;
            case MSProtocol.COMMUNICATION_TYPE_REQ_ACK:
                handleReqAck(packet);
                break;
            // CONN packets from the server and unknown types end up here and are ignored.
            default:
        }
    }

    @Override
    public void deliver() throws Exception  {
        // A one-shot task that schedules the next one when it ends, so the check repeats, each
        // time with the resend_interval value read at scheduling time.
        timer.schedule(new TimerTask() {

            @Override
            public void run() {
                if (msgQueue.size() == 0) {
                    resend_interval += 5000;
                } else {
                    resend_interval = 5000;
                }
                ReSendMessage reSendMessage;
                // Resends go back to the tail, so one pass keeps the timer thread in this loop
                // until every queued message is acked, failed or dropped.
                while (msgQueue.iterator().hasNext()) {
                    try {
                        // Reset for each message, so the task after a busy pass comes 5000 ms
                        // later.
                        resend_interval = 5000;
                        reSendMessage = msgQueue.remove();
                        // 【实现发送消息超时重发功能】如果当前时间 与 最后一次发送时间差 大于 超时时间，直接重发
                        long lastSendTime = reSendMessage.getLastSendTime();
                        long now = new Date().getTime();
                        long dif = now - lastSendTime;
                        if (dif < msOptions.retryInterval) {
                            // Sleeps on the timer thread and holds back every message behind this
                            // one. Example: with retryInterval 5000, a message sent 1200 ms ago
                            // waits 3800 ms before it is checked.
                            Thread.sleep(msOptions.retryInterval - dif);
                        }
                        // 已收到回复的消息不再重发
                        String callbackKey = getCallbackKey(reSendMessage);
                        // A missing key means the ack removed it, and a conn key holding another
                        // callback belongs to a later conn, so the message leaves the queue. A
                        // null key is never present, so other types are never resent.
                        if (!msCallbackMap.containsKey(callbackKey) || msCallbackMap.get(callbackKey) != reSendMessage.getReqCallback()) {
                            continue;
                        }
                        // The first send plus retryTimes resends: with the default of 3, that is
                        // four sends, then, a retryInterval after the last with no ack, onFail with
                        // the message. Its key goes, so a later ack or conn finds none.
                        if (reSendMessage.getRetryTimes() >= msOptions.retryTimes) {
                            Logs.d(TAG, "重发消息失败:" + reSendMessage.getMsMessage());
                            msCallbackMap.remove(callbackKey);
                            reSendMessage.getReqCallback().onFail(reSendMessage.getMsMessage());
                        } else {
                            Logs.d(TAG, "重发消息:" + reSendMessage.toString());
                            // retryTimes counts resends only; the first send from req leaves it at
                            // 0.
                            reSendMessage.setRetryTimes(reSendMessage.getRetryTimes() + 1);
                            reSendMessage.setLastSendTime(new Date().getTime());
                            // Re-added to the tail with the same callback; addToResendQueue finds
                            // its key present and leaves the map untouched.
                            addToResendQueue(reSendMessage);
                            sendPacket(reSendMessage.getMsMessage());
                        }
                    } catch (Exception e) {
                        // An exception thrown before addToResendQueue drops the message that was
                        // taken off; one from sendPacket after it leaves the message queued. The
                        // loop goes on with the rest.
                        Logs.e(TAG, e);
                    }
                }
                Logs.d(TAG, "消息队列没有消息!");
                try {
                    // Rescheduling also follows a drained pass, which keeps the chain alive for
                    // the next req.
                    deliver();
                } catch (Exception e) {
                    Logs.e(TAG, e);
                }
            }
        }, resend_interval);
    }

    @Override
    public void setOnConnectListener(final OnConnectListener listener) {
        this.onConnectListener = listener;
        if (listener != null) {
            // Each call adds one more socket listener and none are removed, so listeners set
            // earlier still fire.
            socket.on("connect", new Emitter.Listener() {

                @Override
                public void call(Object... args) {
                    listener.onConnect(args);
                }
            });
        }

    }

    @Override
    public void setOnDisconnectListener(final OnDisconnectListener listener) {
        // sendPacket calls this field with a message it could not send, while the socket listener
        // below passes the socket's disconnect arguments.
        onDisconnectListener = listener;
        if (listener != null) {
            socket.on("disconnect", new Emitter.Listener() {

                @Override
                public void call(Object... args) {
                    listener.onDisconnect(args);
                }
            });
        }
    }

    @Override
    public void setOnErrorListener(final OnErrorListener listener) {
        onErrorListener = listener;
        if (listener != null) {
            socket.on("error", new Emitter.Listener() {


                @Override
                public void call(Object... args) {
                    listener.onError(args);
                }
            });
        }
    }

    /**
     * Only for REQ packets; the cast fails on any other header type.
     */
    private void sendReqAck(MSMessage reqMessage) {
        ReqDynamicHeader dynamicHeader = (ReqDynamicHeader) reqMessage.getDynamicHeader();
        sendACK(dynamicHeader.getMessageId());
    }

    private void sendACK(String messageId) {
        // The ack echoes the request's message id with a success code. It is sent once and never
        // queued, so it is not resent.
        MSMessage ack = new MSMessage();
        FixedHeader fixedHeader = new FixedHeader();
        fixedHeader.setCommunicationType(MSProtocol.COMMUNICATION_TYPE_REQ_ACK);
        fixedHeader.setQos(1);
        fixedHeader.setDup(0x00);
        ack.setFixedHeader(fixedHeader);
        ReqAckDynamicHeader dynamicHeader = new ReqAckDynamicHeader();
        dynamicHeader.setMessageId(messageId);
        dynamicHeader.setCode(MSProtocol.RESULT_SUCCESS);
        ack.setDynamicHeader(dynamicHeader);
        try {
            sendPacket(ack);
        } catch (Exception e) {
            Logs.e(TAG, e);
        }
    }
}
