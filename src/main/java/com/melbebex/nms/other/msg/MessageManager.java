/*
 * Keeps one shared client for a messaging server, logs in over it and routes incoming messages to
 * a list of handlers. `init` must run first: it stores the Context, creates the reconnect Timer
 * and builds the client, which then reports connect, disconnect, request and error events back to
 * this object. Each connect triggers a login with the saved credentials. Each disconnect clears
 * the login flag and may schedule a reconnect after a random delay. Most business calls (friends,
 * groups, discussion groups, blacklist, chat history) build a JSON body with `bizType`, `subType`,
 * `contentStyle` and `data`, wrap it through `assembleMSMessage`, send it with `req`, and parse
 * the reply's `data` field before calling an `MSCallback`.
 */
package com.melbebex.nms.other.msg;

import android.content.Context;
import android.content.Intent;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.melbebex.newtonmessage.client.DefaultMSClient;
import com.melbebex.newtonmessage.client.MSClient;
import com.melbebex.newtonmessage.client.MSClient.OnConnectListener;
import com.melbebex.newtonmessage.client.MSClient.OnDisconnectListener;
import com.melbebex.newtonmessage.client.MSClient.OnErrorListener;
import com.melbebex.newtonmessage.client.MSClient.OnReqListener;
import com.melbebex.newtonmessage.client.MSClient.ReqCallback;
import com.melbebex.newtonmessage.constant.CommunicationType;
import com.melbebex.newtonmessage.constant.Dup;
import com.melbebex.newtonmessage.constant.MSProtocol;
import com.melbebex.newtonmessage.constant.Qos;
import com.melbebex.newtonmessage.entity.ConnAckDynamicHeader;
import com.melbebex.newtonmessage.entity.ConnDynamicHeader;
import com.melbebex.newtonmessage.entity.FixedHeader;
import com.melbebex.newtonmessage.entity.MSMessage;
import com.melbebex.newtonmessage.entity.ReqAckDynamicHeader;
import com.melbebex.newtonmessage.entity.ReqDynamicHeader;
import com.melbebex.newtonmessage.utils.Logs;
import com.melbebex.nms.constants.NMSConstants;
import com.melbebex.nms.helper.NetUtils;
import com.melbebex.nms.other.msg.bo.BriefFriend;
import com.melbebex.nms.other.msg.bo.ChatRecords;
import com.melbebex.nms.other.msg.bo.Conversation;
import com.melbebex.nms.other.msg.bo.DiscussGroup;
import com.melbebex.nms.other.msg.bo.FriendsGroup;
import com.melbebex.nms.other.msg.bo.Group;
import com.melbebex.nms.other.msg.bo.SearchResultUser;
import com.melbebex.nms.other.msg.constant.BizType;
import com.melbebex.nms.other.msg.constant.ContentStyle;
import com.melbebex.nms.other.msg.constant.MessageType;
import com.melbebex.nms.other.msg.constant.SubType;
import com.melbebex.nms.other.msg.converter.MSMessageConverter;
import com.melbebex.nms.other.msg.entity.Message;
import com.melbebex.nms.other.msg.exception.NullAuthenticationInfoException;
import com.melbebex.nms.other.msg.handler.IMessageHandler;
import com.melbebex.nms.other.msg.handler.UserOfflineMessageHandler;
import com.melbebex.nms.other.msg.handler.UserOnlineMessageHandler;
import com.melbebex.nms.other.msg.handler.chat.P2GReciveChatMessageHandler;
import com.melbebex.nms.other.msg.handler.chat.P2PReciveChatMessageHandler;
import com.melbebex.nms.other.msg.utils.DateFormatUtil;
import com.melbebex.nms.other.msg.utils.StringUtils;
import com.melbebex.nms.service.impl.LoginServiceImpl;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 消息入口
 * 
 */
public class MessageManager implements OnConnectListener, OnDisconnectListener,OnErrorListener, OnReqListener {

    /**
     * Tag passed to every `Logs` call in this class; it is the fully qualified class name and is
     * an instance field, not a static constant.
     */
    private String TAG = MessageManager.class.getName();

    /**
     * Holder idiom: the nested class is only loaded on the first `getInstance` call, and JVM class
     * initialization guarantees that exactly one `MessageManager` is created even if several
     * threads call `getInstance` at once.
     */
    private static class MessageManagerHolder {
        private static MessageManager messageManager = new MessageManager();
    }

    /**
     * Returns the shared instance. Until `init` has run, `context` and `msClient` are null.
     * `connect`, `isConnected` and `isLogin` check for that. `ping` and `logout` dereference the
     * client directly. The request methods build their message first and call `req` inside a try
     * block that catches `Exception`.
     */
    public static MessageManager getInstance() {
        return MessageManagerHolder.messageManager;
    }

    /**
     * Result passed to `onSuccess` by the operations whose reply is an integer code, when that
     * code is 0.
     */
    private final String REQUEST_SUCCESS = "请求成功";
    /**
     * Used for network checks, for sending the status broadcast and as the context handed to each
     * message handler; set by `init` or `setContext`.
     */
    private Context context;
    /**
     * Created by `initMessageClient` during `init`; every network action in this class goes
     * through this one client.
     */
    public MSClient msClient;
    /**
     * The three credentials are saved by `login(accessToken, account, password, callback)`. They
     * are reused by `login(callback)`, which `onConnect` and `isConnected` call to log in again
     * without the caller. `clearLoginInfo` wipes them on logout.
     */
    private String accessToken;
    private String account;
    private String password;
    /**
     * Ordered list that `onReq` scans for every incoming message; more than one handler may accept
     * the same message.
     */
    private List<IMessageHandler> messageHandlers;
    /**
     * Set by the login reply callbacks and cleared on disconnect or login failure, while callers
     * read it from their own threads; `volatile` makes each write visible to later reads on other
     * threads.
     */
    private volatile boolean isLogin = false;
    /**
     * Created anew in each `init` call; `onDisconnect` schedules its delayed reconnect on it.
     */
    private Timer timer;
    /**
     * Kept for reference; the client itself is built from the same value inside `init`.
     */
    public String serverUri = null;

    /**
     * Only builds the handler list; no client, context or timer exists until `init` is called.
     */
    private MessageManager() {
        initHandlers();
    }

    
    /**
     * 初始化信息处理器
     */
    private void initHandlers() {
        // A mutable `ArrayList` so that `addMessageHandler` can append to it later.
        messageHandlers = new ArrayList<IMessageHandler>();
        // 添加对应的消息处理器
        messageHandlers.add(new P2PReciveChatMessageHandler());
        messageHandlers.add(new P2GReciveChatMessageHandler());
        messageHandlers.add(new UserOnlineMessageHandler());
        messageHandlers.add(new UserOfflineMessageHandler());

    }

    /**
     * 接收消息并分发给支持该消息的处理器
     */
    @Override
    public void onReq(Object... objects) {
        // The listener gets untyped varargs. Only the first argument is used, and only when it is
        // an `MSMessage`. An empty call or any other argument type is ignored without logging.
        if (objects.length > 0 && objects[0] instanceof MSMessage) {
            MSMessage msMessage = (MSMessage) objects[0];
            Logs.d(TAG, "接收到消息接收：" + msMessage.toString());
            // There is no `break`: every handler whose `support` returns true processes the
            // message, in list order. For example, if two handlers both accept a chat message, it
            // is processed twice.
            for (IMessageHandler messageHandler : messageHandlers) {
                // Handlers receive the stored `context`, which is whatever `init` or `setContext`
                // last set.
                if (messageHandler.support(context, msMessage)) {
                    messageHandler.processMessage(context, msMessage);
                }
            }
        }
    }

    /**
     * 初始化消息客户端
     * 
     * @param serverUri
     */
    private void initMessageClient(String serverUri) {
        // The client comes from `DefaultMSClient.getInstance()` and is initialized with the server
        // URI. This method neither connects nor logs in; a later `connect` or `isConnected` call
        // starts the connection.
        msClient = DefaultMSClient.getInstance().init(serverUri);
        // Registering this object for all four events is what ties the client's lifecycle to
        // automatic login in `onConnect`, reconnect in `onDisconnect` and dispatch in `onReq`.
        msClient.setOnConnectListener(this);
        msClient.setOnDisconnectListener(this);
        msClient.setOnReqListener(this);
        msClient.setOnErrorListener(this);
    }

    /**
     * 初始化消息管理器
     * 
     * @param context
     * @param serverUri
     * @return
     */
    public MessageManager init(Context context, String serverUri) {
        // Context and timer are assigned before the client is built, because `onDisconnect` uses
        // both once the client starts reporting events.
        this.context = context;
        this.serverUri = serverUri;
        // Each `init` call creates a fresh `Timer` for reconnect tasks.
        this.timer = new Timer();
        initMessageClient(serverUri);
        Logs.d(TAG, "初始化成功");
        // Returns the shared instance, which is the same object as `this`, so a call can be
        // chained directly after `getInstance().init(...)`.
        return MessageManagerHolder.messageManager;
    }

    @Override
    public void onConnect(Object... params) {
        // Called once the transport is up; it then authenticates with the saved credentials, so a
        // reconnect scheduled by `onDisconnect` ends with a fresh login.
        Logs.d(TAG, "onConnect     客户端连接成功");
        try {
            // Both outcomes send the status broadcast, so listeners re-read the state whether the
            // login was accepted or refused.
            login(new MSCallback<Integer, String>() {

                @Override
                public void onSuccess(Integer result) {
                    // Sent after `isLogin` has been set to true by the login callback, so a
                    // receiver that calls `isLogin()` sees the new state.
                    refreshOnlineStatus();
                }

                @Override
                public void onFail(String error) {
                    Logs.e(TAG, error);
                    refreshOnlineStatus();
                }
            });
        } catch (NullAuthenticationInfoException e) {
            // Thrown by `checkAuthenticationInfo` when no credentials have been saved yet, or
            // after `logout` cleared them. It is only logged: the transport stays connected but
            // unauthenticated, and no broadcast is sent.
            Logs.e(TAG, e);
        } catch (URISyntaxException e) {
            Logs.e(TAG, e);
        } catch (UnsupportedEncodingException e) {
            Logs.e(TAG, e);
        }
    }

    @Override
    public void onError(Object... params) {

    }

    @Override
    public void onDisconnect(Object... params) {
        // The flag is cleared first, so `isLogin()` and `isConnected()` report false while a
        // reconnect is pending.
        isLogin = false;
        Logs.d(TAG, "onDisconnect     客户端断开连接");
        // A reconnect is scheduled only when the device has a network and `LoginServiceImpl` still
        // holds a user id. A disconnect while offline or without a user id leaves the client
        // disconnected until someone calls `connect` or `isConnected`.
        if (NetUtils.hasNetwork(context) && LoginServiceImpl.getInstance().getUserId() != null) {
            // 自动重连
            this.timer.schedule(new TimerTask() {
                public void run() {
                    connect();
                }
            }, new Random().nextInt(10000));
        }
    }

    /**
     * 刷新状态
     */
    private void refreshOnlineStatus() {
        // The broadcast carries no extras; receivers must ask `isConnected` or `isLogin` for the
        // actual state.
        Intent intent = new Intent();
        intent.setAction(NMSConstants.UPDATE_NETSTATUS_ACTION);
        // `setPackage` limits delivery to receivers in this application's own package.
        intent.setPackage(context.getPackageName());
        context.sendBroadcast(intent);
    }

    public void ping() {
        // Passes straight to the client with no null check, so it may only be called after `init`.
        msClient.ping();
    }

    /**
     * 连接
     */
    public void connect() {
        // Does nothing before `init`. After `init`, a successful connect leads to `onConnect` and
        // so to an automatic login.
        if (msClient != null) {
            msClient.connect();
        }
    }

    /**
     * 判断是否联接成功 将自动判断是否需要进行登陆
     * 判断依据：如果连接正常并且没有调用此方法时登陆成功则自动进行login操作
     * 
     * @return
     */
    public boolean isConnected() {
        // Not a pure query: it may start a connection or a login as a side effect, then returns
        // the state read at the end. The login result arrives through the `conn` callback. So
        // unless the client answers before `conn` returns, a call that just triggered a login
        // returns false, and a later call sees the outcome.
        boolean isConnected = false;
        if (this.msClient != null) {
            // Without a network, no connect or login is attempted, but the current state is still
            // read below.
            if (NetUtils.hasNetwork(context)) {
                // A dropped transport is reconnected first; login then follows from `onConnect`,
                // not from this call.
                if (!this.msClient.connected()) { // 判断是否需要进行连接
                    this.msClient.connect();
                } else if (!isLogin()) { // 判断是否需要进行登陆
                    try {
                        // Passes no callback, so a login started here sends no status broadcast.
                        // Missing credentials are logged through the
                        // `NullAuthenticationInfoException` catch, and any other failure through
                        // the general catch.
                        this.login(null); // 登陆
                    } catch (NullAuthenticationInfoException e) {
                        Logs.e(TAG, e);
                    } catch (Exception e) {
                        Logs.e(TAG, e);
                    }
                }
            }
            // 读取当前的链接状态
            isConnected = this.msClient.connected() && this.isLogin();
        }
        return isConnected;
    }

    /**
     * 是否已经登陆
     * 
     * @return
     */
    public boolean isLogin() {
        // The flag alone is not trusted: it counts only while a client exists and reports itself
        // connected. For example, a true flag with `connected()` false yields false.
        if (msClient == null || !msClient.connected() || !isLogin) {
            return false;
        }
        return true;
    }

    /**
     * 消息回调接口
     * 
     * @param <T>
     * @param <E>
     */
    public interface MSCallback<T, E> {

        /**
         * 成功时进行回调
         */
        public void onSuccess(T t);

        /**
         * 失败时进行回调
         */
        public void onFail(E e);
    }

    /**
     * 发送消息
     * 
     * @param message
     * @param callback
     */
    public void sendMessage(Message message, final MSCallback callback) {
        // The callback receives a message id. On success it is the id from the server's
        // ReqAckDynamicHeader. On failure it is the id read from the returned message's
        // ReqDynamicHeader. The conversion above runs outside the try block, so its exceptions
        // reach the caller. An exception from req is logged, and the callback gets onFail with the
        // id of the message that was not sent.
        final MSMessage msMessage = MSMessageConverter.convertMessage2MSMessage(message);
        // `req` is asynchronous with respect to the callback. This method returns once the request
        // is handed to the client, and the id is delivered later through the callback.
        try {
            msClient.req(msMessage, new ReqCallback() {

                @Override
                public void onSuccess(Object... args) {
                    // `args` is checked for null but not for length. The first element is taken as
                    // the server's ack, whose dynamic header must be a `ReqAckDynamicHeader`; a
                    // different header type raises `ClassCastException` inside the callback.
                    if (callback != null && args != null) {
                        MSMessage ackMessage = (MSMessage) args[0];
                        ReqAckDynamicHeader reqAckDynamicHeader = (ReqAckDynamicHeader) ackMessage
                                .getDynamicHeader();
                        callback.onSuccess(reqAckDynamicHeader.getMessageId());
                    }
                }

                @Override
                public void onFail(Object... msg) {
                    // Here the first element's dynamic header is cast to `ReqDynamicHeader`, not
                    // to the ack header type used on success.
                    if (callback != null && msg != null) {
                        MSMessage ackMessage = (MSMessage) msg[0];
                        ReqDynamicHeader reqDynamicHeader = (ReqDynamicHeader) ackMessage
                                .getDynamicHeader();
                        callback.onFail(reqDynamicHeader.getMessageId());
                    }
                }
            });
        } catch (Exception e) {
            Logs.e(TAG, e);
            // A null callback is allowed throughout; the send then just happens without
            // notification.
            if (callback != null) {
                callback.onFail(((ReqDynamicHeader) msMessage.getDynamicHeader()).getMessageId());
            }
        }
        // Logged after `req` returns or throws, so the line appears whether or not sending
        // succeeded.
        Logs.i(TAG, "sendMessage : " + message.toString());
    }

    /**
     * 使用已保存的认证信息登陆
     * 
     * @throws NullAuthenticationInfoException
     * @throws URISyntaxException
     * @throws UnsupportedEncodingException
     */
    public void login(MSCallback callback)
            throws UnsupportedEncodingException, URISyntaxException,
            NullAuthenticationInfoException {
        // The check runs before any network work, so a call without saved credentials throws at
        // once instead of sending an empty login.
        checkAuthenticationInfo();
        login(accessToken, account, password, callback);
    }

    private void checkAuthenticationInfo() throws NullAuthenticationInfoException {
        // Passes when an access token is present, or when both account and password are present.
        // For example, token null with account "a" and password null throws; token "t" with both
        // others null passes.
        if (accessToken == null && (account == null || password == null)) {
            throw new NullAuthenticationInfoException("认证信息为空 accessToken：" + accessToken);
        }
    }

    /**
     * 登陆
     * 
     * @throws UnsupportedEncodingException
     */
    public void login(String accessToken, String account, final String password,
            final MSCallback callback) throws UnsupportedEncodingException {
        // Credentials are saved before the network check. An offline call still stores them, so
        // the automatic login in `onConnect` or `isConnected` can use them later.
        this.accessToken = accessToken;
        this.account = account;
        this.password = password;

        // Without a network, the method returns without sending and without calling the callback,
        // so the caller gets no result at all.
        if (!NetUtils.hasNetwork(context)) {
            return;
        }

        // Login goes through `conn`, not `req`, and the reply is read as a connect
        // acknowledgement.
        final MSMessage msMessage = assembleLoginMsMessage(accessToken, account, password);
        // `isLogin` is changed only inside these callbacks, never at the moment the request is
        // sent.
        msClient.conn(msMessage, new ReqCallback() {
            @Override
            public void onSuccess(Object... args) {
                MSMessage recMessage = (MSMessage) args[0];
                Object dynamicHeader = recMessage.getDynamicHeader();
                // Only a `ConnAckDynamicHeader` reply is evaluated; a reply with any other header
                // leaves `isLogin` unchanged and invokes no callback.
                if (dynamicHeader instanceof ConnAckDynamicHeader) {
                    ConnAckDynamicHeader connAckDynamicHeader = (ConnAckDynamicHeader) dynamicHeader;
                    int connCode = connAckDynamicHeader.getConnCode();
                    // `onSuccess` receives the integer connect code. A code that is neither
                    // `CONN_CODE_SUCCESS` nor `CONN_CODE_FAILURE` changes nothing and calls no
                    // callback.
                    if (connCode == MSProtocol.CONN_CODE_SUCCESS) {// 连接成功
                        isLogin = true;
                        if (callback != null) {
                            callback.onSuccess(connAckDynamicHeader.getConnCode());
                        }
                    } else if (connCode == MSProtocol.CONN_CODE_FAILURE) {
                        // On refusal the callback receives the code as a string, via
                        // `getConnCode() + ""`, not a message text.
                        isLogin = false;
                        if (callback != null) {
                            callback.onFail(connAckDynamicHeader.getConnCode() + "");
                        }
                    }
                }
            }

            @Override
            public void onFail(Object... args) {
                // A failure reported by the client, rather than by a refusing ack, also clears the
                // login flag.
                isLogin = false;
                if (callback != null) {
                    callback.onFail("登陆失败!");
                }
            }
        });
    }

    /**
     * 组装登陆报文
     * 
     * @param accessToken
     * @param account
     * @param password
     * @return
     */
    private MSMessage assembleLoginMsMessage(String accessToken, String account, String password) {
        // Built by hand instead of through `assembleMSMessage`. It carries a `ConnDynamicHeader`
        // with credentials rather than a `ReqDynamicHeader` with a sender id, so it does not read
        // the user id from `LoginServiceImpl`.
        MSMessage msMessage = new MSMessage();
        FixedHeader fixedHeader = new FixedHeader();
        fixedHeader.setCommunicationType(CommunicationType.CONN.getValue());
        fixedHeader.setDup(Dup.YES.getValue());
        fixedHeader.setQos(Qos.AT_LEAST_ONCE.getValue());
        msMessage.setFixedHeader(fixedHeader);

        ConnDynamicHeader connDynamicHeader = new ConnDynamicHeader();
        // The token, account and password are copied as given; nulls are not filtered here, and
        // `checkAuthenticationInfo` only runs for the `login(callback)` path.
        connDynamicHeader.setAccessToken(accessToken);
        connDynamicHeader.setAccount(account);
        connDynamicHeader.setPassword(password);
        connDynamicHeader.setTerminalType("2");

        msMessage.setDynamicHeader(connDynamicHeader);
        return msMessage;
    }

    /**
     * 发送下线消息
     * 
     * @param callback
     * @throws Exception
     */
    public void sendOffLineMessage(final MSCallback callback) throws Exception {
        // Unlike the other requests, this does not catch exceptions from `req`; they propagate to
        // the caller, which is `logout` here.
        MSMessage msMessage = assembleOfflineMsMessage();
        // The callbacks ignore the reply contents and pass fixed text to `onSuccess` or `onFail`.
        msClient.req(msMessage, new ReqCallback() {
            @Override
            public void onSuccess(Object... args) {
                if (callback != null) {
                    callback.onSuccess("发送下线消息成功");
                }
            }

            @Override
            public void onFail(Object... args) {
                if (callback != null) {
                    callback.onFail("发送下线消息失败");
                }
            }
        });
    }

    /**
     * 用户退出
     */
    public void logout(final MSCallback callback) throws Exception {
        // Order matters. The offline notice is sent while the connection is still open, then the
        // credentials are cleared, then the `finally` block disconnects. The disconnect runs even
        // if sending throws, and the exception then propagates.
        try {
            // The offline message needs a user id for its sender field, so it is sent only when
            // `LoginServiceImpl` has one.
            if (LoginServiceImpl.getInstance().getUserId() != null) {
                sendOffLineMessage(callback);
            }
            // After this, `login(callback)` throws `NullAuthenticationInfoException` until
            // `login(accessToken, account, password, callback)` stores new credentials.
            clearLoginInfo();
            Logs.d(TAG, "用户退出");
        } finally {
            // Called right after `req` returns, without waiting for the offline callback.
            // `onDisconnect` then runs: if `LoginServiceImpl` still holds a user id and a network
            // exists, a reconnect is scheduled, and its `onConnect` login fails on the cleared
            // credentials and is only logged.
            msClient.disconnect(); // 断开连接
        }

    }

    /**
     * 清空认证信息
     */
    private void clearLoginInfo() {
        // Only the credentials are reset; `isLogin` is cleared separately when `onDisconnect`
        // runs.
        this.accessToken = null;
        this.account = null;
        this.password = null;
    }

    /**
     * 组装离线消息
     * 
     * @return
     */
    private MSMessage assembleOfflineMsMessage() {
        // The message type is P2P. The current user's id appears both as the sender and as
        // "userId" in the body.
        MSMessage msMessage = new MSMessage();
        FixedHeader fixedHeader = new FixedHeader();
        fixedHeader.setCommunicationType(CommunicationType.REQ.getValue());
        fixedHeader.setDup(Dup.YES.getValue());
        fixedHeader.setQos(Qos.AT_LEAST_ONCE.getValue());
        msMessage.setFixedHeader(fixedHeader);

        ReqDynamicHeader reqDynamicHeader = new ReqDynamicHeader();
        // The user id is a string from `LoginServiceImpl`, and `Long.valueOf` below requires it to
        // be numeric; a null or non-numeric id throws `NumberFormatException`.
        String sender = LoginServiceImpl.getInstance().getUserId();
        reqDynamicHeader.setSender(Long.valueOf(sender));
        reqDynamicHeader.setSendDate(DateFormatUtil.getMSDateString(new Date()));
        // A fresh random UUID per message gives each request its own message id.
        reqDynamicHeader.setMessageId(StringUtils.getRandomUUID());
        // `sendDate` and `clientDate` come from two separate `new Date()` calls, so they can
        // differ by the few milliseconds between them.
        reqDynamicHeader.setClientDate(DateFormatUtil.getMSDateString(new Date()));
        // 消息类型
        reqDynamicHeader.setMessageType(MessageType.P2P.getValue());
        msMessage.setDynamicHeader(reqDynamicHeader);

        JSONObject msgBodyJsonObject = new JSONObject();
        // 业务类型
        msgBodyJsonObject.put("bizType", BizType.MSG.getValue());
        msgBodyJsonObject.put("subType", SubType.OFFLINE.getValue());
        // Under fastjson's default serialization a null value is not written, so the serialized
        // body carries no `bizSourceUrl` key at all.
        msgBodyJsonObject.put("bizSourceUrl", null);
        msgBodyJsonObject.put("contentStyle", ContentStyle.JSON.getValue());

        JSONObject dataJson = new JSONObject();
        dataJson.put("userId", sender);
        msgBodyJsonObject.put("data", dataJson);
        // The body travels as a JSON string; the dynamic header holds the routing fields and the
        // body holds the business payload.
        msMessage.setMessageBody(msgBodyJsonObject.toString());
        return msMessage;
    }

    public Context getContext() {
        return context;
    }

    /**
     * Replaces the context used for network checks, broadcasts and handler calls from now on.
     */
    public void setContext(Context context) {
        this.context = context;
    }

    /**
     * The list is stored by reference, not copied, so later changes the caller makes to it change
     * what `onReq` dispatches to.
     */
    public void setMessageHandlers(List<IMessageHandler> messageHandlers) {
        this.messageHandlers = messageHandlers;
    }

    /**
     * Appends at the end, after the four built-in handlers. If the list was replaced with null,
     * the handler is dropped without notice.
     */
    public void addMessageHandler(IMessageHandler messageHandler) {
        if (messageHandlers != null) {
            this.messageHandlers.add(messageHandler);
        }
    }

    /**
     * 获取好友列表(分组)
     * 
     * @param callback
     */
    public void getFriendIdList(final MSCallback callback) {
        // The callback receives a `List<FriendsGroup>` built from the reply, with each group's
        // member ids inside, not a flat id list. The message is built before the try block, so a
        // failure while building it propagates to the caller.
        MSMessage msMessage = assembleGetFriendIdListMsMessage();
        try {
            msClient.req(msMessage, new ReqCallback() {
                @Override
                public void onSuccess(Object... args) {
                    // A null callback or a reply with no arguments produces no callback call.
                    if (callback != null && args != null && args.length != 0) {
                        MSMessage msMessage = (MSMessage) args[0];
                        List<FriendsGroup> friendGroupList = resolveFriendGroupVoHashMap(msMessage);
                        callback.onSuccess(friendGroupList);
                    }
                }

                @Override
                public void onFail(Object... args) {
                    // On failure the callback gets a fixed text; the client's failure arguments
                    // are not inspected.
                    if (callback != null) {
                        callback.onFail("获取好友列表失败！");
                    }
                }
            });
        } catch (Exception e) {
            // Exceptions thrown by `req` itself are logged and also reported through `onFail`.
            Logs.e(TAG, e);
            if (callback != null) {
                callback.onFail("获取好友列表失败！");
            }
        }
    }

    /**
     * 组装获取好友ID列表消息
     * 
     * @return
     */
    private MSMessage assembleGetFriendIdListMsMessage() {
        // The friend-list query sends no `data` field; the server identifies the user from the
        // sender in the header.
        JSONObject dataJson = new JSONObject();
        dataJson.put("bizType", BizType.MSG.getValue());
        dataJson.put("subType", SubType.FRIEND_LIST.getValue());
        dataJson.put("contentStyle", ContentStyle.TEXT.getValue());
        return assembleMSMessage(CommunicationType.REQ.getValue(), Dup.YES.getValue(),
                Qos.AT_LEAST_ONCE.getValue(), MessageType.PULL.getValue(), dataJson.toJSONString());
    }

    /**
     * 解析MSMessage 返回好友分组列表
     * 
     * @param msMessage
     * @return
     */
    private List<FriendsGroup> resolveFriendGroupVoHashMap(MSMessage msMessage) {
        // The reply body is parsed twice: first the outer object, then its `data` value as a map
        // keyed by friend-group id. For example, `{"data":{"12":{"fgName":"A","userList":[3,4]}}}`
        // yields one group with id 12, name A, members [3,4], total 2 and online 0.
        String messageBody = JSON.parseObject(msMessage.getMessageBody()).getString("data");
        @SuppressWarnings("unchecked")
        HashMap<String, JSONObject> fgMap = JSON.parseObject(messageBody, HashMap.class);
        List<FriendsGroup> friendGroupList = new ArrayList<FriendsGroup>();
        // Iteration follows `HashMap` key order, which is unspecified, so the resulting list is
        // not in the server's order.
        for (String fgId : fgMap.keySet()) {
            JSONObject fgObject = fgMap.get(fgId);
            FriendsGroup friendsGroupVo = new FriendsGroup();
            // Sits outside the try block: a non-numeric key throws `NumberFormatException`, which
            // the `JSONException` catch below does not handle, so it escapes from the callback.
            friendsGroupVo.setFgId(Long.valueOf(fgId));
            friendsGroupVo.setOwnerId(LoginServiceImpl.getInstance().getUserId());
            // Only field parsing is guarded. An entry whose fields fail with `JSONException` is
            // logged and skipped, and the other groups are still returned.
            try {
                friendsGroupVo.setFgName(fgObject.getString("fgName"));
                List<Long> userList = JSON.parseArray(fgObject.getString("userList"), Long.class);
                friendsGroupVo.setUserList(userList);
                // The online count is always set to 0 here; this method makes no state query.
                friendsGroupVo.setOnlineNum(0);
                // `userList.size()` assumes the entry has a `userList` array. A missing field
                // makes `parseArray` return null and this line throw `NullPointerException`, which
                // the `JSONException` catch does not handle.
                friendsGroupVo.setTotalNum(userList.size());
                friendGroupList.add(friendsGroupVo);
            } catch (JSONException e) {
                Logs.e(TAG, e);
            }
        }
        return friendGroupList;
    }

    /**
     * 更新用户好友信息，用户ID列表
     * 
     * @param userIds
     */
    public void getUserInfoList(List<String> userIds, final MSCallback<List<BriefFriend>, String> callback) {
        // Builds its message inline, but with the same layout as the `assemble...` helpers: PULL
        // type, TEXT content style and the id list in `data`.
        JSONObject dataJson = new JSONObject();
        dataJson.put("bizType", BizType.MSG.getValue());
        dataJson.put("subType", SubType.FRIEND_INFO_LIST.getValue());
        dataJson.put("contentStyle", ContentStyle.TEXT.getValue());
        // The list is written as a JSON array of the given string ids, for example `["5","9"]`.
        dataJson.put("data", userIds);
        MSMessage msMessage = assembleMSMessage(CommunicationType.REQ.getValue(), Dup.YES.getValue(),
                Qos.AT_LEAST_ONCE.getValue(), MessageType.PULL.getValue(), dataJson.toJSONString());
        try {
            // If `req` throws, the exception is only logged and this method calls no callback.
            msClient.req(msMessage, new ReqCallback() {

                @Override
                public void onSuccess(Object... objects) {
                    // Only the success path is guarded against missing arguments; `onFail` below
                    // reports failure even when the client supplies none.
                    if (callback != null && objects != null && objects.length != 0) {
                        MSMessage msMessage = (MSMessage) objects[0];
                        // 解析
                        List<BriefFriend> briefFriends = resolveBriefFriends(msMessage);
                        // 回调
                        callback.onSuccess(briefFriends);
                    }

                }

                @Override
                public void onFail(Object... objects) {
                    if (callback != null) {
                        callback.onFail("获取好友列表失败！");
                    }
                }
            });
        } catch (Exception e) {
            // This catch makes no callback call, unlike the one in `getFriendIdList`.
            Logs.e(TAG, e);
        }
    }

    /**
     * 解析简要好友列表
     * 
     * @param msMessage
     * @return
     */
    private List<BriefFriend> resolveBriefFriends(MSMessage msMessage) {
        // `data` is a map keyed by user id. Each value is read field by field into a
        // `BriefFriend`, and the map key itself is not used; the friend id comes from the `userId`
        // field inside the value.
        JSONObject jsonObjcet = JSON.parseObject(msMessage.getMessageBody());
        String messageBody = jsonObjcet.getString("data");
        @SuppressWarnings("unchecked")
        HashMap<String, JSONObject> userMap = JSON.parseObject(messageBody, HashMap.class);
        List<BriefFriend> briefFriends = new ArrayList<BriefFriend>();
        // Order follows `HashMap` key order, not the server's order.
        for (String userId : userMap.keySet()) {
            BriefFriend briefFriend = new BriefFriend();
            JSONObject userObject = userMap.get(userId);
            // `getString` returns null for an absent field, so missing profile fields simply
            // become null on the `BriefFriend`.
            String userid = userObject.getString("userId");
            String username = userObject.getString("username");
            String pic = userObject.getString("pic");
            String position = userObject.getString("position");
            String orgName = userObject.getString("orgName");
            String info = userObject.getString("info");
            String province = userObject.getString("province");
            String city = userObject.getString("city");
            String county = userObject.getString("county");
            String address = userObject.getString("address");
            String signature = userObject.getString("signature");

            briefFriend.setFriendId(userid);
            briefFriend.setOrgName(orgName);
            briefFriend.setInfo(info);
            briefFriend.setPic(pic);
            // State starts at 0 for every entry; this reply carries no online status.
            briefFriend.setState(0);
            briefFriend.setPosition(position);
            // `userId` is set to the logged-in user, the owner of the friend list, while the
            // friend's own id goes into `friendId`.
            briefFriend.setUserId(LoginServiceImpl.getInstance().getUserId());
            briefFriend.setUsername(username);
            briefFriend.setProvince(province);
            briefFriend.setCity(city);
            briefFriend.setCounty(county);
            briefFriend.setAddress(address);
            briefFriend.setSignature(signature);
            briefFriends.add(briefFriend);
        }
        return briefFriends;
    }

    /**
     * 获取用户状态，用户ID列表
     * 
     * @param userIds
     * @param callback
     *            返回Map<用户ID,用户在线状态>
     */
    public void getUserStates(List<Long> userIds, final MSCallback callback) {
        // The callback receives the raw "data" object. JSON object keys are strings, and the
        // unchecked cast below converts nothing, so the keys are not Long despite the declared
        // type. Example: a reply {"data":{"5":1}} yields key "5" (a String) with value 1. Unlike
        // most requests here, the exception handler prints the stack trace; it then calls onFail.
        MSMessage msMessage = assembleGetUserStateMsMessage(userIds);
        // Exceptions from `req` are reported to `onFail` here, and the log line below runs in both
        // cases.
        try {
            msClient.req(msMessage, new ReqCallback() {

                @SuppressWarnings("unchecked")
                @Override
                public void onSuccess(Object... args) {
                    if (callback != null && args != null && args.length != 0) {
                        MSMessage msMessage = (MSMessage) args[0];
                        String messageBody = JSON.parseObject(msMessage.getMessageBody()).getString(
                                "data");
                        HashMap<Long, Integer> userStateMap = JSON.parseObject(messageBody,
                                HashMap.class);
                        callback.onSuccess(userStateMap);
                    }
                }

                @Override
                public void onFail(Object... args) {
                    if (callback != null) {
                        callback.onFail("获取用户状态出错！");
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            if (callback != null) {
                callback.onFail("获取用户状态出错！");
            }
        }
        Logs.d(TAG, "获取用户在线状态");
    }

    /**
     * 组装获取用户状态消息
     * 
     * @param userIds
     * @return
     */
    private MSMessage assembleGetUserStateMsMessage(List<Long> userIds) {
        // Requests the online state of the given users; the ids go into `data` as a JSON array,
        // for example `[5,9]`.
        JSONObject dataJson = new JSONObject();
        dataJson.put("bizType", BizType.MSG.getValue());
        dataJson.put("subType", SubType.FRIEND_STATE.getValue());
        dataJson.put("contentStyle", ContentStyle.JSON.getValue());
        // The content style is JSON, unlike the TEXT style of the friend-list query.
        dataJson.put("data", userIds);

        return assembleMSMessage(CommunicationType.REQ.getValue(), Dup.YES.getValue(),
                Qos.AT_LEAST_ONCE.getValue(), MessageType.PULL.getValue(), dataJson.toJSONString());
    }

    /**
     * 组装消息
     * 
     * @param communicationType
     * @param dup
     * @param qos
     * @param messageType
     * @param messageBody
     * @return
     */
    private MSMessage assembleMSMessage(int communicationType, int dup, int qos, int messageType,
            String messageBody) {
        // Shared by most requests. The fixed header carries communication type, dup and QoS; the
        // dynamic header carries sender, timestamps, a new message id and the message type; the
        // body is the caller's JSON string.
        MSMessage message = new MSMessage();
        FixedHeader fixedHeader = new FixedHeader();
        fixedHeader.setCommunicationType(communicationType);
        fixedHeader.setDup(dup);
        fixedHeader.setQos(qos);
        message.setFixedHeader(fixedHeader);
        ReqDynamicHeader reqDynamicHeader = new ReqDynamicHeader();
        // Requires `LoginServiceImpl` to hold a numeric user id; otherwise `Long.valueOf` throws
        // `NumberFormatException`. Callers build their message before their try block, so that
        // exception reaches the caller of the public method. For example, user id "1001" becomes
        // sender 1001.
        reqDynamicHeader.setSender(Long.valueOf(LoginServiceImpl.getInstance().getUserId()));
        reqDynamicHeader.setSendDate(DateFormatUtil.getMSDateString(new Date()));
        // Each call gets its own random UUID, so two identical requests still carry different
        // message ids.
        reqDynamicHeader.setMessageId(StringUtils.getRandomUUID());
        reqDynamicHeader.setClientDate(DateFormatUtil.getMSDateString(new Date()));
        // 消息类型
        reqDynamicHeader.setMessageType(messageType);
        // Callers in this class pass PULL for queries and P2P for requests that change friends,
        // groups, blacklist or discussion groups.
        message.setDynamicHeader(reqDynamicHeader);
        message.setMessageBody(messageBody);
        return message;
    }

    /**
     * 获取群id列表
     * 
     * @param callback
     */
    public void getGroupIdList(final MSCallback callback) {
        // The callback receives the parsed `data` array of group ids.
        MSMessage msMessage = assembleGetGroupIdListMSMessage();
        try {
            msClient.req(msMessage, new ReqCallback() {

                @SuppressWarnings("unchecked")
                @Override
                public void onSuccess(Object... objects) {
                    // Both `onSuccess` and `onFail` here require at least one argument before
                    // calling back.
                    if (callback != null && objects != null && objects.length != 0) {
                        MSMessage msMessage = (MSMessage) objects[0];
                        String messageBody = JSON.parseObject(msMessage.getMessageBody()).getString(
                                "data");// 获取数据
                        // `parseObject` with the raw `List.class` converts nothing: fastjson
                        // yields `Integer` for ids that fit in an int. The `List<Long>` type is
                        // unchecked, so treat the elements as `Number`. For example, `[7,8]`
                        // yields two `Integer` values.
                        List<Long> groupIdLList = JSON.parseObject(messageBody, List.class);// 转换数据
                        callback.onSuccess(groupIdLList);
                    }
                }

                @Override
                public void onFail(Object... objects) {
                    // A failure reported without arguments produces no callback call.
                    if (callback != null && objects != null && objects.length != 0) {
                        callback.onFail("获取群id列表失败！");
                    }
                }
            });
        } catch (Exception e) {
            // The stack trace is printed and no callback is called.
            e.printStackTrace();
        }
    }

    /**
     * 组装获取群ID列表消息
     * 
     * @return
     */
    private MSMessage assembleGetGroupIdListMSMessage() {
        // The group-id query sends no `data`; the server derives the user from the sender id in
        // the header.
        JSONObject dataJson = new JSONObject();
        dataJson.put("bizType", BizType.MSG.getValue());
        dataJson.put("subType", SubType.GROUP_ID_LIST.getValue());
        dataJson.put("contentStyle", ContentStyle.TEXT.getValue());
        return assembleMSMessage(CommunicationType.REQ.getValue(), Dup.YES.getValue(),
                Qos.AT_LEAST_ONCE.getValue(), MessageType.PULL.getValue(), dataJson.toJSONString());
    }

    /**
     * 获取群信息列表
     * 
     * @param groupIds
     * @param callback
     */
    public void getGroupInfoList(List<Long> groupIds, final MSCallback<List<Group>, String> callback) {
        // 组装消息
        MSMessage msMessage = assembleGetGroupInfoListMSMessage(groupIds);
        // Same pattern as the other list queries: the reply is parsed in `resolveGroupInfoList`,
        // and a thrown exception is only logged.
        try {
            msClient.req(msMessage, new ReqCallback() {

                @Override
                public void onSuccess(Object... objects) {
                    if (callback != null && objects != null && objects.length != 0) {
                        MSMessage msMessage = (MSMessage) objects[0];// 获取返回值
                        // Parsing runs inside the client's callback, so a malformed reply throws
                        // there rather than in this method.
                        List<Group> groupVos = resolveGroupInfoList(msMessage);// 解析得到结果
                        callback.onSuccess(groupVos);// 回调
                    }
                }

                @Override
                public void onFail(Object... objects) {
                    // Failure is reported only when the client supplies at least one argument.
                    if (callback != null && objects != null && objects.length != 0) {
                        callback.onFail("获取群信息列表失败！");
                    }

                }
            });
        } catch (Exception e) {
            // No callback call follows a thrown exception.
            Logs.e(TAG, e);
        }
    }

    /**
     * 解析群信息列表
     * 
     * @param msMessage
     * @return
     */
    private List<Group> resolveGroupInfoList(MSMessage msMessage) {
        // `data` is a map keyed by group id, with each value holding the fields of one `Group`.
        String messageBody = JSON.parseObject(msMessage.getMessageBody()).getString("data");// 获取message里面的data
        @SuppressWarnings("unchecked")
        HashMap<String, JSONObject> groupMap = JSON.parseObject(messageBody, HashMap.class);
        List<Group> groupVos = new ArrayList<Group>();
        // Order is `HashMap` key order. The key itself is not copied onto the `Group`, unlike
        // `resolveDiscussGroupList`, which sets `disId` from its key.
        for (String groupId : groupMap.keySet()) {
            try {
                JSONObject groupObject = groupMap.get(groupId);// 得到内容
                // The entry is serialized back to a string and parsed into `Group`, which maps the
                // JSON fields onto the bean's properties.
                Group groupVo = JSON.parseObject(groupObject.toJSONString(), Group.class);// 转换成 Group
                // Every returned group is marked with the current user as owner, whatever the
                // reply says.
                groupVo.setOwnerId(LoginServiceImpl.getInstance().getUserId());
                groupVos.add(groupVo);
            } catch (JSONException e) {
                // A malformed entry is logged and skipped; the remaining groups are still
                // returned.
                Logs.e(TAG, e);
            }
        }
        return groupVos;
    }

    /**
     * 组装群信息列表
     * 
     * @return
     */
    private MSMessage assembleGetGroupInfoListMSMessage(List<Long> groupIds) {
        JSONObject dataJson = new JSONObject();
        dataJson.put("bizType", BizType.MSG.getValue());// 业务类型
        dataJson.put("subType", SubType.GROUP_INFO_LIST.getValue());
        dataJson.put("contentStyle", ContentStyle.TEXT.getValue());
        // The ids go into `data` as a JSON array, for example `[3,4]`.
        dataJson.put("data", groupIds);

        // 调用接口进行组装
        return assembleMSMessage(CommunicationType.REQ.getValue(), Dup.YES.getValue(),
                Qos.AT_LEAST_ONCE.getValue(), MessageType.PULL.getValue(), dataJson.toJSONString());
    }

    /**
     * 获取某个群的成员列表
     * 
     * @param groupId
     * @param callback
     */

    public void getGroupMemberList(Long groupId, final MSCallback<List<Long>, String> callback) {
        // 组装消息
        MSMessage msMessage = assembleGetGroupMemberListMSMessage(groupId);
        // The callback receives the member ids of one group.
        try {
            msClient.req(msMessage, new ReqCallback() {

                @Override
                public void onSuccess(Object... objects) {
                    if (callback != null && objects != null && objects.length != 0) {
                        MSMessage msMessage = (MSMessage) objects[0];
                        // 解析
                        List<Long> userIds = resolveGroupMemberList(msMessage);
                        // Gets the list built by `resolveGroupMemberList`, already converted to
                        // `Long`.
                        callback.onSuccess(userIds);
                    }
                }

                @Override
                public void onFail(Object... objects) {
                    if (callback != null && objects != null && objects.length != 0) {
                        callback.onFail("获取群成员列表失败！");
                    }
                }
            });
        } catch (Exception e) {
            Logs.e(TAG, e);
        }
    }

    /**
     * 解析得到群成员
     * 
     * @param msMessage
     * @return
     */
    private List<Long> resolveGroupMemberList(MSMessage msMessage) {
        // Here `data` must be a JSON array of ids.
        String messageBody = JSON.parseObject(msMessage.getMessageBody()).getString("data");
        // `parseArray` with `Long.class` converts each element. For example, `[1,2]` becomes `[1L,
        // 2L]`, unlike the raw `List.class` parse in `getGroupIdList`.
        return JSON.parseArray(messageBody, Long.class);
    }

    /**
     * 组装群成员列表消息
     * 
     * @param groupId
     * @return
     */
    private MSMessage assembleGetGroupMemberListMSMessage(Long groupId) {
        JSONObject dataJson = new JSONObject();
        dataJson.put("bizType", BizType.MSG.getValue());
        dataJson.put("subType", SubType.GROUP_MEMBER_LIST.getValue());
        dataJson.put("contentStyle", ContentStyle.TEXT.getValue());
        // A single group id is sent as a bare number in `data`.
        dataJson.put("data", groupId);

        return assembleMSMessage(CommunicationType.REQ.getValue(), Dup.YES.getValue(),
                Qos.AT_LEAST_ONCE.getValue(), MessageType.PULL.getValue(), dataJson.toJSONString());
    }

    /**
     * 获取聊天记录
     * 
     * @param type
     * @param chatDate
     * @param objId
     * @param count
     * @param callback
     */
    public void getChatRecords(int type, String chatDate, Long objId, int count,
            final MSCallback<ChatRecords, String> callback) {
        // 组装消息
        MSMessage msMessage = assembleGetChatRecordsMSMessage(type, chatDate, objId, count);
        // The four arguments go unchanged into a nested `data` object; this class does not check
        // their values.
        try {
            // 发送消息请求
            msClient.req(msMessage, new ReqCallback() {

                @Override
                public void onSuccess(Object... objects) {
                    if (callback != null && objects != null && objects.length != 0) {
                        MSMessage msMessage = (MSMessage) objects[0];
                        // 解析消息串返回聊天记录
                        ChatRecords chatRecords = resolveChatRecords(msMessage);
                        // The callback receives one `ChatRecords` object, not a list.
                        callback.onSuccess(chatRecords);
                    }
                }

                @Override
                public void onFail(Object... objects) {
                    if (callback != null && objects != null && objects.length != 0) {
                        callback.onFail("获取聊天记录失败！");
                    }
                }
            });
        } catch (Exception e) {
            Logs.e(TAG, e);
        }
    }

    // 解析返回的聊天记录
    private ChatRecords resolveChatRecords(MSMessage msMessage) {
        // The `data` object is mapped straight onto `ChatRecords` by fastjson, so field names in
        // the reply must match the bean's properties.
        String messageBody = JSON.parseObject(msMessage.getMessageBody()).getString("data");
        return JSON.parseObject(messageBody, ChatRecords.class);
    }

    /**
     * Builds a PULL request with content style JSON whose `data` is an object rather than a scalar
     * or array.
     */
    private MSMessage assembleGetChatRecordsMSMessage(int type, String chatDate, Long objId,
            int count) {
        JSONObject dataJson = new JSONObject();
        dataJson.put("bizType", BizType.MSG.getValue());
        dataJson.put("subType", SubType.MESSAGE_LIST.getValue());
        dataJson.put("contentStyle", ContentStyle.JSON.getValue());
        // Keys are `type`, `chatDate`, `objId` and `count`. For example, type 1, chatDate "x",
        // objId 42, count 20 becomes `{"type":1,"chatDate":"x","objId":42,"count":20}`.
        JSONObject parmeterJson = new JSONObject();
        parmeterJson.put("type", type);
        parmeterJson.put("chatDate", chatDate);
        parmeterJson.put("objId", objId);
        parmeterJson.put("count", count);
        dataJson.put("data", parmeterJson);

        // 调用接口进行消息的组装
        return assembleMSMessage(CommunicationType.REQ.getValue(), Dup.YES.getValue(),
                Qos.AT_LEAST_ONCE.getValue(), MessageType.PULL.getValue(), dataJson.toJSONString());
    }

    /**
     * 获取最近会话列表
     * 
     * @param callback
     */
    public void getRecentChatRecords(final MSCallback callback) {
        // 组装消息
        MSMessage msMessage = assembleGetRecentChatRecordsMSMessage();
        // The callback receives the list built by `resolveRecentChatRecords`; a thrown exception
        // is only logged.
        try {
            msClient.req(msMessage, new ReqCallback() {

                @Override
                public void onSuccess(Object... objects) {
                    if (callback != null && objects != null && objects.length != 0) {
                        MSMessage msMessage = (MSMessage) objects[0];
                        // The list keeps the order of the reply's JSON array.
                        List<Conversation> conversations = resolveRecentChatRecords(msMessage);
                        callback.onSuccess(conversations);
                    }
                }

                @Override
                public void onFail(Object... objects) {
                    if (callback != null && objects != null && objects.length != 0) {
                        callback.onFail("获取最近会话列表失败！");
                    }
                }
            });
        } catch (Exception e) {
            Logs.e(TAG, e);
        }
    }

    // 解析返回值
    private List<Conversation> resolveRecentChatRecords(MSMessage msMessage) {
        String messageBody = JSON.parseObject(msMessage.getMessageBody()).getString("data");
        // `data` must be a JSON array of conversation objects; each element is mapped onto
        // `Conversation`.
        return JSON.parseArray(messageBody, Conversation.class);
    }

    /**
     * The recent-conversation query sends no `data`, only the sub-type.
     */
    private MSMessage assembleGetRecentChatRecordsMSMessage() {
        JSONObject dataJson = new JSONObject();
        dataJson.put("bizType", BizType.MSG.getValue());
        dataJson.put("subType", SubType.RECNT_MESSAGE_LIST.getValue());
        dataJson.put("contentStyle", ContentStyle.TEXT.getValue());

        return assembleMSMessage(CommunicationType.REQ.getValue(), Dup.YES.getValue(),
                Qos.AT_LEAST_ONCE.getValue(), MessageType.PULL.getValue(), dataJson.toJSONString());
    }

    /**
     * 添加好友
     * 
     * @param userId
     * @param friendGroupId
     * @param callback
     */
    public void addFriend(Long userId, Long friendGroupId, final MSCallback callback) {
        // 组装
        MSMessage msMessage = assembleAddFriendMSMessage(userId, friendGroupId);
        // Result-code operation: the reply's `data` integer is mapped to `onSuccess` or to one of
        // several `onFail` texts.
        try {
            msClient.req(msMessage, new ReqCallback() {

                @Override
                public void onSuccess(Object... objects) {
                    if (callback != null && objects != null && objects.length != 0) {
                        MSMessage msMessage = (MSMessage) objects[0];
                        int result = resolveAddFriendResult(msMessage);// 结果解析 0 成功
                                                                       // 1 重复添加 2 拒绝添加 3
                                                                       // 不存在
                        switch (result) {
                            // Codes outside 0–3 match no case, so neither `onSuccess` nor `onFail`
                            // is called. For example, a `data` of 7 produces no callback.
                            case 0:
                                callback.onSuccess(REQUEST_SUCCESS);
                                break;
                            case 1:
                                callback.onFail("不可重复添加");
                                break;
                            case 2:
                                callback.onFail("对方拒绝添加你为好友");
                                break;
                            case 3:
                                callback.onFail("指定用户不存在");
                                break;
                        }
                    }
                }

                @Override
                public void onFail(Object... objects) {
                    if (callback != null && objects != null && objects.length != 0) {
                        callback.onFail("添加好友失败！");
                    }
                }
            });
        } catch (Exception e) {
            Logs.e(TAG, e);
        }
    }

    // 获取返回消息体，结果为int型
    private int resolveAddFriendResult(MSMessage msMessage) {
        // `getInteger` returns an `Integer`, which is unboxed to `int`. A reply without `data`
        // makes it null, and the unboxing throws `NullPointerException` inside the client's
        // callback. The other `resolve...Result` methods below behave the same way.
        return JSON.parseObject(msMessage.getMessageBody()).getInteger("data");
    }

    // 组装发送消息
    private MSMessage assembleAddFriendMSMessage(Long userId, Long friendGroupId) {
        JSONObject dataJson = new JSONObject();
        dataJson.put("bizType", BizType.MSG.getValue());
        dataJson.put("subType", SubType.ADD_FRIEND.getValue());
        dataJson.put("contentStyle", ContentStyle.JSON.getValue());
        // 填充消息体
        JSONObject parmeterJson = new JSONObject();
        // The target user and the destination friend group travel together in one nested `data`
        // object.
        parmeterJson.put("userId", userId); // 添加用户ID
        parmeterJson.put("friendGroupId", friendGroupId); // 指定好友分组
        dataJson.put("data", parmeterJson);

        // 报文组装
        return assembleMSMessage(CommunicationType.REQ.getValue(), Dup.YES.getValue(),
                Qos.AT_LEAST_ONCE.getValue(), MessageType.P2P.getValue(), dataJson.toJSONString());
    }

    /**
     * 删除好友
     * 
     * @param userId
     * @param callback
     */
    public void deleteFriend(long userId, final MSCallback<String, String> callback) {
        // 组装消息
        MSMessage msMessage = assembleDeleteFriendMSMessage(userId);
        // Result-code operation with codes 0 and 1 handled; the friend's id is sent as a bare
        // number.
        try {
            msClient.req(msMessage, new ReqCallback() {

                @Override
                public void onSuccess(Object... objects) {
                    if (callback != null && objects != null && objects.length != 0) {
                        MSMessage msMessage = (MSMessage) objects[0];
                        int result = resolveDeleteFriendResult(msMessage);
                        // Only codes 0 and 1 lead to a callback; any other code is silently
                        // dropped.
                        switch (result) {
                            case 0:
                                callback.onSuccess(REQUEST_SUCCESS);
                                break;
                            case 1:
                                callback.onFail("指定用户不存在");
                                break;
                        }
                    }
                }

                @Override
                public void onFail(Object... objects) {
                    if (callback != null && objects != null && objects.length != 0) {
                        callback.onFail("删除好友失败！");
                    }
                }
            });
        } catch (Exception e) {
            Logs.e(TAG, e);
        }
    }

    // 解析结果，结果为int类型
    private int resolveDeleteFriendResult(MSMessage msMessage) {
        // Reads the integer `data` of the reply; see `resolveAddFriendResult` for the
        // missing-field case.
        return JSON.parseObject(msMessage.getMessageBody()).getInteger("data");
    }

    // 组装删除好友消息体
    private MSMessage assembleDeleteFriendMSMessage(long userId) {
        JSONObject dataJson = new JSONObject();
        dataJson.put("bizType", BizType.MSG.getValue());
        dataJson.put("subType", SubType.DELETE_FRIEND.getValue());
        dataJson.put("contentStyle", ContentStyle.TEXT.getValue());

        // 消息体参数
        dataJson.put("data", userId);

        // Sent as P2P, like the other requests that change data.
        return assembleMSMessage(CommunicationType.REQ.getValue(), Dup.YES.getValue(),
                Qos.AT_LEAST_ONCE.getValue(), MessageType.P2P.getValue(), dataJson.toJSONString());
    }

    /**
     * 添加群
     * 
     * @param groupId
     * @param callback
     */
    public void addGroup(Long groupId, final MSCallback callback) {
        // Joins a group by id; codes 0–2 are mapped in the callback below.
        MSMessage msMessage = assembleAddGroupMSMessage(groupId);
        try {
            msClient.req(msMessage, new ReqCallback() {

                @Override
                public void onSuccess(Object... objects) {
                    if (callback != null && objects != null && objects.length != 0) {
                        MSMessage msMessage = (MSMessage) objects[0];
                        // 获取返回结果
                        int result = resolveAddGroupResult(msMessage);

                        // Codes other than 0, 1 and 2 produce no callback.
                        switch (result) {
                            case 0:
                                callback.onSuccess(REQUEST_SUCCESS);
                                break;
                            case 1:
                                callback.onFail("指定群不存在");
                                break;
                            case 2:
                                callback.onFail("己加过该群");
                                break;
                        }
                    }
                }

                @Override
                public void onFail(Object... objects) {
                    if (callback != null && objects != null && objects.length != 0) {
                        callback.onFail("获取群信息列表失败");
                    }
                }
            });
        } catch (Exception e) {
            Logs.e(TAG, e);
        }
    }

    // 获取"data"内容
    private int resolveAddGroupResult(MSMessage msMessage) {
        // Integer `data` of the reply, with the same null-unboxing rule as the other result
        // readers.
        return JSON.parseObject(msMessage.getMessageBody()).getInteger("data");
    }

    // 组装消息体
    private MSMessage assembleAddGroupMSMessage(Long groupId) {
        // The group id is written as a bare number in `data`, and the content style is TEXT.
        JSONObject dataJson = new JSONObject();

        dataJson.put("bizType", BizType.MSG.getValue());
        dataJson.put("subType", SubType.ADD_GROUP.getValue());
        dataJson.put("contentStyle", ContentStyle.TEXT.getValue());

        // 数据填充
        dataJson.put("data", groupId);

        // 调用接口进行组装
        return assembleMSMessage(CommunicationType.REQ.getValue(), Dup.YES.getValue(),
                Qos.AT_LEAST_ONCE.getValue(), MessageType.P2P.getValue(), dataJson.toJSONString());
    }

    /**
     * 移除群
     * 
     * @param groupId
     * @param callback
     */
    public void quitGroup(Long groupId, final MSCallback<String, String> callback) {
        // Leaves a group; same three-code handling as `addGroup`, but code 2 has a different
        // meaning here.
        MSMessage msMessage = assembleQuitGroupMSMessage(groupId);
        try {
            msClient.req(msMessage, new ReqCallback() {

                @Override
                public void onSuccess(Object... objects) {
                    if (callback != null && objects != null && objects.length != 0) {
                        MSMessage msMessage = (MSMessage) objects[0];
                        int result = resolveQuitGroupResult(msMessage);
                        // Codes other than 0, 1 and 2 produce no callback.
                        switch (result) {
                            case 0:
                                callback.onSuccess(REQUEST_SUCCESS);
                                break;
                            case 1:
                                callback.onFail("指定群不存在");
                                break;
                            case 2:
                                callback.onFail("用户不在该群中");
                                break;
                        }
                    }
                }

                @Override
                public void onFail(Object... objects) {
                    if (callback != null && objects != null && objects.length != 0) {
                        callback.onFail("获取群信息列表失败！");
                    }
                }
            });
        } catch (Exception e) {
            Logs.e(TAG, e);
        }
    }

    // 获取data内容
    private int resolveQuitGroupResult(MSMessage msMessage) {
        // Integer `data` of the reply, with the same null-unboxing rule as the other result
        // readers.
        return JSON.parseObject(msMessage.getMessageBody()).getInteger("data");
    }

    // 组装消息体
    private MSMessage assembleQuitGroupMSMessage(Long groupId) {
        // Same layout as the join request; only the sub-type differs.
        JSONObject dataJson = new JSONObject();

        dataJson.put("bizType", BizType.MSG.getValue());
        dataJson.put("subType", SubType.QUIT_GROUP.getValue());
        dataJson.put("contentStyle", ContentStyle.TEXT.getValue());

        // 数据填充
        dataJson.put("data", groupId);

        // 调用接口进行组装
        return assembleMSMessage(CommunicationType.REQ.getValue(), Dup.YES.getValue(),
                Qos.AT_LEAST_ONCE.getValue(), MessageType.P2P.getValue(), dataJson.toJSONString());
    }

    /**
     * 添加到黑名单
     * 
     * @param userId 用户Id
     * @param callback
     */
    public void addBlackList(Long userId, final MSCallback callback) {
        // 组装消息
        MSMessage msMessage = assembleAddBlackListMSMessage(userId);
        // Result-code operation; the user id is sent as a bare number.
        try {
            msClient.req(msMessage, new ReqCallback() {

                @Override
                public void onSuccess(Object... objects) {
                    if (callback != null && objects != null && objects.length != 0) {
                        MSMessage msMessage = (MSMessage) objects[0];
                        int result = resolveAddBlackListResult(msMessage);
                        // Only codes 0 and 1 are mapped; any other code calls nothing.
                        switch (result) {
                            case 0:
                                callback.onSuccess(REQUEST_SUCCESS);
                                break;
                            case 1:
                                callback.onFail("指定用户不存在");
                                break;
                        }
                    }
                }

                @Override
                public void onFail(Object... objects) {
                    if (callback != null && objects != null && objects.length != 0) {
                        callback.onFail("获取群信息列表失败！");
                    }
                }
            });
        } catch (Exception e) {
            Logs.e(TAG, e);
        }
    }

    // 获取data内容
    private int resolveAddBlackListResult(MSMessage msMessage) {
        // Integer `data` of the reply, with the same null-unboxing rule as the other result
        // readers.
        return JSON.parseObject(msMessage.getMessageBody()).getInteger("data");
    }

    // 组装消息内容
    private MSMessage assembleAddBlackListMSMessage(Long userId) {
        // Uses sub-type `ADD_BLACKLIST` with TEXT content and P2P message type.
        JSONObject dataJson = new JSONObject();

        dataJson.put("bizType", BizType.MSG.getValue());
        dataJson.put("subType", SubType.ADD_BLACKLIST.getValue());
        dataJson.put("contentStyle", ContentStyle.TEXT.getValue());

        // 填写消息体
        dataJson.put("data", userId);

        // 调用接口进行组装
        return assembleMSMessage(CommunicationType.REQ.getValue(), Dup.YES.getValue(),
                Qos.AT_LEAST_ONCE.getValue(), MessageType.P2P.getValue(), dataJson.toJSONString());
    }

    /**
     * 从黑名单移除
     * 
     * @param userId
     * @param callback
     */
    public void removeBlackList(Long userId, final MSCallback callback) {
        // Mirrors `addBlackList`, with codes 0 and 1 mapped the same way.
        MSMessage msMessage = assembleRemoveBlackListMSMessage(userId);
        try {
            msClient.req(msMessage, new ReqCallback() {

                @Override
                public void onSuccess(Object... objects) {
                    if (callback != null && objects != null && objects.length != 0) {
                        MSMessage msMessage = (MSMessage) objects[0];
                        int result = resolveRemoveBlackList(msMessage);
                        // Any code other than 0 or 1 produces no callback.
                        switch (result) {
                            case 0:
                                callback.onSuccess(REQUEST_SUCCESS);
                                break;
                            case 1:
                                callback.onFail("指定用户不存在");
                                break;
                        }
                    }
                }

                @Override
                public void onFail(Object... objects) {
                    if (callback != null && objects != null && objects.length != 0) {
                        callback.onFail("移除黑名单失败！");
                    }
                }
            });
        } catch (Exception e) {
            Logs.e(TAG, e);
        }
    }

    private int resolveRemoveBlackList(MSMessage msMessage) {
        // Integer `data` of the reply; a missing field throws when unboxed.
        return JSON.parseObject(msMessage.getMessageBody()).getInteger("data");
    }

    // 消息组装
    private MSMessage assembleRemoveBlackListMSMessage(Long userId) {
        // Differs from the add request only in sub-type `DELETE_BLACKLIST`.
        JSONObject dataJson = new JSONObject();

        dataJson.put("bizType", BizType.MSG.getValue());
        // The removal sub-type is `DELETE_BLACKLIST`, not a separate "remove" constant.
        dataJson.put("subType", SubType.DELETE_BLACKLIST.getValue());
        dataJson.put("contentStyle", ContentStyle.TEXT.getValue());

        // 消息填充
        dataJson.put("data", userId);

        // 调用接口进行组装
        return assembleMSMessage(CommunicationType.REQ.getValue(), Dup.YES.getValue(),
                Qos.AT_LEAST_ONCE.getValue(), MessageType.P2P.getValue(), dataJson.toJSONString());
    }

    /**
     * 查找好友信息
     * 
     * @param keyword
     * @param callback
     */
    public void searchFriend(String keyword,
            final MSCallback<List<SearchResultUser>, String> callback) {
        // 查找数据
        MSMessage msMessage = assembleSearchFriendMSMessage(keyword);
        // Search is a PULL query whose keyword is passed as given; an empty or null keyword is not
        // rejected here.
        try {
            msClient.req(msMessage, new ReqCallback() {

                @Override
                public void onSuccess(Object... objects) {
                    if (callback != null && objects != null && objects.length != 0) {
                        MSMessage msMessage = (MSMessage) objects[0];
                        // The callback gets the users in the order of the reply's array.
                        List<SearchResultUser> users = resolveSearchFriendResult(msMessage);
                        callback.onSuccess(users);
                    }
                }

                @Override
                public void onFail(Object... objects) {
                    if (callback != null && objects != null && objects.length != 0) {
                        callback.onFail("获取群信息列表失败！");
                    }

                }
            });
        } catch (Exception e) {
            Logs.e(TAG, e);
        }
    }

    private List<SearchResultUser> resolveSearchFriendResult(MSMessage msMessage) {
        String messageBody = JSON.parseObject(msMessage.getMessageBody()).getString("data");
        // `data` must be a JSON array; each element is mapped onto `SearchResultUser`.
        return JSON.parseArray(messageBody, SearchResultUser.class);
    }

    /**
     * The keyword becomes the plain string value of `data`.
     */
    private MSMessage assembleSearchFriendMSMessage(String keyword) {
        JSONObject dataJson = new JSONObject();

        dataJson.put("bizType", BizType.MSG.getValue());
        dataJson.put("subType", SubType.SEARCH_FRIENDS.getValue());
        dataJson.put("contentStyle", ContentStyle.TEXT.getValue());

        // 填写消息体数据
        dataJson.put("data", keyword);

        // 根据数据进行报文组装
        return assembleMSMessage(CommunicationType.REQ.getValue(), Dup.YES.getValue(),
                Qos.AT_LEAST_ONCE.getValue(), MessageType.PULL.getValue(), dataJson.toJSONString());
    }

    /**
     * 注册讨论组
     * 
     * @param disToken
     * @param disName
     * @param userIds
     * @param callback
     */
    public void registerDiscussGroup(String disToken, String disName, List<Long> userIds,
            final MSCallback callback) {
        // 报文消息组装
        MSMessage msMessage = assembleRegisterDiscussGroupMSMessage(disToken, disName, userIds);
        // Creates a discussion group. The reply is one `DiscussGroup` object, not a result code.
        try {
            msClient.req(msMessage, new ReqCallback() {

                @Override
                public void onSuccess(Object... objects) {
                    if (callback != null && objects != null && objects.length != 0) {
                        MSMessage msMessage = (MSMessage) objects[0];
                        // The returned object comes straight from the reply's `data`.
                        DiscussGroup discussGroup = resolveDiscussGroup(msMessage);
                        callback.onSuccess(discussGroup);
                    }
                }

                @Override
                public void onFail(Object... objects) {
                    if (callback != null && objects != null && objects.length != 0) {
                        callback.onFail("获取群信息列表失败！");
                    }
                }
            });
        } catch (Exception e) {
            Logs.e(TAG, e);
        }
    }

    // 解析
    private DiscussGroup resolveDiscussGroup(MSMessage msMessage) {
        // `data` must be a single JSON object mapped onto `DiscussGroup`.
        String messageBody = JSON.parseObject(msMessage.getMessageBody()).getString("data");
        return JSON.parseObject(messageBody, DiscussGroup.class);
    }

    // 组装消息
    private MSMessage assembleRegisterDiscussGroupMSMessage(String disToken, String disName,
            List<Long> userIds) {
        // P2P request with JSON content, because `data` is a nested object.
        JSONObject dataJson = new JSONObject();

        dataJson.put("bizType", BizType.MSG.getValue());
        dataJson.put("subType", SubType.REGIST_DISCUSS_GROUP.getValue());
        dataJson.put("contentStyle", ContentStyle.JSON.getValue());

        // Holds `disToken`, `disName` and the member id list. For example, ids [3,4] are written
        // as `"userIds":[3,4]`.
        JSONObject parmeterJson = new JSONObject();
        parmeterJson.put("disToken", disToken);
        parmeterJson.put("disName", disName);
        parmeterJson.put("userIds", userIds);
        dataJson.put("data", parmeterJson);

        // 调用接口进行组装
        return assembleMSMessage(CommunicationType.REQ.getValue(), Dup.YES.getValue(),
                Qos.AT_LEAST_ONCE.getValue(), MessageType.P2P.getValue(), dataJson.toJSONString());
    }

    /**
     * 获取讨论组列表
     * 
     * @param disIds
     * @param callback
     */
    public void getDiscussGroupList(List<Long> disIds, final MSCallback callback) {
        // 消息报文组装
        MSMessage msMessage = assembleGetDiscussGroupListMSMessage(disIds);
        // Fetches several discussion groups by id; the reply is parsed into a list by
        // `resolveDiscussGroupList`.
        try {
            msClient.req(msMessage, new ReqCallback() {

                @Override
                public void onSuccess(Object... objects) {
                    if (callback != null && objects != null && objects.length != 0) {
                        MSMessage msMessage = (MSMessage) objects[0];
                        // The list order is that of the parsed map's keys.
                        List<DiscussGroup> discussGroups = resolveDiscussGroupList(msMessage);
                        callback.onSuccess(discussGroups);
                    }
                }

                @Override
                public void onFail(Object... objects) {
                    if (callback != null && objects != null && objects.length != 0) {
                        callback.onFail("获取群信息列表失败！");
                    }
                }
            });
        } catch (Exception e) {
            Logs.e(TAG, e);
        }
    }

    // 解析讨论组列表
    private List<DiscussGroup> resolveDiscussGroupList(MSMessage msMessage) {
        String messageBody = JSON.parseObject(msMessage.getMessageBody()).getString("data");
        // `data` is a map keyed by discussion-group id, parsed into a raw `HashMap` with unchecked
        // types.
        HashMap<String, JSONObject> discussGroupMap = JSON.parseObject(messageBody, HashMap.class);
        List<DiscussGroup> discussGroups = new ArrayList<DiscussGroup>();
        // Iteration follows `HashMap` key order, which is unspecified.
        for (String disId : discussGroupMap.keySet()) {
            try {
                JSONObject discussGroupObject = discussGroupMap.get(disId);
                DiscussGroup discussGroup = JSON.parseObject(discussGroupObject.toJSONString(),
                        DiscussGroup.class);
                // The map key becomes the group's `disId`, overriding any id field inside the
                // value. For example, key "8" gives `disId` 8. A non-numeric key throws
                // `NumberFormatException`, which the `JSONException` catch does not handle.
                discussGroup.setDisId(Long.valueOf(disId));
                discussGroups.add(discussGroup);
            } catch (JSONException e) {
                // An entry that fails JSON conversion is logged and skipped; the others are still
                // returned.
                Logs.e(TAG, e);
            }
        }
        return discussGroups;
    }

    // 组装消息
    private MSMessage assembleGetDiscussGroupListMSMessage(List<Long> disIds) {
        // The ids are sent as a JSON array, with content style JSON.
        JSONObject dataJson = new JSONObject();

        dataJson.put("bizType", BizType.MSG.getValue());
        dataJson.put("subType", SubType.DISCUSS_GOURP_LIST.getValue());
        dataJson.put("contentStyle", ContentStyle.JSON.getValue());

        // 消息填充
        dataJson.put("data", disIds);

        // 组装
        return assembleMSMessage(CommunicationType.REQ.getValue(), Dup.YES.getValue(),
                Qos.AT_LEAST_ONCE.getValue(), MessageType.PULL.getValue(), dataJson.toJSONString());
    }

    /**
     * 获取讨论组成员列表
     * 
     * @param disId
     * @param callback
     */
    public void getDiscussGroupMemberIdList(Long disId, final MSCallback callback) {
        // 消息报文组装
        MSMessage msMessage = assembleGetDiscussGroupMemberListMSMessage(disId);
        // Returns member ids of one discussion group as a `Long` list.
        try {
            msClient.req(msMessage, new ReqCallback() {

                @Override
                public void onSuccess(Object... objects) {
                    if (callback != null && objects != null && objects.length != 0) {
                        MSMessage msMessage = (MSMessage) objects[0];
                        // Already converted element by element to `Long` by `parseArray`.
                        List<Long> userIds = resolveDiscussGroupMemberIdList(msMessage);
                        callback.onSuccess(userIds);
                    }
                }

                @Override
                public void onFail(Object... objects) {
                    if (callback != null && objects != null && objects.length != 0) {
                        callback.onFail("获取群信息列表失败！");
                    }
                }
            });
        } catch (Exception e) {
            Logs.e(TAG, e);
        }
    }

    // 解析讨论组成员列表
    private List<Long> resolveDiscussGroupMemberIdList(MSMessage msMessage) {
        // `data` must be a JSON array of ids; `parseArray` with `Long.class` turns `[5]` into
        // `[5L]`.
        String messageBody = JSON.parseObject(msMessage.getMessageBody()).getString("data");
        return JSON.parseArray(messageBody, Long.class);
    }

    // 报文组装
    private MSMessage assembleGetDiscussGroupMemberListMSMessage(Long disId) {
        // A single discussion-group id is sent as a bare number in `data`.
        JSONObject dataJson = new JSONObject();

        dataJson.put("bizType", BizType.MSG.getValue());
        dataJson.put("subType", SubType.DISCUSS_GOURP_MEMBER_LIST.getValue());
        dataJson.put("contentStyle", ContentStyle.TEXT.getValue());

        // 消息体填充
        dataJson.put("data", disId);

        // 取得当前报文
        return assembleMSMessage(CommunicationType.REQ.getValue(), Dup.YES.getValue(),
                Qos.AT_LEAST_ONCE.getValue(), MessageType.PULL.getValue(), dataJson.toJSONString());
    }

    /**
     * 创建群
     * 
     * @param groupName
     * @param desc
     * @param callback
     */
    public void createGroup(String groupName, String desc, final MSCallback<Group, String> callback) {

        // 组装报文
        MSMessage msMessage = assembleCreateGroupMSMessage(groupName, desc);
        // The reply is the created `Group` itself, not a result code.
        try {
            msClient.req(msMessage, new ReqCallback() {

                @Override
                public void onSuccess(Object... objects) {
                    if (callback != null && objects != null && objects.length != 0) {
                        MSMessage msMessage = (MSMessage) objects[0];
                        // Unlike `resolveGroupInfoList`, no owner id is set on this `Group`; it
                        // holds only what the reply contains.
                        Group group = resolveCreateGroupResult(msMessage);
                        callback.onSuccess(group);
                    }
                }

                @Override
                public void onFail(Object... objects) {
                    if (callback != null && objects != null && objects.length != 0) {
                        callback.onFail("获取群信息列表失败！");
                    }
                }
            });
        } catch (Exception e) {
            Logs.e(TAG, e);
        }
    }

    // 解析群
    private Group resolveCreateGroupResult(MSMessage msMessage) {
        // `data` must be one JSON object, mapped onto `Group`.
        String messageBody = JSON.parseObject(msMessage.getMessageBody()).getString("data");
        return JSON.parseObject(messageBody, Group.class);
    }

    // 组装消息
    private MSMessage assembleCreateGroupMSMessage(String groupName, String desc) {
        // Name and description go into a nested `data` object as `groupName` and `desc`.
        JSONObject dataJson = new JSONObject();

        dataJson.put("bizType", BizType.MSG.getValue());
        dataJson.put("subType", SubType.CREATE_GROUP.getValue());
        dataJson.put("contentStyle", ContentStyle.JSON.getValue());

        JSONObject parmeterJson = new JSONObject();
        parmeterJson.put("groupName", groupName);
        parmeterJson.put("desc", desc);
        dataJson.put("data", parmeterJson);

        return assembleMSMessage(CommunicationType.REQ.getValue(), Dup.YES.getValue(),
                Qos.AT_LEAST_ONCE.getValue(), MessageType.P2P.getValue(), dataJson.toJSONString());
    }

    /**
     * 删除群
     * 
     * @param groupId
     * @param callback
     */
    public void deleteGroup(Long groupId, final MSCallback callback) {
        // 组装消息
        MSMessage msMessage = assembleDeleteGroupMSMessage(groupId);
        // Result-code operation for removing a whole group, with codes 0–2 mapped below.
        try {
            msClient.req(msMessage, new ReqCallback() {

                @Override
                public void onSuccess(Object... objects) {
                    if (callback != null && objects != null && objects.length != 0) {
                        MSMessage msMessage = (MSMessage) objects[0];
                        int result = resolveDeleteGroupResult(msMessage);
                        // Codes other than 0, 1 and 2 produce no callback.
                        switch (result) {
                            case 0:
                                callback.onSuccess(REQUEST_SUCCESS);
                                break;
                            case 1:
                                callback.onFail("指定群不存在");
                                break;
                            case 2:
                                callback.onFail("没有足够权限操作");
                                break;
                        }
                    }
                }

                @Override
                public void onFail(Object... objects) {
                    if (callback != null && objects != null && objects.length != 0) {
                        callback.onFail("获取群信息列表失败！");
                    }
                }
            });
        } catch (Exception e) {
            Logs.e(TAG, e);
        }
    }

    // 解析返回数据
    private int resolveDeleteGroupResult(MSMessage msMessage) {
        // Integer `data` of the reply, with the same null-unboxing rule as the other result
        // readers.
        return JSON.parseObject(msMessage.getMessageBody()).getInteger("data");
    }

    // 组装消息
    private MSMessage assembleDeleteGroupMSMessage(Long groupId) {
        // The group id is written as a bare number in `data`.
        JSONObject dataJson = new JSONObject();

        dataJson.put("bizType", BizType.MSG.getValue());
        dataJson.put("subType", SubType.DELETE_GROUP.getValue());
        dataJson.put("contentStyle", ContentStyle.TEXT.getValue());

        dataJson.put("data", groupId);

        // 得到报文
        return assembleMSMessage(CommunicationType.REQ.getValue(), Dup.YES.getValue(),
                Qos.AT_LEAST_ONCE.getValue(), MessageType.P2P.getValue(), dataJson.toJSONString());
    }

    /**
     * 添加群成员
     * 
     * @param groupId
     * @param userId
     * @param callback
     */
    public void inviteGroupMember(Long groupId, Long userId, final MSCallback<String, String> callback) {
        // 消息报文组装
        MSMessage msMessage = assembleInviteGroupMemberMSMessage(groupId, userId);
        // Result-code operation with five mapped codes, 0–4.
        try {
            msClient.req(msMessage, new ReqCallback() {

                @Override
                public void onSuccess(Object... objects) {
                    if (callback != null && objects != null && objects.length != 0) {
                        MSMessage msMessage = (MSMessage) objects[0];
                        int result = resolveInviteGroupMemberResult(msMessage);
                        // 0 请求成功 1 指定群不存在 2 指定用户不存在 3 当前用户已经在群中 4 无权邀请
                        switch (result) {
                            // Any code above 4, or otherwise unmapped, calls nothing.
                            case 0:
                                callback.onSuccess(REQUEST_SUCCESS);
                                break;
                            case 1:
                                callback.onFail("指定群不存在");
                                break;
                            case 2:
                                callback.onFail("指定用户不存在");
                                break;
                            case 3:
                                callback.onFail("当前用户已经在群中");
                                break;
                            case 4:
                                callback.onFail("无权邀请");
                                break;
                        }
                    }
                }

                @Override
                public void onFail(Object... objects) {
                    if (callback != null && objects != null && objects.length != 0) {
                        callback.onFail("获取群信息列表失败！");
                    }
                }
            });
        } catch (Exception e) {
            Logs.e(TAG, e);
        }
    }

    // 返回数据解释
    private int resolveInviteGroupMemberResult(MSMessage msMessage) {
        // Integer `data` of the reply; a missing field throws when unboxed.
        return JSON.parseObject(msMessage.getMessageBody()).getInteger("data");
    }

    // 消息组装
    private MSMessage assembleInviteGroupMemberMSMessage(Long groupId, Long userId) {
        // Group id and invited user id are sent together in a nested `data` object.
        JSONObject dataJson = new JSONObject();

        dataJson.put("bizType", BizType.MSG.getValue());
        dataJson.put("subType", SubType.INVITE_GROUP_MEMBER.getValue());
        dataJson.put("contentStyle", ContentStyle.JSON.getValue());

        JSONObject parmeterJson = new JSONObject();
        parmeterJson.put("groupId", groupId); // 群ID
        parmeterJson.put("userId", userId); // 操作用户
        dataJson.put("data", parmeterJson);

        // 得到报文
        return assembleMSMessage(CommunicationType.REQ.getValue(), Dup.YES.getValue(),
                Qos.AT_LEAST_ONCE.getValue(), MessageType.P2P.getValue(), dataJson.toJSONString());
    }

    /**
     * 删除群成员
     * 
     * @param groupId
     * @param userId
     * @param callback
     */
    public void deleteGroupMember(Long groupId, Long userId, final MSCallback callback) {
        // 消息报文组装
        MSMessage msMessage = assembleDeleteGroupMemberMSMessage(groupId, userId);
        // Result-code operation with codes 0–4 mapped below.
        try {
            msClient.req(msMessage, new ReqCallback() {

                @Override
                public void onSuccess(Object... objects) {
                    if (callback != null && objects != null && objects.length != 0) {
                        MSMessage msMessage = (MSMessage) objects[0];
                        int result = resolveDeleteGroupMemberResult(msMessage);
                        // Codes outside 0–4 produce no callback.
                        switch (result) {
                            case 0:
                                callback.onSuccess(REQUEST_SUCCESS);
                                break;
                            case 1:
                                callback.onFail("指定群不存在");
                                break;
                            case 2:
                                callback.onFail("指定用户在该群中");
                                break;
                            case 3:
                                callback.onFail("无权删除群成员");
                                break;
                            case 4:
                                callback.onFail("无法删除自己");
                                break;
                        }
                    }
                }

                @Override
                public void onFail(Object... objects) {
                    if (callback != null && objects != null && objects.length != 0) {
                        callback.onFail("获取群信息列表失败！");
                    }
                }
            });
        } catch (Exception e) {
            Logs.e(TAG, e);
        }
    }

    // 数据解释
    // 0 请求成功 1 指定群不存在 2 指定用户在群中 3 无权删除群成员 4 无法删除自己
    private int resolveDeleteGroupMemberResult(MSMessage msMessage) {
        // Integer `data` of the reply, with the same null-unboxing rule as the other result
        // readers.
        return JSON.parseObject(msMessage.getMessageBody()).getInteger("data");
    }

    // 消息组装
    private MSMessage assembleDeleteGroupMemberMSMessage(Long groupId, Long userId) {
        // Same nested `data` layout as the invite request; only the sub-type differs.
        JSONObject dataJson = new JSONObject();

        dataJson.put("bizType", BizType.MSG.getValue());
        dataJson.put("subType", SubType.DELETE_GROUP_MEMBER.getValue());
        dataJson.put("contentStyle", ContentStyle.JSON.getValue());

        JSONObject parmeterJson = new JSONObject();
        parmeterJson.put("groupId", groupId); // 群ID
        parmeterJson.put("userId", userId); // 操作用户
        dataJson.put("data", parmeterJson);

        // 得到报文
        return assembleMSMessage(CommunicationType.REQ.getValue(), Dup.YES.getValue(),
                Qos.AT_LEAST_ONCE.getValue(), MessageType.P2P.getValue(), dataJson.toJSONString());
    }

    /**
     * 更新群信息
     * 
     * @param groupId
     * @param groupName
     * @param desc
     * @param callback
     */
    public void updateGroup(Long groupId, String groupName, String desc, final MSCallback<String, String> callback) {
        // 消息报文组装
        MSMessage msMessage = assembleUpdateGroupMSMessage(groupId, groupName, desc);
        // Result-code operation for editing a group's name and description.
        try {
            msClient.req(msMessage, new ReqCallback() {

                @Override
                public void onSuccess(Object... objects) {
                    if (callback != null && objects != null && objects.length != 0) {
                        MSMessage msMessage = (MSMessage) objects[0];
                        int result = resolveUpdateGroupResult(msMessage);
                        // Codes other than 0, 1 and 2 produce no callback.
                        switch (result) {
                            case 0:
                                callback.onSuccess(REQUEST_SUCCESS);
                                break;
                            case 1:
                                callback.onFail("指定群不存在");
                                break;
                            case 2:
                                callback.onFail("没有权限修改该群信息");
                                break;
                        }
                    }
                }

                @Override
                public void onFail(Object... objects) {
                    if (callback != null && objects != null && objects.length != 0) {
                        callback.onFail("获取群信息列表失败！");
                    }
                }
            });
        } catch (Exception e) {
            Logs.e(TAG, e);
        }
    }

    // 数据解释
    // 0 请求成功 1 指定群不存在 2 没有权限修改该群信息
    private int resolveUpdateGroupResult(MSMessage msMessage) {
        // Integer `data` of the reply; a missing field throws when unboxed.
        return JSON.parseObject(msMessage.getMessageBody()).getInteger("data");
    }

    // 消息组装
    private MSMessage assembleUpdateGroupMSMessage(Long groupId, String groupName, String desc) {
        // Group id, name and description are sent in one nested object.
        JSONObject dataJson = new JSONObject();

        dataJson.put("bizType", BizType.MSG.getValue());
        dataJson.put("subType", SubType.UPDATE_GROUP.getValue());
        dataJson.put("contentStyle", ContentStyle.JSON.getValue());

        JSONObject parmeterJson = new JSONObject();
        parmeterJson.put("groupId", groupId); // 群ID
        parmeterJson.put("groupName", groupName); // 群名称
        parmeterJson.put("desc", desc); // 群描述
        dataJson.put("data", parmeterJson);

        // 得到报文
        return assembleMSMessage(CommunicationType.REQ.getValue(), Dup.YES.getValue(),
                Qos.AT_LEAST_ONCE.getValue(), MessageType.P2P.getValue(), dataJson.toJSONString());
    }

    /**
     * 建好友分组
     * 
     * @param friendGroupName
     * @param callback
     */
    public void createFriendGroup(String friendGroupName, final MSCallback callback) {
        // 消息报文组装
        MSMessage msMessage = assembleCreateFriendGroupMSMessage(friendGroupName);
        // Result-code operation where only code 0 is mapped.
        try {
            msClient.req(msMessage, new ReqCallback() {

                @Override
                public void onSuccess(Object... objects) {
                    if (callback != null && objects != null && objects.length != 0) {
                        MSMessage msMessage = (MSMessage) objects[0];
                        int result = resolveCreateFriendGroupResult(msMessage);
                        // Only 0 triggers `onSuccess`; every other code produces no callback at
                        // all.
                        if (result == 0) {
                            callback.onSuccess(REQUEST_SUCCESS);
                        }
                    }
                }

                @Override
                public void onFail(Object... objects) {
                    if (callback != null && objects != null && objects.length != 0) {
                        callback.onFail("获取群信息列表失败！");
                    }
                }
            });
        } catch (Exception e) {
            Logs.e(TAG, e);
        }
    }

    // 数据解释
    // 0 请求成功
    private int resolveCreateFriendGroupResult(MSMessage msMessage) {
        // Integer `data` of the reply, with the same null-unboxing rule as the other result
        // readers.
        return JSON.parseObject(msMessage.getMessageBody()).getInteger("data");
    }

    // 消息组装
    private MSMessage assembleCreateFriendGroupMSMessage(String friendGroupName) {
        // The new group name is wrapped in a nested object under `friendGroupName`, with content
        // style JSON.
        JSONObject dataJson = new JSONObject();

        dataJson.put("bizType", BizType.MSG.getValue());
        dataJson.put("subType", SubType.CREATE_FRIEND_GROUP.getValue());
        dataJson.put("contentStyle", ContentStyle.JSON.getValue());

        JSONObject parmeterJson = new JSONObject();
        parmeterJson.put("friendGroupName", friendGroupName); // 分组名称
        dataJson.put("data", parmeterJson);

        // 得到报文
        return assembleMSMessage(CommunicationType.REQ.getValue(), Dup.YES.getValue(),
                Qos.AT_LEAST_ONCE.getValue(), MessageType.P2P.getValue(), dataJson.toJSONString());
    }

    /**
     * 删除好友分组
     * 
     * @param friendGroupId
     * @param callback
     */
    public void deleteFriendGroup(Long friendGroupId, final MSCallback callback) {
        // 消息报文组装
        MSMessage msMessage = assembleDeleteFriendGroupMSMessage(friendGroupId);
        // Result-code operation with codes 0 and 1 mapped.
        try {
            msClient.req(msMessage, new ReqCallback() {

                @Override
                public void onSuccess(Object... objects) {
                    if (callback != null && objects != null && objects.length != 0) {
                        MSMessage msMessage = (MSMessage) objects[0];
                        int result = resolveDeleteFriendGroupResult(msMessage);// 0 请求成功 1
                                                                               // 操作分组不存在
                        switch (result) {
                            // Codes other than 0 and 1 produce no callback.
                            case 0:
                                callback.onSuccess(REQUEST_SUCCESS);
                                break;
                            case 1:
                                callback.onFail("操作分组不存在");
                                break;
                        }
                    }
                }

                @Override
                public void onFail(Object... objects) {
                    if (callback != null && objects != null && objects.length != 0) {
                        callback.onFail("获取群信息列表失败！");
                    }
                }
            });
        } catch (Exception e) {
            Logs.e(TAG, e);
        }
    }

    // 返回数据解释
    // 0 请求成功 1 操作分组不存在
    private int resolveDeleteFriendGroupResult(MSMessage msMessage) {
        // Integer `data` of the reply; a missing field throws when unboxed.
        return JSON.parseObject(msMessage.getMessageBody()).getInteger("data");
    }

    // 消息组装
    private MSMessage assembleDeleteFriendGroupMSMessage(Long friendGroupId) {
        // The friend-group id is written as a bare number, with TEXT content style.
        JSONObject dataJson = new JSONObject();

        dataJson.put("bizType", BizType.MSG.getValue());
        dataJson.put("subType", SubType.DELETE_FRIEND_GROUP.getValue());
        dataJson.put("contentStyle", ContentStyle.TEXT.getValue());

        dataJson.put("data", friendGroupId); // 分组ID

        // 得到报文
        return assembleMSMessage(CommunicationType.REQ.getValue(), Dup.YES.getValue(),
                Qos.AT_LEAST_ONCE.getValue(), MessageType.P2P.getValue(), dataJson.toJSONString());
    }

    /**
     * 更新好友分组
     * 
     * @param friendGroupId
     * @param friendGroupName
     * @param callback
     */
    public void updateFriendGroup(Long friendGroupId, String friendGroupName,
            final MSCallback callback) {
        // 消息报文组装
        MSMessage msMessage = assembleUpdateFriendGroupMSMessage(friendGroupId, friendGroupName);
        // Renames a friend group; codes 0 and 1 are mapped below.
        try {
            msClient.req(msMessage, new ReqCallback() {

                @Override
                public void onSuccess(Object... objects) {
                    if (callback != null && objects != null && objects.length != 0) {
                        MSMessage msMessage = (MSMessage) objects[0];
                        int result = resolveUpdateFriendGroupResult(msMessage);// 0 请求成功 1
                                                                               // 更新失败
                        switch (result) {
                            // Codes other than 0 and 1 produce no callback.
                            case 0:
                                callback.onSuccess(REQUEST_SUCCESS);
                                break;
                            case 1:
                                callback.onFail("更新失败");
                                break;
                        }
                    }
                }

                @Override
                public void onFail(Object... objects) {
                    if (callback != null && objects != null && objects.length != 0) {
                        callback.onFail("获取群信息列表失败！");
                    }
                }
            });
        } catch (Exception e) {
            Logs.e(TAG, e);
        }
    }

    // 0 请求成功 1 更新失败
    private int resolveUpdateFriendGroupResult(MSMessage msMessage) {
        // Integer `data` of the reply, with the same null-unboxing rule as the other result
        // readers.
        return JSON.parseObject(msMessage.getMessageBody()).getInteger("data");
    }

    // 消息组装
    private MSMessage assembleUpdateFriendGroupMSMessage(Long friendGroupId, String friendGroupName) {
        // The id and the new name travel together in a nested object.
        JSONObject dataJson = new JSONObject();

        dataJson.put("bizType", BizType.MSG.getValue());
        dataJson.put("subType", SubType.UPDATE_FRIEND_GROUP.getValue());
        dataJson.put("contentStyle", ContentStyle.JSON.getValue());

        JSONObject parmeterJson = new JSONObject();
        parmeterJson.put("friendGroupId", friendGroupId); // 分组ID
        parmeterJson.put("friendGroupName", friendGroupName); // 分组名称
        dataJson.put("data", parmeterJson);

        // 得到报文
        return assembleMSMessage(CommunicationType.REQ.getValue(), Dup.YES.getValue(),
                Qos.AT_LEAST_ONCE.getValue(), MessageType.P2P.getValue(), dataJson.toJSONString());
    }

    /**
     * 移动好友分组
     * 
     * @param fromFriendGroupId
     * @param toFriendGroupId
     * @param userId
     * @param callback
     */
    public void moveFriend(Long fromFriendGroupId, Long toFriendGroupId, Long userId,
            final MSCallback<String, String> callback) {
        // 消息报文组装
        MSMessage msMessage = assembleMoveFriendMSMessage(fromFriendGroupId, toFriendGroupId, userId);
        // Moves one friend between friend groups; codes 0–4 are mapped below.
        try {
            msClient.req(msMessage, new ReqCallback() {

                @Override
                public void onSuccess(Object... objects) {
                    if (callback != null && objects != null && objects.length != 0) {
                        MSMessage msMessage = (MSMessage) objects[0];
                        int result = resolveMoveFriendResult(msMessage);
                        // Codes outside 0–4 produce no callback.
                        switch (result) {
                            case 0:
                                callback.onSuccess(REQUEST_SUCCESS);
                                break;
                            case 1:
                                callback.onFail("操作用户不存在");
                                break;
                            case 2:
                                callback.onFail("来源分组不存在");
                                break;
                            case 3:
                                callback.onFail("目标分组不存在");
                                break;
                            case 4:
                                callback.onFail("不能移动到虚拟分组中");
                                break;
                        }
                    }
                }

                @Override
                public void onFail(Object... objects) {
                    if (callback != null && objects != null && objects.length != 0) {
                        callback.onFail("获取群信息列表失败！");
                    }
                }
            });
        } catch (Exception e) {
            Logs.e(TAG, e);
        }
    }

    // 返回数据解释
    // 0:请求成功 1:操作用户不存在 2:来源分组不存在 3:目标分组不存在 4:不能移动到虚拟分组中
    private int resolveMoveFriendResult(MSMessage msMessage) {
        // Integer `data` of the reply; a missing field throws when unboxed.
        return JSON.parseObject(msMessage.getMessageBody()).getInteger("data");
    }

    // 消息组装
    private MSMessage assembleMoveFriendMSMessage(Long fromFriendGroupId, Long toFriendGroupId,
            Long userId) {
        // Source group, target group and user id are all sent in one nested `data` object.
        JSONObject dataJson = new JSONObject();

        dataJson.put("bizType", BizType.MSG.getValue());
        dataJson.put("subType", SubType.MOVE_FRIEND.getValue());
        dataJson.put("contentStyle", ContentStyle.JSON.getValue());

        JSONObject parmeterJson = new JSONObject();
        parmeterJson.put("fromFriendGroupId", fromFriendGroupId); // 来源分组ID
        parmeterJson.put("toFriendGroupId", toFriendGroupId); // 目标分组ID
        parmeterJson.put("userId", userId); // 用户ID
        dataJson.put("data", parmeterJson);

        // 得到报文
        return assembleMSMessage(CommunicationType.REQ.getValue(), Dup.YES.getValue(),
                Qos.AT_LEAST_ONCE.getValue(), MessageType.P2P.getValue(), dataJson.toJSONString());
    }

    /**
     * 获取好友关系
     * 
     * @param friendUserId
     * @param callback
     */
    public void getFriendRelation(Long friendUserId, final MSCallback callback) {
        // 消息报文组装
        MSMessage msMessage = assembleGetFriendRelationMSMessage(friendUserId);
        // A PULL query whose integer result is handed over as is.
        try {
            msClient.req(msMessage, new ReqCallback() {

                @Override
                public void onSuccess(Object... objects) {
                    if (callback != null && objects != null && objects.length != 0) {
                        MSMessage msMessage = (MSMessage) objects[0];
                        // No mapping here: whatever integer the server returns is passed on. For
                        // example, `data` 2 reaches `onSuccess` as 2, so the caller must interpret
                        // the code.
                        int result = resolveGetFriendRelationResult(msMessage);
                        callback.onSuccess(result);
                    }
                }

                @Override
                public void onFail(Object... objects) {
                    if (callback != null && objects != null && objects.length != 0) {
                        callback.onFail("获取群信息列表失败！");
                    }
                }
            });
        } catch (Exception e) {
            Logs.e(TAG, e);
        }
    }

    // 数据解释
    private int resolveGetFriendRelationResult(MSMessage msMessage) {
        // Integer `data` of the reply; a missing field throws when unboxed.
        return JSON.parseObject(msMessage.getMessageBody()).getInteger("data");
    }

    // 消息报文组装
    private MSMessage assembleGetFriendRelationMSMessage(Long friendUserId) {
        // The other user's id is sent as a bare number in `data`.
        JSONObject dataJson = new JSONObject();

        dataJson.put("bizType", BizType.MSG.getValue());
        dataJson.put("subType", SubType.FRIEND_RELATION.getValue());
        dataJson.put("contentStyle", ContentStyle.TEXT.getValue());

        // 消息体填充
        dataJson.put("data", friendUserId);

        // 得到报文
        return assembleMSMessage(CommunicationType.REQ.getValue(), Dup.YES.getValue(),
                Qos.AT_LEAST_ONCE.getValue(), MessageType.PULL.getValue(), dataJson.toJSONString());
    }

    /**
     * 文本消息发送
     * 
     * @param text
     * @param type
     * @param toUserIdOrToUserIds
     * @param callback
     */
    public void sendTextMessage(String text, int type, List<Long> toUserIdOrToUserIds,
                            final MSCallback callback) {

    }

    /**
     * 图片消息发送
     * 
     * @param file
     * @param type
     * @param toUserIdOrToUserIds
     * @param callback
     */
    public void sendPicMessage(File file, int type, List<Long> toUserIdOrToUserIds,
                            final MSCallback callback) {

    }

}
