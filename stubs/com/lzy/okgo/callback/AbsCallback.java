/*
 * Stand-in for OkGo 2.x's callback base (com.lzy.okgo.callback.AbsCallback): convertSuccess runs
 * on the network thread, the other methods on the main thread.
 */
package com.lzy.okgo.callback;

import com.lzy.okgo.request.BaseRequest;

import okhttp3.Call;
import okhttp3.Response;

public abstract class AbsCallback<T> {

    /** Before the request is sent. */
    public void onBefore(BaseRequest request) {
    }

    /** Turns a successful response into the result. */
    public abstract T convertSuccess(Response response) throws Exception;

    public abstract void onSuccess(T t, Call call, Response response);

    /** A failed call, an HTTP status other than 2xx, or a failed conversion. */
    public void onError(Call call, Response response, Exception e) {
    }

    /** Last, after onSuccess or onError. */
    public void onAfter(T t, Exception e) {
    }
}
