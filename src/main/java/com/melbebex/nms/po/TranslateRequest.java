/*
 * Carries one translation request as three nullable strings with getters and setters: the source
 * language, the target language and the text. Translation holds a result's dst text.
 */
package com.melbebex.nms.po;

/**
 * 翻译请求参数
 */
public class TranslateRequest {

    private String from;
    private String to;
    private String word;

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public String getTo() {
        return to;
    }

    public void setTo(String to) {
        this.to = to;
    }

    public String getWord() {
        return word;
    }

    public void setWord(String word) {
        this.word = word;
    }
}
