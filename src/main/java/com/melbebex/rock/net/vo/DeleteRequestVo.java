package com.melbebex.rock.net.vo;

import com.melbebex.rock.net.RequestVo;

/**
 * delete请求，参数拼接在url后
 */
public class DeleteRequestVo extends RequestVo {
}
