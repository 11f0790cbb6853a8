/*
 * Activity that receives WeChat share results. onCreate hands its intent and listener to
 * Sharer.initWxResult. The listener toasts success or failure, checks the transaction tag on
 * success, then finishes.
 */
package com.mibelix.government.enterprise.wxapi;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.mibelix.government.enterprise.share.Sharer;
import com.mibelix.government.enterprise.share.WxShareListener;
import com.mibelix.government.enterprise.util.ToastUtil;
import com.tencent.mm.opensdk.modelbase.BaseResp;

public class WXEntryActivity extends Activity {
    private static final String TAG = "WXEntryActivity";
    private static final String INVITE_WECHAT = "invite_from_wechat";
    private static final String INVITE_MOMENTS = "invite_from_moments";

    /**
     * Every response ends in finish(), whether or not the share succeeded.
     */
    private WxShareListener listener = new WxShareListener() {
        @Override
        public void onResp(BaseResp baseResp) {
            if (baseResp.errCode == BaseResp.ErrCode.ERR_OK) {
                ToastUtil.showMessage(WXEntryActivity.this, "分享成功");
                // The transaction string identifies which share request this reply belongs to.
                handleShareResult(baseResp.transaction);
            } else {
                // Non-OK codes, cancels included, are logged with code, message and openId before
                // the reminder toast.
                Log.e(TAG, "errCode = " + baseResp.errCode + " ,errStr = "
                        + baseResp.errStr + " ,openId = " + baseResp.openId);
                ToastUtil.showMessage(WXEntryActivity.this, "下次记得分享示例哦");
            }
            finish();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Sharer.initWxResult(this, getIntent(), listener);
    }

    private void handleShareResult(String transaction) {
        // Null or empty transactions stop here; invite tags finish the activity, and any other tag
        // is only logged.
        if (TextUtils.isEmpty(transaction)) {
            return;
        }
        switch (transaction) {
            case INVITE_WECHAT:
            case INVITE_MOMENTS:
                finish();
                break;
            default:
                Log.d(TAG, "transaction is " + transaction);
                break;
        }
    }
}
