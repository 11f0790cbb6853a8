/*
 * Covers the security centre: creating a first emergency contact with input checks and an hour
 * window, editing, sharing and deleting contacts, the centre's links and share sheet, the one-key
 * alarm, and saving a searched frequent address. Changes made in child screens show up in the
 * centre or list only after it is paused and resumed, which makes it reload. The alarm tests
 * control the position fix through the location.fix system property. What the app actually sent is
 * checked by querying the test server directly and decrypting the AES data where needed.
 */
package com.mibelix.government.enterprise;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.mibelix.government.enterprise.util.AesCoreUtil;
import com.mibelix.government.enterprise.view.security.EditUrgencyActivity;
import com.mibelix.government.enterprise.view.security.KeyAlarmActivity;
import com.mibelix.government.enterprise.view.security.SecurityCenterActivity;
import com.mibelix.government.enterprise.view.setting.DestinationActivity;
import com.mibelix.government.enterprise.view.setting.SettingActivity;
import com.mibelix.government.enterprise.view.setting.UpdataDestinationActivity;
import com.mibelix.government.enterprise.view.setting.UrgencyActivity;
import com.mibelix.government.enterprise.view.usecar.choicesite.ChoiceSiteActivity;
import com.mibelix.government.enterprise.view.webview.WebViewActivity;
import com.mibelix.government.enterprise.view.work.WorkActivity;
import com.mibelix.government.enterprise.widget.timerView.WheelView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/** Security centre, emergency contacts, one-key alarm and frequent addresses. */
public class SecurityTest extends AppTestBase {

    @Test
    public void firstContactSetupTurnsUnsetIntoSet() {
        SecurityCenterActivity centre = securityCentre(startLoggedIn(PLAIN_USER));
        // the layout already says 未设置: wait for the hint that the empty contacts reply opens
        waitFor("the contacts' hint", () -> shadowOf(app).getLatestPopupWindow() != null && shadowOf(app).getLatestPopupWindow().isShowing());
        assertEquals("未设置", text(centre, R.id.security_center_exigency));

        click(centre, R.id.security_center_exigency_ll);
        UrgencyActivity setup = next(UrgencyActivity.class);
        // Opened from the centre, the setup screen gets type "0".
        assertEquals("0", setup.getIntent().getStringExtra("type"));
        // Input is checked in order: missing name, missing phone, then a malformed phone. Each
        // failure stops with a toast before the hour dialog appears.
        click(setup, R.id.destination_contact);
        assertEquals("请输入联系人姓名", lastToast());
        type(setup, R.id.destination_name, "李大海");
        click(setup, R.id.destination_contact);
        assertEquals("请输入联系人电话", lastToast());
        type(setup, R.id.destination_phone, "1390000");
        click(setup, R.id.destination_contact);
        assertEquals("输入的电话不正确", lastToast());
        type(setup, R.id.destination_phone, "13900000022");
        click(setup, R.id.destination_contact);
        Dialog hours = ShadowDialog.getLatestDialog();
        ((WheelView) hours.findViewById(R.id.urgency_time_options1)).setCurrentItem(8);
        ((WheelView) hours.findViewById(R.id.urgency_time_options2)).setCurrentItem(18);
        click(hours.findViewById(R.id.urgency_time_affirm));
        waitFor("the save", setup::isFinishing);
        assertEquals("保存成功", lastToast());

        controllerOf(centre).pause().resume();
        waitFor("the contacts", () -> "已设置".equals(text(centre, R.id.security_center_exigency)));
        click(centre, R.id.security_center_exigency_ll);
        EditUrgencyActivity list = next(EditUrgencyActivity.class);
        waitFor("the list", () -> texts(view(list, R.id.edit_urgency_urgency_ll)).contains("李大海"));
        // A newly created contact starts with sharing switched on.
        assertTrue(((CompoundButton) view(list, R.id.edit_urgency_switch)).isChecked());
        // The list is reloaded once more before the hour window is read.
        controllerOf(list).pause().resume();
        settle();
        assertEquals("08:00-18:00", text(list, R.id.edit_urgency_time));
    }

    @Test
    public void contactsAreEditedSharedAndDeletedToTheLast() {
        // ADMIN starts with contacts. Row 0 holds phone 13900000011 and is renamed; the switch is
        // then checked and the change area tapped twice; finally the row is deleted.
        SecurityCenterActivity centre = securityCentre(startLoggedIn(ADMIN));
        waitFor("the contacts", () -> "已设置".equals(text(centre, R.id.security_center_exigency)));
        click(centre, R.id.security_center_exigency_ll);
        EditUrgencyActivity list = next(EditUrgencyActivity.class);
        ViewGroup rows = view(list, R.id.edit_urgency_urgency_ll);
        waitFor("the list", () -> texts(rows).contains("王小红"));

        click(rows.getChildAt(0).findViewById(R.id.btnTop));
        UrgencyActivity edit = next(UrgencyActivity.class);
        assertEquals("13900000011", text(edit, R.id.destination_phone));
        type(edit, R.id.destination_name, "王小兰");
        click(edit, R.id.destination_contact);
        waitFor("the change", edit::isFinishing);
        assertEquals("修改成功", lastToast());
        controllerOf(list).pause().resume();
        waitFor("the reload", () -> texts(rows).contains("王小兰"));

        CompoundButton share = view(list, R.id.edit_urgency_switch);
        share.setChecked(true);
        settle();
        click(rows.getChildAt(0).findViewById(R.id.edit_urgency_change_ll));
        click(rows.getChildAt(0).findViewById(R.id.edit_urgency_change_ll));
        // After two taps on the row's change area, the share switch must end up unchecked.
        assertFalse(share.isChecked());

        click(rows.getChildAt(0).findViewById(R.id.btnDelete));
        waitFor("the delete", () -> "删除成功".equals(lastToast()));
        waitFor("the reload", () -> !texts(rows).contains("王小兰"));
        // After the delete the list keeps a single child, and the centre reports 未设置 again, so the
        // deleted contact was the last one.
        assertEquals(1, rows.getChildCount());
        controllerOf(centre).pause().resume();
        waitFor("the contacts", () -> "未设置".equals(text(centre, R.id.security_center_exigency)));
    }

    @Test
    public void centrePagesAndShareSheet() {
        SecurityCenterActivity centre = securityCentre(startLoggedIn(ADMIN));
        click(centre, R.id.security_center_explain_ll);
        // The explanation and guide entries start their screens with type extras "callPolice" and
        // "guide". Number protection opens a WebViewActivity, and the share sheet closes from its
        // own button.
        assertEquals("callPolice", shadowOf(app).getNextStartedActivity().getStringExtra("type"));
        click(centre, R.id.security_center_fingerpost_ll);
        assertEquals("guide", shadowOf(app).getNextStartedActivity().getStringExtra("type"));
        click(centre, R.id.security_center_protect_ll);
        WebViewActivity page = next(WebViewActivity.class);
        assertEquals("号码保护", text(page, R.id.header_title));
        click(centre, R.id.security_center_share);
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        click(sheet.findViewById(R.id.security_center_know));
        assertFalse(sheet.isShowing());
    }

    @Test
    public void alarmSendsTheNoteAndDials110() throws Exception {
        // Advances order 1005 first so that ADMIN has a running trip whose car and driver the
        // alarm screen can show. Unlike PushTest.driver, the reply code is not checked.
        call(new Request.Builder().url(server.baseUrl() + "/stand-in/order/advance?id=1005"));
        SecurityCenterActivity centre = securityCentre(startLoggedIn(ADMIN));
        click(centre, R.id.security_center_police);
        KeyAlarmActivity alarm = next(KeyAlarmActivity.class);
        String here = "海南省海口市龙华区国贸大道海南大厦";
        waitFor("the position", () -> here.equals(text(alarm, R.id.key_alarm_point)));
        String car = text(alarm, R.id.key_alarm_message);
        // The message must read: a plate starting 琼A, two spaces, the car details, a line break,
        // then a line ending in 师傅.
        assertTrue(car, car.matches("琼A\\w+  \\S.*\n.+师傅"));
        click(alarm, R.id.key_alarm_call);
        Intent dial = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:110", dial.getDataString());
        Request.Builder sent = new Request.Builder().url(server.baseUrl() + "/stand-in/alarms?phone=" + ADMIN);
        // The alarm note reaches the server asynchronously, so the test waits until the server's
        // list for ADMIN's phone is non-empty. It then checks that the first note has the shown
        // address and the plate that starts the message.
        waitFor("the note", () -> new JSONArray(call(sent)).length() > 0);
        JSONObject note = new JSONArray(call(sent)).getJSONObject(0);
        assertEquals(here, note.getString("currentAddress"));
        assertTrue(car.startsWith(note.getString("carNumber") + "  "));

        click(alarm, R.id.header_right_itle);
        assertEquals("callPolice", shadowOf(app).getNextStartedActivity().getStringExtra("type"));
    }

    @Test
    public void alarmLeftBeforeAFixStopsLocating() {
        // The position fix is cleared before the alarm screen opens, and the screen is destroyed
        // before any fix is available. The fix is then set and three seconds pass, and the shown
        // text must stay the same, which shows locating stopped when the screen was left.
        SecurityCenterActivity centre = securityCentre(startLoggedIn(ADMIN));
        System.clearProperty("location.fix");
        click(centre, R.id.security_center_police);
        KeyAlarmActivity alarm = next(KeyAlarmActivity.class);
        settle();
        String shown = text(alarm, R.id.key_alarm_point);
        controllerOf(alarm).pause().stop().destroy();
        // Fix format used by these tests: latitude, longitude, city, place name.
        System.setProperty("location.fix", "20.0440,110.1999,海口市,海南大厦");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        settle();
        assertEquals(shown, text(alarm, R.id.key_alarm_point));
    }

    @Test
    public void searchedAddressIsSavedWithItsCoordinates() throws Exception {
        WorkActivity work = startLoggedIn(ADMIN);
        click(work, R.id.work_left_img);
        click(work, R.id.personage_setting);
        click(next(SettingActivity.class), R.id.setting_destination);
        DestinationActivity places = next(DestinationActivity.class);
        // The address list is loaded once the company entry shows 海南大厦.
        waitFor("the addresses", () -> "海南大厦".equals(text(places, R.id.urgency_company)));

        click(places, R.id.urgency_home);
        UpdataDestinationActivity home = next(UpdataDestinationActivity.class);
        waitFor("the position", () -> "海南大厦".equals(text(home, R.id.updata_urgency_position)));
        click(home, R.id.updata_urgency_search_view);
        ChoiceSiteActivity search = searchScreen();
        type(search, R.id.et_search, "世纪公园");
        RecyclerView results = view(search, R.id.rv);
        waitFor("the places", () -> results.getChildCount() > 0 && texts(results.getChildAt(0)).contains("海口世纪公园"));
        click(results.getChildAt(0));
        // Hands the search screen's result back to the home-address editor the way
        // onActivityResult would.
        returnResult(home, search);
        assertEquals("海口世纪公园", text(home, R.id.updata_urgency_search));
        click(home, R.id.updata_urgency_save);
        waitFor("the save", home::isFinishing);
        assertEquals("保存成功", lastToast());

        controllerOf(places).pause().resume();
        waitFor("the list", () -> "海口世纪公园".equals(text(places, R.id.urgency_home)));
        // Reads the saved addresses straight from the server. Their data field is AES-encrypted
        // like the order reply in PushTest.
        JSONObject reply = new JSONObject(call(new Request.Builder().url(server.baseUrl() + "/api/passengerAddress/queryAddress")
                .post(new FormBody.Builder().add("token", GMEApp.token).build())));
        JSONArray saved = new JSONArray(AesCoreUtil.aesDecrypt("AES_KEY_PLACEHOLDER", reply.getString("data"), "AES_KEY_PLACEHOLDER"));
        for (int i = 0; i < saved.length(); i++) {
            // The first entry of type 0 is taken as the home address just saved, and its
            // coordinates must be the searched place's 20.0468 and 110.1978, compared as strings.
            // If there is no such entry, the test fails and prints the whole list.
            if (saved.getJSONObject(i).getInt("type") == 0) {
                assertEquals("20.0468", saved.getJSONObject(i).getString("latitude"));
                assertEquals("110.1978", saved.getJSONObject(i).getString("longitude"));
                return;
            }
        }
        throw new AssertionError("no home address in " + saved);
    }

    private SecurityCenterActivity securityCentre(WorkActivity work) {
        View item = work.findViewById(R.id.work_grid);
        // Assumes the security centre is the first tile of the home grid for these users.
        click(((ViewGroup) item).getChildAt(0).findViewById(R.id.item_root));
        return next(SecurityCenterActivity.class);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) view(activity, id)).getText().toString();
    }

    private static String call(Request.Builder request) throws Exception {
        // Uses a fresh client for each call and lets exceptions reach the calling test, which
        // declares throws Exception.
        try (okhttp3.Response response = new OkHttpClient().newCall(request.build()).execute()) {
            return response.body().string();
        }
    }
}
