/*
 * Receives the WeChat SDK response that Sharer.initWxResult gets for a handled callback intent.
 */
package com.mibelix.government.enterprise.share;

import com.tencent.mm.opensdk.modelbase.BaseResp;

/**
 * 微信分享结果
 */
public interface WxShareListener {
    void onResp(BaseResp baseResp);
}
