/*
 * Opens UseCarActivity from the home grid, picks places through ChoiceSiteActivity, orders a car,
 * and follows the order on ZCRunningActivity. It checks the server's stored order by its JSON
 * text. Driver-side progress comes from HTTP calls to the server, each followed by an XRunEvent
 * post that makes the running screen reload. The helpers run in order: openUseCar, then choose
 * through chooseEnd, then order, which returns the running screen whose orderId extra fetches
 * server state. Other tests cover the booking time, the search empty state and city filter, and
 * the rules of business trips and guest calls.
 */
package com.mibelix.government.enterprise;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.mibelix.government.enterprise.util.PinYinUtil;
import com.mibelix.government.enterprise.view.usecar.CancelOrderActivity;
import com.mibelix.government.enterprise.view.usecar.UseCarActivity;
import com.mibelix.government.enterprise.view.usecar.choicesite.ChoiceSiteActivity;
import com.mibelix.government.enterprise.view.usecar.details.XRunEvent;
import com.mibelix.government.enterprise.view.usecar.details.ZCRunningActivity;
import com.mibelix.government.enterprise.view.usecar.seleteclient.SeleteClientActivity;
import com.mibelix.government.enterprise.view.work.WorkActivity;
import com.tencent.tencentmap.mapsdk.maps.MapView;
import com.tencent.tencentmap.mapsdk.maps.TencentMap;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;
import java.util.List;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

import okhttp3.OkHttpClient;
import okhttp3.Request;

/** Ordering a car on the map, the running order and cancelling. */
public class OrderCarTest extends AppTestBase {

    @Test
    public void orderFromChosenEndPointAndSeeItRunning() {
        // A ruleRow of -1 opens no rule sheet row.
        ZCRunningActivity running = order(openUseCar(startLoggedIn(ADMIN), "个人用车"), -1);
        waitFor("the order", () -> text(running, R.id.header_title).equals("等待司机接单"));
        String order = server.order(orderId(running));
        // The new order waits for a driver with status 0, rule type 0, and the hospital as its
        // end.
        assertTrue(order, order.contains("\"status\":0") && order.contains("\"ruleType\":0") && order.contains("医院"));
    }

    @Test
    public void firstStartPickedBySearchIsTheOrdersStart() {
        UseCarActivity useCar = openUseCar(startLoggedIn(ADMIN), "个人用车");
        // as a user would, after the pin's jump at the first position (it blocks a new start until it ends)
        View pin = view(useCar, R.id.use_car_center_point);
        // A missing animation or an ended one both mean the pin is free.
        waitFor("the pin's jump", () -> pin.getAnimation() == null || pin.getAnimation().hasEnded());
        choose(useCar, R.id.tv_out_set_place, "公园");
        waitFor("the new start", () -> text(useCar, R.id.tv_out_set_place).equals("海口世纪公园"));
        String order = server.order(orderId(order(useCar, -1)));
        // The start's coordinates and address come from the chosen search result.
        assertTrue(order, order.contains("\"startLat\":20.0468") && order.contains("\"startAddress\":\"海口世纪公园\""));
    }

    @Test
    public void driverSideUpdatesTheRunningScreenByEventAndPolling() throws Exception {
        ZCRunningActivity running = order(openUseCar(startLoggedIn(ADMIN), "个人用车"), -1);
        int id = orderId(running);
        // Each advance call moves the order one step on the server; the event makes the screen
        // fetch it. The first step shows the accepted state with the driver's plate.
        driver("/stand-in/order/advance?id=" + id);
        EventBus.getDefault().post(new XRunEvent(id));
        waitFor("accepted", () -> text(running, R.id.header_title).equals("等待接驾")
                && text(running, R.id.driver_info).startsWith("琼A"));
        assertTrue(view(running, R.id.car_carName).isShown());

        settle();
        // The markers are snapshotted before 61 seconds of looper time let the screen's timed poll
        // run.
        List<?> markers = markers(running);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        // the poll's start and end, in place of those before
        waitFor("the poll's route markers", () -> markers(running).size() == 2 && Collections.disjoint(markers(running), markers));

        // The second step is arrival, and after it the cancel button is hidden.
        driver("/stand-in/order/advance?id=" + id);
        EventBus.getDefault().post(new XRunEvent(id));
        waitFor("arrived", () -> text(running, R.id.header_title).equals("司机已到达"));
        assertEquals("服务人员已到达，请您尽快上车。", text(running, R.id.tv_notice));
        assertEquals(View.GONE, view(running, R.id.ac_cancel).getVisibility());
    }

    @Test
    public void cancelWithAReason() {
        ZCRunningActivity running = order(openUseCar(startLoggedIn(ADMIN), "个人用车"), -1);
        click(running, R.id.ac_cancel);
        CancelOrderActivity cancel = next(CancelOrderActivity.class);
        // The third reason button is chosen; its text is what the server's order must contain.
        click(cancel, R.id.rb3);
        click(cancel, R.id.ensure_cancel);
        waitFor("the cancel", () -> "取消订单成功".equals(lastToast()));
        assertTrue(running.isFinishing() && cancel.isFinishing());
        String order = server.order(orderId(running));
        assertTrue(order, order.contains("\"status\":6") && order.contains("服务人员不接电话"));
        // Destroying the running screen must unregister it from EventBus.
        controllerOf(running).pause().stop().destroy();
        assertFalse(EventBus.getDefault().isRegistered(running));
    }

    @Test
    public void bookingNeedsATimeAndAfter2320GetsTomorrow() {
        TimeZone saved = TimeZone.getDefault();
        // a zone where it is now 23:25 (the picker then offers tomorrow from 00:00)
        long minutes = 23 * 60 + 25 - System.currentTimeMillis() / 60000 % 1440;
        // SimpleTimeZone takes the raw offset in milliseconds; even 1405 minutes (84,300,000) fits
        // in an int.
        TimeZone.setDefault(new SimpleTimeZone((int) minutes * 60000, "late"));
        try {
            UseCarActivity useCar = openUseCar(startLoggedIn(ADMIN), "个人用车");
            TabLayout tabs = view(useCar, R.id.use_car_tab);
            // The second tab is booking, where ensure is refused until a time is set.
            tabs.getTabAt(1).select();
            chooseEnd(useCar, "医院");
            waitFor("the price", () -> Double.parseDouble(text(useCar, R.id.total_money)) > 0);
            click(useCar, R.id.ensure);
            assertEquals("请设置预约时间", lastToast());

            click(useCar, R.id.order_car_time);
            // Submitting the picker unchanged accepts its first offer, which the comment above
            // gives as tomorrow 00:00.
            click(useCar, R.id.widget_picker_submit);
            // SimpleDateFormat uses the default zone, here the late zone, so this date matches the
            // app's own.
            String tomorrow = new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis() + 86400000L));
            click(useCar, R.id.ensure);
            ZCRunningActivity running = next(ZCRunningActivity.class);
            waitFor("the booking", () -> text(running, R.id.header_title).equals("预约成功"));
            assertTrue(text(running, R.id.tv_notice), text(running, R.id.tv_notice).startsWith(tomorrow + " 00:00"));
        } finally {
            // Restoring the zone keeps the shifted clock from leaking into other tests.
            TimeZone.setDefault(saved);
        }
    }

    @Test
    public void searchWithoutResultShowsEmptyStateAndCityFilterClears() {
        UseCarActivity useCar = openUseCar(startLoggedIn(ADMIN), "个人用车");
        click(useCar, R.id.tv_to_place);
        ChoiceSiteActivity choice = searchScreen();
        type(choice, R.id.et_search, "没有这个地方");
        waitFor("the empty state", () -> texts(view(choice, R.id.state_view)).contains("暂无数据"));

        click(choice, R.id.tv_city);
        RecyclerView cities = view(choice, R.id.rv_city);
        // The full city count comes from resources; the list must show all of them before
        // filtering, exactly one for "三亚", and all again once cleared.
        int all = app.getResources().getStringArray(R.array.city_all).length;
        waitFor("the cities", () -> cities.getAdapter() != null && cities.getAdapter().getItemCount() == all);
        type(choice, R.id.city_search, "三亚");
        assertEquals(1, cities.getAdapter().getItemCount());
        type(choice, R.id.city_search, "");
        assertEquals(all, cities.getAdapter().getItemCount());

        // a filtered list heads each first letter among the rows shown
        type(choice, R.id.city_search, "州市");
        // Idling lays out the filtered rows so their children and decorations can be read.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(cities.getChildCount() > 1);
        String before = null;
        for (int i = 0; i < cities.getChildCount(); i++) {
            String city = texts(cities.getChildAt(i)).get(0);
            String letter = PinYinUtil.getFirst(PinYinUtil.getPinYinUpperCase(city));
            Rect header = new Rect();
            cities.getItemDecorationAt(0).getItemOffsets(header, cities.getChildAt(i), cities, null);
            // Only the first row of each letter gets a header offset: two cities in a row with the
            // same letter give the first a top above 0 and the second 0.
            assertEquals(city, !letter.equals(before), header.top > 0);
            before = letter;
        }
    }

    @Test
    public void businessTripKeepsOwnRiderAndCompanyPayAndTakesTheChosenRule() {
        UseCarActivity business = openUseCar(startLoggedIn(ADMIN), "商务出行");
        click(business, R.id.selete_client_ll);
        // A business trip locks the rider and the payment, each with a toast.
        assertEquals("商务用车只能本人乘车", lastToast());
        click(business, R.id.company_pay_ll);
        assertEquals("商务用车只能使用企业支付", lastToast());
        String order = server.order(orderId(order(business, 1)));
        // Rule row 1 of the sheet gives rule type 2 and enterprise rule 3202.
        assertTrue(order, order.contains("\"ruleType\":2") && order.contains("\"enterpriseRuleId\":\"3202\""));
    }

    @Test
    public void guestCallChecksThePassengerAndSendsTheirPhone() {
        UseCarActivity guest = openUseCar(startLoggedIn(ADMIN), "代客叫车");
        click(guest, R.id.use_car_selete_client_ll);
        SeleteClientActivity client = next(SeleteClientActivity.class);
        click(client, R.id.header_right_itle);
        // The name is checked before the phone; "12345678901" is refused and "13912345678"
        // accepted.
        assertEquals("没有输入用户名", lastToast());
        type(client, R.id.et_name, "张三");
        type(client, R.id.et_phone, "12345678901");
        click(client, R.id.header_right_itle);
        assertEquals("输入手机号不正确", lastToast());
        type(client, R.id.et_phone, "13912345678");
        click(client, R.id.header_right_itle);
        // returnResult delivers the client screen's result back to the guest screen.
        returnResult(guest, client);
        assertEquals("13912345678", text(guest, R.id.use_car_selete_client));

        String order = server.order(orderId(order(guest, 0)));
        assertTrue(order, order.contains("\"userPhone\":\"13912345678\"") && order.contains("\"enterpriseRuleId\":\"3301\""));
    }

    /** From the logged-in home grid to the use-car screen, once the start, the pickup snap and the drivers are in. */
    private UseCarActivity openUseCar(WorkActivity work, String item) {
        GridView grid = view(work, R.id.work_grid);
        // Grid items are their label strings, so the label picks the position. getView builds a
        // fresh cell whose item_root still has the click listener.
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            if (item.equals(grid.getAdapter().getItem(i))) {
                click(grid.getAdapter().getView(i, null, grid).findViewById(R.id.item_root));
                UseCarActivity useCar = next(UseCarActivity.class);
                settle();
                // Returns only once the start place is filled and the drivers' count is shown.
                assertTrue(text(useCar, R.id.tv_out_set_place).length() > 0 && view(useCar, R.id.info_number).isShown());
                return useCar;
            }
        }
        throw new AssertionError("no grid item " + item);
    }

    /** A hospital as the end point, the rule of that row of the rule sheet if one is shown, the price, 呼叫快车. */
    private ZCRunningActivity order(UseCarActivity useCar, int ruleRow) {
        chooseEnd(useCar, "医院");
        if (ruleRow >= 0) {
            // The rule sheet is the latest dialog, and it is used only when a row is asked for.
            RecyclerView rules = ShadowDialog.getLatestDialog().findViewById(R.id.apply_usecar_recyclerView);
            click(rules.getChildAt(ruleRow));
        }
        // A price above 0 means the estimate has arrived, which ensure needs.
        waitFor("the price", () -> Double.parseDouble(text(useCar, R.id.total_money)) > 0);
        click(useCar, R.id.ensure);
        ZCRunningActivity running = next(ZCRunningActivity.class);
        assertEquals("订单创建成功", lastToast());
        return running;
    }

    private void chooseEnd(UseCarActivity useCar, String keyword) {
        choose(useCar, R.id.tv_to_place, keyword);
    }

    /** Taps the start or the end, searches the keyword once the screen's own first list is in, picks the first place. */
    private void choose(UseCarActivity useCar, int place, String keyword) {
        click(useCar, place);
        ChoiceSiteActivity choice = searchScreen();
        type(choice, R.id.et_search, keyword);
        RecyclerView rv = view(choice, R.id.rv);
        // Earlier rows can belong to the screen's first list, so the first row must contain the
        // keyword before it is picked.
        waitFor("places", () -> rv.getChildCount() > 0
                && ((TextView) rv.getChildAt(0).findViewById(R.id.tv_name)).getText().toString().contains(keyword));
        click(rv.getChildAt(0));
        returnResult(useCar, choice);
        // Settling lets the use-car screen process the returned place before the next step.
        settle();
    }

    private void driver(String path) throws Exception {
        try (okhttp3.Response r = new OkHttpClient().newCall(new Request.Builder().url(server.baseUrl() + path).build()).execute()) {
            // Any reply without code 0 fails the test.
            assertTrue(r.body().string().contains("\"code\":0"));
        }
    }

    private static int orderId(ZCRunningActivity running) {
        // Returns 0 when the extra is missing.
        return running.getIntent().getIntExtra("orderId", 0);
    }

    /** The markers on the running screen's map. */
    private static List<?> markers(ZCRunningActivity running) throws Exception {
        // Reads TencentMap's private markers field by reflection.
        Field f = TencentMap.class.getDeclaredField("markers");
        f.setAccessible(true);
        // The copy is a snapshot, so later comparisons are not against the live list.
        return new ArrayList<>((List<?>) f.get(((MapView) view(running, R.id.map_view)).getMap()));
    }

    private static String text(Activity a, int id) {
        return ((TextView) view(a, id)).getText().toString();
    }
}
