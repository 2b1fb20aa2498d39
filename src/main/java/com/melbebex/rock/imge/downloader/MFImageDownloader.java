/*
 * Adds cookies to Universal Image Loader's image requests, taking them from the store behind
 * DataSubmitManager's CookieManager and matching them by the image URL. getStream only delegates.
 * createConnection lets the base class build the connection, looks up the cookies for that
 * connection's URI, and adds one Cookie request header per cookie.
 */
package com.melbebex.rock.imge.downloader;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;

import com.nostra13.universalimageloader.core.download.BaseImageDownloader;
import com.melbebex.rock.net.DataSubmitManager;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpCookie;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.Collections;
import java.util.List;

// 图片加载时添加cookie信息
public class MFImageDownloader extends BaseImageDownloader {

    public MFImageDownloader(Context context) {
        super(context);
    }

    @Override
    public InputStream getStream(String imageUri, Object extra) throws IOException {
        return super.getStream(imageUri, extra);
    }

    /**
     * 创建连接并添加cookie请求头
     */
    @TargetApi(Build.VERSION_CODES.GINGERBREAD)
    @Override
    protected HttpURLConnection createConnection(String url, Object extra) throws IOException {
        HttpURLConnection conn = super.createConnection(url, extra);

        //#region 添加cookie信息
        List<HttpCookie> cookies;
        try {
            URI uri = conn.getURL().toURI();
            // The lookup uses the URI of the connection the base class built, and the store
            // returned by DataSubmitManager.getCookieManager().
            cookies = DataSubmitManager.getInstance().getCookieManager().getCookieStore().get(uri);
        } catch (URISyntaxException e) {
            // A URL that cannot become a URI sends the image request with no cookies instead of
            // failing it.
            cookies = Collections.emptyList();
        }
        if(null!=cookies){
        	for(HttpCookie httpCookie: cookies)
                {
                        // With version 1, HttpCookie.toString writes the quoted name="value" form
                        // with its attributes instead of the plain name=value form.
                        httpCookie.setVersion(1);
        		// addRequestProperty appends rather than replaces, so each cookie goes out as its
        		// own Cookie header.
        		conn.addRequestProperty("Cookie", httpCookie.toString());
                }
        }
        //#endregion

        return conn;
    }
}
