/*
 * Activity that receives WeChat Pay results through IWXAPI. onCreate builds the API, dispatches
 * the launching intent to onResp and reads the payment origin saved under wxPayFrom; onNewIntent
 * dispatches later intents the same way. onResp toasts the outcome, runs paySucceed on success,
 * removes wxPayFrom and finishes.
 */
package com.mibelix.government.enterprise.wxapi;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.mibelix.government.enterprise.R;
import com.mibelix.government.enterprise.util.SharedPreferencesUtil;
import com.mibelix.government.enterprise.util.ToastUtil;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {
    private static final String TAG = "WXPayEntryActivity";

    public static final String ZHUANCHE_PER_PAY = "zhuanche_perpay";
    public static final String ORDER_PAY = "order_pay";

    private IWXAPI api;

    /**
     * Origin tag of the payment, matched against ZHUANCHE_PER_PAY and ORDER_PAY in paySucceed.
     */
    private String wxPayFrom;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");
        api.handleIntent(getIntent(), this);
        // Defaults to an empty string when the key is absent, which paySucceed treats as no
        // origin.
        wxPayFrom = (String) SharedPreferencesUtil.getParam(this, "wxPayFrom", "");
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so getIntent returns the new result rather than the one the
        // activity started with.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {

    }

    @Override
    public void onResp(BaseResp resp) {
        int errCode = resp.errCode;
        Log.e(TAG, "WxPay finish, errCode -->" + errCode);
        // Success needs both type 5 and ERR_OK; type 5 with code -2 shows the cancel message, and
        // every other pair, any other type included, falls through to the failure toast.
        if (resp.getType() == 5 && errCode == BaseResp.ErrCode.ERR_OK) {
            ToastUtil.showMessage(this, R.string.base_pay_succeed);
            paySucceed();
        } else if (resp.getType() == 5 && errCode == -2) {
            ToastUtil.showMessage(this, R.string.base_cancel_pay);
        } else {
            Log.e(TAG, "type --> " + resp.getType() + ", errCode --> " + errCode);
            ToastUtil.showMessage(this, R.string.base_pay_fail);
        }

        SharedPreferences sp = getSharedPreferences("mibelix_zhengqi", Context.MODE_PRIVATE);
        SharedPreferences.Editor et = sp.edit();
        // The origin key is removed on every outcome, before finish.
        et.remove("wxPayFrom");
        et.apply();

        finish();
    }

    private void paySucceed() {
        // An empty origin only logs; both known origins finish, and unknown ones are logged.
        if (TextUtils.isEmpty(wxPayFrom)) {
            Log.e(TAG, "wxPayFrom is empty");
            return;
        }
        switch (wxPayFrom) {
            case ZHUANCHE_PER_PAY:
                finish();
                break;
            case ORDER_PAY:
                finish();
                break;
            default:
                Log.d(TAG, "from " + wxPayFrom);
                break;
        }
    }
}
