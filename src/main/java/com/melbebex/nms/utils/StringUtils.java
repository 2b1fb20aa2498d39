package com.melbebex.nms.utils;

/**
 * 字符串工具类: isEmpty comes from the rock library's StringUtils.
 */
public class StringUtils extends com.melbebex.rock.utils.StringUtils {

    public static boolean isNotEmpty(String str) {
        return !isEmpty(str);
    }
}
