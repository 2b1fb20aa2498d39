/*
 * Declares the cookie persistence operations, keyed by a uri string and a cookie key, that
 * PersistenceCookieStore calls to load, save, update and delete stored cookies for a Context.
 */
package com.melbebex.rock.net.cookie;

import android.content.Context;

import java.util.List;

/**
 * Cookie 的本地存取接口
 */
public interface ICookieService {
	void deleteALLCookies(Context context);
	void deleteCookieByUri(Context context,String uri);
	void deleteCookieByUriAndKey(Context context,String uri,String key);
	List<CookiePo>  getCookiesByUri(Context context,String uri);
	void  update(Context context,CookiePo po);
	void  saveCoookie(Context context,String uri,String key,String value,String path,String domain);
	CookiePo  getCoookieByUriAndKey(Context context,String uri,String key);
	
}
