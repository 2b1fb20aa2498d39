/*
 * Turns an application Message into an outgoing MSMessage. The fixed header marks it as a client
 * request with at-least-once QoS. The dynamic header copies sender, receivers, id, type and task
 * id and stamps the current time. The body is a JSON string whose fields depend on bizType: MSG
 * and FR bodies get their own fields plus data, and any other type carries bizType alone.
 */
package com.melbebex.nms.other.msg.converter;

import com.alibaba.fastjson.JSONObject;
import com.melbebex.newtonmessage.constant.Qos;
import com.melbebex.newtonmessage.entity.FixedHeader;
import com.melbebex.newtonmessage.entity.MSMessage;
import com.melbebex.newtonmessage.entity.ReqDynamicHeader;
import com.melbebex.newtonmessage.entity.msgbody.MBMessageDynamicHeader;
import com.melbebex.nms.other.msg.constant.BizType;
import com.melbebex.nms.other.msg.constant.CommunicationType;
import com.melbebex.nms.other.msg.entity.FreightResponseDynamicHeader;
import com.melbebex.nms.other.msg.entity.Message;
import com.melbebex.nms.other.msg.utils.DateFormatUtil;

import java.util.Date;

/**
 * Message与MSMessage之间的转化器
 */
public class MSMessageConverter {
	/**
	 * Fixed value passed to setMsgPeriod on every converted message.
	 */
	public static final int MSG_USABLE = 604800;
	public static MSMessage convertMessage2MSMessage(Message message) {
		MSMessage msMessage = new MSMessage();
		
		FixedHeader fixedHeader = new FixedHeader();
		fixedHeader.setCommunicationType(CommunicationType.REQ.getValue());
		fixedHeader.setQos(Qos.AT_LEAST_ONCE.getValue());
		msMessage.setFixedHeader(fixedHeader);
		
		ReqDynamicHeader reqDynamicHeader = new ReqDynamicHeader();
		reqDynamicHeader.setSender(message.getSender());
		// Each of the three timestamps calls new Date() separately, so they can differ by a few
		// milliseconds.
		reqDynamicHeader.setSendDate(DateFormatUtil.getMSDateString(new Date()));
		reqDynamicHeader.setMsgDate(DateFormatUtil.getMSDateString(new Date()));
		reqDynamicHeader.setReceivers(message.getReceivers());
		reqDynamicHeader.setMessageId(message.getId());
		reqDynamicHeader.setClientDate(DateFormatUtil.getMSDateString(new Date()));
		reqDynamicHeader.setMessageType(message.getMessageType());
		reqDynamicHeader.setTaskId(message.getTaskId());
		reqDynamicHeader.setMsgPeriod(MSG_USABLE);
		
		msMessage.setDynamicHeader(reqDynamicHeader);
		
		JSONObject jsonObject = new JSONObject();
		jsonObject.put("bizType", message.getMessageBody().getBizType());
		
		// 如果该业务是消息业务，则处理动态体
		if (message.getMessageBody().getBizType().intValue() == BizType.MSG.getValue().intValue()) {
			MBMessageDynamicHeader mbMessageDynamicHeader = (MBMessageDynamicHeader) message.getMessageBody().getDynamicHeader();
			jsonObject.put("subType", mbMessageDynamicHeader.getSubType());
			
			jsonObject.put("contentStyle", mbMessageDynamicHeader.getContentStyle());
			jsonObject.put("data", message.getMessageBody().getData());
		} else if (message.getMessageBody().getBizType().intValue() == BizType.FR.getValue().intValue()) {
			// The FR branch likewise requires a FreightResponseDynamicHeader.
			FreightResponseDynamicHeader dynamicHeader = (FreightResponseDynamicHeader) message.getMessageBody().getDynamicHeader();
			jsonObject.put("driverUserId", dynamicHeader.getDriverUserId());
			jsonObject.put("shipperUserId", dynamicHeader.getShipperUserId());
			jsonObject.put("freightId", dynamicHeader.getFreightId());
			jsonObject.put("data", message.getMessageBody().getData());
		}
		
		msMessage.setMessageBody(jsonObject.toString());
		return msMessage;
	}
}
