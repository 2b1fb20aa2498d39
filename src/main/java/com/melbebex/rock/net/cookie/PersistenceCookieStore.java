/*
 * Extends MutilDomainCookieStore so that cookie changes are copied to an ICookieService.
 * Construction loads the saved cookies for the host URI into memory. Removals delete the persisted
 * entries before the in-memory ones, and adds persist only JSESSIONID cookies. Lookups use the
 * host URI given at construction whenever it is non-null, ignoring the requested URI. A null
 * cookieService keeps everything in memory only.
 */
package com.melbebex.rock.net.cookie;

import android.content.Context;

import java.net.HttpCookie;
import java.net.URI;
import java.util.List;

/**
 * 通过 ICookieService 持久化 cookie
 */
public class PersistenceCookieStore extends MutilDomainCookieStore {
    private Context         context;
    private ICookieService  cookieService;
    private URI  hostUri;

    /**
     * hostUri must be non-null when cookieService is set, because the initial load calls getHost
     * on it.
     */
    public PersistenceCookieStore(Context context, ICookieService cookieService,URI hostUri) {
        this.context = context;
        this.cookieService = cookieService;
        this.hostUri = hostUri;
        initLocalStoreCookies(context,hostUri);
    }

    /**
     * 从本地载入已保存的 cookie
     */
    private void initLocalStoreCookies(Context context,URI hostUri) {
        if (cookieService != null) {
            List<CookiePo> cookiePoList = cookieService.getCookiesByUri(context, hostUri.getHost());
            if (cookiePoList != null && !cookiePoList.isEmpty()) {
                for (CookiePo commonCookie : cookiePoList) {
                    HttpCookie cook = new HttpCookie(commonCookie.getCookieKey(), commonCookie.getCookieValue());
                    cook.setPath(commonCookie.getPath());
                    // The stored uri string holds the host, since saves pass uri.getHost(), and
                    // here it becomes the cookie domain.
                    cook.setDomain(commonCookie.getUri());
                    this.add(hostUri, cook);
                }

            }
        }
    }

    @Override
    public synchronized boolean removeAll() {
        if (cookieService != null) {
            cookieService.deleteALLCookies(context);
        }
        return super.removeAll();
    }

    @Override
    public synchronized boolean remove(URI uri,HttpCookie cookie) {
        if (cookieService != null) {
            cookieService.deleteCookieByUriAndKey(context, uri.getHost(), cookie.getName());
        }
        return super.remove(uri ,cookie);
    }

    @Override
    public synchronized List<HttpCookie> getCookies(){
        return super.getCookies();
    }

    @Override
    public synchronized List<HttpCookie> get(URI uri) {
        return super.get(hostUri!=null?hostUri:uri);
    }

    @Override
    public synchronized void add(URI uri, HttpCookie cookie) {
        //获取之前已保存的cookie，如果不存在则create，如果存在则update; 只持久化session
        super.add(uri, cookie);
        if (cookieService != null) {
            // Only a JSESSIONID cookie whose value is not deleteMe is persisted; other cookies
            // stay in memory. Example: JSESSIONID=abc is saved under the request host, and a later
            // JSESSIONID=def only updates that entry's value.
            if ("JSESSIONID".equals(cookie.getName()) && !"deleteMe".equals(cookie.getValue())) {
                CookiePo cookiePo = cookieService.getCoookieByUriAndKey(context, uri.getHost(), cookie.getName());
                if (cookiePo == null) {
                    cookieService.saveCoookie(context, uri.getHost(), cookie.getName(), cookie.getValue(), cookie.getPath(), cookie.getDomain());
                } else {
                    cookiePo.setCookieValue(cookie.getValue());
                    cookieService.update(context, cookiePo);
                }
            }
        }
    }
}
