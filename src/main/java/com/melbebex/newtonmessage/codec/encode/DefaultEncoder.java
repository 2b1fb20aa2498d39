/*
 * Serializes an MSMessage into a byte frame in four parts: one byte packing communication type,
 * dup and qos, then a variable-length count of the remaining bytes, then a dynamic header chosen
 * by communication type, then the UTF-8 body. encode picks one header builder for each
 * communication type, and each builder returns an empty array when the message's dynamic header is
 * not the matching class. The helpers genLength, int2ByteBE, long2ByteBE and float2ByteBE turn
 * lengths and numbers into bytes. main encodes a sample REQ_ACK message and decodes it again with
 * DefaultDecoder.
 */
package com.melbebex.newtonmessage.codec.encode;

import com.melbebex.newtonmessage.codec.decode.DefaultDecoder;
import com.melbebex.newtonmessage.constant.MSProtocol;
import com.melbebex.newtonmessage.entity.ConnAckDynamicHeader;
import com.melbebex.newtonmessage.entity.ConnDynamicHeader;
import com.melbebex.newtonmessage.entity.FixedHeader;
import com.melbebex.newtonmessage.entity.MSMessage;
import com.melbebex.newtonmessage.entity.ReqAckDynamicHeader;
import com.melbebex.newtonmessage.entity.ReqDynamicHeader;

import java.io.ByteArrayOutputStream;
import java.io.UnsupportedEncodingException;

/**
 * 消息编码转换器
 */
public class DefaultEncoder implements Encoder {

	@Override
	public byte[] encode(MSMessage msg) throws UnsupportedEncodingException {
		// 第一步组装固定头的第1个字节
		int communicationType = msg.getFixedHeader().getCommunicationType();
		int dup = msg.getFixedHeader().getDup();
		int qos = msg.getFixedHeader().getQos();



		// Each field is shifted into its own bit position by the MSProtocol shift constants and
		// ORed together; write(int) later keeps only the low 8 bits.
		int firstByte = (((communicationType<<MSProtocol.COMMUNICATION_TYPE_SHIFT))|(dup<<MSProtocol.DUP_SHIFT)|(qos<<MSProtocol.QOS_SHIFT)) ;
		String messageBody = msg.getMessageBody();
		// 第二步组装可变头
		byte[] dynamicHeaderBytes = null;
		
		// One builder runs, picked by communication type; each yields an empty array if the
		// dynamic header object is of another class.
		if(communicationType == MSProtocol.COMMUNICATION_TYPE_CONN){
			dynamicHeaderBytes = encodeConnDynamicHeader(msg);
		}else if(communicationType == MSProtocol.COMMUNICATION_TYPE_CONN_ACK){
			dynamicHeaderBytes = encodeConnAckDynamicHeader(msg);
		}else if(communicationType == MSProtocol.COMMUNICATION_TYPE_REQ){
			dynamicHeaderBytes = encodeReqDynamicHeader(msg);
		}else if(communicationType == MSProtocol.COMMUNICATION_TYPE_REQ_ACK){
			dynamicHeaderBytes = encodeReqAckDynamicHeader(msg);
		}
		
		//把除去固定头的消息长度组装到固定头中第二个字节中
		ByteArrayOutputStream fixedHeaderOutput = new ByteArrayOutputStream();
		fixedHeaderOutput.write(firstByte);
		int bodyLength = 0;
		// "".endsWith(x) is true only for an empty x, so the body counts only when it is non-null
		// and non-empty; the length is in UTF-8 bytes, not chars.
		if(messageBody != null && !"".endsWith(messageBody)){
			bodyLength = messageBody.getBytes("UTF-8").length;
		}
		// The remaining length covers the dynamic header plus the body. For the REQ_ACK in main,
		// the header is 1 code byte plus 36 id bytes, which is 37, and the body "abced" is 5, so
		// the total is 42 and fits in one length byte.
		byte[] dynamicLengthBytes = genLength(dynamicHeaderBytes.length + bodyLength);
		fixedHeaderOutput.write(dynamicLengthBytes, 0, dynamicLengthBytes.length);
		//组装消息
		ByteArrayOutputStream msgOutput = new ByteArrayOutputStream();
		msgOutput.write(fixedHeaderOutput.toByteArray(), 0, fixedHeaderOutput.toByteArray().length);
		
		msgOutput.write(dynamicHeaderBytes, 0, dynamicHeaderBytes.length);
		
		// Same non-empty test as in the length calculation, so the bytes written here match
		// bodyLength exactly.
		if(messageBody != null && !"".endsWith(messageBody)){
			byte[] utf8Bytes = messageBody.getBytes("UTF-8");
			msgOutput.write(utf8Bytes, 0, utf8Bytes.length);
		}
		return msgOutput.toByteArray();
	}

	/**
	 * CONN消息可变头组装
	 */
	private byte[] encodeConnDynamicHeader(MSMessage msg){

		// Four fields are written, each as one length byte and then the string's bytes in the
		// platform default charset; a null field is written as a single zero byte.
		ByteArrayOutputStream output = new ByteArrayOutputStream();

		Object headerObj = msg.getDynamicHeader();
		if(headerObj instanceof ConnDynamicHeader){
			ConnDynamicHeader header = (ConnDynamicHeader)headerObj;
			String accessToken = header.getAccessToken();
			String account = header.getAccount();
			String password = header.getPassword();
			String terminalType = header.getTerminalType();

			int accessTokenLength = accessToken != null?accessToken.getBytes().length:0;
			int accountLength = account != null?account.getBytes().length:0;
			int passwordLength = password != null?password.getBytes().length:0;
			int terminalTypeLength = terminalType != null?terminalType.getBytes().length:0;

			// write(int) stores only the low 8 bits, so each prefix holds the byte length modulo
			// 256.
			output.write(accessTokenLength);
			if(accessTokenLength > 0){
				output.write(accessToken.getBytes(), 0, accessTokenLength);
			}

			output.write(accountLength);
			if(accountLength > 0){
				output.write(account.getBytes(), 0, accountLength);
			}

			output.write(passwordLength);
			if(passwordLength > 0){
				output.write(password.getBytes(), 0, passwordLength);
			}

			output.write(terminalTypeLength);
			if(terminalTypeLength > 0){
				output.write(terminalType.getBytes(), 0, terminalTypeLength);
			}

		}
		return output.toByteArray();

	}

	/**
	 * CONNACK消息可变头组装
	 */
	private byte[] encodeConnAckDynamicHeader(MSMessage msg ){

		// The CONN_ACK header is just the connection code as one byte.
		ByteArrayOutputStream output = new ByteArrayOutputStream();

		Object headerObj = msg.getDynamicHeader();
		if(headerObj instanceof ConnAckDynamicHeader){
			ConnAckDynamicHeader header = (ConnAckDynamicHeader)headerObj;
			int connCode = header.getConnCode();

			output.write(connCode);
		}
		return output.toByteArray();
	}

	/**
	 * REQ消息可变头组装
	 */
	private byte[] encodeReqDynamicHeader(MSMessage msg ){
		ByteArrayOutputStream output = new ByteArrayOutputStream();
		Object headerObj = msg.getDynamicHeader();
		if(headerObj instanceof ReqDynamicHeader){
			ReqDynamicHeader header = (ReqDynamicHeader)headerObj;
			String messageId = header.getMessageId();
			// Fixed 36-byte slot, zero-padded on the right; an id longer than 36 bytes makes
			// arraycopy throw IndexOutOfBoundsException.
			byte[] messageIdBytes = new byte[36];
			System.arraycopy(messageId.getBytes(), 0, messageIdBytes, 0, messageId.getBytes().length);
			output.write(messageIdBytes, 0, 36);

			String refMessageId = header.getRefMessageId();
			// A null or empty reference id leaves all 36 bytes zero.
			byte[] refMessageIdBytes = new byte[36];
			if(refMessageId != null && !"".equals(refMessageId))
				System.arraycopy(refMessageId.getBytes(), 0, refMessageIdBytes, 0, refMessageId.getBytes().length);
			output.write(refMessageIdBytes, 0, 36);

			int imPriority = header.getImPriority();
			int smsPriority= header.getSmsPriority();
			int emailPriority = header.getEmailPriority();
			// The three priorities share one byte, each at its MSProtocol shift.
			int pe = (imPriority<<MSProtocol.IM_PRIORITY_SHIFT) | (smsPriority<<MSProtocol.SMS_PRIORITY_SHIFT) | (emailPriority<<MSProtocol.EMAIL_PRIORITY_SHIFT);

			output.write(pe);

			int messageType = header.getMessageType();
			int eventNum = header.getEvents()!=null?header.getEvents().length:0;
			// The message type sits at its shift and the event count is ORed into the low bits of
			// the same byte; each event then follows as a single byte.
			int cb = (messageType<<MSProtocol.MESSAGE_TYPE_SHIFT)|eventNum;
			output.write(cb);
			int[] events = header.getEvents();
			for(int i=0; i<eventNum; i++){
				output.write(events[i]);
			}
			int callbackUrlLen = 0;
			String callbackUrl = header.getCallbackUrl();
			if(callbackUrl != null && !"".equals(callbackUrl)){
				callbackUrlLen = callbackUrl.getBytes().length;
			}
			output.write(callbackUrlLen);
			if(callbackUrlLen>0){
				output.write(callbackUrl.getBytes(), 0, callbackUrlLen);
			}
			int bizIdLen = 0;
			String bizId = header.getBizId();
			if(bizId != null && !"".equals(bizId)){
				bizIdLen = bizId.getBytes().length;
			}
			output.write(bizIdLen);
			if(bizIdLen>0){
				output.write(bizId.getBytes(), 0, bizIdLen);
			}
			int taskIdLen = 0;
			String taskId = header.getTaskId();
			if(taskId != null && !"".equals(taskId)){
				taskIdLen = taskId.getBytes().length;
			}
			output.write(taskIdLen);
			if(taskIdLen > 0){
				output.write(taskId.getBytes(), 0, taskIdLen);
			}

			long sender = header.getSender();
			byte[] senderBytes = long2ByteBE(sender, 8);
			output.write(senderBytes, 0, senderBytes.length);

			long[] receivers = header.getReceivers();
			// One count byte, then 8 big-endian bytes per receiver; null receivers gives a count
			// of 0.
			int seceiversNum = receivers!=null?receivers.length:0;
			output.write(seceiversNum);
			for(int i=0; i<seceiversNum; i++){
				byte[] receiversBytes = long2ByteBE(receivers[i],8);
				output.write(receiversBytes, 0,receiversBytes.length);
			}
			String sendDate = header.getSendDate();
			// sendDate has no length prefix, so the reader must know its width in advance.
			output.write(sendDate.getBytes(),0, sendDate.getBytes().length);

			String msgDate = header.getMsgDate();
			if(msgDate == null ){
				// A null msgDate is replaced with a 14-character default, since no length prefix
				// precedes this field.
				msgDate = "19700101000000";
			}
			output.write(msgDate.getBytes(), 0, msgDate.getBytes().length);
			
			int msgPeriod = header.getMsgPeriod();
			// The period is written as 4 big-endian bytes.
			byte[] msgPeriodBytes = int2ByteBE(msgPeriod,4);
			output.write(msgPeriodBytes, 0 , msgPeriodBytes.length);
			
			float latitude = header.getLatitude();
			// float2ByteBE returns its bytes reversed (see there).
			byte[] latitudeBytes = float2ByteBE(latitude);
			output.write(latitudeBytes, 0,latitudeBytes.length);
			
			float longitude = header.getLongitude();
			byte[] longitudeBytes = float2ByteBE(longitude);
			output.write(longitudeBytes, 0, longitudeBytes.length);
		}

		return output.toByteArray();
		
	}
	/**
	 * REQACK消息可变头组装
	 */
	private byte[] encodeReqAckDynamicHeader(MSMessage msg){
		ByteArrayOutputStream output = new ByteArrayOutputStream();
		Object headerObj = msg.getDynamicHeader();
		if(headerObj instanceof ReqAckDynamicHeader){
			ReqAckDynamicHeader header = (ReqAckDynamicHeader)headerObj;
			
			// The REQ_ACK header is one code byte followed by the 36-byte zero-padded message id,
			// 37 bytes in all.
			int code = header.getCode();
			output.write(code);
			
			String messageId = header.getMessageId();
			byte[] messageIdBytes = new byte[36];
			System.arraycopy(messageId.getBytes(), 0, messageIdBytes, 0, messageId.getBytes().length);
			output.write(messageIdBytes, 0, 36);
		}
		
		return output.toByteArray();
	}
	/**
	 * 输出长度处理
	 */
	private byte[] genLength(int len){
		// Encodes len in base 128, lowest 7 bits first, setting bit 0x80 on every byte except the
		// last. For 321: 321%128 is 65, len becomes 2, and more follows, so 65|0x80 gives 0xC1;
		// then 2%128 is 2 and len becomes 0, giving 0x02. The result is C1 02. Zero gives the
		// single byte 00.
		ByteArrayOutputStream output = new ByteArrayOutputStream();
        do{
        	int b= len%128;
            len = len/128;
            //if there are more data to encode,into memory
            if(len > 0){
            	b |= 0x80;
            }
            output.write(b);
        }while(len > 0);
        return output.toByteArray();
	}
	/**
	 * float 转byte数组 (大端结果再逆序)
	 */
	private byte[] float2ByteBE(float num){
		// These are the raw IEEE 754 bits. 1.0f gives 0x3F800000, which is 3F 80 00 00 big-endian;
		// the loop below reverses it to 00 00 80 3F, so the result is little-endian.
		int fbit = Float.floatToIntBits(num);
		byte []b = int2ByteBE(fbit,4);
		int len = b.length; 
        byte []dest = new byte[len]; 
        System.arraycopy(b, 0, dest, 0, len); 
        byte temp; 
        // Swaps element i with its mirror, which is len/2 = 2 swaps for 4 bytes.
        for (int i = 0; i < len / 2; ++i){ 
                temp = dest[i]; 
                dest[i] = dest[len - i -1]; 
                dest[len - i -1] = temp; 
        } 
	     return dest;
	}
	/**
	 * int到byte[] 转换(大端)
	 */
	private byte[] int2ByteBE(int x, int num) {
		byte[] abyte = null;
		// num 1 keeps only the low byte; any other num produces 4 bytes, most significant first,
		// whatever its value.
		if (num==1) {
			abyte = new byte[num];
			
			abyte[0] = (byte) (0xff & x);
		} else {
			abyte = new byte[num];
			abyte[0] = (byte) ((x >>> 24) & 0xff);
			abyte[1] = (byte) ((x >>> 16) & 0xff);
			abyte[2] = (byte) ((x >>> 8) & 0xff);
			abyte[3] = (byte) (0xff & x);
		}
		
		return abyte;
		
	}
	/**
	 * long到byte[] 转换(大端)
	 */
	private byte[] long2ByteBE(long x, int num){
		byte []abyte = null;
		// num 1 keeps only the low byte; any other num produces 8 bytes, most significant first,
		// using unsigned shifts.
		if (num==1) {
			abyte = new byte[num];
			
			abyte[0] = (byte) (0xff & x);
		} else {
			abyte = new byte[num];
			abyte[0] = (byte) ((x >>> 56) & 0xff);
			abyte[1] = (byte) ((x >>> 48) & 0xff);
			abyte[2] = (byte) ((x >>> 40) & 0xff);
			abyte[3] = (byte) ((x >>> 32) & 0xff);
			abyte[4] = (byte) ((x >>> 24) & 0xff);
			abyte[5] = (byte) ((x >>> 16) & 0xff);
			abyte[6] = (byte) ((x >>> 8) & 0xff);
			abyte[7] = (byte) (0xff & x);
		}
		
		return abyte;
	}
	
	public static void main(String[] args) throws Exception {	
		//REQACK
		MSMessage message = new MSMessage();
		FixedHeader fixedHeader = new FixedHeader();
		fixedHeader.setCommunicationType(MSProtocol.COMMUNICATION_TYPE_REQ_ACK);
		fixedHeader.setDup(0);
		fixedHeader.setQos(1);
		message.setFixedHeader(fixedHeader);
		ReqAckDynamicHeader reqAckDynamicHeader = new ReqAckDynamicHeader();
		reqAckDynamicHeader.setCode(0);
		reqAckDynamicHeader.setMessageId("0f8fad5b-d9cb-469f-a165-70867728950e");
		message.setDynamicHeader(reqAckDynamicHeader);
		message.setMessageBody("abced");
		
		// The frame is 1 fixed byte, 1 length byte, 37 header bytes and 5 body bytes, 44 in all;
		// it is then decoded and the body printed.
		byte[] bytes = new DefaultEncoder().encode(message);
		
		System.out.println(bytes.length);
		
		message = new DefaultDecoder().decode(bytes);
		
		System.out.println(message.getMessageBody());

	}
}
