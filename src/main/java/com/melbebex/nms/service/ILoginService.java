package com.melbebex.nms.service;

/**
 * 登录
 *
 */
public interface ILoginService {

}
