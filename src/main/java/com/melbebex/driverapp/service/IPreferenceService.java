package com.melbebex.driverapp.service;

/**
 *功能说明: 将Preference 做到一个服务中
 */
public interface IPreferenceService {

    /**
     * 存储值
     *
     * @param key   key
     * @param value value
     */
    void putValue(String key, String value);

    /**
     * 存储值
     *
     * @param key   key
     * @param value value
     */
    void putValue(String key, long value);

    /**
     * 存储值
     *
     * @param key   key
     * @param value value
     */
    void putValue(String key, int value);

    /**
     * 存储值
     *
     * @param key   key
     * @param value value
     */
    void putValue(String key, boolean value);

    /**
     * 获取字符串值
     *
     * @param key           键
     * @param defaultValues 默认值
     * @return 返回获取值
     */
    String getStringValue(String key, String defaultValues);

    /**
     * 获取整数值
     *
     * @param key           键值
     * @param defaultValues 默认值
     * @return 返回对应的键值
     */
    int getIntValue(String key, int defaultValues);

    /**
     * 获取长整数值
     *
     * @param key           键值
     * @param defaultValues 默认值
     * @return 返回对应的键值
     */
    long getLongValue(String key, long defaultValues);

    /**
     * 获取布尔值
     *
     * @param key           键值
     * @param defaultValues 默认值
     * @return 返回对应的键值
     */
    boolean getBooleanValue(String key, boolean defaultValues);
}
