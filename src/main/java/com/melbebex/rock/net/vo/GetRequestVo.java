package com.melbebex.rock.net.vo;

import com.melbebex.rock.net.RequestVo;

/**
 * get请求，参数拼接在url后
 */
public class GetRequestVo extends RequestVo {
}
