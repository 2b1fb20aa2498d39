package com.melbebex.rock.net.callback;

import com.melbebex.rock.net.helper.ErrorCode;

/**
 * 网络请求回调，在主线程中回调
 * <p/>
 * DataSubmitManager parses the response into the type argument T of the anonymous subclass.
 */
public abstract class Callback<T> {

    public abstract void onSucceed(T entity);

    public abstract void onError(ErrorCode errorCode);

    /**
     * A canceled callback gets no result.
     */
    public boolean isCanceled() {
        return false;
    }
}
