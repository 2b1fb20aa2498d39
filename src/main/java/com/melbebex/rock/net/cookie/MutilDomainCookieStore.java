/*
 * Keeps cookies in memory in a map from lower-cased domain to a list, and implements
 * java.net.CookieStore, so a CookieManager can use it. Every public method is synchronized on the
 * store, so the map and its lists change only under that lock. get walks every map entry on each
 * call.
 */
package com.melbebex.rock.net.cookie;

import java.net.CookieStore;
import java.net.HttpCookie;
import java.net.URI;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 按域名保存cookie (内存)
 * <p/>
 * A cookie without a domain takes its URI's host, and a leading dot is dropped. A lookup returns
 * the cookies of the host and of each domain above it (a.b.com gets those of a.b.com and b.com).
 */
public class MutilDomainCookieStore implements CookieStore {

    /** domain -> cookies */
    private Map<String, List<HttpCookie>> domainCookies = new HashMap<String, List<HttpCookie>>();

    @Override
    public synchronized void add(URI uri, HttpCookie cookie) {
        String domain = getDomain(uri, cookie);
        // Overwrites the cookie's own domain with the normalized one. Later equals checks and
        // remove calls then compute the same key. For example, a cookie with domain .B.com is
        // stored and keyed as b.com.
        cookie.setDomain(domain);
        List<HttpCookie> cookies = domainCookies.get(domain);
        if (cookies == null) {
            cookies = new ArrayList<HttpCookie>();
            domainCookies.put(domain, cookies);
        }
        // Same name, domain and path (HttpCookie.equals) replaces the old one.
        cookies.remove(cookie);
        cookies.add(cookie);
    }

    @Override
    public synchronized List<HttpCookie> get(URI uri) {
        List<HttpCookie> result = new ArrayList<HttpCookie>();
        String host = uri.getHost();
        // A URI with no host, such as a relative one, matches nothing.
        if (host == null) {
            return result;
        }
        // Lower-casing matches the lower-case keys from getDomain. The leading dot in the endsWith
        // test stops a host such as xb.com from matching the domain b.com.
        host = host.toLowerCase();
        for (Map.Entry<String, List<HttpCookie>> entry : domainCookies.entrySet()) {
            String domain = entry.getKey();
            if (host.equals(domain) || host.endsWith("." + domain)) {
                for (HttpCookie cookie : entry.getValue()) {
                    // Expired cookies are skipped here but stay in the map. Only adding an equal
                    // cookie, remove, or removeAll takes them out.
                    if (!cookie.hasExpired()) {
                        result.add(cookie);
                    }
                }
            }
        }
        return result;
    }

    @Override
    public synchronized List<HttpCookie> getCookies() {
        List<HttpCookie> result = new ArrayList<HttpCookie>();
        // Unlike get, this includes expired cookies.
        for (List<HttpCookie> cookies : domainCookies.values()) {
            result.addAll(cookies);
        }
        return result;
    }

    @Override
    public synchronized List<URI> getURIs() {
        List<URI> result = new ArrayList<URI>();
        for (String domain : domainCookies.keySet()) {
            // Rebuilds the URIs from the domain keys with an http scheme, so no original scheme,
            // port or path is kept.
            result.add(URI.create("http://" + domain));
        }
        return result;
    }

    @Override
    public synchronized boolean remove(URI uri, HttpCookie cookie) {
        List<HttpCookie> cookies = domainCookies.get(getDomain(uri, cookie));
        // Removal works only when the uri and cookie give the same domain that add used.
        return cookies != null && cookies.remove(cookie);
    }

    @Override
    public synchronized boolean removeAll() {
        // True when any domain key existed, even one whose list remove had emptied, because remove
        // never deletes keys.
        boolean hadCookies = !domainCookies.isEmpty();
        domainCookies.clear();
        return hadCookies;
    }

    private String getDomain(URI uri, HttpCookie cookie) {
        String domain = cookie.getDomain();
        if (domain == null || domain.length() == 0) {
            domain = uri.getHost();
        }
        if (domain.startsWith(".")) {
            domain = domain.substring(1);
        }
        return domain.toLowerCase();
    }
}
