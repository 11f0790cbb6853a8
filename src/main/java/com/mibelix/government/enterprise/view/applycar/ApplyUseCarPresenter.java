/*
 * Sends one vehicle-use application through ApiUtils and reports back to the ApplyUseCarConnector
 * given at construction. The session token and app key come from GMEApp, and the loading indicator
 * is shown before the request and hidden on both success and failure.
 */
package com.mibelix.government.enterprise.view.applycar;

import com.mibelix.government.enterprise.GMEApp;
import com.mibelix.government.enterprise.api.ApiUtils;
import com.mibelix.government.enterprise.base.EmptyBean;
import com.mibelix.government.enterprise.util.GsonUtil;
import com.mibelix.government.enterprise.widget.OkGoCallBack;

class ApplyUseCarPresenter {
    private ApplyUseCarConnector applyUseCarConnector;

    ApplyUseCarPresenter(ApplyUseCarConnector applyUseCarConnector) {
        this.applyUseCarConnector = applyUseCarConnector;
    }

    /**
     * All thirteen values are passed on as received, in this order. Only a success response is
     * parsed into an EmptyBean and forwarded; on failure nothing is forwarded, so the screen's
     * confirmation dialog stays open.
     */
    void deliverApply(String ruleName, String ruleId, String applylCause, String approverId,
                      String startTime, String endTime, String count, String carType, String approverName,
                      String approverPhone, String applyType, String nextApproverGrade,String countType) {
        applyUseCarConnector.showLoading();
        ApiUtils.getInstance().deliverApply(GMEApp.token, GMEApp.appkey, ruleName,
                ruleId, applylCause, approverId, startTime, endTime, count, carType, approverName,
                approverPhone, applyType, nextApproverGrade,countType, new OkGoCallBack() {
                    @Override
                    protected void succeed(String json) {
                        applyUseCarConnector.hideLoading();
                        applyUseCarConnector.deliverApply(GsonUtil.parseJson(json, EmptyBean.class));
                    }

                    @Override
                    protected void failure(String json) {
                        applyUseCarConnector.hideLoading();
                    }
                });

    }
}
