package com.melbebex.rock.net.vo;

import com.melbebex.rock.net.RequestVo;

/**
 * 表单post请求
 */
public class PostRequestVo extends RequestVo {
}
