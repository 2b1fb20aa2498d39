package com.melbebex.nms.other.msg.bo;

/**
 * 搜索到的用户
 */
public class SearchResultUser {

}
