/*
 * Asks for a phone number, checks it locally and asks the server to send a login code through
 * LoginPhonePresenter, which answers back through the LoginPhoneConnector methods. Typing shows or
 * hides a clear button, and the next button validates before any request is made. A reply with
 * code 0 opens LoginVerificationActivity with the number from the field.
 */
package com.mibelix.government.enterprise.view.login;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.mibelix.government.enterprise.R;
import com.mibelix.government.enterprise.base.BaseActivity;
import com.mibelix.government.enterprise.base.EmptyBean;
import com.mibelix.government.enterprise.util.RegexUtil;
import com.mibelix.government.enterprise.util.ToastUtil;
import com.rengwuxian.materialedittext.MaterialEditText;

/**
 * description: 登录手机号验证画面
 */

public class LoginPhoneAcitivity extends BaseActivity implements LoginPhoneConnector {


    @BindView(R.id.login_phone_edittext)
    MaterialEditText loginPhoneEdittext;
    @BindView(R.id.login_phone_close)
    ImageView loginPhoneClose;

    /**
     * Built in the constructor with this screen as its connector, so it exists before any view is
     * bound and lives as long as the activity.
     */
    private LoginPhonePresenter loginPhonePresenter;

    public LoginPhoneAcitivity() {
        loginPhonePresenter = new LoginPhonePresenter(this);
    }

    public static void startToLoginPhone(Context context) {
        Intent intent = new Intent(context, LoginPhoneAcitivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login_phone;
    }

    @Override
    protected void initData() {
        // Keeps the clear button in step with the field: hidden when it is empty, shown as soon as
        // it holds any character.
        loginPhoneEdittext.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(String.valueOf(s))) {
                    loginPhoneClose.setVisibility(View.GONE);
                } else {
                    loginPhoneClose.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    protected void initListener() {

    }

    @OnClick({R.id.header_back, R.id.login_phone_close, R.id.login_phone_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.header_back:
                finish();
                break;
            case R.id.login_phone_close:
                // Emptying the text also triggers afterTextChanged above, which hides this clear
                // button again.
                loginPhoneEdittext.setText("");
                break;
            case R.id.login_phone_next:
                // The empty check runs first, then the mobile-number pattern; either failure puts
                // an error on the field and sends nothing.
                String phone = String.valueOf(loginPhoneEdittext.getText());
                if (TextUtils.isEmpty(phone)) {
                    loginPhoneEdittext.setError("输入的手机号为空");
                    return;
                }
                if (!RegexUtil.isMobileNumber(phone)) {
                    loginPhoneEdittext.setError("输入的手机号码不正确");
                    return;
                }
                // Uses the same type "1" and empty third argument as the resend on the
                // verification screen.
                loginPhonePresenter.sendCode(phone, "1", "");
                break;
            default:
        }
    }

    @Override
    public void sendCode(EmptyBean emptyBean) {
        // Code 0 counts as sent; any other code shows the server's message and stays here. The
        // number handed on is read from the field when the reply arrives.
        if (emptyBean.getCode() == 0) {
            ToastUtil.showMessage(this, "发送成功");
            LoginVerificationActivity.startToVerification(this, String.valueOf(loginPhoneEdittext.getText()));
        } else {
            ToastUtil.showMessage(this, emptyBean.getMessage());
        }
    }
}
