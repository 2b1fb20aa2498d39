/*
 * Wraps one OkHttpClient to build and send asynchronous HTTP requests: GET and DELETE with a query
 * string appended to the URL, POST with form fields or a JSON string, and multipart file uploads
 * that report progress. init must run first, because it creates the client, cookie manager and
 * cache control that the send methods use. Each send method builds its Request through a matching
 * get...Request builder, which adds caller headers via assembleHeaderMap, then enqueues it and
 * returns the Call.
 */
package com.melbebex.rock.net;

import android.annotation.TargetApi;
import android.os.Build;

import com.melbebex.rock.net.callback.ProgressListener;
import com.melbebex.rock.net.cookie.PCookieManager;
import com.melbebex.rock.net.helper.CountingFileRequestBody;
import com.melbebex.rock.utils.Logs;

import java.io.File;
import java.io.IOException;
import java.net.CookieManager;
import java.net.CookiePolicy;
import java.net.CookieStore;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.CacheControl;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * 网络请求 okhttp
 */

public class OkHttpManager {
    //写缓存
    public static final int CACHE_SIZE = 10 * 1024 * 1024;
    public static String TAG = OkHttpManager.class.getName();
    private static OkHttpManager instance;
    private static final MediaType MEDIA_TYPE_PNG = MediaType.parse("image/*");
    //json的所属类型
    public static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    public OkHttpClient mOkHttpClient;
    public PCookieManager cookieManager;
    private CacheControl cacheControl;

    /**
     * Creates the instance lazily on first call; it still cannot send anything until init has
     * built mOkHttpClient.
     */
    static OkHttpManager getInstance() {
        if (instance == null)
            instance = new OkHttpManager();
        return instance;
    }

    /**
     * Must run before get, post, delete, upload or cancelAll, which use mOkHttpClient without a
     * null check; responses are cached under cachDir/cache up to CACHE_SIZE, 10 * 1024 * 1024 =
     * 10485760 bytes, and cookies from every site are accepted.
     */
    @TargetApi(Build.VERSION_CODES.GINGERBREAD)
    public void init(String cachDir, CookieStore cookieStore, Interceptor interceptor) {
        cookieManager = new PCookieManager(cookieStore, CookiePolicy.ACCEPT_ALL);
        File file = new File(cachDir, "cache");
        Cache cache = new Cache(file, CACHE_SIZE);
        // PCookieManager serves both as the CookieManager returned by getCookieManager and as the
        // client's cookie jar; the caller's interceptor is added as an application interceptor on
        // every call.
        mOkHttpClient = new OkHttpClient().newBuilder().cache(cache).connectTimeout(10, TimeUnit.SECONDS)
                .writeTimeout(10, TimeUnit.SECONDS).readTimeout(30, TimeUnit.SECONDS).
                        cookieJar(cookieManager).addInterceptor(interceptor).build();
        // maxAge is kept in whole seconds, so 10 ms truncates to 0 and GET requests carry
        // Cache-Control max-age=0, which makes the cache revalidate with the server before reusing
        // a stored response.
        CacheControl.Builder mBuilder = new CacheControl.Builder().maxAge(10, TimeUnit.MILLISECONDS);
        cacheControl = mBuilder.build();
    }

    public CookieManager getCookieManager() {
        return cookieManager;
    }

    /**
     * Uses addHeader, which appends, so a name already on the builder gets a second value instead
     * of being replaced; a null or empty map returns the builder untouched.
     */
    public Request.Builder assembleHeaderMap(Request.Builder requestBuilder, Map<String, String> headerMap) {
        if (headerMap != null && !headerMap.isEmpty()) {
            Set<String> keySets = headerMap.keySet();
            for (String key : keySets) {
                requestBuilder = requestBuilder.addHeader(key, headerMap.get(key));
            }
        }
        return requestBuilder;
    }

    public Request getHttpGetRequest(String baseUrl, String requestDataString, Map<String, String> headerMap) {
        if (baseUrl == null)
            return null;
        Request.Builder mBuilder;
        String url = baseUrl;
        if (requestDataString != null && !requestDataString.trim().equals("")) {
            url += requestDataString;
        }
        mBuilder = new Request.Builder().url(url);
        mBuilder = assembleHeaderMap(mBuilder, headerMap);
        // Runs after assembleHeaderMap, so any Cache-Control header from headerMap, matched
        // regardless of case, is replaced with max-age=0.
        mBuilder.cacheControl(cacheControl);
        return mBuilder.build();
    }

    public Request getHttpPostRequest(String url, Map<String, Object> requestData, Map<String, String> headerMap) {
        if (url == null)
            return null;
        Request.Builder mBuilder;
        FormBody.Builder bodyBuilder = new FormBody.Builder();
        if (requestData != null && !requestData.isEmpty()) {
            Set<String> keySets = requestData.keySet();
            for (String key : keySets) {
                // toString is called on each value, so every value must be non-null; FormBody
                // URL-encodes the fields in map iteration order, and an empty map still yields an
                // empty form POST.
                bodyBuilder.add(key, requestData.get(key).toString());
            }
        }

        mBuilder = new Request.Builder().url(url).post(bodyBuilder.build());
        mBuilder = assembleHeaderMap(mBuilder, headerMap);
        return mBuilder.build();
    }

    public Request getHttpPostRequest(String url, String requestData, Map<String, String> headerMap) {
        if (url == null)
            return null;
        Request.Builder mBuilder;
        // A null body leaves the builder without post, so the request goes out as a bodiless GET;
        // otherwise the string is sent unchanged with the JSON media type.
        if (requestData != null) {
            RequestBody body = RequestBody.create(JSON, requestData);
            mBuilder = new Request.Builder().url(url).post(body);
        } else {
            mBuilder = new Request.Builder().url(url);
        }

        mBuilder = assembleHeaderMap(mBuilder, headerMap);
        return mBuilder.build();
    }

    public Request getFileRequest(String url, File file, Map<String, Object> requestData, Map<String, String> headerMap) {
        if (url == null)
            return null;
        MultipartBody fileBody = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("file", file.getName(), RequestBody.create(MEDIA_TYPE_PNG, file))
                .build();

        Request.Builder mBuilder = new Request.Builder().url(url).post(fileBody);

        if (requestData != null && !requestData.isEmpty()) {
            // The fields follow the file part, each as its own form-data part.
            MultipartBody.Builder bodyBuilder = new MultipartBody.Builder()
                    .setType(MultipartBody.FORM)
                    .addPart(fileBody.part(0));
            Set<String> keySets = requestData.keySet();
            for (String key : keySets) {
                bodyBuilder.addFormDataPart(key, requestData.get(key).toString());
            }

            // Replaces the file-only body set above with the combined multipart body, so the file
            // is sent once, followed by the fields.
            mBuilder = mBuilder.post(bodyBuilder.build());
        }

        mBuilder = assembleHeaderMap(mBuilder, headerMap);
        return mBuilder.build();
    }

    /**
     * The file goes in a part named "image" and reports upload progress through progressListener.
     * Any form fields follow, each as its own form-data part.
     */
    public Request getImageFileRequest(String url, File file, Map<String, Object> requestData, Map<String, String> headerMap, ProgressListener progressListener) {
        if (url == null)
            return null;

        //文件的requestBody
        RequestBody fileRequestBody = new CountingFileRequestBody(file, MEDIA_TYPE_PNG, progressListener);

        RequestBody requestBody = null;

        // Fields are gathered into a FormBody only to be read back by index below; each value must
        // be non-null because toString is called on it.
        if (requestData != null && !requestData.isEmpty()) {
            FormBody.Builder bodyBuilder = new FormBody.Builder();

            Set<String> keySets = requestData.keySet();
            for (String key : keySets) {
                bodyBuilder.add(key, requestData.get(key).toString());
            }
            requestBody = bodyBuilder.build();
        }

        MultipartBody.Builder multiBodyBuilder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addPart(Headers.of("Content-Disposition", "form-data; name=\"image\"; filename=\"" + file.getName() + "\""), fileRequestBody);


        if (requestBody != null) {
            FormBody formBody = (FormBody) requestBody;
            for (int i = 0; i < formBody.size(); i++) {
                multiBodyBuilder = multiBodyBuilder.addFormDataPart(formBody.name(i), formBody.value(i));
            }
        }

        requestBody = multiBodyBuilder.build();

        Request.Builder mBuilder = new Request.Builder().url(url).post(requestBody);

        mBuilder = assembleHeaderMap(mBuilder, headerMap);
        return mBuilder.build();
    }

    /**
     * Enqueues on OkHttp's dispatcher, so the callback runs on a background thread; the returned
     * Call lets the caller cancel this request alone.
     */
    public Call post(String url, Map<String, Object> params, Map<String, String> headerMap, Callback callback) {
        Request request = getHttpPostRequest(url, params, headerMap);
        Call call = mOkHttpClient.newCall(request);
        call.enqueue(callback);

        return call;
    }

    public Call post(String url, String params, Map<String, String> headerMap, Callback callback) {
        Request request = getHttpPostRequest(url, params, headerMap);
        Call call = mOkHttpClient.newCall(request);
        call.enqueue(callback);

        return call;
    }

    public Call get(String url, String requestDataString, Map<String, String> headerMap, Callback callback) {
        Request request = getHttpGetRequest(url, requestDataString, headerMap);
        Call call = mOkHttpClient.newCall(request);
        call.enqueue(callback);

        return call;
    }

    public Call delete(String url, String requestDataString, Map<String, String> headerMap, Callback callback) {
        // Turns the built GET into a bodiless DELETE that keeps its URL, headers and max-age=0
        // Cache-Control; a null url makes getHttpGetRequest return null, so newBuilder throws
        // NullPointerException.
        Request request = getHttpGetRequest(url, requestDataString, headerMap).newBuilder().delete().build();
        Call call = mOkHttpClient.newCall(request);
        call.enqueue(callback);

        return call;
    }

    public Call upload(String url, File file, Map<String, Object> requestDataMap, Map<String, String> headerMap, Callback callback, final ProgressListener progressListener) {
        // newBuilder shares the dispatcher, connection pool, cache, cookie jar and interceptors of
        // mOkHttpClient and changes only the three timeouts to 30 seconds, so cancelAll also
        // cancels uploads.
        OkHttpClient client = mOkHttpClient.newBuilder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .build();
        Request request = getImageFileRequest(url, file, requestDataMap, headerMap, progressListener);
        Call call = client.newCall(request);
        call.enqueue(callback);

        return call;
    }

    public void cancelAll(){
        mOkHttpClient.dispatcher().cancelAll();
    }


    /**
     * 删除缓存
     */
    public void clearHttpCache() {
        // evictAll deletes every stored response; an IOException from it is logged and swallowed,
        // and before init nothing happens.
        try {
            if (mOkHttpClient != null) {
                Cache cache = mOkHttpClient.cache();
                if (cache != null) {
                    cache.evictAll();
                }
            }
        } catch (IOException e) {
            Logs.e(TAG, e);
        }
    }

    public void clearCookies() {
        // Removes every cookie from the manager's store; before init cookieManager is null and the
        // call does nothing.
        if (cookieManager != null) {
            cookieManager.getCookieStore().removeAll();
        }
    }


}
