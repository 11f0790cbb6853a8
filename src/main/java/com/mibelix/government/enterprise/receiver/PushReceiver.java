/*
 * Final stage of push handling: parses the JSON that CenterReceiver forwards into a PushMessage
 * and acts on its type. Order types need data to hold the order id as a number. When SysUtil
 * reports the app in the background, a notification is posted whose tap broadcasts to
 * NotificationReceiver with an action constant and the id. In the foreground the app acts at once,
 * opening screens, posting EventBus events, or sending a local ORDER_CANCEL broadcast that
 * Receiver turns into a dialog. BLACK_LIST instead stores a boolean in the preferences file
 * EIntentService uses.
 */
package com.mibelix.government.enterprise.receiver;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.util.Log;

import com.mibelix.government.enterprise.ActivityManager;
import com.mibelix.government.enterprise.R;
import com.mibelix.government.enterprise.util.GsonUtil;
import com.mibelix.government.enterprise.util.SysUtil;
import com.mibelix.government.enterprise.view.dailyrental.DailyRentalActivity;
import com.mibelix.government.enterprise.view.route.RouteDetailActivity;
import com.mibelix.government.enterprise.view.usecar.details.XRunEvent;
import com.mibelix.government.enterprise.view.usecar.details.ZCRunningActivity;
import com.mibelix.government.enterprise.view.work.NptificationEvent;
import com.mibelix.government.enterprise.view.work.PassApprovaEvent;
import com.mibelix.government.enterprise.view.work.RuleEvent;

import org.greenrobot.eventbus.EventBus;

public class PushReceiver extends BroadcastReceiver {


    public PushReceiver() {
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // A null intent is ignored; a missing extra reaches handMsg as null.
        if (null == intent)
            return;
        String extras = intent.getStringExtra("push_message");
        handMsg(context, extras);
    }

    private void handMsg(Context context, String message) {
        // Types not listed in the switch reach default and are dropped, as are messages that fail
        // to parse or have an empty type.
        PushMessage pushMessage = GsonUtil.parseJson(message, PushMessage.class);
        if (null != pushMessage && !TextUtils.isEmpty(pushMessage.type)) {
            Log.e("xi", "handMsg: " + pushMessage.type);
            switch (pushMessage.type) {
                case "ORDER_ACCEPT_ZHUANCHE":
                    // The title becomes the notification text, and the action is what
                    // NotificationReceiver switches on when the notification is tapped.
                    notifyRun(context, pushMessage, context.getString(R.string.driver_accept), NotificationReceiver.ORDER_ACCEPT);
                    break;
                case "RUN_ORDER_ZHUAN":
                    notifyRun(context, pushMessage, context.getString(R.string.service_begin), NotificationReceiver.ORDER_RUN);
                    break;
                case "WAIT_ORDER_ZHUANCHE":
                    notifyRun(context, pushMessage, context.getString(R.string.service_arrive), NotificationReceiver.ORDER_ARRIVE);
                    break;
                case "ORDER_CONFIRM_ZHUAN":
                    // Confirmation leads to payment: notifyPay supplies its own text and the
                    // ORDER_CONFIRM action.
                    notifyPay(context, pushMessage);
                    break;
                case "CANCEL_ORDER_ZHUANCHE":
                    notifyCancel(context, pushMessage, context.getString(R.string.cancel_order));
                    break;
                case "BLACK_LIST": {
                    SharedPreferences sp = context.getSharedPreferences("mibelix_zhengqi", Context.MODE_PRIVATE);
                    SharedPreferences.Editor spEdit = sp.edit();
                    try {
                        // A null data field or a value that isn't a primitive throws here, and the
                        // catch then leaves the stored flag as it was.
                        boolean memberInBlackList = pushMessage.data.getAsBoolean();
                        spEdit.putBoolean("memberInBlackList", memberInBlackList);
                        spEdit.apply();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
                case "NEW_NOTICE":
                case "NEW_ACTIVITY":
                    // An empty description suppresses the notice; the text shown is fixed and
                    // never uses the description.
                    if (!TextUtils.isEmpty(pushMessage.description)) {
                        showMessageNotify(context, "新通知！", "温馨提示", "您有新的消息了！");
                    }
                    break;
                case "GENERAL":
                case "RULE":
                case "WAIT_APPROVAL":
                case "APPROVAL":
                    // showOrderNotify is passed orderId 0 and an empty content text; a tap opens the home.
                    notifyWork(context, pushMessage, "", NotificationReceiver.WORK);
                    break;
                case "ORDER_ACCEPT_ZHUANCHE_RIZU":// 日租业务发通知
                    // The empty title leaves the notification's content text blank.
                    notifyRizu(context, pushMessage, "", NotificationReceiver.ORDER_RIZU);
                    break;
                default:
                    break;
            }
        }


    }

    /**
     * In the background, each of these types posts the same notification with order id 0. In the
     * foreground, each type posts its own EventBus event so open screens can reload. Types outside
     * the four cases post nothing.
     */
    private void notifyWork(Context context, PushMessage pushMessage, String title, String action) {
        if (null != pushMessage) {
            if (SysUtil.isRunningInBackground(context)) {
                showOrderNotify(context, title, 0L, action);
            } else {
                switch (pushMessage.type) {
                    case "GENERAL":
                        EventBus.getDefault().post(new NptificationEvent());
                        break;
                    case "RULE":
                        EventBus.getDefault().post(new RuleEvent());
                        break;
                    case "WAIT_APPROVAL":
                    case "APPROVAL":
                        EventBus.getDefault().post(new PassApprovaEvent());
                        break;
                }
            }
        }
    }

    private void notifyRizu(Context context, PushMessage pushMessage, String title, String action) {
        if (null != pushMessage) {
            long orderId;
            try {
                // Data must be a number; a null or non-numeric value throws, and the method
                // returns without notifying.
                orderId = pushMessage.data.getAsLong();
            } catch (Exception e) {
                e.printStackTrace();
                return;
            }
            if (SysUtil.isRunningInBackground(context)) {
                showOrderNotify(context, title, orderId, action);
            } else {
                // In the foreground the daily rental screen is opened directly, without checking
                // whether one is already open.
                DailyRentalActivity.startToDailyRental(context, String.valueOf(orderId));

            }
        }
    }

    /**
     * Shared by accept, start and arrival. In the foreground the running screen is started for
     * this order if none is open; if one is, XRunEvent is posted to it instead of starting a
     * second one.
     */
    private void notifyRun(Context context, PushMessage pushMessage, String title, String action) {
        if (null != pushMessage) {
            long orderId;
            try {
                orderId = pushMessage.data.getAsLong();
            } catch (Exception e) {
                e.printStackTrace();
                return;
            }
            if (SysUtil.isRunningInBackground(context)) {
                showOrderNotify(context, title, orderId, action);
            } else {
                if (!ActivityManager.getAppManager().existActivity(ZCRunningActivity.class)) {
                    ZCRunningActivity.startToZCRunning(context, (int) orderId);
                } else {
                    EventBus.getDefault().post(new XRunEvent(orderId));
                }
            }
        }
    }

    /**
     * In the foreground the route detail screen is opened for payment unless it is already open.
     * The running screen is closed only when route detail was just started, so with route detail
     * already open nothing changes.
     */
    private void notifyPay(Context context, PushMessage pushMessage) {
        if (null != pushMessage) {
            long orderId;
            try {
                orderId = pushMessage.data.getAsLong();
            } catch (Exception e) {
                e.printStackTrace();
                return;
            }
            if (SysUtil.isRunningInBackground(context)) {
                showOrderNotify(context, context.getString(R.string.go_pay), orderId, NotificationReceiver.ORDER_CONFIRM);
            } else {
                if (!ActivityManager.getAppManager().existActivity(RouteDetailActivity.class)) {
                    RouteDetailActivity.startToRouteDetail(context, (int) orderId);
                    if (ActivityManager.getAppManager().existActivity(ZCRunningActivity.class)) {
                        ActivityManager.getAppManager().finishActivity(ZCRunningActivity.class);
                    }
                }
            }
        }
    }

    /**
     * Needs no order id. In the background a cancel notification is posted. In the foreground the
     * title and description go out on a LocalBroadcastManager broadcast, which reaches only
     * receivers registered with it in this process, such as Receiver's.
     */
    private void notifyCancel(Context context, PushMessage pushMessage, String title) {
        if (SysUtil.isRunningInBackground(context)) {
            showCancelNotify(context, title);
        } else {
            Intent intent = new Intent(Receiver.ORDER_CANCEL);
            intent.putExtra(Receiver.PUSH_TITLE, pushMessage.title);
            intent.putExtra("push_message", pushMessage.description);
            intent.putExtra(Receiver.ORDER_TYPE, "service_zhuanche");
            LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
        }
    }


    /**
     * All order notifications share request code 0 and notification id 2. Intents with the same
     * action match, so FLAG_UPDATE_CURRENT rewrites the extra of the earlier PendingIntent. For
     * example, two RUN_ORDER_ZHUAN pushes for orders 5 and then 7 leave one notification whose tap
     * sends orderId 7. A different action gets its own PendingIntent but still replaces the
     * visible notification.
     */
    private void showOrderNotify(final Context context, String title, long orderId, String action) {

        NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Intent intent = new Intent(context, NotificationReceiver.class);
        intent.setAction(action);
        intent.putExtra("orderId", orderId);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        PendingIntent contentIntent = PendingIntent.getBroadcast(context,
                0, intent, PendingIntent.FLAG_UPDATE_CURRENT);

        Notification notification = new NotificationCompat.Builder(context)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher))
                .setColor(Color.argb(255, 0x1b, 0x66, 0xb9))
                .setTicker("新通知！")
                .setContentTitle("温馨提示")
                .setContentText(title)
                .setDefaults(Notification.DEFAULT_SOUND)
                .setContentIntent(contentIntent)
                .setAutoCancel(true)
                .build();
        mNotificationManager.notify(2, notification);
    }

    //服务取消
    private void showCancelNotify(final Context context, String title) {

        NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Intent intent = new Intent(context, NotificationReceiver.class);
        intent.setAction(NotificationReceiver.ORDER_CANCEL);
        intent.putExtra("this_is_service_flag", "service_zhuanche");
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        PendingIntent contentIntent = PendingIntent.getBroadcast(context,
                0, intent, PendingIntent.FLAG_UPDATE_CURRENT);

        Notification notification = new NotificationCompat.Builder(context)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher))
                .setColor(Color.argb(255, 0x1b, 0x66, 0xb9))
                .setTicker("新通知！")
                .setContentTitle("温馨提示")
                .setContentText(title)
                .setDefaults(Notification.DEFAULT_SOUND)
                .setContentIntent(contentIntent)
                .setAutoCancel(true)
                .build();
        mNotificationManager.notify(98, notification);
    }

    /**
     * Uses notification id 99, apart from order (2) and cancel (98) notifications; the ticker,
     * title and text come from the caller.
     */
    private void showMessageNotify(final Context context, String ticker, String title, String content) {

        NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Intent intent = new Intent(context, NotificationReceiver.class);
        intent.setAction("com.xiaoka.client.personal.notification");

        PendingIntent contentIntent = PendingIntent.getBroadcast(context,
                0, intent, PendingIntent.FLAG_UPDATE_CURRENT);

        Notification notification = new NotificationCompat.Builder(context)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher))
                .setColor(Color.argb(255, 0x1b, 0x66, 0xb9))
                .setTicker(ticker)
                .setContentTitle(title)
                .setContentText(content)
                .setDefaults(Notification.DEFAULT_SOUND)
                .setContentIntent(contentIntent)
                .setAutoCancel(true)
                .build();
        mNotificationManager.notify(99, notification);
    }
}
