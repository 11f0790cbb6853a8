/*
 * Connects the detail screen to the network layer. Each method shows loading, sends a request
 * through ApiUtils with GMEApp.token and GMEApp.appkey, and on success parses the JSON body with
 * GsonUtil into a bean handed back to the connector. Failures only hide loading, so the connector
 * receives no result and no error message.
 */
package com.mibelix.government.enterprise.view.apply;

import com.mibelix.government.enterprise.GMEApp;
import com.mibelix.government.enterprise.api.ApiUtils;
import com.mibelix.government.enterprise.base.EmptyBean;
import com.mibelix.government.enterprise.util.GsonUtil;
import com.mibelix.government.enterprise.widget.OkGoCallBack;

/**
 * 功能描述：           申请详情业务逻辑
 */
class ApplyForDetailPresenter {

    private ApplyForDetailConnector applyForDetailConnector;

    /**
     * The connector is held for the presenter's whole life and is called from the request
     * callbacks.
     */
    ApplyForDetailPresenter(ApplyForDetailConnector applyForDetailConnector) {
        this.applyForDetailConnector = applyForDetailConnector;
    }

    /**
     * 申请详情
     */
    void applyDetail(String id) {
        applyForDetailConnector.showLoading();
        ApiUtils.getInstance().applyDetail(GMEApp.token, GMEApp.appkey, id, new OkGoCallBack() {
            @Override
            protected void succeed(String connent) {
                applyForDetailConnector.hideLoading();
                applyForDetailConnector.applyDetail(GsonUtil.parseJson(connent, ApplyForDetailBean.class));

            }

            @Override
            protected void failure(String json) {
                applyForDetailConnector.hideLoading();
            }
        });
    }

    /**
     * 取消申请
     */
    void deleteApply(String id) {
        applyForDetailConnector.showLoading();
        ApiUtils.getInstance().deleteApply(GMEApp.token, GMEApp.appkey, id,  new OkGoCallBack() {
            @Override
            protected void succeed(String connent) {
                applyForDetailConnector.hideLoading();
                // The parsed EmptyBean carries the code and message that the activity checks to
                // choose between finishing and showing an error.
                applyForDetailConnector.deleteApply(GsonUtil.parseJson(connent, EmptyBean.class));
            }

            @Override
            protected void failure(String json) {
                applyForDetailConnector.hideLoading();
            }
        });
    }
}
