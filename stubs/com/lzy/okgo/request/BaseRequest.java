/*
 * Stand-in for OkGo 2.x's com.lzy.okgo.request.BaseRequest: URL, string parameters and an
 * asynchronous execute on OkHttp. With the setting `backend.url` (system property, else env
 * BACKEND_URL, e.g. http://127.0.0.1:8080) the request goes to that scheme://host:port, keeping
 * the path and query as written; getUrl() still answers the URL as written.
 */
package com.lzy.okgo.request;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.AbsCallback;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.Response;

public abstract class BaseRequest<R extends BaseRequest> {
    protected final String url;
    protected final Map<String, String> params = new LinkedHashMap<>();

    protected BaseRequest(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    public Map<String, String> getParams() {
        return params;
    }

    @SuppressWarnings("unchecked")
    public R params(String key, String value) {
        params.put(key, value);
        return (R) this;
    }

    /** The okhttp request for the resolved URL. */
    protected abstract Request generateRequest(HttpUrl target);

    /** The URL as written, moved to the base URL of the setting when it is set. */
    protected HttpUrl targetUrl() {
        String base = System.getProperty("backend.url");
        if (base == null || base.isEmpty()) {
            base = System.getenv("BACKEND_URL");
        }
        String target = url;
        if (base != null && !base.isEmpty()) {
            int hostStart = url.indexOf("://") + 3;
            int pathStart = url.indexOf('/', hostStart);
            String rest = pathStart < 0 ? "" : url.substring(pathStart);
            target = base.replaceAll("/+$", "") + rest;
        }
        return HttpUrl.get(target);
    }

    /** Sends the request in the background; the callback runs on the main thread. */
    public <T> void execute(final AbsCallback<T> callback) {
        final Handler main = OkGo.getDelivery();
        Runnable send = new Runnable() {
            @Override
            public void run() {
                callback.onBefore(BaseRequest.this);
                OkGo.getOkHttpClient().newCall(generateRequest(targetUrl())).enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        deliverError(main, callback, call, null, e);
                    }

                    @Override
                    public void onResponse(final Call call, final Response response) {
                        if (!response.isSuccessful()) {
                            response.close();
                            deliverError(main, callback, call, response,
                                    new IllegalStateException("HTTP " + response.code()));
                            return;
                        }
                        final T result;
                        try {
                            result = callback.convertSuccess(response);
                        } catch (Exception e) {
                            deliverError(main, callback, call, response, e);
                            return;
                        } finally {
                            response.close();
                        }
                        main.post(new Runnable() {
                            @Override
                            public void run() {
                                callback.onSuccess(result, call, response);
                                callback.onAfter(result, null);
                            }
                        });
                    }
                });
            }
        };
        if (Looper.myLooper() == Looper.getMainLooper()) {
            send.run();
        } else {
            main.post(send);
        }
    }

    private static <T> void deliverError(Handler main, final AbsCallback<T> callback, final Call call,
                                         final Response response, final Exception e) {
        main.post(new Runnable() {
            @Override
            public void run() {
                callback.onError(call, response, e);
                callback.onAfter(null, e);
            }
        });
    }
}
