/*
 * Base OkGo string callback that logs each request, unwraps the reply envelope and hands
 * subclasses a single string through succeed or failure. onBefore records the request URL.
 * onSuccess uses that URL to decide whether to skip logging and whether to decrypt the data field
 * before passing on the rebuilt JSON. Bodies that are not JSON objects, and transport errors, go
 * to failure instead. Subclasses implement only succeed and failure.
 */
package com.mibelix.government.enterprise.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.Log;

import com.google.gson.Gson;
import com.mibelix.government.enterprise.base.EmptyBean;
import com.mibelix.government.enterprise.util.AesCoreUtil;
import com.mibelix.government.enterprise.util.GsonUtil;
import com.mibelix.government.enterprise.util.ToastUtil;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.BaseRequest;

import okhttp3.Call;
import okhttp3.Response;

/**
 * okGo执行
 */
public abstract class OkGoCallBack extends StringCallback {
    private static final String TAG = "OkGoCallBack";
    /**
     * Stays null with the no-argument constructor; the only effect is that onError skips its
     * toast.
     */
    private Context context;
    /**
     * Starts empty so the contains checks in onSuccess cannot throw if onBefore has not run;
     * onBefore must run first for the URL exclusions to take effect.
     */
    private String url = "";

    /**
     * 构造方法
     *
     */
    public OkGoCallBack() {
    }

    /**
     * Toast所需
     *
     * @param context Context
     */
    public OkGoCallBack(Context context) {
        this.context = context;
    }

    @Override
    public void onBefore(BaseRequest request) {
        super.onBefore(request);
        url = request.getUrl();
        Log.e(TAG, "onBefore: " + request.getUrl());
        Log.e(TAG, "onBefore: " + request.getParams());
    }

    @Override
    public void onAfter(@Nullable String body, @Nullable Exception e) {
        super.onAfter(body, e);
    }

    @Override
    public void onSuccess(String body, Call call, Response response) {
        // Replies from the map service host are never logged, here or in the plain branch below.
        if (!url.contains("https://apis.map.qq.com")) {
            Log.e(TAG, "onSuccess: " + url);
            Log.e(TAG, "onSuccess: " + body);
        }

        if (GsonUtil.isJsonObject(body)) {
            Gson gson = new Gson();
            EmptyBean emptyBean = gson.fromJson(body, EmptyBean.class);
            // Encrypted payloads arrive as a non-object string; the listed endpoints are sent in plain form
            if (emptyBean != null && emptyBean.getData() != null
                    && !GsonUtil.isJsonObject(emptyBean.data.toString())
                    && !url.contains("https://apis.map.qq.com")
                    && !url.contains("passenger/api/rest/v4up/queryNearEmploys")
                    && !url.contains("api/orders/v4up/queryCarTypes")
                    && !url.contains("api/zhuanche/wxAfterPay")
                    && !url.contains("api/zhuanche/aliAfterPay")
                    && !url.contains("driver/api/rest/v1/checkVersionV2")
                    && !url.contains("common/api/rest/v4up/getZhuanPrice")
                    && !url.contains("enterprise/api/enPassenger/statecosRegister")
                    && !url.contains("enterprise/api/enPassenger/selectUpCarByNearly")
                    && !url.contains("enterprise/api/enPassenger/login")) {
                // Decrypts the string form of the data field, then parses the plaintext into a
                // generic Gson tree so that re-serializing the envelope yields plain JSON; Gson
                // reads numbers parsed as Object into Double values.
                String aesDecrypt = AesCoreUtil.aesDecrypt("AES_KEY_PLACEHOLDER",
                        emptyBean.data.toString(),
                        "AES_KEY_PLACEHOLDER");
                emptyBean.data = gson.fromJson(aesDecrypt, Object.class);
                String json = GsonUtil.toJson(emptyBean);
                Log.e(TAG, "onSuccess: " + json);
                // Subclasses receive the re-serialized envelope with decrypted data, not the raw
                // body.
                succeed(json);
            } else {
                if (!url.contains("https://apis.map.qq.com")) {
                    Log.e(TAG, "onSuccess: " + body);
                }
                // Unencrypted or excluded replies reach succeed exactly as received.
                succeed(body);
            }
        } else {
            // A body that is no JSON object is no reply the callers can read.
            failure(body);
        }
    }


    @Override
    public void onError(Call call, Response response, Exception e) {
        // Without a Context the toast is skipped, but failure still runs.
        if (context != null) {
            ToastUtil.showMessage(context, "服务器数据异常");
        }
        failure("call:" + call.toString() + "   e:" + e.toString());
        Log.e(TAG, "onError: " + "call:" + call.toString() + "   e:" + e.toString());
    }

    /**
     * 成功访问接口数据
     *
     * @param string 返回的String
     */
    protected abstract void succeed(String string);

    /**
     * @param string 失败的String
     */
    protected abstract void failure(String string);
}
