/*
 * Stand-in for OkGo 2.x (com.lzy.okgo), which no registry serves: a small HTTP client on OkHttp
 * with only the members this app calls. Requests go to the base URL of the setting `backend.url`
 * (system property, else env BACKEND_URL) when it is set; see BaseRequest.
 */
package com.lzy.okgo;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;

import okhttp3.OkHttpClient;

public class OkGo {
    private static OkHttpClient client;

    public static synchronized void init(Application app) {
        if (client == null) {
            client = new OkHttpClient();
        }
    }

    public static PostRequest post(String url) {
        return new PostRequest(url);
    }

    public static GetRequest get(String url) {
        return new GetRequest(url);
    }

    /** The shared client (made on first use when init was not called). */
    public static synchronized OkHttpClient getOkHttpClient() {
        init(null);
        return client;
    }

    /** Handler of the main thread, where callbacks are delivered. */
    public static Handler getDelivery() {
        return new Handler(Looper.getMainLooper());
    }
}
