package com.melbebex.nms.other.msg.bo;

/**
 * 待办历史记录
 */
public class ResponsePending {

}
