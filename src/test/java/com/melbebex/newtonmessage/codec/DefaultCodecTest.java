/*
 * Builds MSMessage objects for each communication type, passes them through the
 * DefaultCodecFactory encoder, Base64 text and decoder, and checks that every field comes back
 * unchanged. roundTrip is the shared path: it sets a fixed header with dup and QoS, encodes,
 * converts to Base64 and back with flag 0, decodes, and asserts the fixed-header values before
 * returning the decoded message for the per-type checks. One test skips decoding and reads a
 * single byte of the raw encoding, taking the priorities out with the MSProtocol masks and shifts.
 */
package com.melbebex.newtonmessage.codec;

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
import com.melbebex.newtonmessage.utils.Base64Util;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

/**
 * Each communication type encoded, sent as Base64 text the way DefaultMSClient does, and decoded
 * back to the same fields. Lengths and counts above 127 and distinct priorities catch a decoder
 * that reads them otherwise than the encoder writes them.
 */
@RunWith(RobolectricTestRunner.class)
public class DefaultCodecTest {

    /**
     * The priority-offset test uses this same id, and the id is written before the priorities, so
     * the byte offset that test reads depends on how the encoder lays out this value.
     */
    private static final String MESSAGE_ID = "0f8fad5b-d9cb-469f-a165-70867728950e";

    /**
     * Encoder and decoder come from one factory, so each round trip pairs the writer with its own
     * reader.
     */
    private final CodecFactory codecFactory = new DefaultCodecFactory();

    private MSMessage roundTrip(CommunicationType type, Object dynamicHeader, String body) throws Exception {
        MSMessage message = new MSMessage();
        FixedHeader fixedHeader = new FixedHeader();
        fixedHeader.setCommunicationType(type.getValue());
        fixedHeader.setDup(Dup.YES.getValue());
        fixedHeader.setQos(Qos.AT_LEAST_ONCE.getValue());
        message.setFixedHeader(fixedHeader);
        message.setDynamicHeader(dynamicHeader);
        message.setMessageBody(body);

        // Flag 0 is used on both sides, so the decoder gets back exactly the bytes the encoder
        // produced, as it would after text transport.
        String text = Base64Util.encodeToString(codecFactory.getEncoder().encode(message), 0);
        MSMessage decoded = codecFactory.getDecoder().decode(Base64Util.decode(text, 0));

        // The cast gives a primitive int, so the numeric assertEquals overload is chosen rather
        // than an object comparison against the int getter.
        assertEquals((int) type.getValue(), decoded.getFixedHeader().getCommunicationType());
        // Dup.YES and Qos.AT_LEAST_ONCE set above are both expected to decode as 1.
        assertEquals(1, decoded.getFixedHeader().getDup());
        assertEquals(1, decoded.getFixedHeader().getQos());
        return decoded;
    }

    /**
     * Two calls with the same length give equal strings, so tests rebuild the expected value
     * instead of keeping the original.
     */
    private static String text(int length) {
        char[] chars = new char[length];
        Arrays.fill(chars, 't');
        return new String(chars);
    }

    @Test
    public void connAndConnAck() throws Exception {
        ConnDynamicHeader conn = new ConnDynamicHeader();
        // 200 characters exceed 127, so the length of this field cannot be carried in seven bits.
        conn.setAccessToken(text(200));
        conn.setAccount("driver01");
        conn.setPassword("secret");
        conn.setTerminalType("2");
        // A null body is passed, so CONN also covers a frame with no message body.
        ConnDynamicHeader connBack = (ConnDynamicHeader) roundTrip(CommunicationType.CONN, conn, null).getDynamicHeader();
        assertEquals(text(200), connBack.getAccessToken());
        assertEquals("driver01", connBack.getAccount());
        assertEquals("secret", connBack.getPassword());
        assertEquals("2", connBack.getTerminalType());

        ConnAckDynamicHeader connAck = new ConnAckDynamicHeader();
        // A non-zero code is used so that a decoder which leaves the default 0 would fail the
        // check.
        connAck.setConnCode(1);
        MSMessage connAckBack = roundTrip(CommunicationType.CONN_ACK, connAck, null);
        assertEquals(1, ((ConnAckDynamicHeader) connAckBack.getDynamicHeader()).getConnCode());
    }

    @Test
    public void req() throws Exception {
        // 130 receivers exceed 127 entries, and each id is above Integer.MAX_VALUE, so any cut to
        // 32 bits would change the values.
        long[] receivers = new long[130];
        for (int i = 0; i < receivers.length; i++) {
            receivers[i] = 9000000000L + i;
        }
        ReqDynamicHeader req = new ReqDynamicHeader();
        req.setMessageId(MESSAGE_ID);
        req.setRefMessageId("ref-1");
        // Three different priorities make it possible to detect a swap between the IM, SMS and
        // email fields.
        req.setImPriority(1);
        req.setSmsPriority(2);
        req.setEmailPriority(3);
        req.setMessageType(1);
        // 200 exceeds 127, so if an event is stored in one byte, it must be read back as unsigned
        // to come out equal.
        req.setEvents(new int[]{3, 200});
        req.setCallbackUrl("http://127.0.0.1/" + text(150));
        req.setBizId("biz-7");
        req.setTaskId("task-8");
        req.setSender(1234567890123L);
        req.setReceivers(receivers);
        req.setSendDate("20261217153000");
        req.setMsgDate("20261217153001");
        req.setMsgPeriod(604800);
        req.setLatitude(31.2304f);
        // A negative longitude checks that the sign survives, and the zero delta in the later
        // asserts requires the exact same float.
        req.setLongitude(-121.4737f);
        // The non-ASCII characters make the body's UTF-8 byte length differ from its character
        // count.
        String body = "{\"bizType\":0,\"data\":\"你好，司机\"}";

        MSMessage back = roundTrip(CommunicationType.REQ, req, body);
        ReqDynamicHeader h = (ReqDynamicHeader) back.getDynamicHeader();
        assertEquals(MESSAGE_ID, h.getMessageId());
        assertEquals("ref-1", h.getRefMessageId());
        assertEquals(1, h.getImPriority());
        assertEquals(2, h.getSmsPriority());
        assertEquals(3, h.getEmailPriority());
        assertEquals(1, h.getMessageType());
        assertArrayEquals(new int[]{3, 200}, h.getEvents());
        assertEquals("http://127.0.0.1/" + text(150), h.getCallbackUrl());
        assertEquals("biz-7", h.getBizId());
        assertEquals("task-8", h.getTaskId());
        assertEquals(1234567890123L, h.getSender());
        assertArrayEquals(receivers, h.getReceivers());
        assertEquals("20261217153000", h.getSendDate());
        assertEquals("20261217153001", h.getMsgDate());
        assertEquals(604800, h.getMsgPeriod());
        assertEquals(31.2304f, h.getLatitude(), 0f);
        assertEquals(-121.4737f, h.getLongitude(), 0f);
        assertEquals(body, back.getMessageBody());
    }

    @Test
    public void msProtocolReadsThePrioritiesWhereTheEncoderWritesThem() throws Exception {
        ReqDynamicHeader req = new ReqDynamicHeader();
        req.setMessageId(MESSAGE_ID);
        req.setImPriority(1);
        req.setSmsPriority(2);
        req.setEmailPriority(3);
        req.setSendDate("20261217153000");
        MSMessage message = new MSMessage();
        // A plain FixedHeader with only the type set is enough here, because only the priority
        // byte of the encoding is inspected.
        message.setFixedHeader(new FixedHeader());
        message.getFixedHeader().setCommunicationType(CommunicationType.REQ.getValue());
        message.setDynamicHeader(req);
        // fixed header, one length byte, messageId and refMessageId, then the priorities
        int flags = codecFactory.getEncoder().encode(message)[2 + 72] & 0xFF;
        assertEquals(1, (flags & MSProtocol.IM_PRIORITY_MASK) >> MSProtocol.IM_PRIORITY_SHIFT);
        assertEquals(2, (flags & MSProtocol.SMS_PRIORITY_MASK) >> MSProtocol.SMS_PRIORITY_SHIFT);
        assertEquals(3, (flags & MSProtocol.EMAIL_PRIORITY_MASK) >> MSProtocol.EMAIL_PRIORITY_SHIFT);
    }

    @Test
    public void reqAck() throws Exception {
        ReqAckDynamicHeader reqAck = new ReqAckDynamicHeader();
        // A code of 0 with a full message id checks that REQ_ACK carries both fields.
        reqAck.setCode(0);
        reqAck.setMessageId(MESSAGE_ID);
        ReqAckDynamicHeader back = (ReqAckDynamicHeader) roundTrip(CommunicationType.REQ_ACK, reqAck, null).getDynamicHeader();
        assertEquals(0, back.getCode());
        assertEquals(MESSAGE_ID, back.getMessageId());
    }
}
