/*
 * Connects okhttp's CookieJar to java.net's CookieManager so both use one CookieStore. Cookies
 * that okhttp receives are converted to HttpCookie and added under the response URI. Cookies for
 * an outgoing request are read back from the store and converted to okhttp Cookies. The store and
 * policy come from the two-argument constructor, or from the CookieManager defaults.
 */
package com.melbebex.rock.net.cookie;

import java.net.CookieManager;
import java.net.CookiePolicy;
import java.net.CookieStore;
import java.net.HttpCookie;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

public class PCookieManager extends CookieManager implements CookieJar {

    public PCookieManager() {
        super();
    }

    public PCookieManager(CookieStore store, CookiePolicy cookiePolicy) {
        super(store, cookiePolicy);
    }

    /**
     * Each converted cookie is added with the URL's URI as its key, so the store's own add logic
     * decides how it is indexed.
     */
    @Override
    public void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
        List<HttpCookie> httpCookies = convertCookie2HttpCookie(cookies);
        for (HttpCookie cookie : httpCookies) {
            getCookieStore().add(url.uri(), cookie);
        }
    }

    /**
     * Looks up by the request URI; a null or empty result from the store yields an empty list
     * rather than null.
     */
    @Override
    public List<Cookie> loadForRequest(HttpUrl url) {
        List<HttpCookie> httpCookies = getCookieStore().get(url.uri());
        return convertHttpCookie2Cookie(httpCookies);
    }

    /**
     * http cookie to cookie
     */
    private List<Cookie> convertHttpCookie2Cookie(List<HttpCookie> httpCookieList) {
        List<Cookie> cookieList = new ArrayList<>();
        if (httpCookieList != null && !httpCookieList.isEmpty()) {
            for (HttpCookie cookie : httpCookieList) {
                Cookie.Builder builder = new Cookie.Builder();
                builder = builder.name(cookie.getName());
                // Every converted cookie gets this same fixed expiry instead of one taken from the
                // stored HttpCookie.
                builder = builder.value(cookie.getValue()).expiresAt(253402300799999L);
                builder = builder.domain(cookie.getDomain());
                if (cookie.getPath() != null) {
                    builder = builder.path(cookie.getPath());
                }
                cookieList.add(builder.secure().httpOnly().build());
            }
        }
        return cookieList;
    }

    /**
     * cookie to http cookie
     */
    private List<HttpCookie> convertCookie2HttpCookie(List<Cookie> cookieList) {
        List<HttpCookie> httpCookieList = new ArrayList<>();
        if (cookieList != null && !cookieList.isEmpty()) {
            for (Cookie cookie : cookieList) {
                HttpCookie httpCookie = new HttpCookie(cookie.name(), cookie.value());
                httpCookie.setDomain(cookie.domain());
                httpCookie.setPath(cookie.path());
                httpCookie.setSecure(cookie.secure());
                httpCookieList.add(httpCookie);
            }
        }
        return httpCookieList;
    }
}
