/*
 * Handles incoming one-to-one chat messages, claiming a P2P header whose JSON body has the MSG
 * business type and the CHAT subtype. processMessage turns the message into a MessagePo whose
 * conversation id is the other party's id and saves it unless the message id already exists. It
 * then updates or creates that conversation row, sends a package-limited list broadcast and a
 * per-conversation broadcast, and shows a notification when the app is not in front. A new
 * conversation takes its title and picture from the local friend table, or else from a
 * MessageManager request whose result is also cached locally and announced by a broadcast.
 * Duplicates and other exceptions are logged and end the sequence.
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
import com.melbebex.nms.service.IBriefFriendService;
import com.melbebex.nms.service.IConversationService;
import com.melbebex.nms.service.IMessageService;
import com.melbebex.nms.service.impl.BriefFriendServiceImpl;
import com.melbebex.nms.service.impl.ConversationServiceImpl;
import com.melbebex.nms.service.impl.LoginServiceImpl;
import com.melbebex.nms.service.impl.MessageServiceImpl;
import com.melbebex.nms.utils.StringUtils;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 一对一会话单向消息 
 */
public class P2PReciveChatMessageHandler implements IMessageHandler {
	/**
	 * Log tag used by every Logs call in this handler.
	 */
	public  String TAG = P2PReciveChatMessageHandler.class.getName();	
	
	/***
	 * 处理消息类型
	 * @param context  上下文
	 * @param msMessage 消息体
	 */
	@Override
	public void processMessage(Context context,MSMessage msMessage) {
		// Saving comes before the conversation update. A redelivered message id therefore throws
		// RepeatMessageException before the unread count is raised or anything is broadcast or
		// notified.
		try {
			Logs.i(TAG, "processMessage :" +msMessage.toString());		
			//封装原始消息
			MessagePo messagePo = resolveMessage(msMessage);
			//保存好信息
			this.saveChatMessage(context,messagePo);
			//在数据库更新或插入会话
			ConversationPo conversationPo= this.updateOrInsertConversation(context,messagePo);	
			//刷新UI
		    notifyMessageReceived(context, messagePo);
			//通知具体的会话页面有消息来到
			notifyChatMessageReceived(context, messagePo);
			//显示通知栏通知
			this.showNotification(context,messagePo,conversationPo);
		} catch (RepeatMessageException e) {
			// A duplicate is only logged, and the stored message and its conversation stay
			// unchanged.
			Logs.e(TAG, e);
		} catch (Exception e) {
			// Any other failure, such as a malformed body, an empty receivers array or a
			// non-numeric id, is logged. The steps after it do not run, and whatever was already
			// saved stays saved.
			Logs.e(TAG, e);
		}
		
	}

	@Override
	public boolean support(Context context, MSMessage msMessage) {
		// Any exception yields false, for instance a missing bizType or subType, which fails when
		// the null Integer is unboxed. This handler then just does not claim the message.
		try {
			ReqDynamicHeader reqDynamicHeader = (ReqDynamicHeader) msMessage.getDynamicHeader();
			int messageType = reqDynamicHeader.getMessageType();
			if (messageType == MessageType.P2P.getValue().intValue()) {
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
	private void saveChatMessage(Context context,MessagePo messagePo) throws RepeatMessageException {
		//查看数据库是否存在这个消息，存在则视为重复消息
		IMessageService messageService = new MessageServiceImpl(context);
		String messageId = messagePo.getMessageId();
		// Lookup by message id is the only duplicate check, so refMessageId must differ for every
		// distinct message.
		MessagePo messagePoInDb = messageService.getMessageById(messageId);
		if (messagePoInDb != null) {
			throw new RepeatMessageException("接到重复消息:" + messagePoInDb.getMessageId() + ":" + messagePoInDb.getContent());
		} else {
			//保存到数据库
			messageService.save(messagePo);
		}
	}
	
	/**
	 * 更新消息到会话列表
	 * 会话不存在时新建会话，并获取对方用户信息更新会话
	 */
	protected ConversationPo updateOrInsertConversation(final Context context,final MessagePo messagePo) {	
		//新插入的会话中的拥有者ID，一定是自己的ID
		String selfUserId =LoginServiceImpl.getInstance().getUserId();
		IConversationService conversationService = new ConversationServiceImpl(context);
		//查询的时候，需要传入自己的ID
		ConversationPo conversationPo = conversationService.getConversation(messagePo.getConversationId(),selfUserId,messagePo.getMessageType());
		// For an existing row, only the time, the hint and the unread count change. Title, picture
		// and fromId keep their stored values.
		if(conversationPo != null){
			conversationPo.setLastMessageTime(DateFormatUtil.Date2String(new Date()));
			conversationPo.setLastMessage(ConversationUtils.getLastMessageHint(messagePo.getContentType(), messagePo.getContent()));
			// Raised by one for every newly stored message the current user did not send.
			if (messagePo.getIsFromSelf() == 0) {
				conversationPo.setUnReadNumber(conversationPo.getUnReadNumber()+1);
			}
			conversationService.updateConversation(conversationPo);
		}else{
			//数据库没有会话的数据			
			//申明会话Po
			if(messagePo.getFromUid().equals(selfUserId)){
				// fromId is always the other party: the receiver when the current user sent the
				// message, the sender otherwise. This matches the id resolveMessage used as the
				// conversation id.
				conversationPo = assembleConversation(messagePo,""+messagePo.getToUid());
			}else{
				conversationPo = assembleConversation(messagePo,""+messagePo.getFromUid());
			}		
			//保存入库
			conversationService.saveConversation(conversationPo);
			//获取用户信息并更新信息
			getUserInfoAndUpdateConversation(context,conversationPo.getId(),conversationPo);						
		}
		// The returned row is the in-memory object that getUserInfoAndUpdateConversation may also
		// fill with title and picture.
		return conversationPo;
	}		
	
	
	/**
	 * 获取用户信息
	 *1 先从本地好友数据库中查找好友,如果有直接更新会话
	 *2 如果本地没有，则请求网络更新用户信息
	 **/
	private void getUserInfoAndUpdateConversation(final Context  context, String userId,final ConversationPo conversationPo) {		
		//先查询本地是否有该用户信息
		IBriefFriendService briefFriendService = new BriefFriendServiceImpl(context);
		// The local friend is looked up by the conversation id, which is the other party's id,
		// together with the owning user's id.
		BriefFriend briefFriend  =briefFriendService.getBriefFriend(Long.valueOf(conversationPo.getId()), conversationPo.getOwnerId());
		if(briefFriend!=null){			
			//更新会话	
			IConversationService conversationService = new ConversationServiceImpl(context);			
			// From the local friend, only non-empty values overwrite the title and picture. The
			// row is saved in either case.
			if(StringUtils.isNotEmpty(briefFriend.getUsername())){
				conversationPo.setTitle(briefFriend.getUsername());
			}
			if(StringUtils.isNotEmpty(briefFriend.getPic())){
				conversationPo.setHeadPicId(briefFriend.getPic());
			}
			conversationService.updateConversation(conversationPo);
		}else{
			// Without a local friend, a row that already has both a title and a picture skips the
			// network request.
			if(StringUtils.isNotEmpty(conversationPo.getTitle()) &&StringUtils.isNotEmpty(conversationPo.getHeadPicId())){
				return ;
			}else{
				List<String> list = new ArrayList<String>();
				list.add(userId);
				// userId is the conversation id passed by updateOrInsertConversation.
				MessageManager.getInstance().getUserInfoList(list,new MessageManager.MSCallback<List<BriefFriend>,String>(){
					@Override
					public void onSuccess(List<BriefFriend>  briefFriendVoList) {
						if(briefFriendVoList == null|| briefFriendVoList.isEmpty()){
							return ;
						}
						// Only the first returned profile is used. Deleting by friendId and userId
						// before saving keeps one cached row per pair when the same profile is
						// fetched again.
						BriefFriend briefFriendVo= briefFriendVoList.get(0);
						//存到本地数据库
						IBriefFriendService briefFriendService = new BriefFriendServiceImpl(context);							
						//防止重复数据，先删后插
						briefFriendService.deleteBriefFriend(briefFriendVo.getFriendId(),briefFriendVo.getUserId());
						//插入本地数据库
						briefFriendService.saveBriefFriend(briefFriendVo);
						
			           //更新会话	
						IConversationService conversationService = new ConversationServiceImpl(context);
						// Unlike the local path, these values are written even when they are
						// empty.
						conversationPo.setTitle(briefFriendVo.getUsername());
						conversationPo.setHeadPicId(briefFriendVo.getPic());
						conversationService.updateConversation(conversationPo);
						//通知联系人信息已改变
						notifyBriefFriendInfoChanged(context, briefFriendVo);
					}

					@Override
					public void onFail(String error) {
						Logs.e(TAG, error);
					}					
				});
			}
		}		
	}
	
	
	/**
	 *通知联系人信息改变
	 * @param context
	 * @param friendInfo
	 */
	private void notifyBriefFriendInfoChanged(Context context,BriefFriend friendInfo){
		// Broadcasts the fetched profile under its own action, limited to this app's package, so
		// other screens can pick up the new name and picture.
		Intent intent = new Intent();
		intent.setAction("com.wl.userinfo.receive.action");
		intent.putExtra("data", friendInfo);
		intent.setPackage(context.getPackageName());
		context.sendBroadcast(intent);
	}
	
	
	/**
	 * 装配会话
	 * @return 会话实体
	 */
	private ConversationPo assembleConversation(MessagePo messagePo, String fromId){
		// A new conversation starts with one unread message, or none when the current user sent
		// it. Its title and picture are filled in later by getUserInfoAndUpdateConversation.
		ConversationPo conversationPo = new ConversationPo();
		   //设置会话联系人ID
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
			conversationPo.setLastMessage(ConversationUtils.getLastMessageHint(messagePo.getContentType(), messagePo.getContent()));
		   //设置未读数目
		   conversationPo.setUnReadNumber(messagePo.getIsFromSelf() == 0 ? 1 : 0);
		   return conversationPo;		
	}
	
	
	/**
	 * 通知上层，来消息了
	 * @param messagePo
	 */
	protected void notifyMessageReceived(Context context,MessagePo messagePo){
		// Unlike the group handler, this list broadcast carries the MessagePo as "data". The
		// notification is handled separately by showNotification.
		Intent intent = new Intent();
		//绑定消息
		intent.putExtra("data", messagePo);
		//设置主消息action
		intent.setAction("com.wl.message.refresh.action");		
		intent.setPackage(context.getPackageName());
		context.sendBroadcast(intent);
	}
	
	/**
	 * 通知会话消息，聊天界面更新
	 * @param messagePo
	 */
	protected void notifyChatMessageReceived(Context context,MessagePo messagePo){
		Intent messageintent = new Intent();
		messageintent.putExtra("data", messagePo);
		// Each conversation gets its own action. For example, conversation "2002" gives
		// "com.wl.message.refresh.action2002", so only a screen registered for that chat receives
		// it.
		messageintent.setAction("com.wl.message.refresh.action" + messagePo.getConversationId());
		messageintent.setPackage(context.getPackageName());
		context.sendBroadcast(messageintent);
	}
	
		/**
	 * 封装消息数据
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
		// Example with self id 1001: sender 1001 and receivers [2002] give conversation "2002",
		// from "1001", to "2002" and isFromSelf 1. Sender 2002 gives conversation "2002", from
		// "2002", to "1001" and isFromSelf 0. Both directions of a chat therefore share one
		// conversation.
		String selfUserId =LoginServiceImpl.getInstance().getUserId();
		//自己发送的消息以接收者作为会话，否则以发送者作为会话
		if (String.valueOf(reqDynamicHeader.getSender()).equals(selfUserId)) {
			messagePo.setConversationId(""+reqDynamicHeader.getReceivers()[0]);
			messagePo.setFromUid(String.valueOf(reqDynamicHeader.getSender()));
			messagePo.setToUid(String.valueOf(reqDynamicHeader.getReceivers()[0]));
			messagePo.setIsFromSelf(1);
		} else {		
			messagePo.setConversationId(""+reqDynamicHeader.getSender());
			messagePo.setFromUid(String.valueOf(reqDynamicHeader.getSender()));
			messagePo.setToUid(selfUserId);
			messagePo.setIsFromSelf(0);		
		}
		messagePo.setMessageId(reqDynamicHeader.getRefMessageId());			
		messagePo.setOwnerId(selfUserId);		
		// msgDate is read with the separator-free pattern yyyyMMddHHmmss and stored as a long.
		messagePo.setTime(DateUtil.fmtString2Long(reqDynamicHeader.getMsgDate(), "yyyyMMddHHmmss"));
		messagePo.setMessageType(messageType);
		messagePo.setContentType(contentStyle);
		messagePo.setStatus(0);	
		
		return messagePo;
	}
	
	
	/**
	 * 显示通知栏通知
	 * @param conversationPo
	 */
	private void showNotification(Context context,MessagePo messagePo,ConversationPo conversationPo){
		// The text is the local friend's username, a colon and the last-message hint, or just the
		// hint when no local friend exists. It is read after processMessage's update, so it
		// reflects this message.
		if(!PhoneStateHelper.isAppOnTop(context)){
			Intent notificationIntent  = new Intent();
			notificationIntent.putExtra("data", conversationPo);
			StringBuilder sb = new StringBuilder();
			IBriefFriendService briefFriendService = new BriefFriendServiceImpl(context);
			// For a non-numeric conversation id, Long.valueOf throws. The exception reaches
			// processMessage's catch after both broadcasts were already sent.
			BriefFriend briefFriend = briefFriendService.getBriefFriend(Long.valueOf(conversationPo.getId()), conversationPo.getOwnerId());
			if(briefFriend!=null){
				sb.append(briefFriend.getUsername()+":");
			}
			sb.append(conversationPo.getLastMessage());
			String titler =context.getResources().getString(R.string.hint_notification_titler);
		    NotificationUtil.showNotification(context,titler,sb.toString(), notificationIntent);
		}
	}
	
	
}
