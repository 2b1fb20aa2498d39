/*
 * Stores and reads simple typed values in one private SharedPreferences file, whose name is fixed
 * at construction. Each putValue opens a fresh editor and calls commit, which writes to disk
 * synchronously on the calling thread. The get methods read the loaded preferences and return the
 * given default when the key is absent.
 */
package com.melbebex.driverapp.service.impl;

import android.content.Context;
import android.content.SharedPreferences;

import com.melbebex.driverapp.service.IPreferenceService;

/**
 * IPreferenceService 的实现类, 按名称读写一个 SharedPreferences 文件
 */
public class PreferenceServiceImpl implements IPreferenceService {

    private SharedPreferences preferences;

    public PreferenceServiceImpl(Context context, String name) {
        preferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    @Override
    public void putValue(String key, String value) {
        // commit blocks until the write finishes and returns a boolean result; calling it from the
        // main thread therefore stalls the UI for the duration of the disk write.
        preferences.edit().putString(key, value).commit();
    }

    @Override
    public void putValue(String key, long value) {
        preferences.edit().putLong(key, value).commit();
    }

    @Override
    public void putValue(String key, int value) {
        preferences.edit().putInt(key, value).commit();
    }

    @Override
    public void putValue(String key, boolean value) {
        preferences.edit().putBoolean(key, value).commit();
    }

    @Override
    public String getStringValue(String key, String defaultValues) {
        // SharedPreferences throws ClassCastException when the key holds another type, for example
        // a key last written through putValue(key, 5).
        return preferences.getString(key, defaultValues);
    }

    @Override
    public int getIntValue(String key, int defaultValues) {
        return preferences.getInt(key, defaultValues);
    }

    @Override
    public long getLongValue(String key, long defaultValues) {
        return preferences.getLong(key, defaultValues);
    }

    @Override
    public boolean getBooleanValue(String key, boolean defaultValues) {
        return preferences.getBoolean(key, defaultValues);
    }
}
