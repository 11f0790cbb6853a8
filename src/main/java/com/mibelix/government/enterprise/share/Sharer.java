/*
 * Passes an intent delivered to the WeChat callback screen to the WeChat SDK, which forwards any
 * response to the caller's WxShareListener and ignores requests. An intent the SDK cannot handle
 * closes the calling screen instead.
 */
package com.mibelix.government.enterprise.share;

import android.app.Activity;
import android.content.Intent;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信分享
 */
public class Sharer {

    private static final String WX_APP_ID = "YOUR_WX_APP_ID";

    /**
     * 处理微信回调到 WXEntryActivity 的 Intent，把分享结果交给 listener；不是微信的回调时关闭该界面
     */
    public static void initWxResult(Activity activity, Intent intent, WxShareListener listener) {
        // A fresh API object is built for WX_APP_ID on every call.
        IWXAPI api = WXAPIFactory.createWXAPI(activity, WX_APP_ID);
        boolean handled = api.handleIntent(intent, new IWXAPIEventHandler() {
            @Override
            public void onReq(BaseReq baseReq) {
            }

            @Override
            public void onResp(BaseResp baseResp) {
                // listener is only used here, so a null listener fails only when a response
                // actually arrives.
                listener.onResp(baseResp);
            }
        });
        // handleIntent returns false for intents that are not WeChat callbacks.
        if (!handled) {
            activity.finish();
        }
    }
}
