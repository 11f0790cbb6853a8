/*
 * Registration screen where a user enters an enterprise name, a mobile number and an SMS code,
 * ticks the service agreement and submits. Field edits and clicks are checked locally first, then
 * handed to a RegisterPresenter, which calls the server and answers through the RegisterConnector
 * methods this class implements. A successful code send starts a 60-second countdown on the resend
 * label. While typing, the code and name fields show an error icon that turns to an OK icon once
 * the server accepts the value. Submitting opens a confirmation dialog whose confirm action
 * registers, and a successful registration stores the token and moves to the work screen.
 */
package com.mibelix.government.enterprise.view.register;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.mibelix.government.enterprise.ActivityManager;
import com.mibelix.government.enterprise.GMEApp;
import com.mibelix.government.enterprise.MainActivity;
import com.mibelix.government.enterprise.R;
import com.mibelix.government.enterprise.base.BaseActivity;
import com.mibelix.government.enterprise.base.EmptyBean;
import com.mibelix.government.enterprise.util.RegexUtil;
import com.mibelix.government.enterprise.util.SharedPreferencesUtil;
import com.mibelix.government.enterprise.util.ToastUtil;
import com.mibelix.government.enterprise.view.webview.ServeWebViewActivity;
import com.mibelix.government.enterprise.view.work.WorkActivity;
import com.mibelix.government.enterprise.widget.CustomDialogForRegister;
import com.rengwuxian.materialedittext.MaterialEditText;
import com.umeng.analytics.MobclickAgent;

import java.util.Locale;

/**
 * 注册界面
 */

public class RegisterActivity extends BaseActivity implements RegisterConnector {

    @BindView(R.id.register_countdown)
    TextView registerCountdown;
    @BindView(R.id.register_name)
    MaterialEditText registerName;
    @BindView(R.id.register_phone)
    MaterialEditText registerPhone;
    @BindView(R.id.register_verification)
    MaterialEditText registerVerification;
    @BindView(R.id.register_name_img)
    ImageView registerNameImg;
    @BindView(R.id.register_verification_img)
    ImageView registerVerificationImg;
    @BindView(R.id.register_check)
    CheckBox registerCheck;
    @BindView(R.id.register)
    TextView register;
    /**
     * Confirmation dialog, built anew on each valid submit and kept here so the sendCode reply can
     * dismiss it if it is still showing.
     */
    private CustomDialogForRegister customDialogForRegister;
    /**
     * Created on the first successful code send and reused afterwards; onDestroy cancels it.
     */
    private CountDownTimer downTimer;
    /**
     * True while no countdown runs: every tick clears it and onFinish sets it again, so countDown
     * starts the timer only when it is idle.
     */
    private boolean isEnd = true;
    /**
     * Built with this activity as its connector during field initialisation, so it exists before
     * any listener or click can call it.
     */
    private RegisterPresenter registerPresenter = new RegisterPresenter(this);

    /**
     * Opens this screen from any context with a plain intent that carries no extras.
     */
    public static void startToRegister(Context context) {
        Intent intent = new Intent(context, RegisterActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_register;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {
        registerVerification.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Runs after every edit. Any non-empty code first gets the error icon, and the code is
            // sent for checking only when it is exactly six characters long; the verifyCode reply
            // may then swap in the OK icon.
            @Override
            public void afterTextChanged(Editable s) {
                String text = String.valueOf(s);
                if (TextUtils.isEmpty(s)) {
                    registerVerificationImg.setVisibility(View.GONE);
                } else if (text.length() > 0) {
                    registerVerificationImg.setVisibility(View.VISIBLE);
                    registerVerificationImg.setImageResource(R.mipmap.default_icon_error);
                    // With six characters, e.g. "123456", the phone field is checked first; an
                    // empty or malformed number shows a toast and no request is made.
                    if (text.length() == 6) {
                        String phone = String.valueOf(registerPhone.getText());
                        if (TextUtils.isEmpty(phone)) {
                            ToastUtil.showMessage(RegisterActivity.this, "手机号为空");
                        } else if (!RegexUtil.isMobileNumber(phone)) {
                            ToastUtil.showMessage(RegisterActivity.this, "手机号码不正确");
                        } else {
                            registerPresenter.verifyCode(phone, text);
                        }
                    }
                } else {
                    registerVerificationImg.setVisibility(View.GONE);
                }
            }
        });
        registerName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Marks the name with the error icon on each change and asks the server to check it
            // one second later; verifyName swaps in the OK icon if the name is accepted.
            @Override
            public void afterTextChanged(final Editable s) {
                String text = String.valueOf(s);
                if (TextUtils.isEmpty(s)) {
                    registerNameImg.setVisibility(View.GONE);
                } else if (text.length() > 0) {
                    registerNameImg.setVisibility(View.VISIBLE);
                    registerNameImg.setImageResource(R.mipmap.default_icon_error);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // The Editable is read when the delay ends, so the request carries its
                            // text at that moment.
                            registerPresenter.verifyName(String.valueOf(s));
                        }
                    }, 1000);
                } else {
                    registerNameImg.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Called only after a successful code send; makes the resend label unclickable and counts down
     * in one-second steps.
     */
    private void countDown() {
        //创建倒计时
        if (downTimer == null) {
            // 60000 ms in total with a tick every 1000 ms gives about 60 label updates.
            downTimer = new CountDownTimer(60000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    isEnd = false;
                    registerCountdown.setClickable(false);
                    registerCountdown.setTextColor(Color.parseColor("#D0DAE6"));
                    // Shows whole seconds left: millisUntilFinished 59400 / 1000 gives 59, so the
                    // label reads 获取验证码59s.
                    registerCountdown.setText(String.format(Locale.CHINESE, "获取验证码%ds", millisUntilFinished / 1000));
                }

                @Override
                public void onFinish() {
                    // Makes the label clickable again so a new code can be requested.
                    isEnd = true;
                    registerCountdown.setClickable(true);
                    registerCountdown.setTextColor(Color.parseColor("#2F8AF5"));
                    registerCountdown.setText("获取验证码");
                }
            };
        }
        // Skipped while a countdown is running, so a second successful reply does not restart it.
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

    /**
     * One handler for the back arrow, the submit button, the resend-code label and the agreement
     * link, chosen by view id.
     */
    @OnClick({R.id.header_back, R.id.register, R.id.register_countdown, R.id.register_agreement})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.header_back:
                finish();
                break;
            // The checks run in this order: phone empty, phone format, code, name, agreement box.
            // The first failure shows its toast and stops, and the dialog is built only when all
            // of them pass.
            case R.id.register:
                if (TextUtils.isEmpty(String.valueOf(registerPhone.getText()))) {
                    ToastUtil.showMessage(this, "手机号为空");
                } else if (!RegexUtil.isMobileNumber(String.valueOf(registerPhone.getText()))) {
                    ToastUtil.showMessage(this, "手机号码不正确");
                } else if (TextUtils.isEmpty(registerVerification.getText())) {
                    ToastUtil.showMessage(this, "验证码为空");
                } else if (TextUtils.isEmpty(registerName.getText())) {
                    ToastUtil.showMessage(this, "政企名称为空");
                } else if (!registerCheck.isChecked()) {
                    ToastUtil.showMessage(this, "尚未同意服务协议");
                } else {
                    customDialogForRegister = new CustomDialogForRegister(this) {
                        @Override
                        protected void mustDoThing(CustomDialogForRegister mDialog) {
                            // The field values are read when the user confirms, not when the
                            // dialog opens.
                            registerPresenter.setRegister(String.valueOf(registerName.getText()), String.valueOf(registerPhone.getText()),
                                    String.valueOf(registerVerification.getText()));
                        }

                        @Override
                        protected void mustDoThingOnCancle(CustomDialogForRegister mDialog) {
                            dismiss();
                        }
                    };
                    // A tap outside the dialog does not close it, so only its own actions end it.
                    customDialogForRegister.setCanceledOnTouchOutside(false);
                    // The dialog is not shown on an activity that has already been destroyed.
                    if (!isDestroyed())
                        customDialogForRegister.show();
                }
                break;
            // A code is requested only for a well-formed phone number; the name goes along as
            // typed, even when it is empty.
            case R.id.register_countdown:
                String phone = String.valueOf(registerPhone.getText());
                String name = String.valueOf(registerName.getText());
                if (TextUtils.isEmpty(phone)) {
                    ToastUtil.showMessage(this, "手机号为空");
                } else if (!RegexUtil.isMobileNumber(phone)) {
                    ToastUtil.showMessage(this, "手机号码不正确");
                } else {
                    // The type argument is passed as "0". The countdown starts only when the reply
                    // reaches sendCode with a success code.
                    registerPresenter.sendCode(phone, "0", name);
                }
                break;
            case R.id.register_agreement:
                ServeWebViewActivity.startToServeWebView(this, getAgreementUrl());
                break;
        }
    }

    /**
     * The agreement page address, with the app key and the stored enterprise id appended as query
     * parameters.
     */
    public String getAgreementUrl() {
        return "https://api.example/member/api/rest/v3/agreement?" + getUrlParameter();
    }

    /**
     * Builds "&AC_KEY=<appkey>&companyId=<id>". The id is read from shared preferences and
     * defaults to empty when none is stored.
     */
    private String getUrlParameter() {
        String url = "&AC_KEY=" + GMEApp.appkey;
        String workUserMessageBeanEnterpriseId = (String) SharedPreferencesUtil.getParam(this, "workUserMessageBeanEnterpriseId", "");
        url += "&companyId=" + workUserMessageBeanEnterpriseId;
        return url;
    }

    /**
     * Reply to a code request. Code 0 starts the countdown and toasts success, while any other
     * code toasts the server message; in both cases an open confirmation dialog is dismissed.
     */
    @Override
    public void sendCode(EmptyBean emptyBean) {
        if (emptyBean.getCode() == 0) {
            countDown();
            if (customDialogForRegister != null && customDialogForRegister.isShowing()) {
                customDialogForRegister.dismiss();
            }
            ToastUtil.showMessage(this, "发送成功");
        } else {
            if (customDialogForRegister != null && customDialogForRegister.isShowing()) {
                customDialogForRegister.dismiss();
            }
            ToastUtil.showMessage(this, emptyBean.getMessage());
        }
    }

    /**
     * On code 0 the token is saved to shared preferences and to GMEApp.token, the user id is
     * passed to the analytics sign-in, and the work screen opens. Then both this screen and
     * MainActivity are finished through ActivityManager. Any other code toasts the server message.
     */
    @Override
    public void setRegister(RegisterBean registerBean) {
        if (registerBean.getCode() == 0) {
            ToastUtil.showMessage(this, "注册成功");
            SharedPreferencesUtil.setParam(this, "token", registerBean.getData().getToken());
            GMEApp.token = registerBean.getData().getToken();
            MobclickAgent.onProfileSignIn(registerBean.getData().getStrId());
            WorkActivity.startToWork(this);
            ActivityManager.getAppManager().finishActivity(RegisterActivity.class);
            ActivityManager.getAppManager().finishActivity(MainActivity.class);
        } else {
            ToastUtil.showMessage(this, registerBean.getMessage());
        }
    }

    /**
     * Code 0 swaps the code field's icon to OK. A rejection leaves the error icon set while typing
     * and toasts the server message.
     */
    @Override
    public void verifyCode(EmptyBean emptyBean) {
        if (emptyBean.getCode() == 0) {
            registerVerificationImg.setVisibility(View.VISIBLE);
            registerVerificationImg.setImageResource(R.mipmap.default_icon_ok);
        } else {
            ToastUtil.showMessage(this, emptyBean.getMessage());
        }
    }

    /**
     * Follows the verifyCode pattern for the enterprise-name icon.
     */
    @Override
    public void verifyName(EmptyBean emptyBean) {
        if (emptyBean.getCode() == 0) {
            registerNameImg.setVisibility(View.VISIBLE);
            registerNameImg.setImageResource(R.mipmap.default_icon_ok);
        } else {
            ToastUtil.showMessage(this, emptyBean.getMessage());
        }
    }
}
