/*
 * Dispatches app network requests and turns every outcome into a Message for business
 * interceptors. getDataFromServer prefixes the host, stores the caller's callback on the RequestVo
 * and derives the response type from it. request then picks the OkHttpManager call by RequestVo
 * subtype and records the returned Call in requestMap for later cancelling. The OkHttp callbacks
 * parse the response into an object or an ErrorCode and post the RequestVo to responseHandler. Its
 * callback passes the result to each registered IBusinessInterceptor. init must run first, because
 * request reads the stored context and OkHttpManager is set up there.
 */
package com.melbebex.rock.net;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Message;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.melbebex.rock.net.helper.ErrorCode;
import com.melbebex.rock.net.helper.RequestParamHelper;
import com.melbebex.rock.net.helper.TypeToken;
import com.melbebex.rock.net.interceptor.IBusinessInterceptor;
import com.melbebex.rock.net.interceptor.IResponseParser;
import com.melbebex.rock.net.interceptor.UserAgentInterceptor;
import com.melbebex.rock.net.vo.DeleteRequestVo;
import com.melbebex.rock.net.vo.GetRequestVo;
import com.melbebex.rock.net.vo.PostJsonRequestVo;
import com.melbebex.rock.net.vo.PostRequestVo;
import com.melbebex.rock.net.vo.UploadFileRequestVo;
import com.melbebex.rock.utils.Logs;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Type;
import java.net.CookieManager;
import java.net.CookieStore;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Interceptor;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class DataSubmitManager {
    public static String TAG = DataSubmitManager.class.getName();
    /**
     * Empty by default, so without initHost the single-host getDataFromServer leaves requestUrl
     * unchanged.
     */
    private String requestHost = "";

    private Context context;

    /**
     * Handed to OkHttpManager in init. getInterceptor casts it back, so that call works only when
     * a UserAgentInterceptor was passed.
     */
    private Interceptor interceptor;
    /**
     * Optional. resolveResult uses it only when it is set and the request is not flagged
     * isDefaultParser.
     */
    private IResponseParser responseParser;

    /**
     * Called in insertion order for every message handled by responseHandler's callback.
     */
    private List<IBusinessInterceptor> businessInterceptors = new ArrayList<>();
    // 公用request（用来保存request，可取消未完成的请求）
    private Map<String, Object> requestMap =  new HashMap<String,Object>();
    /**
     * 持有对象的单例
     *
     * @return
     */
    public static DataSubmitManager getInstance() {
        // The holder idiom creates the instance on the first getInstance call, and JVM class
        // initialisation makes that creation thread-safe.
        return SingletonHolder.instance;
    }

    static class SingletonHolder {
        public static final DataSubmitManager instance = new DataSubmitManager();
    }


    /**
     * Built with the callback from createMessageHandleCallback. Every result, success or failure,
     * is posted to it as a Message whose obj is the RequestVo.
     */
    private RequestHandler responseHandler = new RequestHandler(createMessageHandleCallback());

    private DataSubmitManager() {
    }

    /**
     * 初始化
     *
     * @param context
     * @param cookieStore
     * @param interceptor
     * @return
     */
    public DataSubmitManager init(Context context, CookieStore cookieStore, Interceptor interceptor) {
        // Only the application context is kept, so the singleton never holds the caller's context;
        // getMapKey and hasNetwork later use this stored context.
        this.context = context.getApplicationContext();
        this.interceptor = interceptor;

        // 缓存文件夹路径
        String cacheFilePath;
        // The external cache dir is null when shared storage is unavailable, so the internal cache
        // dir is the fallback.
        if (context.getExternalCacheDir() == null) {
            cacheFilePath = context.getCacheDir().getAbsolutePath();
        } else {
            cacheFilePath = context.getExternalCacheDir().getAbsolutePath();
        }
        OkHttpManager.getInstance().init(cacheFilePath, cookieStore, interceptor);
        // Returns the singleton so calls can be chained, e.g. init(...).initHost(...).
        return SingletonHolder.instance;
    }

    /**
     * 获取CookieManager
     *
     * @return CookieManager
     */
    public CookieManager getCookieManager() {
        return OkHttpManager.getInstance().getCookieManager();
    }

    /**
     * @return UserAgentInterceptor
     */
    public UserAgentInterceptor getInterceptor() {
        return (UserAgentInterceptor) interceptor;
    }

    /**
     * 请求的Host
     *
     * @param host
     * @return
     */
    public DataSubmitManager initHost(String host) {
        this.requestHost = host;
        return SingletonHolder.instance;
    }

    public void add(IBusinessInterceptor businessInterceptor) {
        // Null is ignored. Duplicates are not checked, so an interceptor added twice is notified
        // twice per result.
        if (businessInterceptors != null && businessInterceptor != null) {
            businessInterceptors.add(businessInterceptor);
        }
    }
    public void removeBusinessInterceptor(IBusinessInterceptor businessInterceptor) {
        if (businessInterceptors != null && businessInterceptor != null) {
            businessInterceptors.remove(businessInterceptor);
        }
    }

    public void setResponseParser(IResponseParser responseParser) {
        this.responseParser = responseParser;
    }

    /**
     * 处理结果消息的回调
     *
     * @return
     */
    private Handler.Callback createMessageHandleCallback() {
        return new Handler.Callback() {
            @Override
            public boolean handleMessage(Message message) {
                // obj is always a RequestVo because every sender in this class sets it. Returning
                // false lets Android also run the Handler's own handleMessage.
                handleBusinessCallback(context, ((RequestVo) message.obj).resultObject);
                return false;
            }
        };
    }

    private void handleBusinessCallback(Context context, Object resultObject) {
        if (businessInterceptors == null || businessInterceptors.isEmpty())
            return;

        for (IBusinessInterceptor businessInterceptor : businessInterceptors) {
            // A null result is treated as a failure and passed on as a null ErrorCode; any other
            // non-ErrorCode object counts as success.
            if (resultObject == null || resultObject instanceof ErrorCode) {
                businessInterceptor.handleFailure(context, (ErrorCode) resultObject);
            } else {
                businessInterceptor.handleSuccess(context, resultObject);
            }

        }
    }


    /**
     * 发出网络请求，根据请求类型分别做出处理
     */
    public void request (RequestVo reqVo) {

        // Anything thrown while building or submitting the request is reported as GENERIC_ERROR
        // below. A RequestVo of any other subtype matches no branch, so nothing is sent and no
        // result is posted.
        try {
            //判断网络是否可用
            if (hasNetwork(context)) {
                //如果有网络，则开始请求服务器
                Callback callback = createOkHttpCallback(reqVo);
                // 如果是不同请求类型这里处理不同

                if (reqVo instanceof PostRequestVo) {
                    // 表单
                    PostRequestVo postRequestVo = (PostRequestVo) reqVo;
                    // 如果是表单请求，那么传递的参数是非json包装的数据（key,value）
                    Map<String, Object> params = RequestParamHelper.assembleFormData(postRequestVo.requestObject);
                    Call call = OkHttpManager.getInstance().post(postRequestVo.requestUrl, params, postRequestVo.headerMap, callback);
                    // The Call is stored under a key built from the stored context, the time and
                    // the URL, so cancelCall can find it by URL suffix.
                    requestMap.put(getMapKey(context, postRequestVo.requestUrl), call);
                } else if (reqVo instanceof PostJsonRequestVo) {
                    // json
                    PostJsonRequestVo postJsonRequestVo = (PostJsonRequestVo) reqVo;
                    // 如果是json请求，那么需要把请求参数封装成json，然后用请求体传递
                    String json = RequestParamHelper.assembleJsonData(postJsonRequestVo.requestObject);
                    // Here the parameters travel as a single JSON string body rather than form
                    // fields.
                    Call call = OkHttpManager.getInstance().post(postJsonRequestVo.requestUrl, json, postJsonRequestVo.headerMap, callback);
                    requestMap.put(getMapKey(context,postJsonRequestVo.requestUrl), call);
                } else if (reqVo instanceof GetRequestVo) {
                    // get表单
                    GetRequestVo getRequestVo = (GetRequestVo) reqVo;
                    // 如果是get请求，那么需要把请求参数封装成urlparams(requestUrl+params)
                    String params = RequestParamHelper.assembleGetData(getRequestVo.requestObject);
                    // The query string is built separately and passed beside the URL, not appended
                    // to it here.
                    Call call = OkHttpManager.getInstance().get(getRequestVo.requestUrl,params , getRequestVo.headerMap, callback);
                    requestMap.put(getMapKey(context,getRequestVo.requestUrl), call);
                }else if (reqVo instanceof DeleteRequestVo) {
                    // delete请求
                    DeleteRequestVo deleteRequestVo = (DeleteRequestVo) reqVo;
                    // 如果是delete请求，请求参数同样封装成urlparams(requestUrl+params)
                    String params = RequestParamHelper.assembleGetData(deleteRequestVo.requestObject);
                    // DELETE builds its parameters the same way as GET.
                    Call call = OkHttpManager.getInstance().delete(deleteRequestVo.requestUrl,params , deleteRequestVo.headerMap, callback);
                    requestMap.put(getMapKey(context,deleteRequestVo.requestUrl), call);
                } else if (reqVo instanceof UploadFileRequestVo) {
                    // 文件上传
                    UploadFileRequestVo uploadFileRequestVo = (UploadFileRequestVo) reqVo;
                    // 获取文件---request对象直接就是一个文件
                    File file = (File) uploadFileRequestVo.requestObject;
                    // A requestObject that is not a File fails the cast above and ends in the
                    // catch as GENERIC_ERROR. A null or non-regular file gives FILE_NOT_FOUND
                    // instead.
                    if (null != file && file.isFile() && file.exists()) {
                        // requestDataMap carries extra form fields sent with the file, and
                        // progressListener receives the upload progress.
                        Call call = OkHttpManager.getInstance().upload(uploadFileRequestVo.requestUrl, file, uploadFileRequestVo.requestDataMap, uploadFileRequestVo.headerMap, callback,uploadFileRequestVo.progressListener);
                        requestMap.put(getMapKey(context,uploadFileRequestVo.requestUrl), call);
                    } else {
                        // 文件不存在--这里在handler中处理返回
                        Message msg = Message.obtain(responseHandler, 500);
                        // resultObject must be set before posting, because the handler callback
                        // reads it from msg.obj.
                        reqVo.resultObject = ErrorCode.FILE_NOT_FOUND;
                        msg.obj = reqVo;
                        responseHandler.sendMessage(msg);
                        // Returns early, so no Call is stored for a request that was never sent.
                        return;
                    }

                }
            } else {
                //如果没有网络连接,则直接返回网络连接错误
                Message msg = Message.obtain(responseHandler, 500);
                // With no active network the request is never sent. The failure still goes through
                // the handler, so the interceptors see it like any other result.
                reqVo.resultObject = ErrorCode.NET_FAILED;
                msg.obj = reqVo;
                responseHandler.sendMessage(msg);
            }
        } catch (Exception e) {
            Logs.e(TAG, e);
            // 这里请求还没有开始，所以需要直接在这里反馈给ui
            Message msg = Message.obtain(responseHandler, 500);
            // The request never started, so this failure cannot come from an OkHttp callback and
            // is posted here.
            reqVo.resultObject = ErrorCode.GENERIC_ERROR;
            msg.obj = reqVo;
            responseHandler.sendMessage(msg);
        }

    }


    /**
     * 创建okhttp请求回调
     * 注意这里是子线程，还需要用handler转一下
     * @return
     */
    private Callback createOkHttpCallback(final RequestVo requestVo) {
        // OkHttp runs these methods on a background thread, so both of them only post to
        // responseHandler instead of calling interceptors directly.
        return new Callback() {

            @Override
            public void onFailure(Call call, IOException e) {
                // Transport failures, including a cancelled call, all map to REQUEST_ERROR.
                Message msg = Message.obtain(responseHandler, 500);
                requestVo.resultObject = ErrorCode.REQUEST_ERROR;
                msg.obj = requestVo;
                responseHandler.sendMessage(msg);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // what is set below: 200 for a parsed object and 500 for an ErrorCode.
                Message msg = Message.obtain(responseHandler);
                // 解析对象
                try {
                    requestVo.resultObject = resolveResult(response, requestVo.resopnseType, requestVo.isDefaultParser);
                    if (requestVo.resultObject instanceof ErrorCode) {
                        msg.what = 500;
                    } else {
                        msg.what = 200;
                    }
                } catch (IOException e) {
                    Logs.e(TAG, e);
                    // Any IOException while reading the body is reported as REQUEST_TIMEOUT,
                    // whatever its real cause.
                    requestVo.resultObject = ErrorCode.REQUEST_TIMEOUT;
                    msg.what = 500;
                } catch (JSONException e) {
                    Logs.e(TAG, e);
                    // A body that fastjson cannot map to the response type becomes PARSE_ERROR.
                    // Any other runtime exception still reaches finally, which posts the message
                    // with what left at 0.
                    requestVo.resultObject = ErrorCode.PARSE_ERROR;
                    msg.what = 500;
                } finally {
                    // The finally block always releases the response and posts exactly one
                    // message, whether parsing succeeded or not.
                    response.close();
                    msg.obj = requestVo;
                    responseHandler.sendMessage(msg);
                }
            }
        };
    }

    /**
     * 解析结果
     * @param response
     * @param type
     * @param isDefaultParser 为false且设置了解析器时，使用自定义解析器解析
     * @return
     * @throws JSONException
     * @throws IOException
     */
    private Object resolveResult(Response response, Type type, boolean isDefaultParser) throws JSONException, IOException {
        // Only 200 and 201 parse the body. For 500 the body text becomes the error message, and
        // any other code becomes an ErrorCode with the reason phrase. For example, a 204 reply
        // produces ErrorCode(204, "No Content").
        int responseCode = response.code();
        String responseMsg = response.message();
        Object result;
        if (responseCode == 200 || responseCode == 201) {
            ResponseBody body = response.body();
            // contentLength is -1 when the length is unknown, e.g. a chunked reply, and such a
            // body is still read; only an explicit length of 0 counts as empty.
            if (body != null && body.contentLength() != 0) {
                String json = body.string();
                Logs.d("JSON", json);
                if (null != responseParser&&!isDefaultParser) {//使用自己的解析器解析
                    result = responseParser.resolveResponseData(json, type);
                } else {
                    // The type comes from resopnseType, which getDataFromServer derived from the
                    // callback's class.
                    result = JSON.parseObject(json, type);
                }
            } else {
                // responseCode == 200，但是返回结果为空
                result = ErrorCode.RESPONSE_NULL;
            }
        } else {
            // responseCode != 200
            if (responseCode == 500) {
                ResponseBody body = response.body();
                if (body != null && body.contentLength() != 0) {
                    // The raw body text becomes the message of the ErrorCode.
                    String json = body.string();
                    // 出现500错误时，把返回内容作为错误信息
                    result = new ErrorCode(responseCode, json);
                } else {
                    // 返回结果为空
                    result = ErrorCode.RESPONSE_NULL;
                }
            } else
                // 其他状态码，返回一个带状态信息的业务错误对象
                result = new ErrorCode(responseCode, responseMsg);
        }
        return result;
    }

    public void getDataFromServer(RequestVo requestVo, com.melbebex.rock.net.callback.Callback callback) {
        if (requestVo != null) {
            // The URL is changed in place. With host "H" and requestUrl "/user" it becomes
            // "H/user", so submitting the same RequestVo again prefixes it twice. A null
            // requestUrl makes concat throw.
            requestVo.requestUrl = requestHost.concat(requestVo.requestUrl);
            requestVo.callback = callback;
            // With a null callback, the resopnseType already on requestVo is kept.
            if (callback != null)
                requestVo.resopnseType = TypeToken.getSuperclassTypeParameter(callback.getClass());
            request(requestVo);
        }
    }

    /**
     * 自定义host的请求
     * @param host
     * @param requestVo
     * @param callback
     */
    public void getDataFromServer(String host, RequestVo requestVo, com.melbebex.rock.net.callback.Callback callback) {
        // A null host or requestVo does nothing at all, and no result is posted.
        if (host != null && requestVo != null) {
            requestVo.requestUrl = host.concat(requestVo.requestUrl);
            requestVo.callback = callback;
            if (callback != null)
                requestVo.resopnseType = TypeToken.getSuperclassTypeParameter(callback.getClass());
            request(requestVo);
        }
    }


    /**
     * 检查网络
     * @param context
     * @return
     */
    public boolean hasNetwork (Context context) {
        ConnectivityManager con = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo returns null when no network is connected, e.g. in airplane mode.
        NetworkInfo workinfo = con.getActiveNetworkInfo();
        if (workinfo == null || !workinfo.isAvailable()) {
            return false;
        }
        return true;
    }



    /**
     * 取消队列中所有的请求
     */
    public void cancelAll() {
        OkHttpManager.getInstance().cancelAll();
        // The map is cleared along with the cancelled calls; otherwise entries are only ever
        // added.
        requestMap.clear();
    }

    /**
     * 请求保存的key：类名 + 当前时间 + url (url last, so cancelCall can match it as a suffix)
     *
     * @param context
     * @param url
     * @return
     */
    public String getMapKey(Context context,String url) {
        // Example: context class "MyApp", time 1000 and url "H/user" give "MyApp1000H/user". The
        // time keeps repeated requests to the same URL from replacing each other.
        StringBuilder result = new StringBuilder(context.getClass().getSimpleName());
        result.append(System.currentTimeMillis()).append(url);
        return result.toString();
    }

    /**
     * 根据Activity名称取消请求
     *
     * @param activity
     */
    public void cancleCall(Activity activity) {
        cancelCall(activity, null);
    }

    public void cancelCall(String url) {
        cancelCall(null, url);
    }

    public void cancelCall(Activity activity, String url) {
        // Requires at least one criterion and at least one stored call.
        if ((activity == null && url == null) || requestMap == null || requestMap.isEmpty())
            return;

        Set<String> keys = requestMap.keySet();
        String tagKey = null;
        // Scans in HashMap order and cancels only the first match, even when several keys match.
        // The entry stays in requestMap after it is cancelled.
        for (String key : keys) {
            boolean keyActivity = false;
            if (activity != null&&key.startsWith(activity.getClass().getSimpleName()))
            {
                keyActivity = true;
            }
            boolean keyUrl = false;
            // Keys end with the full requestUrl, host prefix included, so url must be given in
            // that same form.
            if (url != null&&key.endsWith(url)) keyUrl = true;
            // With both criteria given, a key must satisfy both; with one given, that one alone is
            // enough.
            if (activity != null && url != null) {
                if(keyActivity && keyUrl) {
                    // 两个条件都满足才取消
                    tagKey = key;
                    break;
                }
            } else if(keyActivity || keyUrl) {
                // 可以根据条件中一个判断取消
                tagKey = key;
                break;
            }
        }
        if (tagKey != null) {
            Call call = (Call) requestMap.get(tagKey);
            // Cancelling an in-flight call makes OkHttp call onFailure, so the interceptors still
            // receive REQUEST_ERROR.
            call.cancel();
        }
    }


    public void clearHttpCache() {
        OkHttpManager.getInstance().clearHttpCache();
    }


    public void clearCookies() {
        OkHttpManager.getInstance().clearCookies();
    }


}
