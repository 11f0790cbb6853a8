/*
 * Fetches the destination list with the app token and key, showing the view's loading state for
 * the length of the request, and hands the parsed response to the view. On failure only the
 * loading state is cleared. The view gets no callback then, so its fields keep their old values
 * and no message appears.
 */
package com.mibelix.government.enterprise.view.setting;

import com.mibelix.government.enterprise.GMEApp;
import com.mibelix.government.enterprise.api.ApiUtils;
import com.mibelix.government.enterprise.util.GsonUtil;
import com.mibelix.government.enterprise.widget.OkGoCallBack;

class DestinationPresenter {

    private DestinationConnector destinationConnector;

    DestinationPresenter(DestinationConnector destinationConnector) {
        this.destinationConnector = destinationConnector;
    }

    void getDestinationList() {
        destinationConnector.showLoading();
        ApiUtils.getInstance().getDestination(GMEApp.token, GMEApp.appkey, new OkGoCallBack() {
            @Override
            protected void succeed(String result) {
                destinationConnector.hideLoading();
                DestinationBean destinationBean = GsonUtil.parseJson(result, DestinationBean.class);
                destinationConnector.getDestinationList(destinationBean);
            }

            @Override
            protected void failure(String result) {
                destinationConnector.hideLoading();
            }
        });
    }
}
