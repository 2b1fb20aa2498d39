// Stand-in backend (stubs/backend): stands in for the socket.io message service the app logs in to.
package com.melbebex.backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.corundumstudio.socketio.Configuration;
import com.corundumstudio.socketio.SocketIOClient;
import com.corundumstudio.socketio.SocketIOServer;
import com.melbebex.newtonmessage.codec.decode.DefaultDecoder;
import com.melbebex.newtonmessage.codec.encode.DefaultEncoder;
import com.melbebex.newtonmessage.constant.MSProtocol;
import com.melbebex.newtonmessage.entity.ConnAckDynamicHeader;
import com.melbebex.newtonmessage.entity.ConnDynamicHeader;
import com.melbebex.newtonmessage.entity.FixedHeader;
import com.melbebex.newtonmessage.entity.MSMessage;
import com.melbebex.newtonmessage.entity.ReqAckDynamicHeader;
import com.melbebex.newtonmessage.entity.ReqDynamicHeader;
import com.melbebex.newtonmessage.utils.Base64Util;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in message service: stands in for the socket.io message server the app logs in to.
 * Frames travel Base64 on the "data" event and are decoded and encoded with the project's own
 * codec. CONN is checked against users.json (token) and answered with CONNACK 0 or 1; every REQ
 * is acked with a REQACK of its messageId, carrying the answer for subTypes 4 (user info list) and
 * 7 (group info list); subType 2 (offline) ends the user's session; a REQ with receivers is relayed
 * to their connections.
 */
public class MessageService {

    /** the real backend's senders of system notices and todos */
    public static final long NOTICE_SENDER = 1001L;
    public static final long TODO_SENDER = 1002L;
    /** message type server to person */
    public static final int MESSAGE_TYPE_S2P = 4;

    private final StubBackend backend;
    private SocketIOServer server;
    /** userId -> its signed-in connection */
    private final Map<String, SocketIOClient> signedIn = new ConcurrentHashMap<String, SocketIOClient>();
    /** messageIds the clients acked, in order */
    public final List<String> acks = Collections.synchronizedList(new ArrayList<String>());

    public MessageService(StubBackend backend) {
        this.backend = backend;
    }

    public void start() {
        Configuration config = new Configuration();
        config.setHostname(backend.host);
        config.setPort(backend.msgPort);
        // a restart binds again while the last run's connections linger
        config.getSocketConfig().setReuseAddress(true);
        server = new SocketIOServer(config);
        server.addEventListener("data", String.class, (client, data, ack) -> receive(client, data));
        server.addDisconnectListener(client -> signedIn.values().remove(client));
        server.start();
    }

    public void stop() {
        server.stop();
    }

    public boolean isSignedIn(String userId) {
        return signedIn.containsKey(userId);
    }

    private void receive(SocketIOClient client, String data) throws Exception {
        MSMessage message = new DefaultDecoder().decode(Base64Util.decode(data, 0));
        System.out.println("[backend] message service received " + JSON.toJSONString(message));
        int type = message.getFixedHeader().getCommunicationType();
        if (type == MSProtocol.COMMUNICATION_TYPE_CONN) {
            ConnDynamicHeader conn = (ConnDynamicHeader) message.getDynamicHeader();
            JSONObject user = backend.userByToken(conn.getAccessToken());
            if (user != null) {
                signedIn.put(user.getString("userId"), client);
            }
            ConnAckDynamicHeader connAck = new ConnAckDynamicHeader();
            connAck.setConnCode(user != null ? MSProtocol.CONN_CODE_SUCCESS : MSProtocol.CONN_CODE_FAILURE);
            send(client, frame(MSProtocol.COMMUNICATION_TYPE_CONN_ACK, connAck, null));
        } else if (type == MSProtocol.COMMUNICATION_TYPE_REQ) {
            ReqDynamicHeader req = (ReqDynamicHeader) message.getDynamicHeader();
            ReqAckDynamicHeader reqAck = new ReqAckDynamicHeader();
            reqAck.setCode(MSProtocol.RESULT_SUCCESS);
            reqAck.setMessageId(req.getMessageId());
            send(client, frame(MSProtocol.COMMUNICATION_TYPE_REQ_ACK, reqAck, answer(req, message.getMessageBody())));
            if (req.getReceivers() != null && req.getReceivers().length > 0) {
                relay(req, message.getMessageBody());
            }
        } else if (type == MSProtocol.COMMUNICATION_TYPE_REQ_ACK) {
            acks.add(((ReqAckDynamicHeader) message.getDynamicHeader()).getMessageId());
        }
    }

    /** The REQACK body the handlers read for a query, {"data": ...}. */
    private String answer(ReqDynamicHeader req, String body) {
        JSONObject json = JSON.parseObject(body);
        Integer subType = json.getInteger("subType");
        JSONObject data = new JSONObject();
        if (subType != null && subType == 2) {
            signedIn.remove(String.valueOf(req.getSender()));
            System.out.println("[backend] user " + req.getSender() + " went offline");
        } else if (subType != null && subType == 4) {
            for (Object userId : json.getJSONArray("data")) {
                JSONObject user = backend.userById(String.valueOf(userId));
                if (user != null) {
                    JSONObject info = new JSONObject();
                    info.put("userId", user.getString("userId"));
                    info.put("username", user.getString("name"));
                    data.put(user.getString("userId"), info);
                }
            }
        } else if (subType != null && subType == 7) {
            for (Object groupId : json.getJSONArray("data")) {
                JSONObject group = backend.groupById(String.valueOf(groupId));
                if (group != null) {
                    data.put(group.getString("groupId"), group);
                }
            }
        } else {
            return null;
        }
        JSONObject answer = new JSONObject();
        answer.put("data", data);
        return answer.toJSONString();
    }

    /** To each receiver, or to the members of the group a P2G message names, but not back to the sender. */
    private void relay(ReqDynamicHeader req, String body) throws Exception {
        List<String> to = new ArrayList<String>();
        for (long receiver : req.getReceivers()) {
            JSONObject group = req.getMessageType() == MSProtocol.MESSAGE_TYPE_P2G ? backend.groupById(String.valueOf(receiver)) : null;
            if (group != null) {
                for (Object member : group.getJSONArray("members")) {
                    to.add(String.valueOf(member));
                }
            } else {
                to.add(String.valueOf(receiver));
            }
        }
        to.remove(String.valueOf(req.getSender()));
        for (String userId : to) {
            deliver(userId, req.getMessageType(), req.getSender(), req.getReceivers(), req.getMessageId(), body);
        }
    }

    /**
     * What the real backend pushes to a signed-in user, from POST /push:
     * {"to": userId, "type": "chat" | "order" | "notice" | "todo" | "online" | "offline",
     * "from": sender, "group": groupId (chat in a group), "data": ..., "messageId": (a resend)}.
     * Returns the messageId sent, or null when the user is not connected.
     */
    public String push(JSONObject push) throws Exception {
        String type = push.getString("type");
        long from = push.getLongValue("from");
        int messageType = MSProtocol.MESSAGE_TYPE_P2P;
        long[] receivers = {push.getLongValue("to")};
        JSONObject body = new JSONObject();
        body.put("bizType", 0);
        body.put("subType", 0);
        body.put("contentStyle", 0);
        if ("order".equals(type)) {
            body.clear();
            body.put("bizType", 7);
        } else if ("notice".equals(type) || "todo".equals(type)) {
            messageType = MESSAGE_TYPE_S2P;
            from = "notice".equals(type) ? NOTICE_SENDER : TODO_SENDER;
            body.put("contentStyle", "todo".equals(type) ? 5 : 0);
        } else if ("online".equals(type) || "offline".equals(type)) {
            body.put("subType", "online".equals(type) ? 1 : 2);
            body.put("contentStyle", 5);
            JSONObject user = new JSONObject();
            user.put("userId", String.valueOf(from));
            push.put("data", user);
        } else if (push.containsKey("group")) {
            messageType = MSProtocol.MESSAGE_TYPE_P2G;
            receivers = new long[]{push.getLongValue("group")};
        }
        body.put("data", push.get("data"));
        String messageId = push.containsKey("messageId") ? push.getString("messageId") : UUID.randomUUID().toString();
        return deliver(push.getString("to"), messageType, from, receivers, messageId, body.toJSONString()) ? messageId : null;
    }

    private boolean deliver(String userId, int messageType, long sender, long[] receivers, String refMessageId, String body) throws Exception {
        SocketIOClient client = signedIn.get(userId);
        if (client == null) {
            System.out.println("[backend] user " + userId + " not connected, not sent: " + body);
            return false;
        }
        String now = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());
        ReqDynamicHeader req = new ReqDynamicHeader();
        req.setMessageId(refMessageId);
        req.setRefMessageId(refMessageId);
        req.setMessageType(messageType);
        req.setSender(sender);
        req.setReceivers(receivers);
        req.setSendDate(now);
        req.setMsgDate(now);
        send(client, frame(MSProtocol.COMMUNICATION_TYPE_REQ, req, body));
        return true;
    }

    private static MSMessage frame(int communicationType, Object dynamicHeader, String body) {
        FixedHeader fixedHeader = new FixedHeader();
        fixedHeader.setCommunicationType(communicationType);
        fixedHeader.setQos(1);
        MSMessage message = new MSMessage();
        message.setFixedHeader(fixedHeader);
        message.setDynamicHeader(dynamicHeader);
        message.setMessageBody(body);
        return message;
    }

    private void send(SocketIOClient client, MSMessage message) throws Exception {
        System.out.println("[backend] message service sends " + JSON.toJSONString(message));
        client.sendEvent("data", Base64Util.encodeToString(new DefaultEncoder().encode(message), 0));
    }
}
