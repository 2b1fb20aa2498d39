package com.melbebex.newtonmessage.client;

public class MSOptions {
    /**
     * 重试次数
     */
    int retryTimes = 3;

    /**
     * 重试间隔(ms)
     */
    public long retryInterval = 5000;
    /**
     * 是否开启自动重连功能,默认是开启
     */
    public boolean reconnection = true;
    /**
     * 自动重连次数 默认5次
     */
    public int reconnectionAttempts = 5;
    /**
     * 重连时间间隔，默认10000ms
     */
    public long reconnectionDelay = 10 * 1000;
    /**
     * 重连间隔时间最大值, 默认1000 * 20 ms
     */
    public long reconnectionDelayMax = 20 * 1000;

    /**
     * 连接超时，默认-1 不超时
     */
    public long timeout = -1;
}
