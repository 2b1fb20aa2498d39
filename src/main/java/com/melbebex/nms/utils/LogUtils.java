package com.melbebex.nms.utils;

import com.melbebex.newtonmessage.utils.Logs;

/**
 * 日志工具类: the library's own name for the message client's Logs, which it prints through.
 */
public class LogUtils extends Logs {
}
