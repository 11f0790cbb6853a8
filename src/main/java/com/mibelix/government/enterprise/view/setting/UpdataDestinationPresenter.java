/*
 * Sends a destination save to the server with the app token and key, either as a new entry or as
 * an update of an existing id. Each call shows the view's loading state first and clears it in
 * both the success and failure callbacks. Only success parses the reply into an EmptyBean and
 * passes it to the matching view method. A failed request therefore leaves the screen open with no
 * message.
 */
package com.mibelix.government.enterprise.view.setting;

import com.mibelix.government.enterprise.GMEApp;
import com.mibelix.government.enterprise.api.ApiUtils;
import com.mibelix.government.enterprise.base.EmptyBean;
import com.mibelix.government.enterprise.util.GsonUtil;
import com.mibelix.government.enterprise.widget.OkGoCallBack;

class UpdataDestinationPresenter {

    private UpdataDestinationConnector updataDestinationConnector;

    UpdataDestinationPresenter(UpdataDestinationConnector updataDestinationConnector) {
        this.updataDestinationConnector = updataDestinationConnector;
    }

    void insertAddress(String address, String type, String lng, String lat) {
        updataDestinationConnector.showLoading();
        ApiUtils.getInstance().insertAddress(GMEApp.token, GMEApp.appkey, address, type, lng, lat, new OkGoCallBack() {
            @Override
            protected void succeed(String result) {
                updataDestinationConnector.hideLoading();
                EmptyBean emptyBean = GsonUtil.parseJson(result, EmptyBean.class);
                updataDestinationConnector.insertAddress(emptyBean);
            }

            @Override
            protected void failure(String result) {
                updataDestinationConnector.hideLoading();
            }
        });
    }

    void updateAddress(String address, String type, String lng, String lat, String id) {
        updataDestinationConnector.showLoading();
        // Same request as insertAddress, plus the id of the entry being changed.
        ApiUtils.getInstance().updateAddress(GMEApp.token, GMEApp.appkey, address, type, lng, lat, id, new OkGoCallBack() {
            @Override
            protected void succeed(String result) {
                updataDestinationConnector.hideLoading();
                EmptyBean emptyBean = GsonUtil.parseJson(result, EmptyBean.class);
                updataDestinationConnector.updateAddress(emptyBean);
            }

            @Override
            protected void failure(String result) {
                updataDestinationConnector.hideLoading();
            }
        });
    }
}
