/*
 * Shows a confirm dialog when PushReceiver reports a cancelled order while the app is in the
 * foreground. The owner creates it with a Context, calls registerReceiver to listen for the local
 * ORDER_CANCEL broadcast, and calls unregisterBroadcast when done. Each broadcast replaces any
 * dialog still showing with one built from the push title and description. Confirming closes the
 * cancel and order screens if they are on top and, for the "service_zhuanche" type, the running
 * screen.
 */
package com.mibelix.government.enterprise.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;

import com.mibelix.government.enterprise.ActivityManager;
import com.mibelix.government.enterprise.R;
import com.mibelix.government.enterprise.widget.MsgDialog;

public class Receiver {

    private Context mContext;
    private EMessageBroadcastReceiver mBroadcastReceiver;
    /**
     * Action and extra keys shared with PushReceiver.notifyCancel, which fills them.
     */
    public static final String ORDER_CANCEL = "receiver.ORDER_CANCEL";
    public static final String PUSH_TITLE = "push_title";
    public static final String ORDER_TYPE = "order_type";

    public Receiver(Context context) {
        mContext = context;
    }

    /**
     * A null context makes this do nothing. A second call before unregistering replaces the field,
     * so only the newest receiver can then be removed.
     */
    public void registerReceiver() {
        if (null != mContext) {
            mBroadcastReceiver = new EMessageBroadcastReceiver();
            // 动态注册
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(ORDER_CANCEL);
            LocalBroadcastManager.getInstance(this.mContext).registerReceiver(mBroadcastReceiver, intentFilter);
        }
    }

    public void unregisterBroadcast() {
        if (null != mContext && null != mBroadcastReceiver) {
            LocalBroadcastManager.getInstance(mContext).unregisterReceiver(mBroadcastReceiver);
            mBroadcastReceiver = null;
        }
    }

    private class EMessageBroadcastReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            final String action = intent.getAction();
            String title = intent.getStringExtra(PUSH_TITLE);
            String message = intent.getStringExtra("push_message");
            // null when the extra is absent.
            final String orderType = intent.getStringExtra(ORDER_TYPE);

            // Dismissing the old dialog keeps a single one on screen when several cancels arrive
            // in a row.
            if (msgDialog != null) {
                msgDialog.dismiss();
            }
            msgDialog = new MsgDialog.Builder(mContext)
                    .setTitle(title)
                    .setMessage(message)
                    .setPositiveButton(R.string.yes, new MsgDialog.OnClickListener() {
                        @Override
                        public void onClick() {
                            // action and orderType are captured from this broadcast, so a later
                            // broadcast cannot change what this dialog's button does.
                            handleReceive(action, orderType);
                        }
                    }).setNegativeButton(R.string.no, new MsgDialog.OnClickListener() {
                        @Override
                        public void onClick() {

                        }
                    }).create();
            msgDialog.show();
        }
    }

    private void finishCurrentTop(String className) {
        if (equalTopActivity(className)) {
            ActivityManager.getAppManager().finishTopActivity();
        }
    }

    private boolean equalTopActivity(String className) {
        String topActivity = ActivityManager.getAppManager().getTopLocalClassName();
        // A substring test: "view.usecar.CancelOrderActivity" matches any top class name
        // containing it, and a null or empty top name never matches.
        return !TextUtils.isEmpty(topActivity) && topActivity.contains(className);
    }

    private void handleReceive(String action, String orderType) {
        if (!TextUtils.isEmpty(action)) {
            switch (action) {
                case ORDER_CANCEL:
                    orderCancel(orderType);
                    break;
            }
        }
    }

    private void orderCancel(String orderType) {
        // Each check reads the top screen anew, so a screen is closed only if it is the top one at
        // the moment of its own check.
        finishCurrentTop("view.usecar.CancelOrderActivity");
        finishCurrentTop("base.activity.OrderActivity");

        // Only the "service_zhuanche" type also closes the running screen. Any other value,
        // including null, leaves it open.
        if ("service_zhuanche".equals(orderType)) {
            finishCurrentTop("view.usecar.details.ZCRunningActivity");
        }
    }

    private MsgDialog msgDialog;

}
