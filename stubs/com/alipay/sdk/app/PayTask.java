/*
 * Stand-in for the Alipay SDK's com.alipay.sdk.app.PayTask (a billing service). The served SDK
 * (alipaysdk-android 15.8.12) loads under Robolectric but works only through Alipay's own servers:
 * offline, payV2 took about 7 s and answered "5000" (duplicate request) or "4000". This stand-in
 * answers every payment at once as not paid (resultStatus "4000", never "9000").
 */
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    public PayTask(Activity activity) {
    }

    public Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "4000");
        result.put("result", "");
        result.put("memo", "支付宝不可用，未支付");
        return result;
    }
}
