/*
 * Implements the network library's cookie service. Each method opens a new CookieDaoImpl with the
 * given Context and delegates one call to it, so nothing is kept between calls. Cookies are
 * addressed by uri, optionally narrowed by cookie key.
 */
package com.melbebex.driverapp.service.impl;

import android.content.Context;

import com.melbebex.driverapp.dao.ICookieDao;
import com.melbebex.driverapp.dao.impl.CookieDaoImpl;
import com.melbebex.rock.net.cookie.CookiePo;
import com.melbebex.rock.net.cookie.ICookieService;

import java.util.List;

public class CookieServiceImpl implements ICookieService {
    @Override
    public CookiePo getCoookieByUriAndKey(Context context, String uri, String cookieKey) {
        ICookieDao dao = new CookieDaoImpl(context);
        return dao.query(uri, cookieKey);
    }

    @Override
    public void saveCoookie(Context context, String uri, String cookieKey, String cookieVale, String path,
            String domain) {
        ICookieDao dao = new CookieDaoImpl(context);
        // Builds the CookiePo from the parameters, with cookieVale as the cookie value, and passes
        // it to insert rather than update.
        CookiePo cookiePo = new CookiePo();
        cookiePo.setUri(uri);
        cookiePo.setCookieKey(cookieKey);
        cookiePo.setCookieValue(cookieVale);
        cookiePo.setPath(path);
        cookiePo.setDomain(domain);
        dao.insert(cookiePo);
    }

    @Override
    public void update(Context context, CookiePo cookiePo) {
        ICookieDao dao = new CookieDaoImpl(context);
        dao.update(cookiePo);
    }

    @Override
    public List<CookiePo> getCookiesByUri(Context context, String uri) {
        ICookieDao dao = new CookieDaoImpl(context);
        return dao.queryList(uri);
    }

    @Override
    public void deleteCookieByUriAndKey(Context context, String uri, String key) {
        ICookieDao dao = new CookieDaoImpl(context);
        dao.delete(uri, key);
    }

    @Override
    public void deleteCookieByUri(Context context, String uri) {
        ICookieDao dao = new CookieDaoImpl(context);
        dao.delete(uri);
    }

    @Override
    public void deleteALLCookies(Context context) {
        ICookieDao dao = new CookieDaoImpl(context);
        dao.deleteAll();
    }

    /**
     * Not declared by ICookieService, so it is reachable only through this concrete class.
     */
    public List<CookiePo> getCookies(Context context) {
        ICookieDao dao = new CookieDaoImpl(context);
        return dao.queryAll();
    }
}
