/*
 * Holds one translation result as a single dst string with a getter and setter.
 */
package com.melbebex.nms.po;

/**
 * 翻译结果
 */
public class Translation {

    private String dst;

    public String getDst() {
        return dst;
    }

    public void setDst(String dst) {
        this.dst = dst;
    }
}
