package com.melbebex.nms.other.msg.bo;

/**
 * 最近会话 (reply of the recent chat records request)
 */
public class Conversation {

}
