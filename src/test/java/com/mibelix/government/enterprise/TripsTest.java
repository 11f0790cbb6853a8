/*
 * Drives the trip screens end to end against the test server, from the trip list through a trip's
 * detail, its pay sheet and its rating sheet, and also sends WeChat and DingTalk answers to their
 * entry activities. The helpers chain together: openList logs a user in and taps through to
 * RouteListActivity, row scrolls that list to the row holding a label, openTrip opens the admin's
 * trip of a given type, and paySheet waits for 去支付 before opening the sheet. The tests share state
 * with the server (the enterprise balance and each order's status), with the "wxPayFrom"
 * preference and with GMEApp.token.
 */
package com.mibelix.government.enterprise;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.mibelix.government.enterprise.ddshare.DDShareActivity;
import com.mibelix.government.enterprise.util.SharedPreferencesUtil;
import com.mibelix.government.enterprise.view.dailyrental.DailyRentalActivity;
import com.mibelix.government.enterprise.view.route.EditActivity;
import com.mibelix.government.enterprise.view.route.RouteDetailActivity;
import com.mibelix.government.enterprise.view.route.RouteListActivity;
import com.mibelix.government.enterprise.wxapi.WXEntryActivity;
import com.mibelix.government.enterprise.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/** Trips, paying and rating; the WeChat and DingTalk entries. */
public class TripsTest extends AppTestBase {

    @Test
    public void listShowsTripsAndRoutesDailyRentalRow() {
        RouteListActivity list = openList(ADMIN);
        // Each label only has to appear in some row, in any order; row throws an AssertionError as
        // soon as one is missing.
        for (String label : new String[]{"代叫车", "个人用车", "已取消", "待评价", "已完成", "海口火车站"}) {
            row(list, label);
        }
        click(row(list, "日租车"));
        // The daily-rental row opens DailyRentalActivity, and the row's trip id must arrive as the
        // "id" extra.
        assertEquals("20002", next(DailyRentalActivity.class).getIntent().getStringExtra("id"));
    }

    @Test
    public void emptyListShowsEmptyView() {
        RouteListActivity list = openList(PLAIN_USER);
        // A user with no trips must get the empty_con view rather than rows; waitFor lets the
        // first load finish before this is checked.
        waitFor("the empty view", () -> view(list, R.id.empty_con).getVisibility() == View.VISIBLE);
    }

    @Test
    public void loadMoreThenResumeShowsNoRowTwice() throws Exception {
        String token = tokenFor(PLAIN_USER);
        // Eleven trips is one more than the first page of ten asserted below, so the second page
        // must hold exactly one trip.
        for (int i = 0; i < 11; i++) {
            FormBody trip = new FormBody.Builder().add("token", token).add("carTypes", "[{\"carTypeId\":1}]")
                    .add("ruleType", "0").add("bookStatus", "0").add("startLat", "20.04").add("startLng", "110.2")
                    .add("endLat", "20.03").add("endLng", "110.3").add("mileage", "12").add("travelTime", "25")
                    .add("serverTime", String.valueOf(System.currentTimeMillis())).build();
            // The response is closed so the connection is released; its body is not checked.
            new OkHttpClient().newCall(new Request.Builder().post(trip)
                    .url(server.baseUrl() + "/api/orders/v4up/createEnterpriseOrder").build()).execute().close();
        }
        RouteListActivity list = openList(PLAIN_USER);
        RecyclerView rv = view(list, R.id.route_recyclerView);
        assertEquals(10, rv.getAdapter().getItemCount());
        // Scrolling to the last of the ten rows is what starts the next page, and idleFor moves
        // the main looper three seconds ahead so that the scroll and its load-more work get to
        // run.
        rv.smoothScrollToPosition(9);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        waitFor("the second page", () -> rv.getAdapter().getItemCount() == 11);
        // Pause then resume reloads the list. The count must go back to ten, meaning the first
        // page replaced the rows; appending to them would give 21.
        controllerOf(list).pause().resume();
        settle();
        assertEquals(10, rv.getAdapter().getItemCount());
    }

    @Test
    public void payFinishedTripFromCompanyBalance() {
        RouteDetailActivity detail = openTrip("代叫车");
        Dialog sheet = paySheet(detail);
        // The sheet opens with the balance option, labelled 企业支付.
        assertEquals("企业支付", text(sheet, R.id.balance_pay));
        click(sheet.findViewById(R.id.sure_pay));
        waitFor("paid", () -> text(detail, R.id.route_detail_type).equals("待评价"));
        assertEquals("支付成功", lastToast());
        assertEquals("评价", text(detail, R.id.route_detail_button));
        // The server's starting balance is 50000 and this trip's fare is 28.96. The 0.001
        // tolerance covers floating-point rounding.
        assertEquals(50000 - 28.96, server.enterpriseMoney(), 0.001);
    }

    @Test
    public void alipayAndWeChatLeaveTheTripUnpaidThenAFreshSheetPaysFromBalance() {
        RouteDetailActivity detail = openTrip("代叫车");
        Dialog sheet = paySheet(detail);
        click(sheet.findViewById(R.id.alipay_pay));
        click(sheet.findViewById(R.id.sure_pay));
        waitFor("the Alipay tip", () -> "支付失败".equals(lastToast()) && !sheet.isShowing());

        Dialog again = paySheet(detail);
        click(again.findViewById(R.id.wx_pay));
        click(again.findViewById(R.id.sure_pay));
        waitFor("WeChat", () -> "正在打开微信...".equals(lastToast()));
        // This is the same key the entry test sets before each WeChat answer and expects to be
        // cleared afterwards.
        assertEquals("order_pay", SharedPreferencesUtil.getParam(app, "wxPayFrom", ""));
        // No WeChat client is installed, so the SDK logs a sendReq failure under this tag. The
        // test only checks that the request was attempted.
        assertTrue(ShadowLog.getLogsForTag("MicroMsg.SDK.WXApiImplV10").stream().anyMatch(l -> l.msg.startsWith("sendReq failed")));
        settle();
        assertEquals("待支付", text(detail, R.id.route_detail_type));
        // Neither attempt changed anything on the server: order 1004 keeps status 4 and the
        // balance stays at 50000.
        assertTrue(server.order(1004).contains("\"status\":4"));
        assertEquals(50000, server.enterpriseMoney(), 0.001);

        // a fresh sheet starts on 余额支付 again, whatever was ticked before
        click(again.findViewById(R.id.person_pay_close));
        // sure_pay is clicked without ticking any option, so the payment can only come from the
        // option the new sheet starts on.
        click(paySheet(detail).findViewById(R.id.sure_pay));
        waitFor("paid", () -> text(detail, R.id.route_detail_type).equals("待评价"));
        assertEquals(50000 - 28.96, server.enterpriseMoney(), 0.001);
    }

    @Test
    public void rateATrip() {
        RouteDetailActivity detail = openTrip("商务用车");
        // the layout's hidden button already says 评价: the detail shows it
        waitFor("评价", () -> view(detail, R.id.route_detail_button).isShown());
        assertEquals("评价", text(detail, R.id.route_detail_button));
        // Tapping 评价 opens the rating sheet, and that sheet is the latest dialog.
        click(detail, R.id.route_detail_button);
        Dialog sheet = ShadowDialog.getLatestDialog();
        click(sheet.findViewById(R.id.linear_estimate));
        // The review is written in EditActivity. header_right_itle confirms it, and returnResult
        // hands the result back to the detail, which puts the text into the sheet's edit_review.
        EditActivity edit = next(EditActivity.class);
        type(edit, R.id.edit_review, "司机很专业");
        click(edit, R.id.header_right_itle);
        returnResult(detail, edit);
        assertEquals("司机很专业", text(sheet, R.id.edit_review));
        click(sheet.findViewById(R.id.upload_estimate));
        waitFor("the rating", () -> view(detail, R.id.route_detail_evaluate_ll).getVisibility() == View.VISIBLE);
        assertEquals("评价成功", lastToast());
        assertEquals("非常满意", text(detail, R.id.route_detail_evaluate));
        assertTrue(server.order(1002).contains("司机很专业"));
    }

    @Test
    public void weChatAndDingTalkEntriesHandleTheirAnswers() {
        // tips and codes are parallel arrays: ERR_OK gives 支付成功, ERR_USER_CANCEL gives 已取消支付 and
        // ERR_COMM gives 支付失败.
        String[] tips = {"支付成功", "已取消支付", "支付失败"};
        int[] codes = {BaseResp.ErrCode.ERR_OK, BaseResp.ErrCode.ERR_USER_CANCEL, BaseResp.ErrCode.ERR_COMM};
        for (int i = 0; i < codes.length; i++) {
            // The key is set again on every pass because the entry clears it, as the assertion
            // below checks.
            SharedPreferencesUtil.setParam(app, "wxPayFrom", "order_pay");
            PayResp resp = new PayResp();
            resp.errCode = codes[i];
            Activity entry = start(WXPayEntryActivity.class, fromWeChat(resp));
            assertEquals(tips[i], lastToast());
            assertEquals("", SharedPreferencesUtil.getParam(app, "wxPayFrom", ""));
            // The entry activity has to finish itself once it has shown its toast.
            assertTrue(entry.isFinishing());
        }

        // errCode is left at its default of 0, which equals ERR_OK, so this answer is the
        // successful share.
        SendMessageToWX.Resp shared = new SendMessageToWX.Resp();
        start(WXEntryActivity.class, fromWeChat(shared));
        assertEquals("分享成功", lastToast());
        shared.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        start(WXEntryActivity.class, fromWeChat(shared));
        assertEquals("下次记得分享示例哦", lastToast());

        // With GMEApp.token emptied, DDShareActivity must take the token from the "token"
        // preference.
        GMEApp.token = "";
        SharedPreferencesUtil.setParam(app, "token", "saved");
        start(DDShareActivity.class, new Intent());
        assertEquals("saved", GMEApp.token);
    }

    private RouteListActivity openList(String phone) {
        // startLoggedIn opens the work screen for that phone, and work_right_img leads to the trip
        // list. settle lets the first page load before the list is returned.
        click(startLoggedIn(phone), R.id.work_right_img);
        RouteListActivity list = next(RouteListActivity.class);
        settle();
        return list;
    }

    /** The trip list row holding the text given, scrolled into view. */
    private View row(RouteListActivity list, String label) {
        RecyclerView rv = view(list, R.id.route_recyclerView);
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            // findViewHolderForAdapterPosition returns null for a row that is not laid out, so
            // each position is scrolled to and settled first.
            rv.scrollToPosition(i);
            settle();
            View row = rv.findViewHolderForAdapterPosition(i).itemView;
            if (texts(row).contains(label)) {
                return row;
            }
        }
        // Reached only when no row in the adapter holds the label.
        throw new AssertionError("no row " + label);
    }

    /** The admin's trip of that type, opened from the trip list. */
    private RouteDetailActivity openTrip(String type) {
        RouteListActivity list = openList(ADMIN);
        click(row(list, type));
        return next(RouteDetailActivity.class);
    }

    /** 去支付, then the pay sheet once the balance has come. */
    private Dialog paySheet(RouteDetailActivity detail) {
        // Until the detail has loaded, the button does not read 去支付, so clicking it any earlier
        // would do the wrong thing.
        waitFor("去支付", () -> text(detail, R.id.route_detail_button).equals("去支付"));
        click(detail, R.id.route_detail_button);
        // All three conditions are required so that the dialog taken is the pay sheet: it must
        // exist, be showing and contain sure_pay, which rules out an older or different dialog.
        waitFor("the pay sheet", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.sure_pay) != null);
        return ShadowDialog.getLatestDialog();
    }

    /** An intent as WeChat sends its answer back to the app. */
    private static Intent fromWeChat(BaseResp resp) {
        Bundle bundle = new Bundle();
        // The answer is flattened into the bundle the way the SDK expects to read it back.
        resp.toBundle(bundle);
        String content = "weixin://sendresp";
        int version = 0x27000D00;
        // Besides the answer, the intent carries the SDK's message extras. The checksum is
        // computed with the SDK's own routine over the same content, version and package, so the
        // entry activity accepts the intent.
        return new Intent().putExtras(bundle).putExtra("wx_token_key", "com.tencent.mm.openapi.token")
                .putExtra("_mmessage_content", content).putExtra("_mmessage_sdkVersion", version)
                .putExtra("_mmessage_appPackage", "com.tencent.mm")
                .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a(content, version, "com.tencent.mm"));
    }

    private static String text(Activity a, int id) {
        // The cast fails with a ClassCastException if the view with this id is not a TextView.
        return ((TextView) view(a, id)).getText().toString();
    }

    private static String text(Dialog d, int id) {
        return ((TextView) d.findViewById(id)).getText().toString();
    }
}
