package com.melbebex.nms.other.msg.bo;

/**
 * 聊天记录 (reply of the chat records request)
 */
public class ChatRecords {

}
