/*
 * Exercises the DefaultMSClient singleton, which init rebinds to a message service URL. Against
 * StubBackend, a conn carrying the login message must succeed, and a pushed message must be
 * handled and acked once even after repeated init calls. Against a port with no server, a queued
 * conn is resent on its interval and then fails. Waits poll through await, and each test that
 * connects disconnects at the end, because the same singleton carries over between tests.
 */
package com.melbebex.newtonmessage.client;

import com.alibaba.fastjson.JSON;
import com.melbebex.backend.StubBackend;
import com.melbebex.newtonmessage.entity.ConnDynamicHeader;
import com.melbebex.newtonmessage.entity.FixedHeader;
import com.melbebex.newtonmessage.entity.MSMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

/**
 * The client against the stand-in message service (user 10001 signs in with its token) and
 * against a port where nothing listens.
 */
@RunWith(RobolectricTestRunner.class)
public class DefaultMSClientTest {
    private static final String TOKEN = "5A1F0C3E7D2B4A6C9E8F1D0B3C5A7E92";

    /** What a callback was told, with the time. */
    private static class Results implements MSClient.ReqCallback {
        /**
         * The lists are synchronized because callbacks may arrive on client threads while the test
         * thread polls them.
         */
        final List<String> results = Collections.synchronizedList(new ArrayList<String>());
        final List<Long> times = Collections.synchronizedList(new ArrayList<Long>());

        @Override
        public void onSuccess(Object... args) {
            times.add(System.currentTimeMillis());
            results.add("success");
        }

        @Override
        public void onFail(Object... args) {
            times.add(System.currentTimeMillis());
            results.add("fail");
        }
    }

    /**
     * Builds the connect request: communication type 0 in the fixed header and the access token in
     * the connection header.
     */
    private static MSMessage login() {
        MSMessage message = new MSMessage();
        FixedHeader fixedHeader = new FixedHeader();
        fixedHeader.setCommunicationType(0);
        message.setFixedHeader(fixedHeader);
        ConnDynamicHeader header = new ConnDynamicHeader();
        header.setAccessToken(TOKEN);
        message.setDynamicHeader(header);
        return message;
    }

    /**
     * Polls every 20 ms and fails after 20 s; the condition is checked before each sleep, so one
     * that is already true returns at once.
     */
    private static void await(BooleanSupplier condition) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 20000; !condition.getAsBoolean(); Thread.sleep(20)) {
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
        }
    }

    @Test
    public void acksArriveWithoutAReqListenerAndAPushIsHandledOnceAfterAnotherInit() throws Exception {
        StubBackend backend = StubBackend.startOnce();
        MSClient client = DefaultMSClient.getInstance().init(backend.msgUrl());
        await(client::connected);
        Results conn = new Results();
        client.conn(login(), conn);
        await(() -> !conn.results.isEmpty());
        assertEquals("success", conn.results.get(0));

        // as MessageManager does when the message server is set again
        final List<Object> received = Collections.synchronizedList(new ArrayList<Object>());
        MSClient.OnReqListener listener = args -> received.add(args[0]);
        // Two further inits on the same URL each set the same listener; the push below must still
        // be handled once and acked once.
        DefaultMSClient.getInstance().init(backend.msgUrl()).setOnReqListener(listener);
        DefaultMSClient.getInstance().init(backend.msgUrl()).setOnReqListener(listener);
        List<String> acks = backend.getMessageService().acks;
        backend.getMessageService().push(JSON.parseObject("{to:'10001',type:'chat',from:10002,messageId:'client-39',data:'hi'}"));
        await(() -> acks.contains("client-39"));
        // Waits half a second after the first ack so that a duplicate delivery or ack would have
        // time to show.
        Thread.sleep(500);
        assertEquals(1, received.size());
        // Equal first and last indexes mean client-39 was acked exactly once.
        assertEquals(acks.indexOf("client-39"), acks.lastIndexOf("client-39"));
        client.disconnect();
    }

    @Test
    public void resendsWaitTheirIntervalAndAFailedConnLeavesTheNextItsAck() throws Exception {
        // Takes a port the system hands out and closes it, so no server is bound there.
        ServerSocket free = new ServerSocket(0);
        free.close();
        MSOptions options = new MSOptions();
        // Two retries 1000 ms apart with no reconnection: the conn goes out once plus two resends,
        // three sends in all, and then fails.
        options.retryTimes = 2;
        options.retryInterval = 1000;
        options.reconnection = false;
        MSClient client = DefaultMSClient.getInstance().init("http://127.0.0.1:" + free.getLocalPort(), options);
        // while disconnected, each send goes to the disconnect listener
        final List<Long> sends = Collections.synchronizedList(new ArrayList<Long>());
        client.setOnDisconnectListener(args -> sends.add(System.currentTimeMillis()));
        Results first = new Results();
        client.conn(login(), first);
        client.deliver();   // a resend run in 5 s, however far idle runs put the next one
        await(() -> !first.results.isEmpty());
        assertEquals(3, sends.size());
        // Gaps are checked against 900 ms rather than the full 1000 ms interval.
        assertTrue(sends.toString(), sends.get(2) - sends.get(1) >= 900);
        assertTrue(first.times.get(0) - sends.get(2) >= 900);

        StubBackend backend = StubBackend.startOnce();
        // Rebinding the singleton to a live backend lets the earlier client reference connect.
        DefaultMSClient.getInstance().init(backend.msgUrl());
        await(client::connected);
        Results second = new Results();
        client.conn(login(), second);
        await(() -> !second.results.isEmpty());
        assertEquals("success", second.results.get(0));
        // first still holds only its single fail, so the ack for the second conn reached second
        // alone.
        assertEquals(Collections.singletonList("fail"), first.results);
        client.disconnect();
    }

    @Test(expected = RuntimeException.class)
    public void initRejectsAnAddressWithoutScheme() {
        // An address with no scheme is rejected with a RuntimeException.
        DefaultMSClient.getInstance().init("127.0.0.1:12091");
    }
}
