/*
 * Holds one locally saved cookie as five strings with plain getters and setters: the host it
 * belongs to, plus the cookie's key, value, path and domain.
 */
package com.melbebex.rock.net.cookie;

/**
 * 本地保存的cookie
 */
public class CookiePo {
    /**
     * cookie所属的host
     */
    private String uri;
    /**
     * No expiry field is kept, so an instance alone cannot tell whether its cookie has expired.
     */
    private String cookieKey;
    private String cookieValue;
    private String path;
    private String domain;

    public String getUri() {
        return uri;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }

    public String getCookieKey() {
        return cookieKey;
    }

    public void setCookieKey(String cookieKey) {
        this.cookieKey = cookieKey;
    }

    public String getCookieValue() {
        return cookieValue;
    }

    public void setCookieValue(String cookieValue) {
        this.cookieValue = cookieValue;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getDomain() {
        return domain;
    }

    public void setDomain(String domain) {
        this.domain = domain;
    }
}
