/*
 * Tests the start through MainActivity with and without a saved token, and the phone-code login
 * end to end. Login covers phone validation errors, sending the code, a refused wrong code, the
 * accepted right code, and what a login stores and closes. Codes are typed one digit per child
 * EditText of VerificationCodeInput. The last test stops the server after the code screen opens,
 * so only the login request fails.
 */
package com.mibelix.government.enterprise;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.mibelix.government.enterprise.util.SharedPreferencesUtil;
import com.mibelix.government.enterprise.view.login.LoginPhoneAcitivity;
import com.mibelix.government.enterprise.view.login.LoginVerificationActivity;
import com.mibelix.government.enterprise.view.register.RegisterActivity;
import com.mibelix.government.enterprise.view.work.WorkActivity;
import com.mibelix.government.enterprise.widget.VerificationCodeInput;
import com.rengwuxian.materialedittext.MaterialEditText;

import org.junit.Test;

import java.time.Duration;

/** The start and the login by phone code. */
public class LoginTest extends AppTestBase {

    @Test
    public void startWithoutTokenOffersLoginAndRegister() {
        Activity main = launch();
        assertTrue(main instanceof MainActivity);
        assertTrue(texts(main.getWindow().getDecorView()).containsAll(java.util.Arrays.asList("登录", "注册")));
        click(main, R.id.main_register);
        next(RegisterActivity.class);
    }

    @Test
    public void startWithSavedTokenGoesToHome() {
        // With a valid saved token from tokenFor, launch goes straight to home and finishes
        // MainActivity.
        SharedPreferencesUtil.setParam(app, "token", tokenFor(ADMIN));
        Activity main = launch();
        next(WorkActivity.class);
        assertTrue(main.isFinishing());
    }

    @Test
    public void loginByPhoneCode() {
        Activity main = launch();
        click(main, R.id.main_login);
        LoginPhoneAcitivity phoneScreen = next(LoginPhoneAcitivity.class);
        MaterialEditText phone = view(phoneScreen, R.id.login_phone_edittext);

        click(phoneScreen, R.id.login_phone_next);
        // getError is a CharSequence; String.valueOf turns a missing error into "null", which
        // fails the compare instead of throwing.
        assertEquals("输入的手机号为空", String.valueOf(phone.getError()));
        phone.setText("12345");
        click(phoneScreen, R.id.login_phone_next);
        assertEquals("输入的手机号码不正确", String.valueOf(phone.getError()));

        phone.setText(ADMIN);
        click(phoneScreen, R.id.login_phone_next);
        LoginVerificationActivity codeScreen = next(LoginVerificationActivity.class);
        // The toast and the countdown label beginning "重新获取" show that the code was sent and the
        // timer started.
        assertEquals("发送成功", lastToast());
        assertEquals("已向" + ADMIN + "发送验证码", ((TextView) view(codeScreen, R.id.login_verification_phone)).getText().toString());
        assertTrue(((TextView) view(codeScreen, R.id.login_verification_countdown)).getText().toString().startsWith("重新获取"));

        VerificationCodeInput input = view(codeScreen, R.id.login_verification_verification);
        String right = server.lastCode(ADMIN);
        // The wrong code is chosen the same way as in BackendTest, so it always differs from the
        // issued one.
        String wrong = right.equals("000000") ? "111111" : "000000";
        typeCode(input, wrong);
        // The input is disabled while the login request runs; seeing it enabled again means the
        // refusal has been handled.
        waitFor("the refusal", () -> input.isEnabled());
        assertFalse(lastToast().equals("登陆成功"));

        typeCode(input, right);
        next(WorkActivity.class);
        assertEquals("登陆成功", lastToast());
        assertFalse(GMEApp.token.isEmpty());
        // A successful login keeps the same token in GMEApp.token and in shared preferences.
        assertEquals(GMEApp.token, SharedPreferencesUtil.getParam(app, "token", ""));
        assertTrue(main.isFinishing());
        assertTrue(phoneScreen.isFinishing());
        assertTrue(codeScreen.isFinishing());

        // the closed code screen's countdown stops with it
        TextView countdown = view(codeScreen, R.id.login_verification_countdown);
        controllerOf(codeScreen).pause().stop().destroy();
        String left = countdown.getText().toString();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(left, countdown.getText().toString());
    }

    @Test
    public void loginWithoutAReplyLetsTheCodeBeEnteredAgain() {
        Activity main = launch();
        click(main, R.id.main_login);
        LoginPhoneAcitivity phoneScreen = next(LoginPhoneAcitivity.class);
        ((MaterialEditText) view(phoneScreen, R.id.login_phone_edittext)).setText(ADMIN);
        click(phoneScreen, R.id.login_phone_next);
        LoginVerificationActivity codeScreen = next(LoginVerificationActivity.class);
        VerificationCodeInput input = view(codeScreen, R.id.login_verification_verification);
        // Stopping the server here leaves only the login request without a reply.
        server.stop();
        typeCode(input, "123456");
        // A failed request must re-enable the input and toast the server error text.
        waitFor("the failure", () -> input.isEnabled() && "服务器数据异常".equals(lastToast()));
    }

    private static void typeCode(VerificationCodeInput input, String code) {
        // Sets one character per child, so the input needs at least code.length() EditText
        // children in order.
        for (int i = 0; i < code.length(); i++) {
            ((EditText) input.getChildAt(i)).setText(code.substring(i, i + 1));
        }
    }
}
