/*
 * Base for every message plugin: holds a name and a numeric plugin type with plain accessors, and
 * requires each subclass to say through isSupport whether it handles an object.
 */
package com.melbebex.nms.other.msg.handler.plugin;

import android.content.Context;

/**
 * 插件基类
 */
public abstract class MSPlugin
{
    private String name;
    
    private int pluginType;
    
    public String getName()
    {
        return name;
    }
    
    public void setName(String name)
    {
        this.name = name;
    }
    
    public int getPluginType()
    {
        return pluginType;
    }
    
    public void setPluginType(int pluginType)
    {
        this.pluginType = pluginType;
    }
    
    public abstract boolean isSupport(Context context, Object object);
}
