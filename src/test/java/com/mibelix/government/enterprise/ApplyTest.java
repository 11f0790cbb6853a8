/*
 * Drives the car application and approval screens end to end with AppTestBase's helpers. Each test
 * logs in, taps views found by id or by their visible label, follows each activity the app starts
 * and passes results back with returnResult. Replies from the backend arrive asynchronously, so
 * lists, toasts and dialogs are checked only after waitFor or settle. The private helpers find a
 * clickable view by label or the first NumberPicker in a tree. deliver posts applications straight
 * to the backend with the logged-in token.
 */
package com.mibelix.government.enterprise;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.mibelix.government.enterprise.view.apply.ApplyForDetailActivity;
import com.mibelix.government.enterprise.view.apply.ApplyForListActivity;
import com.mibelix.government.enterprise.view.applycar.ApplyUseCarActivity;
import com.mibelix.government.enterprise.view.applycar.ApproverActivity;
import com.mibelix.government.enterprise.view.applycar.ChageDateActivity;
import com.mibelix.government.enterprise.view.approve.ApproveListActivity;
import com.mibelix.government.enterprise.view.work.WorkActivity;
import com.mibelix.government.enterprise.view.work.WorkRuleBean;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/** Applying for a car, my applications and approving them. */
public class ApplyTest extends AppTestBase {

    @Test
    public void applyIsListedAsPending() {
        WorkActivity work = startLoggedIn(ADMIN);
        click(find(view(work, R.id.work_grid), "申请用车"));
        ApplyUseCarActivity form = next(ApplyUseCarActivity.class);
        assertEquals("公务审批用车", text(form, R.id.apply_use_car_type));
        assertEquals(View.VISIBLE, view(form, R.id.apply_use_car_number_ll).getVisibility());
        type(form, R.id.apply_use_car_cause, "接送考察团");
        // The start time is checked before the approver, so a commit with only a cause filled in
        // is refused for the missing time.
        click(form, R.id.apply_use_car_commit);
        assertEquals("尚未选择开始时间", lastToast());

        click(form, R.id.apply_use_car_time_ll);
        ChageDateActivity dates = next(ChageDateActivity.class);
        click(dates, R.id.chage_date_start_ll);
        // Each date dialog is confirmed with the value it opened with, by tapping the view
        // labelled 确定 in the dialog's window.
        click(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
        click(dates, R.id.chage_date_end_ll);
        click(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
        // a start after the end is refused as an end before the start is
        click(dates, R.id.chage_date_start_ll);
        View wheels = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        NumberPicker year = firstPicker(wheels);
        // Setting a NumberPicker's value in code does not call its listener, so the listener is
        // called directly, with the year raised by one to put the start after the chosen end.
        shadowOf(year).getOnValueChangeListener().onValueChange(year, year.getValue(), year.getValue() + 1);
        click(find(wheels, "确定"));
        assertEquals("结束时间不能小于起始时间", lastToast());
        // The header's right button closes the date screen with its result, which returnResult
        // delivers to the form.
        click(dates, R.id.header_right_itle);
        returnResult(form, dates);
        click(form, R.id.apply_use_car_commit);
        assertEquals("尚未选择审批人", lastToast());

        click(form, R.id.apply_use_car_person_ll);
        ApproverActivity approvers = next(ApproverActivity.class);
        pick(approvers, R.id.approver_recyclerView, "陈志强");
        returnResult(form, approvers);
        // another rule asks for its own approver
        click(form, R.id.apply_use_car_type_ll);
        // Picks the second rule in the dialog's list; changing the rule clears the approver, so
        // the next commit is refused again.
        click(((RecyclerView) ShadowDialog.getLatestDialog().findViewById(R.id.apply_usecar_recyclerView)).getChildAt(1));
        assertEquals("", text(form, R.id.apply_use_car_person));
        // Clearing the toasts ensures the next assertion sees a toast raised by this commit, not
        // the identical earlier one.
        ShadowToast.reset();
        click(form, R.id.apply_use_car_commit);
        assertEquals("尚未选择审批人", lastToast());
        click(form, R.id.apply_use_car_person_ll);
        approvers = next(ApproverActivity.class);
        pick(approvers, R.id.approver_recyclerView, "陈志强");
        returnResult(form, approvers);
        click(form, R.id.apply_use_car_commit);
        // Confirming the submit dialog sends the application, and the app then opens the
        // applicant's list.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_confir));

        RecyclerView mine = view(next(ApplyForListActivity.class), R.id.apply_for_recyclerView);
        // Rows are bound only when the list's reply arrives, so the first row is read after one
        // exists.
        waitFor("my applications", () -> mine.getChildCount() > 0);
        assertEquals("审批中", text(mine.getChildAt(0), R.id.apply_for_item_type));
        assertEquals("接送考察团", text(mine.getChildAt(0), R.id.apply_for_item_content));
    }

    /** 20003 waits on 陈志强 (grade 1), who hands it on to 刘海峰 (grade 2), the last grade. */
    @Test
    public void referToTheNextApproverWhoPassesIt() {
        // The grade 1 approver's button offers to pass the application on, because another grade
        // follows.
        ApproveListActivity list = approvals(APPROVER);
        View row = firstRow(list, R.id.approve_recyclerView);
        assertEquals("通过并转交上级", text(row, R.id.approve_list_confit));
        click(row.findViewById(R.id.approve_list_confit));
        // Confirming opens the approver screen for the next grade; returning the chosen approver
        // to the list sends the referral.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_confir));
        ApproverActivity next = next(ApproverActivity.class);
        pick(next, R.id.approver_recyclerView, "刘海峰");
        returnResult(list, next);
        waitFor("the referral", () -> "通过成功".equals(lastToast()));

        list = approvals(APPROVER_2);
        row = firstRow(list, R.id.approve_recyclerView);
        // For the last grade the button reads plain 通过.
        assertEquals("通过", text(row, R.id.approve_list_confit));
        click(row.findViewById(R.id.approve_list_confit));
        Dialog confirm = ShadowDialog.getLatestDialog();
        click(confirm.findViewById(R.id.btn_confir));
        // the referral already toasted 通过成功: the approval's reply closes the dialog
        waitFor("the approval", () -> !confirm.isShowing());

        // Logged in again as the applicant, the drawer's entry opens the list, where the same
        // application now shows as passed.
        click(startLoggedIn(ADMIN), R.id.personage_apply);
        View mine = firstRow(next(ApplyForListActivity.class), R.id.apply_for_recyclerView);
        assertEquals("到机场接考察团", text(mine, R.id.apply_for_item_content));
        assertEquals("已通过", text(mine, R.id.apply_for_item_type));
    }

    @Test
    public void rejectWithAReason() {
        ApproveListActivity list = approvals(APPROVER);
        RecyclerView rows = view(list, R.id.approve_recyclerView);
        click(firstRow(list, R.id.approve_recyclerView).findViewById(R.id.approve_list_cancle));
        Dialog reason = ShadowDialog.getLatestDialog();
        ((EditText) reason.findViewById(R.id.dialog_edittext)).setText("考察取消");
        click(reason.findViewById(R.id.btn_confir));
        // The wait lasts until both the toast and the row's refreshed status are seen.
        waitFor("the rejection", () -> "驳回成功".equals(lastToast())
                && "已驳回".equals(text(rows.getChildAt(0), R.id.approve_list_type)));

        // The detail's flow lists the rejection with its reason, and a rejected application has no
        // cancel button in the header.
        click(rows.getChildAt(0));
        ApplyForDetailActivity detail = next(ApplyForDetailActivity.class);
        waitFor("the detail", () -> texts(view(detail, R.id.apply_for_detail_flow_ll)).contains("考察取消"));
        assertTrue(texts(view(detail, R.id.apply_for_detail_flow_ll)).contains("陈志强  驳回了申请"));
        assertEquals(View.GONE, view(detail, R.id.header_right_itle).getVisibility());
    }

    @Test
    public void cancelAnApplication() {
        click(startLoggedIn(ADMIN), R.id.personage_apply);
        ApplyForListActivity list = next(ApplyForListActivity.class);
        View row = firstRow(list, R.id.apply_for_recyclerView);
        assertEquals("审批中", text(row, R.id.apply_for_item_type));
        click(row);
        ApplyForDetailActivity detail = next(ApplyForDetailActivity.class);
        // The header button becomes visible only after the detail's reply has loaded, which marks
        // the screen as ready.
        waitFor("the detail", () -> view(detail, R.id.header_right_itle).getVisibility() == View.VISIBLE);
        assertEquals("2次/剩余2次", text(detail, R.id.apply_for_detail_carNumber));
        click(detail, R.id.header_right_itle);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_confir));
        // A successful cancel finishes the detail screen.
        waitFor("the cancel", detail::isFinishing);
        assertEquals("取消成功", lastToast());

        // Pausing and resuming makes the list load again, which now shows the cancelled state.
        controllerOf(list).pause().resume();
        RecyclerView rows = view(list, R.id.apply_for_recyclerView);
        waitFor("the list again", () -> "已取消".equals(text(rows.getChildAt(0), R.id.apply_for_item_type)));

        // a reload without reply stops the spinner and says so
        settle();
        server.stop();
        controllerOf(list).pause().resume();
        SwipeRefreshLayout refresh = view(list, R.id.apply_for_refreshLayout);
        waitFor("the failure", () -> !refresh.isRefreshing() && "服务器数据异常".equals(lastToast()));
    }

    /** A rule whose car type list is empty, as the server may send it, opens the form and is refused on commit. */
    @Test
    public void ruleWithoutCarTypesOpensTheFormAndIsRefused() {
        // carTypeList arrives as the string "[]", an empty list encoded inside the JSON, and the
        // form is opened directly with this single rule.
        WorkActivity work = startLoggedIn(ADMIN);
        List<WorkRuleBean.DataBean.RuleListBean> rules = new Gson().fromJson(
                "[{\"strRuleId\":\"3101\",\"ruleName\":\"公务审批用车\",\"useCountType\":1,\"carTypeList\":\"[]\"}]",
                new TypeToken<List<WorkRuleBean.DataBean.RuleListBean>>() { }.getType());
        ApplyUseCarActivity.startToApplyUseCar(work, rules, 1);
        ApplyUseCarActivity form = next(ApplyUseCarActivity.class);
        assertEquals("公务审批用车", text(form, R.id.apply_use_car_type));
        click(form, R.id.apply_use_car_commit);
        assertEquals("当前制度暂无车型", lastToast());
    }

    /** 11 applications: the second page holds one, and coming back to a list does not add it again. */
    @Test
    public void pagingShowsTheLastPartialPageOnce() throws Exception {
        // The seven applications posted before the list opens are part of its first load.
        click(startLoggedIn(ADMIN), R.id.personage_apply);
        for (int i = 0; i < 7; i++) {
            deliver();
        }
        ApplyForListActivity mine = next(ApplyForListActivity.class);
        // The same paging check runs on the applicant's list and on the approver's list.
        pagesOnce(mine, view(mine, R.id.apply_for_recyclerView));
        ApproveListActivity approvals = approvals(APPROVER);
        pagesOnce(approvals, view(approvals, R.id.approve_recyclerView));
    }

    /**
     * The second round, after a pause and resume, must see exactly 10 rows again; a reload that
     * kept the earlier second page would show 11 and time out waiting for page 1.
     */
    private void pagesOnce(Activity screen, RecyclerView rows) {
        for (int round = 0; round < 2; round++) {
            waitFor("page 1", () -> rows.getAdapter().getItemCount() == 10);
            // Shows the last row of page 1, then a one-pixel scroll, stopped at once, gives the
            // list a scroll event with that row on screen, which leads to page 2.
            rows.scrollToPosition(9);
            shadowOf(Looper.getMainLooper()).idle();
            rows.smoothScrollBy(0, 1);
            rows.stopScroll();
            waitFor("page 2", () -> rows.getAdapter().getItemCount() >= 11);
            // settle lets any duplicate page-2 reply arrive, so the exact count of 11 also catches
            // the last page being added twice.
            settle();
            assertEquals(11, rows.getAdapter().getItemCount());
            controllerOf(screen).pause().resume();
        }
    }

    /** The user's approvals, opened from the drawer's 审批记录. */
    private ApproveListActivity approvals(String phone) {
        click(startLoggedIn(phone), R.id.personage_approve);
        return next(ApproveListActivity.class);
    }

    /**
     * Searches depth first in child order and returns null when the tree holds no NumberPicker.
     */
    private static NumberPicker firstPicker(View view) {
        if (view instanceof NumberPicker) {
            return (NumberPicker) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            NumberPicker found = firstPicker(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * Rows are bound only after the list's reply, so this waits for at least one before returning
     * the first.
     */
    private View firstRow(Activity screen, int listId) {
        RecyclerView rows = view(screen, listId);
        waitFor("the rows", () -> rows.getChildCount() > 0);
        return rows.getChildAt(0);
    }

    private void pick(Activity screen, int listId, String name) {
        RecyclerView rows = view(screen, listId);
        // Waits until a view with exactly this text is in the list, then taps its clickable
        // ancestor.
        waitFor(name, () -> find(rows, name) != null);
        click(find(rows, name));
    }

    /** An application by the logged-in user to 陈志强, as the form sends it. */
    private void deliver() throws Exception {
        // Posts with OkHttp outside the app, using the token the app holds after login; the end
        // time is 86400000 ms, one day, after the start.
        long now = System.currentTimeMillis();
        FormBody body = new FormBody.Builder().add("token", GMEApp.token).add("ruleName", "公务审批用车")
                .add("ruleId", "3101").add("applylCause", "无").add("approverId", "10003")
                .add("startTime", String.valueOf(now)).add("endTime", String.valueOf(now + 86400000L))
                .add("count", "1").add("carType", "{\"name\":\"舒适型5座\"}").add("applyType", "0")
                .add("nextApproverGrade", "2").add("countType", "1").build();
        new OkHttpClient().newCall(new Request.Builder().url(server.baseUrl() + "/api/enterprise/deliverApply")
                .post(body).build()).execute().close();
    }

    private static String text(Activity screen, int id) {
        return ((TextView) view(screen, id)).getText().toString();
    }

    /**
     * A missing row gives null instead of throwing, so conditions such as "已取消".equals(...) stay
     * false until the list has a first row.
     */
    private static String text(View row, int id) {
        return row == null ? null : ((TextView) row.findViewById(id)).getText().toString();
    }

    /** The clickable view that shows the text. */
    private static View find(View view, String text) {
        // Matches the whole text exactly, then climbs to the nearest clickable ancestor; if none
        // is clickable, the climb returns the root of the view tree. The first match in
        // depth-first order wins.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            while (!view.isClickable() && view.getParent() instanceof View) {
                view = (View) view.getParent();
            }
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
