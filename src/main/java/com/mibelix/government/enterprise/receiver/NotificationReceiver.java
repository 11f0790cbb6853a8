/*
 * Handles taps on the notifications PushReceiver posts; each PendingIntent carries one of the
 * action constants below and, for orders, an "orderId" long extra. When AppUtil reports the app as
 * started, it acts inside the app: posting XRunEvent, opening the route detail or daily rental
 * screen, or closing top screens. Otherwise it starts the app, for orders with an arouter link
 * that carries the order id.
 */
package com.mibelix.government.enterprise.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.mibelix.government.enterprise.ActivityManager;
import com.mibelix.government.enterprise.util.AppUtil;
import com.mibelix.government.enterprise.view.dailyrental.DailyRentalActivity;
import com.mibelix.government.enterprise.view.route.RouteDetailActivity;
import com.mibelix.government.enterprise.view.usecar.CancelOrderActivity;
import com.mibelix.government.enterprise.view.usecar.details.XRunEvent;
import com.mibelix.government.enterprise.view.usecar.details.ZCRunningActivity;

import org.greenrobot.eventbus.EventBus;

public class NotificationReceiver extends BroadcastReceiver {

    /**
     * Action names set by PushReceiver on its notification intents. The cases below match on them,
     * so both sides must change together.
     */
    public static final String ORDER_ACCEPT = "accept";
    public static final String ORDER_RUN = "run";
    public static final String ORDER_ARRIVE = "arrive";
    public static final String ORDER_CONFIRM = "confirm";
    public static final String ORDER_FINISHED = "finished";
    public static final String ORDER_CANCEL = "cancel";
    public static final String ORDER_RIZU = "rizu";
    public static final String WORK = "work";

    public NotificationReceiver() {
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (null == intent) {
            return;
        }

        String action = intent.getAction();
        if (!TextUtils.isEmpty(action)) {
            // Defaults to 0 when the extra is absent, as for cancel taps; work taps carry 0
            // explicitly.
            long orderId = intent.getLongExtra("orderId", 0L);
            switch (action) {
                case ORDER_ACCEPT:
                case ORDER_RUN:
                case ORDER_ARRIVE:
                    run(context, orderId);
                    break;
                case ORDER_CONFIRM:
                    run(context, orderId);
                    break;
                case ORDER_FINISHED:
                    run(context, orderId);
                    // A finished order also moves a started app to the route detail screen, but
                    // only when that screen isn't open. The running screen is closed only in that
                    // branch.
                    if (AppUtil.isStartApp()) {
                        if (!ActivityManager.getAppManager().existActivity(RouteDetailActivity.class)) {
                            // The narrowing cast keeps the low 32 bits of the id, so the screen
                            // gets the same number only for ids within int range.
                            RouteDetailActivity.startToRouteDetail(context, (int) orderId);
                            if (ActivityManager.getAppManager().existActivity(ZCRunningActivity.class)) {
                                ActivityManager.getAppManager().finishActivity(ZCRunningActivity.class);
                            }
                        }
                    } else {
                        AppUtil.startApp(context, "arouter://client.xiaoka.com/zhuanche/OrderEstimateActivity?orderId=" + orderId);
                    }
                    break;
                case ORDER_CANCEL:
                    // A started app closes the cancel and running screens if they are on top;
                    // otherwise the app is started with no link.
                    if (AppUtil.isStartApp()) {
                        cancel(context);
                    } else {
                        AppUtil.startApp(context, null);
                    }
                    break;
                case ORDER_RIZU:
                    // A daily rental opens its own screen, over the home when the app is started.
                    if (AppUtil.isStartApp()) {
                        DailyRentalActivity.startToDailyRental(context, String.valueOf(orderId));
                    } else {
                        AppUtil.startApp(context, "arouter://client.xiaoka.com/rizu/DailyRentalActivity?orderId=" + orderId);
                    }
                    break;
                case WORK:
                    // Notices, rules and approvals have no order: the tap starts the app at its home.
                    if (!AppUtil.isStartApp()) {
                        AppUtil.startApp(context, null);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * In a started app, only an open running screen is reached, through XRunEvent for this order;
     * if that screen isn't open, nothing happens. Otherwise the app starts with a link to the
     * running screen whose parameter is mOrderId.
     */
    private void run(Context context, long orderId) {
        String className = "view.usecar.details.ZCRunningActivity";
        String runUrl = "arouter://client.xiaoka.com/zhuanche/ZCRunningActivity?mOrderId=" + orderId;
        if (AppUtil.isStartApp()) {
            if (ActivityManager.getInstance().existActivity(className)) {
                EventBus.getDefault().post(new XRunEvent(orderId));
            }
        } else {
            AppUtil.startApp(context, runUrl);
        }
    }

    /**
     * Same steps as run, except that the link names its parameter orderId instead of mOrderId.
     */
    private void pay(Context context, long orderId) {
        String className = "view.usecar.details.ZCRunningActivity";
        String runUrl = "arouter://client.xiaoka.com/zhuanche/ZCRunningActivity?orderId=" + orderId;
        if (AppUtil.isStartApp()) {
            if (ActivityManager.getInstance().existActivity(className)) {
                EventBus.getDefault().post(new XRunEvent(orderId));
            }
        } else {
            AppUtil.startApp(context, runUrl);
        }
    }

    /**
     * Closes the cancel screen first, then the running screen, each only if it is the top one when
     * checked.
     */
    private void cancel(Context context) {
        AppUtil.finishCurrentTop(CancelOrderActivity.class);
        AppUtil.finishCurrentTop(ZCRunningActivity.class);
    }

}
