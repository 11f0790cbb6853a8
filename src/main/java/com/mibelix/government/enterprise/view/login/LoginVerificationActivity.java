/*
 * Checks the code sent to a phone and logs the user in. The number arrives as the PHONE extra;
 * initData shows it and starts a 60-second countdown, after which the label can request a new code
 * through LoginVerificationPresenter. When VerificationCodeInput reports a full code, the app
 * version, phone and code go to setLogin; a code-0 reply stores the token, binds push, opens the
 * work screen and closes the login screens.
 */
package com.mibelix.government.enterprise.view.login;

import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.mibelix.government.enterprise.ActivityManager;
import com.mibelix.government.enterprise.GMEApp;
import com.mibelix.government.enterprise.MainActivity;
import com.mibelix.government.enterprise.R;
import com.mibelix.government.enterprise.api.ApiUtils;
import com.mibelix.government.enterprise.base.BaseActivity;
import com.mibelix.government.enterprise.base.EmptyBean;
import com.mibelix.government.enterprise.util.GsonUtil;
import com.mibelix.government.enterprise.util.PackageInfoUtil;
import com.mibelix.government.enterprise.util.SharedPreferencesUtil;
import com.mibelix.government.enterprise.util.ToastUtil;
import com.mibelix.government.enterprise.view.work.WorkActivity;
import com.mibelix.government.enterprise.widget.OkGoCallBack;
import com.mibelix.government.enterprise.widget.VerificationCodeInput;
import com.umeng.analytics.MobclickAgent;

import java.util.Locale;

/**
 * description: 登录验证画面
 */

public class LoginVerificationActivity extends BaseActivity implements VerificationCodeInput.Listener, LoginVerificationConnector {

    /**
     * Intent extra key shared by startToVerification, which writes it, and initData, which reads
     * it.
     */
    public static final String PHONE = "phone";
    @BindView(R.id.login_verification_phone)
    TextView loginVerificationPhone;
    @BindView(R.id.login_verification_countdown)
    TextView loginVerificationCountdown;
    @BindView(R.id.login_verification_verification)
    VerificationCodeInput loginVerificationVerification;

    /**
     * True while no countdown runs; each tick sets it false and onFinish sets it true again, so
     * countDown starts the timer only when it is idle.
     */
    private boolean isEnd = true;

    private LoginVerificationPresenter loginVerificationPresenter;
    private CountDownTimer downTimer;
    private String userPhone;

    public LoginVerificationActivity() {
        loginVerificationPresenter = new LoginVerificationPresenter(this);
    }

    public static void startToVerification(Context context, String phone) {
        Intent intent = new Intent(context, LoginVerificationActivity.class);
        intent.putExtra(PHONE, phone);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login_verification;
    }


    @Override
    protected void initData() {
        Intent intent = getIntent();
        userPhone = intent.getStringExtra(PHONE);
        loginVerificationPhone.setText("已向" + userPhone + "发送验证码");
        countDown();
    }

    @Override
    protected void initListener() {
        loginVerificationVerification.setOnCompleteListener(this);
    }

    /**
     * 60秒倒计时
     */
    private void countDown() {
        if (downTimer == null) {
            // Created once and reused for every resend: 60,000 ms in 1,000 ms steps. A tick with
            // 59,400 ms left shows 59, since the integer division drops the remainder.
            downTimer = new CountDownTimer(1000 * 60, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    isEnd = false;
                    // The label cannot be clicked while ticks run, which blocks resends until
                    // onFinish makes it clickable again.
                    loginVerificationCountdown.setClickable(false);
                    loginVerificationCountdown.setText(String.format(Locale.CHINESE, "重新获取%ds", millisUntilFinished / 1000));
                }

                @Override
                public void onFinish() {
                    isEnd = true;
                    loginVerificationCountdown.setClickable(true);
                    loginVerificationCountdown.setText("重新获取");
                }
            };
        }
        if (isEnd) {
            downTimer.start();
        }
    }

    @Override
    protected void onDestroy() {
        // The countdown ends with the screen, so its ticks do not reach a closed one.
        if (downTimer != null) {
            downTimer.cancel();
        }
        super.onDestroy();
    }

    @OnClick({R.id.header_back, R.id.login_verification_countdown})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.header_back:
                finish();
                break;
            case R.id.login_verification_countdown:
                // Resends to the number from the intent, with the same arguments the phone screen
                // used.
                loginVerificationPresenter.sendCode(userPhone, "1", "");
                break;
            default:
                break;
        }
    }

    @Override
    public void onComplete(String content) {
        // The installed version number is sent as text along with the phone and the entered code.
        int localVersion = PackageInfoUtil.getLocalVersion(this);
        loginVerificationPresenter.setLogin(String.valueOf(localVersion), userPhone, content);
    }

    @Override
    public void sendCode(EmptyBean emptyBean) {
        if (emptyBean.getCode() == 0) {
            ToastUtil.showMessage(this, "发送成功");
            // A resent code restarts the countdown; countDown leaves a running timer alone.
            countDown();
        } else {
            ToastUtil.showMessage(this, emptyBean.getMessage());
        }
    }

    @Override
    public void setLogin(LoginBean loginBean) {
        if (loginBean.getCode() == 0) {
            ToastUtil.showMessage(this, "登陆成功");
            // The token is kept both in preferences and in GMEApp.token; the static field is set
            // first because bindPush below reads it.
            SharedPreferencesUtil.setParam(this, "token", loginBean.getData().getToken());
            GMEApp.token=loginBean.getData().getToken();
            //绑定推送
            String clientId = (String) SharedPreferencesUtil.getParam(this, "clientid", "");
            // Push binding runs in the background and only shows a toast on a non-zero code or a
            // failure; it does not hold up the navigation below.
            ApiUtils.getInstance().bindPush("ANDROID", clientId,GMEApp.token,GMEApp.appkey, new OkGoCallBack() {
                @Override
                protected void succeed(String response) {
                    EmptyBean emptyBean = GsonUtil.parseJson(response, EmptyBean.class);
                    if (emptyBean.getCode()!=0) {
                        Toast.makeText(LoginVerificationActivity.this, emptyBean.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                protected void failure(String error) {
                    Toast.makeText(LoginVerificationActivity.this, "推送绑定失败", Toast.LENGTH_SHORT).show();
                }
            });

            MobclickAgent.onProfileSignIn(loginBean.getData().getStrId());
            // WorkActivity is started before the phone, verification and main screens are
            // finished, so the user lands on the work screen.
            WorkActivity.startToWork(this);
            ActivityManager.getAppManager().finishActivity(LoginPhoneAcitivity.class);
            ActivityManager.getAppManager().finishActivity(LoginVerificationActivity.class);
            ActivityManager.getAppManager().finishActivity(MainActivity.class);
        } else {
            loginVerificationVerification.setEnabled(true);
            ToastUtil.showMessage(this, loginBean.getMessage());
        }
    }

    @Override
    public void loginFailure() {
        // As after a refusal: the code input is enabled again for another try.
        loginVerificationVerification.setEnabled(true);
        ToastUtil.showMessage(this, "服务器数据异常");
    }
}
