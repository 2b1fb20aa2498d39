package com.melbebex.nms.other.msg.bo;

import com.alibaba.fastjson.JSONObject;
import java.util.List;

/**
 * 待办消息的内容 (data of a todo push)
 */
public class Pending {

    /**
     * Stays 0 until set, so an unset id can't be told from a real id of 0.
     */
    private int pendingId;
    private String title;
    private String content;
    /**
     * Each action stays an untyped JSON object; the setter stores the given list itself and the
     * getter returns it, null until set.
     */
    private List<JSONObject> actions;

    public int getPendingId() {
        return pendingId;
    }

    public void setPendingId(int pendingId) {
        this.pendingId = pendingId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public List<JSONObject> getActions() {
        return actions;
    }

    public void setActions(List<JSONObject> actions) {
        this.actions = actions;
    }
}
