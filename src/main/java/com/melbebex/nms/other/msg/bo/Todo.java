/*
 * Serializable record of one to-do item: its id, receiver, title, a time string, content, its
 * actions flattened into one string, whether it has been acted on, and a result string. isOperated
 * is a boxed Integer, so an unknown state is null. The time is stored as text with no format
 * enforced here.
 */
package com.melbebex.nms.other.msg.bo;

import java.io.Serializable;

/**
 * 待办事项
 */
public class Todo implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long id;
    private String receiver;
    private String title;
    private String time;
    private String content;
    /**
     * Holds the actions as a single String, unlike Pending, which keeps them as a list of
     * JSONObjects; any conversion between the two is left to the caller.
     */
    private String actionString;
    private Integer isOperated;
    private String result;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getReceiver() {
        return receiver;
    }

    public void setReceiver(String receiver) {
        this.receiver = receiver;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getActionString() {
        return actionString;
    }

    public void setActionString(String actionString) {
        this.actionString = actionString;
    }

    public Integer getIsOperated() {
        return isOperated;
    }

    public void setIsOperated(Integer isOperated) {
        this.isOperated = isOperated;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }
}
