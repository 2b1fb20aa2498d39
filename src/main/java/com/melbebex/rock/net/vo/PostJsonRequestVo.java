package com.melbebex.rock.net.vo;

import com.melbebex.rock.net.RequestVo;

/**
 * json post请求
 */
public class PostJsonRequestVo extends RequestVo {
}
