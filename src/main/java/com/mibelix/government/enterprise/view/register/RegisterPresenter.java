/*
 * Presenter for the registration screen. Each method sends one request through ApiUtils; on
 * success it parses the JSON reply with GsonUtil and passes the bean to the RegisterConnector it
 * was built with. Code sending and registration show a loading indicator and hide it whichever way
 * the request ends, while the two checks show none. A failed request never produces a result
 * callback on the connector.
 */
package com.mibelix.government.enterprise.view.register;

import com.mibelix.government.enterprise.api.ApiUtils;
import com.mibelix.government.enterprise.base.EmptyBean;
import com.mibelix.government.enterprise.util.GsonUtil;
import com.mibelix.government.enterprise.widget.OkGoCallBack;

class RegisterPresenter {
    /**
     * The screen to call back, fixed at construction.
     */
    private RegisterConnector registerConnector;

    RegisterPresenter(RegisterConnector registerConnector) {
        this.registerConnector = registerConnector;
    }

    /**
     * The phone, type and enterprise name are passed to the API call unchanged.
     */
    void sendCode(String phone, String sendCodeType, String enterpriseName) {
        registerConnector.showLoading();
        ApiUtils.getInstance().sendCode(phone, sendCodeType, enterpriseName, new OkGoCallBack() {
            @Override
            protected void succeed(String json) {
                registerConnector.hideLoading();
                EmptyBean emptyBean = GsonUtil.parseJson(json, EmptyBean.class);
                registerConnector.sendCode(emptyBean);
            }

            @Override
            protected void failure(String json) {
                registerConnector.hideLoading();
            }
        });
    }

    void setRegister(String enterpriseName, String phone, String code) {
        registerConnector.showLoading();
        ApiUtils.getInstance().setRegister(enterpriseName, phone, code, new OkGoCallBack() {
            @Override
            protected void succeed(String json) {
                registerConnector.hideLoading();
                // A null parse result is dropped here, so the screen gets no setRegister call for
                // it.
                RegisterBean registerBean = GsonUtil.parseJson(json, RegisterBean.class);
                if (registerBean != null) {
                    registerConnector.setRegister(registerBean);
                }
            }

            @Override
            protected void failure(String json) {
                registerConnector.hideLoading();
            }
        });
    }

    /**
     * The screen calls this by itself once six code characters are typed, so no loading indicator
     * is shown.
     */
    void verifyCode(String phone, String code) {
        ApiUtils.getInstance().verifyCode(phone, code, new OkGoCallBack() {
            @Override
            protected void succeed(String json) {
                EmptyBean emptyBean = GsonUtil.parseJson(json, EmptyBean.class);
                registerConnector.verifyCode(emptyBean);
            }

            @Override
            protected void failure(String json) {

            }
        });
    }

    /**
     * Called one second after each name edit; a failed request is ignored.
     */
    void verifyName(String name) {
        ApiUtils.getInstance().verifyName(name, new OkGoCallBack() {
            @Override
            protected void succeed(String json) {
                EmptyBean emptyBean = GsonUtil.parseJson(json, EmptyBean.class);
                registerConnector.verifyName(emptyBean);
            }

            @Override
            protected void failure(String json) {

            }
        });
    }
}
