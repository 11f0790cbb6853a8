/*
 * Presenter for the alarm screen. Each method sends one request through the ApiUtils singleton,
 * using the token and app key held in GMEApp. Successful response text is parsed into a bean and
 * passed to the connector it was built with. Only the order lookup tells the connector to hide its
 * loading view, and it does so on both success and failure. Failures of the alarm-note requests
 * are dropped.
 */
package com.mibelix.government.enterprise.view.security;

import com.mibelix.government.enterprise.GMEApp;
import com.mibelix.government.enterprise.api.ApiUtils;
import com.mibelix.government.enterprise.base.EmptyBean;
import com.mibelix.government.enterprise.util.GsonUtil;
import com.mibelix.government.enterprise.widget.OkGoCallBack;

class KeyAlarmPresenter {

    /**
     * Set once in the constructor and never replaced. Every callback below goes to this object.
     */
    private KeyAlarmConnector keyAlarmConnector;

    KeyAlarmPresenter(KeyAlarmConnector keyAlarmConnector) {
        this.keyAlarmConnector = keyAlarmConnector;
    }

    void getOrderInfo(String longitude, String latitude) {
        ApiUtils.getInstance().getOrderInfo(GMEApp.token, GMEApp.appkey, longitude, latitude, new OkGoCallBack() {
            @Override
            protected void succeed(String result) {
                // The loading view is hidden before parsing, so it goes away even when the parse
                // gives null.
                keyAlarmConnector.hideLoading();
                OrderInfoBean orderInfoBean= GsonUtil.parseJson(result,OrderInfoBean.class);
                // The bean may be null if the text could not be parsed; the receiving method
                // checks for that.
                keyAlarmConnector.getOrderInfo(orderInfoBean);
            }

            @Override
            protected void failure(String result) {
                keyAlarmConnector.hideLoading();
            }
        });
    }

    /**
     * Used when an order exists. The caller passes every value already converted to a string,
     * together with the flag.
     */
    void sendAlarmNote(String orderApplyType, String applyApprovalId, String carNumber, String startAddress, String endAddress, String currentAddress, String carName, boolean orderExist) {
        ApiUtils.getInstance().sendAlarmNote(GMEApp.token, GMEApp.appkey, orderApplyType, applyApprovalId, carNumber, startAddress, endAddress, currentAddress, carName, orderExist, new OkGoCallBack() {
            @Override
            protected void succeed(String result) {
                EmptyBean emptyBean= GsonUtil.parseJson(result,EmptyBean.class);
                keyAlarmConnector.sendAlarmNote(emptyBean);
            }

            @Override
            protected void failure(String result) {

            }
        });
    }

    /**
     * Used when no order exists. It sends only the current address and the flag, through a
     * separate ApiUtils overload.
     */
    void sendAlarmNote(String currentAddress, boolean orderExist) {
        ApiUtils.getInstance().sendAlarmNote(GMEApp.token, GMEApp.appkey,currentAddress,orderExist, new OkGoCallBack() {
            @Override
            protected void succeed(String result) {
                EmptyBean emptyBean= GsonUtil.parseJson(result,EmptyBean.class);
                keyAlarmConnector.sendAlarmNote(emptyBean);
            }

            @Override
            protected void failure(String result) {

            }
        });
    }
}
