/*
 * Exercises registration, logout, the settings screens, customer service and a MIME lookup through
 * the real activities, checking toasts, icons and started intents. Registration runs in order: a
 * name check that fires one second after typing stops, a phone check, a verification code read
 * back from the test server, a required agreement, and a confirm dialog that leads to the home
 * screen with a saved token. The text() and icon() helpers read widget state, and icon() compares
 * drawables by the resource id they were created from.
 */
package com.mibelix.government.enterprise;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.KeyEvent;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.mibelix.government.enterprise.util.SharedPreferencesUtil;
import com.mibelix.government.enterprise.util.kefusdk.MimeTypesTools;
import com.mibelix.government.enterprise.view.register.RegisterActivity;
import com.mibelix.government.enterprise.view.setting.AboutUsActivity;
import com.mibelix.government.enterprise.view.setting.CustomerServicesActivity;
import com.mibelix.government.enterprise.view.setting.DestinationActivity;
import com.mibelix.government.enterprise.view.setting.SettingActivity;
import com.mibelix.government.enterprise.view.setting.UrgencyActivity;
import com.mibelix.government.enterprise.view.webview.ServeWebViewActivity;
import com.mibelix.government.enterprise.view.work.WorkActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;

/** Registration, settings, about us and customer service. */
public class RegisterSettingsTest extends AppTestBase {

    /**
     * A phone number the test server treats as unregistered, so the code request succeeds, unlike
     * ADMIN in the refusal test.
     */
    private static final String NEW_PHONE = "13800000009";

    @Test
    public void registerANewEnterprise() {
        Activity main = launch();
        click(main, R.id.main_register);
        RegisterActivity register = next(RegisterActivity.class);

        // This first name is expected to be taken already, so it earns a toast and the error icon.
        // The second name passes the check.
        type(register, R.id.register_name, "海南椰风科技有限公司");
        // Advances the main looper clock by one second so that the delayed name check runs.
        nameChecked();
        waitFor("the name check", () -> "该政企名称已被注册".equals(lastToast()));
        assertEquals(R.mipmap.default_icon_error, icon(register, R.id.register_name_img));
        type(register, R.id.register_name, "琼州新能源有限公司");
        nameChecked();
        waitFor("the name check", () -> icon(register, R.id.register_name_img) == R.mipmap.default_icon_ok);

        type(register, R.id.register_phone, NEW_PHONE);
        click(register, R.id.register_countdown);
        waitFor("the code", () -> "发送成功".equals(lastToast()));
        // While the countdown runs, the button shows the label followed by the seconds left, for
        // example "获取验证码59s".
        assertTrue(text(register, R.id.register_countdown).matches("获取验证码\\d+s"));
        String right = server.lastCode(NEW_PHONE);
        // Picks a code that is sure to be wrong: 111111 if the real code is 000000, and 000000
        // otherwise.
        type(register, R.id.register_verification, right.equals("000000") ? "111111" : "000000");
        waitFor("the code check", () -> "验证码错误".equals(lastToast()));
        assertEquals(R.mipmap.default_icon_error, icon(register, R.id.register_verification_img));
        type(register, R.id.register_verification, right);
        waitFor("the code check", () -> icon(register, R.id.register_verification_img) == R.mipmap.default_icon_ok);

        click(register, R.id.register);
        // Registering is refused until the agreement box is ticked.
        assertEquals("尚未同意服务协议", lastToast());
        click(register, R.id.register_agreement);
        Intent agreement = shadowOf(app).getNextStartedActivity();
        assertEquals(ServeWebViewActivity.class.getName(), agreement.getComponent().getClassName());
        // The agreement link opens the web screen with a URL containing "agreement?&AC_KEY=".
        assertTrue(agreement.getStringExtra("url").contains("agreement?&AC_KEY="));

        ((CheckBox) view(register, R.id.register_check)).setChecked(true);
        click(register, R.id.register);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_confir));
        next(WorkActivity.class);
        assertEquals("注册成功", lastToast());
        // The in-memory token and the stored token must match and be non-empty, and both earlier
        // screens must be finishing so that back cannot return to them.
        assertEquals(GMEApp.token, SharedPreferencesUtil.getParam(app, "token", ""));
        assertFalse(GMEApp.token.isEmpty());
        assertTrue(main.isFinishing());
        assertTrue(register.isFinishing());
    }

    @Test
    public void registerChecksThePhoneBeforeSendingACode() {
        click(launch(), R.id.main_register);
        RegisterActivity register = next(RegisterActivity.class);
        click(register, R.id.register_countdown);
        assertEquals("手机号为空", lastToast());
        // Seven digits are rejected on the device before any request is made.
        type(register, R.id.register_phone, "1380000");
        click(register, R.id.register_countdown);
        assertEquals("手机号码不正确", lastToast());
        type(register, R.id.register_phone, ADMIN);
        click(register, R.id.register_countdown);
        waitFor("the refusal", () -> "该手机号已注册，请直接登录".equals(lastToast()));
        assertEquals("获取验证码", text(register, R.id.register_countdown));
    }

    @Test
    public void logoutLeavesNoWayBack() {
        WorkActivity work = startLoggedIn(ADMIN);
        SettingActivity setting = openSettings(work);
        click(setting, R.id.setting_exit);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Activity main = next(MainActivity.class);
        assertTrue(texts(main.getWindow().getDecorView()).contains("登录"));
        assertEquals("", GMEApp.token);
        assertEquals("", SharedPreferencesUtil.getParam(app, "token", ""));
        launch();
        settle();
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void settingsOpenTheirScreensAndAboutShowsTheVersion() {
        SettingActivity setting = openSettings(startLoggedIn(ADMIN));
        click(setting, R.id.setting_urgency);
        Intent urgency = shadowOf(app).getNextStartedActivity();
        assertEquals(UrgencyActivity.class.getName(), urgency.getComponent().getClassName());
        assertEquals("1", urgency.getStringExtra("type"));
        click(setting, R.id.setting_destination);
        assertEquals(DestinationActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        click(setting, R.id.setting_about);
        AboutUsActivity about = next(AboutUsActivity.class);
        assertTrue(texts(view(about, R.id.about_us_updata)).contains("最新版本 V1.0.0"));
        click(about, R.id.about_us_agreement);
        ServeWebViewActivity page = next(ServeWebViewActivity.class);
        assertEquals("服务协议", text(page, R.id.header_title));
        // on a second page only back goes back; a volume key is the system's
        WebView web = view(page, R.id.serve_webview);
        // Two history entries put the WebView on a second page, where back could go back. The
        // volume key must still be left unhandled (false) and must trigger no goBack.
        shadowOf(web).pushEntryToHistory(web.getUrl());
        shadowOf(web).pushEntryToHistory("https://webpage.example/second.html");
        assertFalse(page.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP)));
        assertEquals(0, shadowOf(web).getGoBackInvocations());
    }

    @Test
    public void customerServiceStartsTheChatAsTheSavedUserAndDials() {
        WorkActivity work = startLoggedIn(ADMIN);
        click(work, R.id.work_left_img);
        click(work, R.id.personage_service);
        CustomerServicesActivity services = next(CustomerServicesActivity.class);

        click(services, R.id.customer_services_online);
        waitFor("the chat", () -> "客服连接失败，请稍后重试".equals(lastToast()));
        assertTrue(ShadowLog.getLogsForTag("IMChatManager").get(0).msg.contains("王建国 (10001)"));
        ShadowActivity.PermissionsRequest asked = shadowOf(services).getLastRequestedPermission();
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, asked.requestedPermissions[0]);
        // Feeds the denial back the way the system would after the permission request.
        services.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals(services.getString(R.string.notpermession), lastToast());
        // The screen closes only after the looper clock has advanced by two seconds.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(services.isFinishing());

        click(services, R.id.customer_services_call);
        Intent dial = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:4000000000", dial.getDataString());
    }

    @Test
    public void mimeTypesComeFromTheFileName() {
        // The type is found from the extension alone, whatever its case and whatever directories
        // precede the file name.
        assertEquals("image/png", MimeTypesTools.getMimeType(app, "photo.PNG"));
        assertEquals("audio/amr", MimeTypesTools.getMimeType(app, "/sdcard/voice.amr"));
    }

    private SettingActivity openSettings(WorkActivity work) {
        // Settings is reached through the side menu: first the left header icon, then the settings
        // entry.
        click(work, R.id.work_left_img);
        click(work, R.id.personage_setting);
        return next(SettingActivity.class);
    }

    /** The name is checked one second after typing stops. */
    private static void nameChecked() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private static String text(Activity activity, int id) {
        return ((TextView) view(activity, id)).getText().toString();
    }

    private static int icon(Activity activity, int id) {
        // Returns the resource id the ImageView's drawable was created from, so tests compare
        // against R.mipmap ids rather than images.
        return shadowOf(((ImageView) view(activity, id)).getDrawable()).getCreatedFromResId();
    }
}
