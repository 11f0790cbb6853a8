/*
 * Sends trip requests through ApiUtils with the app-wide GMEApp token and appkey, turning each int
 * id into a string, and passes each parsed response to the connector given at construction.
 * getRunningDetail and getShareContent show loading before the call and hide it in both succeed
 * and failure. findInOrderDetails shows no loading and does nothing on failure, so its view gets
 * no callback in that case. Responses arrive through OkGoCallBack's succeed or failure methods.
 */
package com.mibelix.government.enterprise.view.usecar.details;

import com.mibelix.government.enterprise.GMEApp;
import com.mibelix.government.enterprise.api.ApiUtils;
import com.mibelix.government.enterprise.base.EmptyBean;
import com.mibelix.government.enterprise.util.GsonUtil;
import com.mibelix.government.enterprise.view.route.RouteDetailBean;
import com.mibelix.government.enterprise.widget.OkGoCallBack;

/**
 * 行程detail
 */
class RunningPresenter {
    private RunningConnector runningConnector;

    RunningPresenter(RunningConnector connector) {
        runningConnector = connector;
    }

    void getRunningDetail(int orderId) {
        // Loading is shown before the request, and both callbacks hide it, so the indicator comes
        // down whichever one runs.
        runningConnector.showLoading();
        ApiUtils.getInstance().getRouteDetail(GMEApp.token, GMEApp.appkey, String.valueOf(orderId), new OkGoCallBack() {
            @Override
            protected void succeed(String json) {
                runningConnector.hideLoading();
                RouteDetailBean detailBean = GsonUtil.parseJson(json, RouteDetailBean.class);
                runningConnector.getRunningDetail(detailBean);
            }

            @Override
            protected void failure(String json) {
                runningConnector.hideLoading();
            }
        });
    }

    void findInOrderDetails(int orderId) {
        // No loading is shown here, and failure is empty, so the connector hears nothing when this
        // request fails.
        ApiUtils.getInstance().findInOrderDetails(GMEApp.token, GMEApp.appkey, String.valueOf(orderId), new OkGoCallBack() {
            @Override
            protected void succeed(String json) {
                RunningDetailBean runningDetailBean = GsonUtil.parseJson(json, RunningDetailBean.class);
                runningConnector.findInOrderDetails(runningDetailBean);
            }

            @Override
            protected void failure(String json) {

            }
        });
    }


    void getShareContent(int id) {
        runningConnector.showLoading();
        ApiUtils.getInstance().getShareContent(GMEApp.token, GMEApp.appkey, String.valueOf(id), new OkGoCallBack() {
            @Override
            protected void succeed(String json) {
                runningConnector.hideLoading();
                // The response body is parsed as EmptyBean and passed to the connector unchanged.
                EmptyBean emptyBean = GsonUtil.parseJson(json, EmptyBean.class);
                runningConnector.getShareContent(emptyBean);
            }

            @Override
            protected void failure(String json) {
                runningConnector.hideLoading();
            }
        });
    }
}
