/*
 * Moves an order through its states from the driver's side over HTTP to the test server, then
 * checks how the app reacts to the pushes that follow. In front, the running screen changes its
 * notice text, the route detail screen opens and a cancel dialog appears. Behind, or after every
 * screen is destroyed, notifications are posted under ids 2 and 98, and tapping them reloads or
 * closes a screen or relaunches through MainActivity. Each order test starts with home(), which
 * fills the main and work fields that later steps pause or destroy. push() skips the server and
 * hands raw payloads straight to PushManager.
 */
package com.mibelix.government.enterprise;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.igexin.sdk.PushManager;
import com.mibelix.government.enterprise.util.AesCoreUtil;
import com.mibelix.government.enterprise.util.SharedPreferencesUtil;
import com.mibelix.government.enterprise.view.dailyrental.DailyRentalActivity;
import com.mibelix.government.enterprise.view.route.RouteDetailActivity;
import com.mibelix.government.enterprise.view.usecar.details.ZCRunningActivity;
import com.mibelix.government.enterprise.view.work.WorkActivity;
import com.mibelix.government.enterprise.widget.MsgDialog;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.nio.charset.StandardCharsets;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/** The driver's side moves an order on; its pushes reach the app in front and behind. */
public class PushTest extends AppTestBase {
    /**
     * Notice text the running screen shows once the driver has arrived. Tests compare against it
     * to confirm the update in front, and to confirm that nothing changed while the screen was
     * behind.
     */
    private static final String ARRIVED = "服务人员已到达，请您尽快上车。";

    /**
     * One client serves every call in a test instance, and call() closes each response it reads.
     */
    private final OkHttpClient http = new OkHttpClient();
    /**
     * Set by home(). accepted() only stops these screens, while the closed-app tests destroy them.
     */
    private Activity main;
    private WorkActivity work;

    @Test
    public void tripPushesInFrontOpenAndCloseScreens() {
        home();
        // By the time the home screen is up, the push SDK's client id must already be stored under
        // "clientid" in preferences.
        assertEquals(PushManager.getInstance().getClientid(app), SharedPreferencesUtil.getParam(app, "clientid", ""));
        long id = newOrder();
        ZCRunningActivity running = accepted(id);
        // The order id travels as an int extra and is widened to long for the comparison, so a
        // missing extra shows up as 0.
        assertEquals(id, running.getIntent().getIntExtra("orderId", 0));
        driver("advance?id=" + id);
        // Only the arrival changes the notice to ARRIVED. The push is handled asynchronously, so
        // the test waits rather than reading the text at once.
        waitFor("the arrival", () -> ARRIVED.equals(notice(running)));
        driver("advance?id=" + id);
        driver("advance?id=" + id);
        assertEquals(id, next(RouteDetailActivity.class).getIntent().getIntExtra("orderId", 0));
        assertTrue(running.isFinishing());
    }

    @Test
    public void pushesBehindPostNotificationsThatReachTheRunningScreen() {
        home();
        long id = newOrder();
        ZCRunningActivity running = accepted(id);
        // With the running screen stopped as well, no screen is in front, so the arrival becomes a
        // notification instead of an on-screen update.
        behind(running);
        driver("advance?id=" + id);
        Notification arrived = notification(2);
        assertEquals("司机已到达上车点", arrived.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // The arrival notice must not appear until the notification is tapped, which makes the
        // running screen reload.
        assertFalse(ARRIVED.equals(notice(running)));
        tap(arrived);
        waitFor("the running screen to reload", () -> ARRIVED.equals(notice(running)));

        driver("cancel?id=" + id + "&cause=车辆故障");
        Notification cancelled = notification(98);
        assertEquals("订单已取消", cancelled.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // A cancel received behind leaves the screen open, and only tapping notification 98 closes
        // it.
        assertFalse(running.isFinishing());
        tap(cancelled);
        assertTrue(running.isFinishing());
    }

    @Test
    public void tappingANotificationWhenTheAppIsClosedOpensTheRunningScreen() {
        home();
        long id = newOrder();
        // The work screen, which is on top, is torn down first, then main.
        for (Activity a : new Activity[]{work, main}) {
            controllerOf(a).pause().stop().destroy();
        }
        driver("advance?id=" + id);
        tap(notification(2));
        // The notification's intent names MainActivity rather than the running screen. Starting
        // that intent by hand reproduces a cold launch from the notification.
        Intent link = waitForStarted();
        assertEquals(MainActivity.class.getName(), link.getComponent().getClassName());
        start(MainActivity.class, link);
        assertEquals(id, next(ZCRunningActivity.class).getIntent().getIntExtra("orderId", 0));
        next(WorkActivity.class); // started first, under the running screen
    }

    @Test
    public void workAndDailyRentalNotificationsTappedWhenClosedOpenTheHomeAndTheRental() {
        home();
        for (Activity a : new Activity[]{work, main}) {
            controllerOf(a).pause().stop().destroy();
        }
        // A null data argument reaches the JSON as "data":null, so this push carries no order.
        push("WAIT_APPROVAL", null);
        tap(notification(2));
        Intent link = waitForStarted();
        // This type's link carries no data URI, and after the restart only the home screen opens.
        assertNull(link.getData());
        Activity restarted = start(MainActivity.class, link);
        WorkActivity home = next(WorkActivity.class);
        assertNull(shadowOf(app).getNextStartedActivity());
        for (Activity a : new Activity[]{home, restarted}) {
            controllerOf(a).pause().stop().destroy();
        }

        ((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).cancelAll();
        // The notifications are cleared first because the WAIT_APPROVAL one still sits under id 2.
        // Without this, notification(2) would return the old one at once.
        push("ORDER_ACCEPT_ZHUANCHE_RIZU", 20002L);
        tap(notification(2));
        start(MainActivity.class, waitForStarted());
        // The numeric data 20002 arrives at the rental screen as the string extra "20002".
        assertEquals("20002", next(DailyRentalActivity.class).getIntent().getStringExtra("id"));
        next(WorkActivity.class);
    }

    @Test
    public void cancelPushInFrontAsksAndYesClosesTheRunningScreen() {
        home();
        long id = newOrder();
        ZCRunningActivity running = accepted(id);
        driver("cancel?id=" + id + "&cause=车辆故障");
        waitFor("the dialog", () -> ShadowDialog.getLatestDialog() instanceof MsgDialog);
        TextView message = ShadowDialog.getLatestDialog().findViewById(R.id.widget_msg_message);
        assertTrue(message.getText().toString().endsWith("已被取消：车辆故障"));
        assertFalse(running.isFinishing());
        click(ShadowDialog.getLatestDialog().findViewById(R.id.widget_msg_positive));
        assertTrue(running.isFinishing());
    }

    @Test
    public void rulePushReloadsTheHomeRules() {
        home();
        GridView grid = view(work, R.id.work_grid);
        ListAdapter before = grid.getAdapter();
        push("GENERAL", null);
        // settle() runs before the identity check, so any reload triggered by GENERAL would
        // already be visible.
        settle();
        assertTrue(grid.getAdapter() == before);
        push("RULE", null);
        waitFor("the rules", () -> grid.getAdapter() != before);
    }

    @Test
    public void withoutTokenPushesAreDropped() {
        // No token is stored, so an acceptance push for order 1005 must not open any screen.
        launch();
        settle();
        push("ORDER_ACCEPT_ZHUANCHE", 1005L);
        settle();
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    private void home() {
        // The ADMIN token is saved before launch so the app opens straight into WorkActivity.
        SharedPreferencesUtil.setParam(app, "token", tokenFor(ADMIN));
        main = launch();
        work = next(WorkActivity.class);
        settle();
    }

    /** The driver accepts while the home is in front: the running screen opens over it. */
    private ZCRunningActivity accepted(long id) {
        // This first advance is the driver accepting. The running screen opens, and main and work
        // are then stopped so that it alone is in front.
        driver("advance?id=" + id);
        ZCRunningActivity running = next(ZCRunningActivity.class);
        behind(main, work);
        waitFor("the driver", () -> "司机正在努力赶来，请您耐心等候。".equals(notice(running)));
        return running;
    }

    /**
     * Pauses and stops but does not destroy, so the screens stay alive and their pushes arrive as
     * notifications.
     */
    private void behind(Activity... activities) {
        for (Activity a : activities) {
            controllerOf(a).pause().stop();
        }
    }

    private static String notice(ZCRunningActivity running) {
        return ((TextView) running.findViewById(R.id.tv_notice)).getText().toString();
    }

    /**
     * Waits until the shadow notification manager holds an entry under the id, then returns it. In
     * these tests, id 2 carries order progress and general pushes, and id 98 carries
     * cancellations.
     */
    private Notification notification(int id) {
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        waitFor("notification " + id, () -> shadowOf(manager).getNotification(id) != null);
        return shadowOf(manager).getNotification(id);
    }

    /**
     * Sends the content PendingIntent as a tap would. Any failure becomes an AssertionError so
     * that callers need no throws clause.
     */
    private void tap(Notification notification) {
        try {
            notification.contentIntent.send();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        settle();
    }

    private void push(String type, Object data) {
        // The payload is built by string concatenation: type goes inside quotes and data is
        // inserted raw. For example, push("RULE", null) gives
        // {"type":"RULE","title":"t","description":"d","data":null}, and 20002L becomes the bare
        // number 20002.
        String json = "{\"type\":\"" + type + "\",\"title\":\"t\",\"description\":\"d\",\"data\":" + data + "}";
        // Delivered to this app's own client id without going through the server.
        PushManager.deliver(PushManager.getInstance().getClientid(app), json.getBytes(StandardCharsets.UTF_8));
    }

    /**
     * Creates an enterprise order for one car type with fixed start and end coordinates, mileage
     * and travel time, stamped with the current time. It uses the token held in GMEApp, so home()
     * must have run first.
     */
    private long newOrder() {
        FormBody body = new FormBody.Builder().add("token", GMEApp.token).add("carTypes", "[{\"carTypeId\":1}]")
                .add("ruleType", "0").add("startLat", "20.044").add("startLng", "110.1999")
                .add("endLat", "20.03").add("endLng", "110.33").add("mileage", "15")
                .add("travelTime", "25").add("bookStatus", "0").add("serverTime", "" + System.currentTimeMillis()).build();
        String data = json(call(new Request.Builder().url(server.baseUrl() + "/api/orders/v4up/createEnterpriseOrder").post(body))).get("data").getAsString();
        // The reply's data field is AES-encrypted. Once decrypted, its orderIds value is read as a
        // single long.
        return json(AesCoreUtil.aesDecrypt("AES_KEY_PLACEHOLDER", data, "AES_KEY_PLACEHOLDER")).get("orderIds").getAsLong();
    }

    private void driver(String pathAndQuery) {
        // The driver endpoint must answer with code 0, so a refused step fails the test at the
        // call that caused it.
        assertEquals(0, json(call(new Request.Builder().url(server.baseUrl() + "/stand-in/order/" + pathAndQuery))).get("code").getAsInt());
    }

    private static JsonObject json(String text) {
        return JsonParser.parseString(text).getAsJsonObject();
    }

    private String call(Request.Builder request) {
        // Runs synchronously on the test thread. The response is closed by try-with-resources, and
        // any failure is rethrown as an AssertionError.
        try (okhttp3.Response response = http.newCall(request.build()).execute()) {
            return response.body().string();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
