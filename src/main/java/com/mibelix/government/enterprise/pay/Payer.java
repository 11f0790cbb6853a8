/*
 * Starts payments through three client SDKs. Alipay's blocking payV2 call runs on a new thread,
 * and its result map is posted back through a Handler to handleAlipay, which passes the status to
 * the listener saved by the last alipay call. getAlipayTips turns such a status into a string
 * resource for display. WeChat Pay builds a PayReq from the server's JSON and sends it through the
 * WeChat SDK, and payBest passes tn to the BestPay PaymentTask; neither reports a result here.
 */
package com.mibelix.government.enterprise.pay;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Log;

import com.alipay.sdk.app.PayTask;
import com.bestpay.app.PaymentTask;
import com.mibelix.government.enterprise.R;
import com.mibelix.government.enterprise.util.LogUtil;
import com.mibelix.government.enterprise.util.SharedPreferencesUtil;
import com.mibelix.government.enterprise.util.ToastUtil;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class Payer {


    public static final String ALIPAY_SUCCEED = "9000";//支付宝支付成功

    public static final int PLUGIN_NEED_UPGRADE = 2;
    public static final int PLUGIN_NOT_INSTALLED = -1;
    public static final int PLUGIN_VALID = 0;
    private static final int REQUEST_ALIPAY = 1;
    private static final String TAG = "Payer";
    private static final String UNIONPAY_MODE = "01";

    /**
     * Only one listener is held, so a second alipay call before the first result arrives replaces
     * it, and both results go to the newer listener.
     */
    private OnAlipayListener alipayListener;
    /**
     * Bound to the Looper of the thread that constructs the Payer, so handleAlipay runs on that
     * thread; constructing a Payer on a thread without a Looper throws.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case REQUEST_ALIPAY:
                    // msg.obj is the map returned by payV2, set in alipay.
                    handleAlipay((Map<String, String>) msg.obj);
                    break;

                default:
                    break;
            }
            return true;
        }
    });


    public static void payBest(Activity activity, String tn) {
        // A null or empty tn is ignored without any message.
        if (!TextUtils.isEmpty(tn)) {
            PaymentTask paymentTask = new PaymentTask(activity);
            paymentTask.pay(tn);
        }
    }

    /**
     * 支付宝支付
     *
     * @param activity 上下文
     * @param url      服务端生成的签名字符串
     */
    public void alipay(final Activity activity, final String url, final OnAlipayListener onAlipayListener) {
        // Returns before storing the listener, so the listener is not called for these inputs.
        if (activity == null || TextUtils.isEmpty(url)) {
            Log.e(TAG, "activity is null or url is empty");
            return;
        }

        alipayListener = onAlipayListener;

        Thread thread = new Thread() {
            public void run() {
                PayTask payTask = new PayTask(activity);
                // payV2 blocks until the payment flow ends, which is why it runs off the calling
                // thread.
                Map<String, String> result = payTask.payV2(url, true);
                Message message = new Message();
                message.what = REQUEST_ALIPAY;
                message.obj = result;
                handler.sendMessage(message);
            }
        };
        thread.start();

    }

    /**
     * 获取支付宝接口支付结果tips
     *
     * @param errCode 支付宝接口返回的错误码
     * @return tips
     */
    public static int getAlipayTips(String errCode) {
        // Unlisted codes keep this default. For example, "6001" maps to base_cancel_pay, "8000"
        // and "6004" both give base_handling, and "1234" falls through to base_pay_fail, as does a
        // null code.
        int result = R.string.base_pay_fail;
        if (errCode == null) {
            return result;
        }
        switch (errCode) {
            case ALIPAY_SUCCEED:
                result = R.string.base_pay_succeed;
                break;
            case "4000":
                result = R.string.base_pay_fail;
                break;
            //订单已经支付
            case "5000":
                result = R.string.base_repetitive_pay;
                break;
            //取消支付
            case "6001":
                result = R.string.base_cancel_pay;
                break;
            //网络出错
            case "6002":
                result = R.string.base_net_error;
                break;
            case "8000":
            case "6004":
                result = R.string.base_handling;
                break;
        }
        return result;
    }

    /**
     * 微信支付
     *
     * @param context    上下文
     * @param jsonObject 服务端生成的下单字符串
     */
    public void wxPay(final Context context, final JSONObject jsonObject, @NonNull final String from) {
        if (context == null || jsonObject == null) {
            Log.e(TAG, "wxpay context is null or jsonObject is null");
            ToastUtil.showMessage(context, R.string.base_pay_fail);
            return;
        }

        try {
            // A reply carrying "retcode" is taken as a server error, and only its "retmsg" is
            // logged. Otherwise all seven signing fields must be present, since any missing one
            // throws JSONException and ends in the failure toast.
            if (!jsonObject.has("retcode")) {
                PayReq request = new PayReq();
                request.appId = jsonObject.getString("appid");
                request.partnerId = jsonObject.getString("partnerid");
                request.prepayId = jsonObject.getString("prepayid");
                request.nonceStr = jsonObject.getString("noncestr");
                request.timeStamp = jsonObject.getString("timestamp");
                request.packageValue = jsonObject.getString("package");
                request.sign = jsonObject.getString("sign");
                request.extData = "app data"; // optional
                request.transaction = from;
                request.transaction = from;
                // from is saved under "wxPayFrom" before the request is sent, as well as being set
                // as the request's transaction.
                SharedPreferencesUtil.setParam(context, "wxPayFrom", from);
                ToastUtil.showMessage(context, "正在打开微信...");
                LogUtil.d(TAG, "invoke wechat pay succeed");
                // The API is created and registered with the appid from the server reply on each
                // call.
                IWXAPI msgApi = WXAPIFactory.createWXAPI(context, null);
                msgApi.registerApp(request.appId);
                msgApi.sendReq(request);
            } else {
                Log.e(TAG, "wxPay error -->" + jsonObject.getString("retmsg"));
                ToastUtil.showMessage(context, R.string.base_pay_fail);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            Log.e(TAG, "json fail,json -->" + jsonObject.toString());
            ToastUtil.showMessage(context, R.string.base_pay_fail);
        }


    }

    /**
     * 处理支付宝接口支付的回调结果
     */
    private void handleAlipay(Map<String, String> alipayResultMap) {
        AlipayResult alipayResult = new AlipayResult(alipayResultMap);
        String resultStatus = alipayResult.getResultStatus();
        Log.d(TAG, "alipay result --> " + resultStatus);
        // With no listener set, the status is only logged.
        if (alipayListener != null) {
            alipayListener.payResult(resultStatus);
        }
    }

    public interface OnAlipayListener {
        void payResult(String resultStatus);
    }

}
