/*
 * Fetches one page of applications using the app-wide token and appkey. The parsed reply, or a
 * failure call, goes to the connector it was built with.
 */
package com.mibelix.government.enterprise.view.apply;

import com.mibelix.government.enterprise.GMEApp;
import com.mibelix.government.enterprise.api.ApiUtils;
import com.mibelix.government.enterprise.util.GsonUtil;
import com.mibelix.government.enterprise.widget.OkGoCallBack;

class ApplyForListPresenter {

    private ApplyForListConnector applyForListConnector;

    ApplyForListPresenter(ApplyForListConnector applyForListConnector) {
        this.applyForListConnector = applyForListConnector;
    }

    void applyList(int page) {

        // The page size "10" must stay equal to the 10 in the activity's page * 10 < total check,
        // or pages would be skipped or requested beyond the end.
        ApiUtils.getInstance().applyList(GMEApp.token, GMEApp.appkey, String.valueOf(page), "10", new OkGoCallBack() {
            @Override
            protected void succeed(String data) {

                // The body is parsed straight into ApplyForListBean, and its code is checked only
                // by the activity.
                applyForListConnector.applyList(GsonUtil.parseJson(data, ApplyForListBean.class));
            }

            // The view is told, so its spinner stops.
            @Override
            protected void failure(String data) {
                applyForListConnector.applyListFailure();
            }
        });


    }


}
