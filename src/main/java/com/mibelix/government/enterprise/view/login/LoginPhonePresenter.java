/*
 * Sends the code request for the phone screen: it shows loading, calls ApiUtils.sendCode, and on a
 * reply hides loading, parses the text into an EmptyBean and passes it to the connector.
 */
package com.mibelix.government.enterprise.view.login;

import com.mibelix.government.enterprise.api.ApiUtils;
import com.mibelix.government.enterprise.base.EmptyBean;
import com.mibelix.government.enterprise.util.GsonUtil;
import com.mibelix.government.enterprise.widget.OkGoCallBack;

/**
 * description: 登录手机号验证presenter
 */

class LoginPhonePresenter {

    private LoginPhoneConnector loginPhoneConnector;

    LoginPhonePresenter(LoginPhoneConnector loginPhoneConnector) {
        this.loginPhoneConnector = loginPhoneConnector;
    }

    void sendCode(String phone, String sendCodeType, String enterpriseName) {
        loginPhoneConnector.showLoading();
        ApiUtils.getInstance().sendCode(phone, sendCodeType, enterpriseName, new OkGoCallBack() {
            @Override
            protected void succeed(String response) {
                loginPhoneConnector.hideLoading();
                EmptyBean emptyBean = GsonUtil.parseJson(response, EmptyBean.class);
                loginPhoneConnector.sendCode(emptyBean);
            }

            @Override
            protected void failure(String error) {
                // A failed request only ends the loading state; the connector gets no sendCode
                // call, so the screen stays as it was.
                loginPhoneConnector.hideLoading();
            }
        });
    }

}
