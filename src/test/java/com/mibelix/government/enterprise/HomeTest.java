/*
 * Starts WorkActivity as the admin or the plain user and checks what the home screen loads from
 * the server: profile and limits, company, the function grid with its icons and permissions, the
 * notice list, the drawer links, the banner, back press, the update dialog and token expiry.
 * Robolectric does not run the activities that clicks start, so their intents are taken in order
 * from shadowOf(app).getNextStartedActivity. rowWith and gridItem search only the children a list
 * has laid out, and the tall h1200dp screen gives them room. publish and get call the server
 * directly to set up a version or delete a notice.
 */
package com.mibelix.government.enterprise;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.mibelix.government.enterprise.util.SharedPreferencesUtil;
import com.mibelix.government.enterprise.view.dailyrental.DailyRentalActivity;
import com.mibelix.government.enterprise.view.route.RouteListActivity;
import com.mibelix.government.enterprise.view.security.SecurityCenterActivity;
import com.mibelix.government.enterprise.view.usecar.UseCarActivity;
import com.mibelix.government.enterprise.view.webview.WebViewActivity;
import com.mibelix.government.enterprise.view.work.NptificationEvent;
import com.mibelix.government.enterprise.view.work.WorkActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;

/** The home screen: what it loads, its grid, notices, drawer, banner and version check. */
@Config(qualifiers = "h1200dp")
public class HomeTest extends AppTestBase {

    @Test
    public void homeShowsUserCompanyGridAndNotices() {
        WorkActivity work = startLoggedIn(ADMIN);
        // Each value arrives in its own reply, so the wait covers all of them; waiting for only
        // one would let the asserts below race the others.
        waitFor("user, company, rules and notices", () -> text(work, R.id.personage_name).equals("王建国")
                && text(work, R.id.manage_balance).equals("可用额度：50000.0元")
                && icon(work, "商务出行") == R.mipmap.home_icon_business_nor && shown(work).contains("公务审批用车")
                && shown(work).contains("关于规范公务用车管理的通知：请按规定申请用车。"));
        List<String> shown = shown(work);
        // The date line is formatted with the JVM's default locale and zone, so the pattern has to
        // match the one the screen uses.
        assertTrue(shown.contains(new SimpleDateFormat("yyyy/MM/dd EEEE").format(new Date())));
        assertEquals("个人限额：不限制", text(work, R.id.personage_balance));
        assertEquals("海南椰风科技有限公司", text(work, R.id.manage_name));
        // Loading the user also saves the name to shared preferences under
        // workUserMessageBeanName.
        assertEquals("王建国", SharedPreferencesUtil.getParam(app, "workUserMessageBeanName", ""));
        // The admin sees the switch panel; the plain-user test expects it GONE.
        assertEquals(View.VISIBLE, view(work, R.id.work_person_change_ll).getVisibility());

        assertEquals(R.mipmap.home_icon_lease_nor, icon(work, "申请日租车"));
        click(gridItem(work, "商务出行"));
        Intent business = shadowOf(app).getNextStartedActivity();
        assertEquals(UseCarActivity.class.getName(), business.getComponent().getClassName());
        click(gridItem(work, "安全中心"));
        assertEquals(SecurityCenterActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        click(rowWith(view(work, R.id.work_notification_recyclerview), "公务审批用车"));
        Intent approved = shadowOf(app).getNextStartedActivity();
        assertEquals(UseCarActivity.class.getName(), approved.getComponent().getClassName());
        // The approval row passes the application's id as the ApprovalstrId extra.
        assertEquals("20001", approved.getStringExtra("ApprovalstrId"));
        click(rowWith(view(work, R.id.work_notification_recyclerview), "日租用车"));
        assertEquals(DailyRentalActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void userWithoutRulesIsRefusedAndSeesNoAdminPanel() {
        WorkActivity work = startLoggedIn(PLAIN_USER);
        waitFor("the user", () -> text(work, R.id.personage_balance).equals("个人限额剩余：300.0元"));
        assertEquals(View.GONE, view(work, R.id.work_person_change_ll).getVisibility());
        // Each of the four car items is refused with the same toast for a user without rules;
        // nothing is queued, which the check after the loop proves for all four clicks.
        for (String item : new String[]{"商务出行", "代客叫车", "申请用车", "申请日租车"}) {
            click(gridItem(work, item));
            assertEquals("您没有该用车权限", lastToast());
        }
        // The apply item shows its disabled icon for this user.
        assertEquals(R.mipmap.home_icon_apply_dis, icon(work, "申请用车"));
        assertEquals(null, shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void deletingANoticeRemovesIt() {
        WorkActivity work = startLoggedIn(ADMIN);
        String notice = "关于规范公务用车管理的通知：请按规定申请用车。";
        waitFor("the notices", () -> shown(work).contains(notice));
        View row = rowWith(view(work, R.id.work_notification_recyclerview), notice);
        // The close button deletes the notice on the server and the list reloads. The reload wait
        // needs a second notice present, so it cannot pass on an empty list shown part-way
        // through.
        click(row.findViewById(R.id.work_item_two_close));
        waitFor("the reply", () -> "删除成功".equals(lastToast()));
        waitFor("the reload", () -> !shown(work).contains(notice) && shown(work).contains("您的会议接送用车申请被驳回：非工作用途"));
    }

    @Test
    public void noticePushReloadsTheList() {
        WorkActivity work = startLoggedIn(ADMIN);
        String notice = "您的会议接送用车申请被驳回：非工作用途";
        waitFor("the notices", () -> shown(work).contains(notice));
        get("/api/deleteNotification?id=40002&token=" + GMEApp.token);
        EventBus.getDefault().post(new NptificationEvent());
        waitFor("the reload", () -> !shown(work).contains(notice) && shown(work).contains("公务审批用车"));

        // two pushes close together: the list is replaced, not added to twice
        settle();
        RecyclerView list = view(work, R.id.work_notification_recyclerview);
        int rows = list.getAdapter().getItemCount();
        EventBus.getDefault().post(new NptificationEvent());
        EventBus.getDefault().post(new NptificationEvent());
        settle();
        assertEquals(rows, list.getAdapter().getItemCount());
    }

    @Test
    public void drawerBannerAndTripsOpenTheirPages() {
        WorkActivity work = startLoggedIn(ADMIN);
        // The left image opens the drawer before its items are clicked.
        click(work, R.id.work_left_img);
        click(work, R.id.personage_route);
        assertEquals(RouteListActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        click(work, R.id.work_person_manage);
        click(work, R.id.manage_approve);
        Intent page = shadowOf(app).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        // The approval entry opens a WebView page whose url ends in the car record page.
        assertTrue(page.getStringExtra("url").endsWith("record/carRecord.html"));
        click(work, R.id.work_right_img);
        assertEquals(RouteListActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        View bannerPage = view(work, R.id.banner_title);
        // The title view has no listener of its own, so the loop climbs parents until it reaches
        // the banner page that takes the click.
        while (!bannerPage.hasOnClickListeners()) {
            bannerPage = (View) bannerPage.getParent();
        }
        click(bannerPage);
        WebViewActivity manual = next(WebViewActivity.class);
        assertEquals("使用手册", ((TextView) view(manual, R.id.header_title)).getText().toString());
    }

    @Test
    public void backPressAsksForASecondOne() {
        WorkActivity work = startLoggedIn(ADMIN);
        // The first back press, sent straight to onKeyDown with a null event, only toasts and
        // keeps home open.
        work.onKeyDown(android.view.KeyEvent.KEYCODE_BACK, null);
        assertEquals(work.getString(R.string.exit), lastToast());
        assertFalse(work.isFinishing());
    }

    @Test
    public void newerVersionIsOfferedAndDownloaded() {
        // Publishing before the start lets home's version check find build 2.
        publish(false);
        WorkActivity work = startLoggedIn(ADMIN);
        Dialog dialog = waitForDialog();
        assertEquals("V1.1", ((TextView) dialog.findViewById(R.id.title)).getText().toString());
        click(dialog.findViewById(R.id.versionchecklib_version_dialog_commit));
        // After the download the install intent views the file as an APK. The file must be
        // non-empty, progress must show "100/100", the dialog must close, and home must stay open.
        Intent install = waitForStarted();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertTrue(new File(install.getData().getPath()).length() > 0);
        assertEquals("100/100", ((TextView) dialog.findViewById(R.id.total)).getText().toString());
        assertFalse(dialog.isShowing());
        assertFalse(work.isFinishing());
    }

    @Test
    public void refusingAMandatoryUpdateClosesHome() {
        publish(true);
        WorkActivity work = startLoggedIn(ADMIN);
        // With a mandatory update, cancelling toasts and closes home.
        click(waitForDialog().findViewById(R.id.versionchecklib_version_dialog_cancel));
        assertEquals("不更新将无法使用APP", lastToast());
        assertTrue(work.isFinishing());
    }

    @Test
    public void refusedTokenReturnsToTheEntryScreen() {
        // The server does not know this token, so home's first request is refused. That sends the
        // app back to MainActivity and clears the saved token to "".
        SharedPreferencesUtil.setParam(app, "token", "no-such-token");
        launch();
        WorkActivity work = next(WorkActivity.class);
        Activity main = next(MainActivity.class);
        assertEquals("登录已失效，请重新登录", lastToast());
        assertTrue(work.isFinishing());
        assertFalse(main.isFinishing());
        assertTrue(texts(main.getWindow().getDecorView()).contains("登录"));
        assertEquals("", SharedPreferencesUtil.getParam(app, "token", ""));
    }

    private static List<String> shown(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    private static String text(Activity activity, int id) {
        return ((TextView) view(activity, id)).getText().toString();
    }

    /**
     * item_root is the view inside a grid cell that carries the click listener.
     */
    private static View gridItem(WorkActivity work, String label) {
        return rowWith(view(work, R.id.work_grid), label).findViewById(R.id.item_root);
    }

    private static int icon(WorkActivity work, String label) {
        ImageView pic = gridItem(work, label).findViewById(R.id.item_pic);
        // Returns the resource id the item's image was created from, for comparison with mipmap
        // ids.
        return shadowOf(pic.getDrawable()).getCreatedFromResId();
    }

    /** The child of a list view that shows the text. */
    private static View rowWith(ViewGroup list, String text) {
        // Returns the first laid-out child whose texts include the text.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(text)) {
                return list.getChildAt(i);
            }
        }
        // The failure lists every text in the list, so a wrong or missing row is easy to read.
        throw new AssertionError("no row with " + text + " in " + texts(list));
    }

    private Dialog waitForDialog() {
        // The latest dialog can be null before any dialog opens, or an earlier one already closed,
        // so the wait also requires it to be showing.
        waitFor("the update dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    private void publish(boolean mandatory) {
        get("/stand-in/version/publish?type=enandroidcustomer&buildversion=2&versionName=1.1&title=V1.1&notes=&mandatory=" + mandatory);
    }

    private String get(String path) {
        // A blocking GET to the server's base URL; try-with-resources closes the response, and any
        // failure becomes an AssertionError.
        try (okhttp3.Response response = new OkHttpClient().newCall(new Request.Builder().url(server.baseUrl() + path).build()).execute()) {
            return response.body().string();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
