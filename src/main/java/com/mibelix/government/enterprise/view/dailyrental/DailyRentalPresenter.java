/*
 * Runs the three server requests for a daily-rental order on behalf of the connector it was given.
 * Each request calls showLoading, then calls ApiUtils with the global token and appkey plus the
 * id. On success it hides loading, parses the JSON with GsonUtil into a bean and hands that bean
 * to the matching connector method. On failure it only hides loading, so the view gets no callback
 * and shows no message.
 */
package com.mibelix.government.enterprise.view.dailyrental;

import com.mibelix.government.enterprise.GMEApp;
import com.mibelix.government.enterprise.api.ApiUtils;
import com.mibelix.government.enterprise.base.EmptyBean;
import com.mibelix.government.enterprise.util.GsonUtil;
import com.mibelix.government.enterprise.widget.OkGoCallBack;

class DailyRentalPresenter {
    private DailyRentalConnector dailyRentalConnector;

    DailyRentalPresenter(DailyRentalConnector dailyRentalConnector) {
        this.dailyRentalConnector = dailyRentalConnector;
    }

    /**
     * Parses the reply as a DailyRentalBean. The view decides what to show from its code and data.
     */
    void queryRizu(String id) {
        dailyRentalConnector.showLoading();
        ApiUtils.getInstance().queryRizu(GMEApp.token, GMEApp.appkey, id, new OkGoCallBack() {
            @Override
            protected void succeed(String json) {
                // Loading is hidden before the view callback runs, so the indicator is gone even
                // when the callback finishes the activity.
                dailyRentalConnector.hideLoading();
                DailyRentalBean dailyRentalBean = GsonUtil.parseJson(json, DailyRentalBean.class);
                dailyRentalConnector.queryRizu(dailyRentalBean);
            }

            @Override
            protected void failure(String json) {
                // No view callback runs on failure, so the screen keeps whatever it showed before.
                dailyRentalConnector.hideLoading();
            }
        });
    }

    /**
     * The reply is parsed as an EmptyBean, because the view only needs its code and message.
     */
    void deleteApply(String id) {
        dailyRentalConnector.showLoading();

        ApiUtils.getInstance().deleteApply(GMEApp.token, GMEApp.appkey, id, new OkGoCallBack() {
            @Override
            protected void succeed(String json) {
                dailyRentalConnector.hideLoading();
                EmptyBean emptyBean = GsonUtil.parseJson(json, EmptyBean.class);
                dailyRentalConnector.deleteApply(emptyBean);
            }

            @Override
            protected void failure(String json) {
                dailyRentalConnector.hideLoading();
            }
        });
    }

    /**
     * The reply's data holds the share text. The view stores it and opens the share sheet from it.
     */
    void getShareContent(String orderId) {
        dailyRentalConnector.showLoading();
        ApiUtils.getInstance().getShareContent(GMEApp.token, GMEApp.appkey, orderId, new OkGoCallBack() {
            @Override
            protected void succeed(String json) {
                dailyRentalConnector.hideLoading();
                EmptyBean emptyBean = GsonUtil.parseJson(json, EmptyBean.class);
                dailyRentalConnector.getShareContent(emptyBean);
            }

            @Override
            protected void failure(String json) {
                dailyRentalConnector.hideLoading();
            }
        });
    }
}
