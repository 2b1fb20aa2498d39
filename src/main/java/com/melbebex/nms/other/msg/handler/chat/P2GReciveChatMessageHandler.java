/*
 * Handles incoming group chat messages. support claims a message whose header type is P2G and
 * whose JSON body has the MSG business type and the CHAT subtype. processMessage then runs a fixed
 * sequence: resolveMessage builds a MessagePo keyed to the group id, and saveChatMessage stores it
 * unless its message id is already in the database. updateOrInsertConversation then updates or
 * creates the group's conversation row, and a user-info lookup prefixes the sender's name to that
 * row's last message. Two package-limited broadcasts tell the conversation list and the open chat
 * screen to refresh. A duplicate or any other exception is logged and stops the remaining steps.
 */
package com.melbebex.nms.other.msg.handler.chat;

import android.content.Context;
import android.content.Intent;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.melbebex.newtonmessage.entity.MSMessage;
import com.melbebex.newtonmessage.entity.ReqDynamicHeader;
import com.melbebex.newtonmessage.utils.Logs;
import com.melbebex.nms.R;
import com.melbebex.nms.helper.PhoneStateHelper;
import com.melbebex.nms.other.msg.MessageManager;
import com.melbebex.nms.other.msg.bo.BriefFriend;
import com.melbebex.nms.other.msg.bo.Group;
import com.melbebex.nms.other.msg.constant.BizType;
import com.melbebex.nms.other.msg.constant.MessageType;
import com.melbebex.nms.other.msg.constant.SubType;
import com.melbebex.nms.other.msg.exception.RepeatMessageException;
import com.melbebex.nms.other.msg.handler.IMessageHandler;
import com.melbebex.nms.other.msg.utils.ConversationUtils;
import com.melbebex.nms.other.msg.utils.DateFormatUtil;
import com.melbebex.nms.other.msg.utils.DateUtil;
import com.melbebex.nms.other.msg.utils.NotificationUtil;
import com.melbebex.nms.po.ConversationPo;
import com.melbebex.nms.po.MessagePo;
import com.melbebex.nms.service.IConversationService;
import com.melbebex.nms.service.IMessageService;
import com.melbebex.nms.service.impl.ConversationServiceImpl;
import com.melbebex.nms.service.impl.LoginServiceImpl;
import com.melbebex.nms.service.impl.MessageServiceImpl;
import com.melbebex.nms.utils.StringUtils;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 接收群会话消息
 */
public class P2GReciveChatMessageHandler implements IMessageHandler {
	/**
	 * Log tag used by every Logs call in this handler.
	 */
	private String TAG = P2GReciveChatMessageHandler.class.getName();
	
	
	/***
	 * 处理消息类型
	 * @param context  上下文
	 * @param msMessage 消息体
	 */
	@Override
	public void processMessage(final Context context,final MSMessage msMessage) {
		// The order matters. The message is saved first, so a duplicate throws before the
		// conversation row is touched. A redelivered message therefore neither raises the unread
		// count nor triggers any broadcast or notification.
		try {
			Logs.i(TAG, "processMessage :" +msMessage.toString());		
			//封装原始消息
			MessagePo messagePo = resolveMessage(msMessage);
			//保存消息到数据库
			this.saveChatMessage(context, messagePo);
			//在数据库更新或插入会话
			ConversationPo conversationPo = this.updateOrInsertConversation(null,context, messagePo);
			//获取发送者信息并更新会话的最后一条消息
			this.updateConversation(context,messagePo);
			//通知上层有消息来到
			this.notifyMessageReceived(context,messagePo,conversationPo);
			//通知具体的会话页面有消息来到
			this.notifyChatMessageReceived(context, messagePo);
		} catch (RepeatMessageException e) {
			// A duplicate message id ends here. It is only logged, so the stored copy and the
			// conversation stay exactly as they were.
			Logs.e(TAG, e);
		} catch (Exception e) {
			// Any other failure, such as a malformed body or an empty receivers array in
			// resolveMessage, is logged and leaves the later steps undone. A message that was
			// already saved stays saved.
			Logs.e(TAG, e);
		}
	
	}

	@Override
	public boolean support(Context context, MSMessage msMessage) {
		// Any exception here yields false, so the message is simply not claimed by this handler.
		// Examples are a body without bizType or subType, which fails when the null Integer is
		// unboxed, or a header that is not a ReqDynamicHeader.
		try {
			ReqDynamicHeader reqDynamicHeader = (ReqDynamicHeader) msMessage.getDynamicHeader();
			int messageType = reqDynamicHeader.getMessageType();
			if (messageType == MessageType.P2G.getValue().intValue()) {
				JSONObject jsonObject = JSON.parseObject(msMessage.getMessageBody());
				Integer bizType =jsonObject.getInteger("bizType");
				Integer subType =jsonObject.getInteger("subType");
				if (bizType.intValue() == BizType.MSG.getValue().intValue() && subType.intValue() == SubType.CHAT.getValue().intValue()) {
					return true;
				}
			}

		} catch (Exception e) {
			Logs.e(TAG, e);
		}
		return false;
	}

	/**
	 * 把消息存到到数据库
	 * @param messagePo 消息对象
	 * @throws RepeatMessageException 重复消息异常
	 */
	protected void saveChatMessage(Context context,MessagePo messagePo) throws RepeatMessageException {
		//查看数据库是否存在这个消息，存在则视为重复消息
		IMessageService messageService = new MessageServiceImpl(context);
		String messageId = messagePo.getMessageId();		
		// A non-null result is the only duplicate test, so the header's refMessageId, copied into
		// messageId, must differ for every distinct message.
		MessagePo messagePoInDb = messageService.getMessageById(messageId);
		if (messagePoInDb != null) {
			throw new RepeatMessageException("接到重复消息:" + messagePoInDb.getMessageId() + ":" + messagePoInDb.getContent());
		} else {
			//保存到数据库
			messageService.save(messagePo);			
		}		
	}
	
	/**
	 * 获取发送者信息，并将发送者名称更新到会话的最后一条消息
	 */
	protected void updateConversation(final Context context,final MessagePo messagePo) {	
		// Asks MessageManager for the sender's profile. On success the conversation is read again
		// from the database instead of reusing the row from updateOrInsertConversation. Its last
		// message becomes the username, a full-width colon and the hint, the row is saved, and
		// notifyMessageReceived fires a second time so the list shows the named version.
		List<String> userIds = new ArrayList<String>();
		userIds.add(messagePo.getFromUid());
		MessageManager.getInstance().getUserInfoList(userIds,new MessageManager.MSCallback<List<BriefFriend>,String>(){

			@Override
			public void onSuccess(List<BriefFriend> briefFriends) {
				if(briefFriends== null || briefFriends.isEmpty()){
					return;
				}			
				BriefFriend user =  briefFriends.get(0);
				// Without a non-empty username, the conversation keeps the bare hint that
				// updateOrInsertConversation wrote.
				if(user!=null && StringUtils.isNotEmpty(user.getUsername())){
					//根据会话ID，查询会话
					IConversationService conversationService = new ConversationServiceImpl(context);
					//查询的时候，需要传入自己的ID
					String selfUserId =LoginServiceImpl.getInstance().getUserId();
					ConversationPo conversationInDb = conversationService.getConversation(messagePo.getConversationId(),selfUserId,messagePo.getMessageType());
					// If no row is found, nothing is updated or broadcast from this callback.
					if(conversationInDb !=null){
						conversationInDb.setLastMessage(user.getUsername()+"："+ConversationUtils.getLastMessageHint(messagePo.getContentType(), messagePo.getContent()));
						conversationService.updateConversation(conversationInDb);
						notifyMessageReceived(context, messagePo, conversationInDb);
					}
				}
			}

			@Override
			public void onFail(String error) {
				Logs.e(TAG, error);
				
			}
			
		});
	
	}
	
	/**
	 * 更新或者插入会话
	 * @param messagePo
	 * @return
	 */
	private ConversationPo updateOrInsertConversation(BriefFriend user ,final Context context, MessagePo messagePo){
		//新插入的会话中的拥有者ID，一定是自己的ID
		String selfUserId =LoginServiceImpl.getInstance().getUserId();
		IConversationService conversationService = new ConversationServiceImpl(context);
		//查询的时候，需要传入自己的ID
		ConversationPo conversationPo = conversationService.getConversation(messagePo.getConversationId(),selfUserId,messagePo.getMessageType());
		// processMessage always passes user as null, so only the else branches below run from
		// there. The last message is first stored without a sender prefix, and updateConversation
		// adds the prefix afterwards.
		if(conversationPo != null){
			conversationPo.setLastMessageTime(DateFormatUtil.Date2String(new Date()));
			if(user !=null){
				conversationPo.setLastMessage(user.getUsername()+"："+ConversationUtils.getLastMessageHint(messagePo.getContentType(), messagePo.getContent()));
			}else{
				conversationPo.setLastMessage(ConversationUtils.getLastMessageHint(messagePo.getContentType(), messagePo.getContent()));
			}
			//更新发送者ID
			conversationPo.setFromId(""+messagePo.getFromUid());		
			// Raised by one for every newly stored message whose sender is not the current user.
			if (messagePo.getIsFromSelf() == 0) {
				conversationPo.setUnReadNumber(conversationPo.getUnReadNumber()+1);
			}
			conversationService.updateConversation(conversationPo);
		}else{
			//数据库没有会话的数据			
			//申明会话Po
			conversationPo =assembleConversation(messagePo,user,""+messagePo.getFromUid(),""+messagePo.getToUid());
			//保存入库
			conversationService.saveConversation(conversationPo);
			// A new row starts without a group name. The group is looked up by the row id, which
			// is the group id, and its name becomes the title.
			getGroupInfoAndUpdateConversation(context,conversationPo);
		}		
		return conversationPo;
	}
	
	/**
	 * 根据群ID获取群信息并更新到本地
	 */
	private void getGroupInfoAndUpdateConversation(final Context context,final ConversationPo conversationPo) {			
		List<Long> groupList = new ArrayList<Long>();
		// For a non-numeric id, Long.valueOf throws NumberFormatException. The exception travels
		// through updateOrInsertConversation into processMessage's catch after the new row has
		// already been saved.
		groupList.add(Long.valueOf(conversationPo.getId()));
	   MessageManager.getInstance().getGroupInfoList(groupList, new MessageManager.MSCallback<List<Group>,String>(){

		@Override
		public void onSuccess(List<Group> groupVoList) {
			if(groupVoList == null || groupVoList.isEmpty()){
				return;
			}
			// Only the first group of the result is used. The whole in-memory row, not just its
			// title, is written back.
			Group group = groupVoList.get(0);
             conversationPo.setTitle(group.getGroupName());
			IConversationService conversationService = new ConversationServiceImpl(context);
		     conversationService.updateConversation(conversationPo);		    
		}

		@Override
		public void onFail(String error) {
			Logs.e(TAG, error);
		}
		   
	   });
		
	}
	
	
	
	/**
	 * 装配会话
	 * @return
	 */
	private ConversationPo assembleConversation(MessagePo messagePo,BriefFriend user,String fromId,String toId){
		  // A new conversation starts with one unread message (none when the current user sent
		  // it), and its id is the group id.
		  ConversationPo conversationPo = new ConversationPo();
		   //将群ID作为会话ID
		   conversationPo.setId(messagePo.getConversationId());
		   //发送人的ID或者群ID
		   conversationPo.setFromId(fromId);
		  	//声明会话 拥有者，一定是自己的Id
		   String	 selfUserId =LoginServiceImpl.getInstance().getUserId();
		   conversationPo.setOwnerId(selfUserId);
		   //设置会话类型
		   conversationPo.setMessageType(messagePo.getMessageType());
		   //设置最后聊天时间
		   conversationPo.setLastMessageTime(DateFormatUtil.Date2String(new Date()));
		   //设置最后一条消息
		   if(user !=null){
			   conversationPo.setLastMessage(user.getUsername()+"："+ConversationUtils.getLastMessageHint(messagePo.getContentType(), messagePo.getContent()));
			}else{
				conversationPo.setLastMessage(ConversationUtils.getLastMessageHint(messagePo.getContentType(), messagePo.getContent()));
			}
		   //设置未读数目
		   conversationPo.setUnReadNumber(messagePo.getIsFromSelf() == 0 ? 1 : 0);
		   return conversationPo;
		
	}
	
	/**
	 * 通知上层，来消息了
	 * @param messagePo
	 */
	private void notifyMessageReceived(Context context,MessagePo messagePo,ConversationPo conversationPo){	
		// The list-refresh broadcast carries no extras and is limited to this app's package.
		Intent intent = new Intent();
		intent.setAction("com.wl.message.refresh.action");		
		intent.setPackage(context.getPackageName());
		context.sendBroadcast(intent);
		//应用不在前台时显示通知栏通知
		if(!PhoneStateHelper.isAppOnTop(context)){
			// The notification is shown only when PhoneStateHelper reports that the app is not in
			// front. It uses a fixed text, and the conversation row is attached as the "data"
			// extra of its intent.
			String titler =context.getResources().getString(R.string.hint_notification_titler);
			Intent notificationIntent = new Intent();
			notificationIntent.putExtra("data", conversationPo); 
			NotificationUtil.showNotification(context, titler,"您有新的消息",notificationIntent);
		}
	}
	
	
	/**
	 * 通知会话消息，聊天界面更新
	 * @param messagePo
	 */
	protected void notifyChatMessageReceived(Context context,MessagePo chatMessage){
		Intent messageintent = new Intent();
		messageintent.putExtra("data", chatMessage);
		// Appending the conversation id gives each group its own action. For example, group 300
		// gives "com.wl.message.refresh.action300", so only a receiver registered for that group
		// gets the message.
		messageintent.setAction("com.wl.message.refresh.action" + chatMessage.getConversationId());
		messageintent.setPackage(context.getPackageName());
		context.sendBroadcast(messageintent);
	}
	
		/**
	 * 转化消息
	 */
	protected MessagePo resolveMessage(MSMessage msMessage)throws ParseException {
		ReqDynamicHeader reqDynamicHeader = (ReqDynamicHeader) msMessage.getDynamicHeader();
		//消息类型
		int messageType = reqDynamicHeader.getMessageType();
		JSONObject jsonObject = JSON.parseObject(msMessage.getMessageBody());
		//文本类型
		Integer contentStyle = jsonObject.getInteger("contentStyle");
		//消息体
		String data = jsonObject.getString("data");				
		MessagePo messagePo = new MessagePo();
		messagePo.setContent(data);	
		String selfUserId =LoginServiceImpl.getInstance().getUserId();
		// In a group message the first receiver is the group. The conversation id is therefore
		// receivers[0] whoever sent the message, and any further receivers are ignored.
		messagePo.setConversationId(""+reqDynamicHeader.getReceivers()[0]);
		// Example with self id 1001 and receivers [300]: sender 1001 gives toUid "300" and
		// isFromSelf 1, while sender 2002 gives toUid "1001" and isFromSelf 0. In both cases the
		// conversation id is "300".
		messagePo.setFromUid(String.valueOf(reqDynamicHeader.getSender()));
		//判断是否为自己发送的消息
		if (String.valueOf(reqDynamicHeader.getSender()).equals(selfUserId)) {
			messagePo.setToUid(String.valueOf(reqDynamicHeader.getReceivers()[0]));
			messagePo.setIsFromSelf(1);
		} else {		
			messagePo.setToUid(selfUserId);
			messagePo.setIsFromSelf(0);
		}
		messagePo.setMessageId(reqDynamicHeader.getRefMessageId());			
		messagePo.setOwnerId(selfUserId);		
		// The header's msgDate is read with the pattern yyyyMMddHHmmss, which has no separators
		// and runs from the four-digit year down to seconds, and is stored as a long.
		messagePo.setTime(DateUtil.fmtString2Long(reqDynamicHeader.getMsgDate(), "yyyyMMddHHmmss"));
		messagePo.setMessageType(messageType);
		messagePo.setContentType(contentStyle);
		// Every message received here starts with status 0.
		messagePo.setStatus(0);	
		
		return messagePo;
	}

	
	
	
}
