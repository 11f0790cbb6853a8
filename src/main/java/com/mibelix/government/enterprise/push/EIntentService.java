/*
 * Receives callbacks from the push SDK's intent service and acts on two of them. When a client id
 * arrives, it is saved under CLIENT_ID in the "mibelix_zhengqi" preferences and passed to
 * ApiUtils.bindPush with the GMEApp token and appkey. A null id removes the saved one and skips
 * binding. A transmitted message's payload bytes become a string, which is broadcast explicitly to
 * CenterReceiver under PUSH_MESSAGE; CenterReceiver checks login and passes it on to PushReceiver.
 * Every other callback is empty.
 */
package com.mibelix.government.enterprise.push;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;
import android.widget.Toast;

import com.mibelix.government.enterprise.GMEApp;
import com.mibelix.government.enterprise.api.ApiUtils;
import com.mibelix.government.enterprise.base.EmptyBean;
import com.mibelix.government.enterprise.util.GsonUtil;
import com.mibelix.government.enterprise.widget.OkGoCallBack;
import com.igexin.sdk.GTIntentService;
import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTNotificationMessage;
import com.igexin.sdk.message.GTTransmitMessage;

/**
 * 继承 GTIntentService 接收来自个推的消息<br>
 * onReceiveMessageData 处理透传消息<br>
 * onReceiveClientId 接收 cid <br>
 */
public class EIntentService extends GTIntentService {

    /**
     * Key under which the push client id is kept in the "mibelix_zhengqi" preferences file.
     */
    public static final String CLIENT_ID = "clientid";
    /**
     * Extra key for the raw payload. CenterReceiver reads it by this constant, while
     * CenterReceiver and PushReceiver write and read the literal "push_message", so the two must
     * stay equal.
     */
    public static final String PUSH_MESSAGE = "push_message";

    @Override
    public void onReceiveServicePid(Context context, int pid) {
    }

    @Override
    public void onReceiveClientId(Context context, String clientid) {

        // PushReceiver writes its blacklist flag to this same file.
        SharedPreferences cidSp = getSharedPreferences("mibelix_zhengqi", Context.MODE_PRIVATE);
        // One editor serves both branches, and the single apply at the end writes either the put
        // or the remove.
        SharedPreferences.Editor editor = cidSp.edit();
        if (clientid != null) {
            Log.d("GTIntentService", " cid = " + clientid);
            editor.putString(CLIENT_ID, clientid);

            //push绑定
            ApiUtils.getInstance().bindPush(
                    "ANDROID",
                    clientid,
                    GMEApp.token,
                    GMEApp.appkey,
                    new OkGoCallBack() {
                        @Override
                        protected void succeed(String message) {
                            EmptyBean result = GsonUtil.parseJson(message, EmptyBean.class);
                        }

                        @Override
                        protected void failure(String message) {
                            // On failure the user only sees a short toast; the client id stays
                            // saved and the bind is not retried here.
                            Toast.makeText(EIntentService.this, "推送绑定失败", Toast.LENGTH_SHORT).show();
                        }
                    });

        } else {
            Log.e("GTIntentService", " cid is null");
            editor.remove(CLIENT_ID);
        }

        editor.apply();
    }

    @Override
    public void onReceiveMessageData(Context context, GTTransmitMessage msg) {
        // 接收消息内容
        byte[] payload = msg.getPayload();
        if (payload != null) {
            // Decoded with the platform default charset.
            String data = new String(payload);
            // 发送广播给CenterReceiver
            Intent centerIntent = new Intent("com.mibelix.government.enterprise.center.receiver");
            // The explicit component limits delivery to CenterReceiver in this package, whatever
            // the action string says.
            centerIntent.setComponent(new ComponentName("com.mibelix.government.enterprise", "com.mibelix.government.enterprise.receiver.CenterReceiver"));
            centerIntent.putExtra(PUSH_MESSAGE, data);
            context.sendBroadcast(centerIntent);
        } else {
            Log.e("GTIntentService", " payload is null");
        }
    }

    @Override
    public void onReceiveOnlineState(Context context, boolean online) {
    }

    @Override
    public void onReceiveCommandResult(Context context, GTCmdMessage gtCmdMessage) {
    }

    @Override
    public void onNotificationMessageArrived(Context context, GTNotificationMessage gtNotificationMessage) {

    }

    @Override
    public void onNotificationMessageClicked(Context context, GTNotificationMessage gtNotificationMessage) {

    }
}
