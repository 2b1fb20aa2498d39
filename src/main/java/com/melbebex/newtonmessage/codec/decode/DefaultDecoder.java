/*
 * Parses a received byte frame into an MSMessage. decode reads the type, dup and QoS bits from the
 * first byte and skips the size bytes. It then hands the message and the current read position to
 * one of four per-type parsers. Each parser creates its own dynamic header, walks the array
 * forward with a local index, and stores its fields and any trailing body on the shared MSMessage.
 * The byteBE2 helpers turn fixed-width slices into numbers.
 */
package com.melbebex.newtonmessage.codec.decode;

import android.annotation.TargetApi;
import android.os.Build;

import com.melbebex.newtonmessage.constant.MSProtocol;
import com.melbebex.newtonmessage.entity.ConnAckDynamicHeader;
import com.melbebex.newtonmessage.entity.ConnDynamicHeader;
import com.melbebex.newtonmessage.entity.FixedHeader;
import com.melbebex.newtonmessage.entity.MSMessage;
import com.melbebex.newtonmessage.entity.ReqAckDynamicHeader;
import com.melbebex.newtonmessage.entity.ReqDynamicHeader;

import java.util.Arrays;

public class DefaultDecoder implements Decoder {

    @Override
    public MSMessage decode(byte[] bytes) throws Exception {
        // index is the read cursor; it is passed by value to the per-type parsers, which continue
        // from it.
        int index = 0;
        // The first byte packs the communication type, dup flag and QoS level, each isolated by
        // its MSProtocol mask and shift.
        int readByte = bytes[index++];
        int communicationType = (readByte & MSProtocol.COMMUNICATION_TYPE_MASK) >> MSProtocol.COMMUNICATION_TYPE_SHIFT;
        int dup = (readByte & MSProtocol.DUP_MASK) >> MSProtocol.DUP_SHIFT;
        int qos = (readByte & MSProtocol.QOS_MASK) >> MSProtocol.QOS_SHIFT;
        int multiplier = 1;
        int dynamicHeaderLength = 0;
        // Consumes size bytes until one has its top bit clear, leaving index on the first byte of
        // the dynamic header; e.g. for bytes 0x85 0x02 after the first byte, both are consumed and
        // index ends at 3.
        do {
            readByte = bytes[index++];
            dynamicHeaderLength += ((readByte & 127) * multiplier);
        } while ((readByte & 0x80) != 0);
        MSMessage msMessage = new MSMessage();
        FixedHeader fixedHeader = new FixedHeader();
        fixedHeader.setCommunicationType(communicationType);
        fixedHeader.setDup(dup);
        fixedHeader.setQos(qos);
        msMessage.setFixedHeader(fixedHeader);
        // Dispatches on the type; the same MSMessage, already holding its fixed header, is filled
        // in by the chosen parser.
        if (communicationType == MSProtocol.COMMUNICATION_TYPE_CONN) {
            return decodeConn(msMessage, index, bytes);
        } else if (communicationType == MSProtocol.COMMUNICATION_TYPE_CONN_ACK) {
            return decodeConnAck(msMessage,index,bytes);
        } else if (communicationType == MSProtocol.COMMUNICATION_TYPE_REQ) {
            return decodeReq(msMessage,index,bytes);
        } else if (communicationType == MSProtocol.COMMUNICATION_TYPE_REQ_ACK) {
            return decodeReqAck(msMessage,index,bytes);
        }
        // Any other communication type yields null rather than an exception, so callers must check
        // the result.
        return null;
    }

    /**
     * 请求报文解析
     */
    private MSMessage decodeConn(MSMessage msMessage, int index, byte[] bytes) {
        // Four fields follow, each as one unsigned length byte (0 to 255, hence & 0xFF) and then
        // that many bytes decoded with the platform default charset; a zero length leaves the
        // field unset. Example: 03 'a' 'b' 'c' sets accessToken to "abc" and moves index by 4.
        int length = bytes[index++] & 0xFF;
        byte[] temp;
        ConnDynamicHeader connDynamicHeader = new ConnDynamicHeader();
        if (length > 0) {
            // If a length runs past the end of the array, copyOfRange pads the copy with zero
            // bytes rather than throwing.
            temp = Arrays.copyOfRange(bytes, index, index + length);
            index += length;
            String accessToken = new String(temp);
            connDynamicHeader.setAccessToken(accessToken);
        }
        length = bytes[index++] & 0xFF;
        if (length > 0) {
            temp = Arrays.copyOfRange(bytes, index, index + length);
            index += length;
            String account = new String(temp);
            connDynamicHeader.setAccount(account);
        }
        length = bytes[index++] & 0xFF;
        if (length > 0) {
            temp = Arrays.copyOfRange(bytes, index, index + length);
            index += length;
            String password = new String(temp);
            connDynamicHeader.setPassword(password);
        }
        // terminalType is the last field, so index is not advanced after it.
        length = bytes[index++] & 0xFF;
        if (length > 0) {
            temp = Arrays.copyOfRange(bytes, index, index + length);
            String terminalType = new String(temp);
            connDynamicHeader.setTerminalType(terminalType);
        }
        msMessage.setDynamicHeader(connDynamicHeader);
        return msMessage;
    }

    /**
     * 响应报文解析
     */
    public MSMessage decodeConnAck(MSMessage msMessage, int index, byte[] bytes) {
        ConnAckDynamicHeader connAckDynamicHeader = new ConnAckDynamicHeader();
        // The only payload is one result byte read at index without advancing; any bytes after it
        // are ignored.
        connAckDynamicHeader.setConnCode(bytes[index]);
        msMessage.setDynamicHeader(connAckDynamicHeader);
        return msMessage;
    }

    private MSMessage decodeReq(MSMessage msMessage, int index, byte[] bytes) throws Exception {
        byte[] temp;
        int readByte;
        ReqDynamicHeader reqDynamicHeader = new ReqDynamicHeader();
        msMessage.setDynamicHeader(reqDynamicHeader);
        // messageId and refMessageId are fixed 36-byte fields; trim strips padding at either end,
        // since it removes both spaces and NUL characters.
        temp = Arrays.copyOfRange(bytes, index, index + 36);
        index += 36;
        String messageId = new String(temp);
        reqDynamicHeader.setMessageId(messageId.trim());
        temp = Arrays.copyOfRange(bytes, index, index + 36);
        index += 36;
        String refMessageId = new String(temp);
        reqDynamicHeader.setRefMessageId(refMessageId.trim());
        // One byte carries the IM, SMS and email priorities, each pulled out by its own mask and
        // shift.
        readByte = bytes[index++];
        int imPriority = (readByte & MSProtocol.IM_PRIORITY_MASK) >> MSProtocol.IM_PRIORITY_SHIFT;
        int smsPriority = (readByte & MSProtocol.SMS_PRIORITY_MASK) >> MSProtocol.SMS_PRIORITY_SHIFT;
        int emailPriority = (readByte & MSProtocol.EMAIL_PRIORITY_MASK) >> MSProtocol.EMAIL_PRIORITY_SHIFT;
        reqDynamicHeader.setImPriority(imPriority);
        reqDynamicHeader.setSmsPriority(smsPriority);
        reqDynamicHeader.setEmailPriority(emailPriority);
        int eventCount;
        // The next byte packs the message type and the event count; the count's mask is applied
        // with no shift, so those bits give the count directly, and that many one-byte unsigned
        // event codes follow.
        readByte = bytes[index++];
        int messageType = (readByte & MSProtocol.MESSAGE_TYPE_MASK) >> MSProtocol.MESSAGE_TYPE_SHIFT;
        eventCount = (readByte & MSProtocol.EVENTS_LENGTH_MASK);
        reqDynamicHeader.setMessageType(messageType);
        int[] events = new int[eventCount];
        for (int i = 0; i < eventCount; i++) {
            readByte = bytes[index ++] & 0xFF;
            events[i] = readByte;
        }
        reqDynamicHeader.setEvents(events);
        // callbackUrl, bizId and taskId are optional: each has a one-byte unsigned length, and a
        // zero length skips the field without consuming anything more.
        readByte = bytes[index++] & 0xFF;
        if (readByte > 0) {
            temp = Arrays.copyOfRange(bytes, index, index + readByte);
            index += readByte;
            String callbackUrl = new String(temp);
            reqDynamicHeader.setCallbackUrl(callbackUrl);
        }
        readByte = bytes[index++] & 0xFF;
        if (readByte > 0) {
            temp = Arrays.copyOfRange(bytes, index, index + readByte);
            index += readByte;
            String bizId = new String(temp);
            reqDynamicHeader.setBizId(bizId);
        }
        readByte = bytes[index++] & 0xFF;
        if (readByte > 0) {
            temp = Arrays.copyOfRange(bytes, index, index + readByte);
            index += readByte;
            String taskId = new String(temp);
            reqDynamicHeader.setTaskId(taskId);
        }
        //sender
        temp = Arrays.copyOfRange(bytes, index, index + 8);
        index += 8;
        // The sender is an 8-byte big-endian id; for example seven zero bytes then 0x2C give 44.
        long sender = byteBE2Int64(temp);
        reqDynamicHeader.setSender(sender);
        // receiver
        int receiverCount = bytes[index++] & 0xFF;
        // The receiver count is one unsigned byte, so there are at most 255 receivers, each
        // another 8-byte big-endian id; a zero count gives an empty array, not null.
        long[] receivers = new long[receiverCount];
        for (int i = 0; i < receiverCount; i++) {
            temp = Arrays.copyOfRange(bytes, index, index + 8);
            index += 8;
            long receiver = byteBE2Int64(temp);
            receivers[i] = receiver;
        }
        reqDynamicHeader.setReceivers(receivers);
        // sendDate
        temp = Arrays.copyOfRange(bytes, index, index + 14);
        index += 14;
        // sendDate and msgDate are fixed 14-byte text fields in the default charset, kept
        // untrimmed.
        String sendDate = new String(temp);
        reqDynamicHeader.setSendDate(sendDate);
        temp = Arrays.copyOfRange(bytes, index, index + 14);
        index += 14;
        // msgDate
        String msgDate = new String(temp);
        reqDynamicHeader.setMsgDate(msgDate);
        // msgPeriod
        temp = Arrays.copyOfRange(bytes, index, index + 4);
        index += 4;
        // msgPeriod is a 4-byte big-endian int.
        int msgPeriod = byteBE2Int(temp);
        reqDynamicHeader.setMsgPeriod(msgPeriod);
        // latitude
        temp = Arrays.copyOfRange(bytes, index, index + 4);
        index += 4;
        // latitude and longitude take 4 bytes each, decoded by byteBE2Float.
        float latitude = byteBE2Float(temp);
        reqDynamicHeader.setLatitude(latitude);
        // longitude
        temp = Arrays.copyOfRange(bytes, index, index + 4);
        index += 4;
        float longitude = byteBE2Float(temp);
        reqDynamicHeader.setLongitude(longitude);
        // messageBody
        temp = Arrays.copyOfRange(bytes, index, bytes.length);
        // Everything after the fixed fields is the UTF-8 body; when index equals the array length
        // the body is an empty string.
        String messageBody = new String(temp, "UTF-8");
        msMessage.setMessageBody(messageBody);
        return msMessage;
    }


    @TargetApi(Build.VERSION_CODES.GINGERBREAD)
    private MSMessage decodeReqAck(MSMessage msMessage, int index, byte[] bytes) throws Exception {
        byte[] temp;
        ReqAckDynamicHeader reqAckDynamicHeader = new ReqAckDynamicHeader();
        msMessage.setDynamicHeader(reqAckDynamicHeader);
        // responseCode
        reqAckDynamicHeader.setCode(bytes[index++]);
        // A one-byte response code precedes a 36-byte trimmed messageId, laid out the same way as
        // the first field of decodeReq.
        temp = Arrays.copyOfRange(bytes, index, index + 36);
        index += 36;
        String messageId = new String(temp);
        reqAckDynamicHeader.setMessageId(messageId.trim());
        // Unlike decodeReq, the body here is optional: it is set from the remaining bytes as UTF-8
        // only when any remain, and otherwise it is left unset.
        if (bytes.length > index) {
            temp = Arrays.copyOfRange(bytes, index, bytes.length);
            String messageBody = new String(temp, "UTF-8");
            msMessage.setMessageBody(messageBody);
        }
        return msMessage;
    }

    /**
     * Reads a big-endian unsigned value: a one-byte array gives 0 to 255, otherwise the first four
     * bytes are combined most significant first; e.g. {0x00,0x00,0x01,0x02} gives 258.
     */
    private int byteBE2Int(byte[] bytes) {
        int n;
        if (bytes.length == 1) {
            n = bytes[0] & 0xFF;
        } else {
            n = bytes[0] & 0xFF;
            n = n << 8 | (bytes[1] & 0xFF);
            n = n << 8 | (bytes[2] & 0xFF);
            n = n << 8 | (bytes[3] & 0xFF);
        }
        return n;
    }

    /**
     * Same scheme over eight bytes into a long; the top bit of bytes[0] becomes the sign bit, so
     * eight 0xFF bytes give -1.
     */
    private long byteBE2Int64(byte[] bytes) {
        long n;
        if (bytes.length == 1) {
            n = bytes[0] & 0xFF;
        } else {
            n = bytes[0] & 0xFF;
            n = n << 8 | (bytes[1] & 0xFF);
            n = n << 8 | (bytes[2] & 0xFF);
            n = n << 8 | (bytes[3] & 0xFF);
            n = n << 8 | (bytes[4] & 0xFF);
            n = n << 8 | (bytes[5] & 0xFF);
            n = n << 8 | (bytes[6] & 0xFF);
            n = n << 8 | (bytes[7] & 0xFF);
        }
        return n;
    }

    /**
     * Builds the int bit pattern with bytes[0] as the lowest-order byte and bytes[3] as the
     * highest, then reinterprets it as an IEEE 754 float; each mask drops the sign-extended bits
     * that a negative byte leaves above its position. Example: {0x00,0x00,0x80,0x3F} gives
     * 0x3F800000, which is 1.0f.
     */
    private float byteBE2Float(byte[] bytes) {
        int n = (int) (bytes[0] & 0xFF | ((long) bytes[1] << 8));
        n = (int) (n & 0xFFFF | ((long) bytes[2] << 16));
        n = (int) (n & 0xFFFFFF | ((long) bytes[3] << 24));
        return Float.intBitsToFloat(n);
    }

}
