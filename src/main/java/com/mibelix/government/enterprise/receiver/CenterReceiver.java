/*
 * Sits between the push service and PushReceiver. It takes the raw JSON from EIntentService and
 * drops it unless a non-empty "token" is stored. It then parses it as PushMessage and, for each
 * type listed below, rebroadcasts the unchanged string explicitly to PushReceiver. Unparsable
 * messages, empty types and unlisted types are dropped.
 */
package com.mibelix.government.enterprise.receiver;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.mibelix.government.enterprise.push.EIntentService;
import com.mibelix.government.enterprise.util.GsonUtil;
import com.mibelix.government.enterprise.util.SharedPreferencesUtil;

public class CenterReceiver extends BroadcastReceiver {

    private static final String TAG = "CenterReceiver";

    public CenterReceiver() {
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (null == intent) {
            Log.e(TAG, "intent is null");
            return;
        }

        //判断登录
        String token = (String) SharedPreferencesUtil.getParam(context, "token", "");
        // A missing or empty token means no login, and the message is discarded without a log
        // line.
        if (!TextUtils.isEmpty(token)) {
            String extras = intent.getStringExtra(EIntentService.PUSH_MESSAGE);
            dispatchMessage(context, extras);
        }
    }

    private void dispatchMessage(Context context, String message) {
        Log.d(TAG, "center message is --->" + message);
        if (!TextUtils.isEmpty(message) && null != context) {
            PushMessage pushMessage = GsonUtil.parseJson(message, PushMessage.class);
            if (null != pushMessage && !TextUtils.isEmpty(pushMessage.type)) {
                String action = null;
                // Every listed type maps to one action. The list matches the types PushReceiver
                // handles, so a type added there must be added here too or it never arrives.
                switch (pushMessage.type) {
                    case "BLACK_LIST":
                    case "NEW_NOTICE":
                    case "NEW_ACTIVITY":
                    case "GENERAL":
                    case "RULE":
                    case "WAIT_APPROVAL":
                    case "APPROVAL":
                    case "ORDER_ACCEPT_ZHUANCHE":
                    case "RUN_ORDER_ZHUAN":
                    case "ORDER_CONFIRM_ZHUAN":
                    case "CANCEL_ORDER_ZHUANCHE":
                    case "WAIT_ORDER_ZHUANCHE":
                    case "ORDER_ACCEPT_ZHUANCHE_RIZU":
                        action = "com.xiaoka.client.zhuanche.message";
                        break;
                    default:
                        break;
                }
                if (!TextUtils.isEmpty(action)) {
                    Intent intent = new Intent(action);
                    // The original JSON is passed on rather than the parsed object, so
                    // PushReceiver parses it a second time.
                    intent.putExtra("push_message", message);
                    // Explicit component: only PushReceiver receives this, whatever the action.
                    intent.setComponent(new ComponentName("com.mibelix.government.enterprise", "com.mibelix.government.enterprise.receiver.PushReceiver"));

                    context.sendBroadcast(intent);
                }
            } else {
                Log.e(TAG, "pushMessage is null or type is empty");
            }
        }
    }


}
