package com.melbebex.nms.other.msg.utils;

import java.util.UUID;

/**
 * 消息字符串工具类
 */
public class StringUtils {

    /**
     * A new random message id: 36 characters, hyphens included.
     */
    public static String getRandomUUID() {
        return UUID.randomUUID().toString();
    }
}
