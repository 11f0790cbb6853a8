/*
 * Runs the two network calls of the verification screen, sending a code and logging in, and
 * returns each parsed reply to LoginVerificationConnector. Each call shows loading first and hides
 * it on both success and failure.
 */
package com.mibelix.government.enterprise.view.login;

import com.mibelix.government.enterprise.api.ApiUtils;
import com.mibelix.government.enterprise.base.EmptyBean;
import com.mibelix.government.enterprise.util.GsonUtil;
import com.mibelix.government.enterprise.widget.OkGoCallBack;

/**
 * description: 登录验证presenter
 */

class LoginVerificationPresenter {
    private LoginVerificationConnector loginVerificationConnector;

    LoginVerificationPresenter(LoginVerificationConnector loginVerificationConnector) {
        this.loginVerificationConnector = loginVerificationConnector;
    }

    void sendCode(String phone, String sendCodeType, String enterpriseName) {
        loginVerificationConnector.showLoading();
        ApiUtils.getInstance().sendCode(phone, sendCodeType, enterpriseName, new OkGoCallBack() {
            @Override
            protected void succeed(String response) {
                loginVerificationConnector.hideLoading();
                EmptyBean emptyBean = GsonUtil.parseJson(response, EmptyBean.class);
                loginVerificationConnector.sendCode(emptyBean);
            }

            @Override
            protected void failure(String error) {
                // A failed code request only ends loading; the screen gets no callback and its
                // countdown is left as it is.
                loginVerificationConnector.hideLoading();
            }
        });
    }

    /**
     * The version, phone and code are passed to ApiUtils.setLogin in that order.
     */
    void setLogin(String version, String phone, String verifyCode) {
        loginVerificationConnector.showLoading();
        ApiUtils.getInstance().setLogin(version,phone,verifyCode,new OkGoCallBack() {
            @Override
            protected void succeed(String response) {
                loginVerificationConnector.hideLoading();
                // The reply is handed on without checking its code; LoginVerificationActivity
                // decides from that code whether the login worked.
                LoginBean loginBean = GsonUtil.parseJson(response, LoginBean.class);
                loginVerificationConnector.setLogin(loginBean);
            }

            @Override
            protected void failure(String error) {
                // On a network failure the view is told, so the code can be entered again.
                loginVerificationConnector.hideLoading();
                loginVerificationConnector.loginFailure();
            }
        });
    }
}
