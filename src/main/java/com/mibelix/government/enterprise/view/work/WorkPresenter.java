/*
 * Sends the work screen's server requests and passes each parsed reply to the WorkConnector view.
 * Each request runs asynchronously through an OkGoCallBack, parses the JSON body with GsonUtil
 * into the matching bean, and passes it to the connector method of the same name. All requests
 * except the version check send the app-wide token and appkey held on GMEApp. Failures are ignored
 * except in deleteNotificationIndex, which matches showLoading with hideLoading on both outcomes.
 */
package com.mibelix.government.enterprise.view.work;

import com.mibelix.government.enterprise.GMEApp;
import com.mibelix.government.enterprise.api.ApiUtils;
import com.mibelix.government.enterprise.base.EmptyBean;
import com.mibelix.government.enterprise.util.GsonUtil;
import com.mibelix.government.enterprise.widget.OkGoCallBack;

public class WorkPresenter {

    /**
     * The view that receives every result. The presenter keeps this reference for its whole
     * lifetime.
     */
    private WorkConnector workConnector;

    public WorkPresenter(WorkConnector workConnector) {
        this.workConnector = workConnector;
    }

    void getUserMessage() {
        ApiUtils.getInstance().getUserMessage(GMEApp.token, GMEApp.appkey, new OkGoCallBack() {
            @Override
            protected void succeed(String json) {
                // Only this request skips delivery when parsing gives null. The others pass on
                // whatever parseJson returns.
                WorkUserMessageBean workUserMessageBean = GsonUtil.parseJson(json, WorkUserMessageBean.class);
                if (workUserMessageBean != null) {
                    workConnector.getUserMessage(workUserMessageBean);
                }
            }

            @Override
            protected void failure(String json) {

            }


        });
    }

    /**
     * 获取公司基本信息
     */
    void getCompanyMessage() {
        ApiUtils.getInstance().getCompanyMessage(GMEApp.token, GMEApp.appkey, new OkGoCallBack() {
            @Override
            protected void succeed(String json) {
                WorkCompanyMessageBean workCompanyMessageBean = GsonUtil.parseJson(json, WorkCompanyMessageBean.class);
                workConnector.getCompanyMessage(workCompanyMessageBean);
            }

            @Override
            protected void failure(String json) {

            }
        });
    }

    /**
     * 获取用车规则
     */
    void getRuleIndex() {
        ApiUtils.getInstance().getRuleIndex(GMEApp.token, GMEApp.appkey, new OkGoCallBack() {
            @Override
            protected void succeed(String json) {
                WorkRuleBean workRuleBean = GsonUtil.parseJson(json, WorkRuleBean.class);
                // The unchecked bean, possibly null, goes straight to the view.
                workConnector.getRuleIndex(workRuleBean);
            }

            @Override
            protected void failure(String json) {

            }
        });
    }

    /**
     * 获取个人通知列表
     */
    void getNotificationIndex() {
        ApiUtils.getInstance().getNotificationIndex(GMEApp.token, GMEApp.appkey, new OkGoCallBack() {
            @Override
            protected void succeed(String json) {
                WorkNotificationBean workNotificationBean = GsonUtil.parseJson(json, WorkNotificationBean.class);
                workConnector.getNotificationIndex(workNotificationBean);
            }

            @Override
            protected void failure(String json) {

            }
        });
    }

    /**
     * 获取个人审批列表
     */
    void getApprovalIndex() {
        ApiUtils.getInstance().getApprovalIndex(GMEApp.token, GMEApp.appkey, new OkGoCallBack() {
            @Override
            protected void succeed(String json) {
                WorkApprovalBean workApprovalBean = GsonUtil.parseJson(json, WorkApprovalBean.class);
                workConnector.getApprovalIndex(workApprovalBean);
            }

            @Override
            protected void failure(String json) {

            }
        });
    }

    /**
     * 获取通过审批列表
     */
    void queryPassApproval() {
        ApiUtils.getInstance().queryPassApproval(GMEApp.token, GMEApp.appkey, new OkGoCallBack() {
            @Override
            protected void succeed(String json) {
                WorkPassApprovalBean workPassApprovalBean = GsonUtil.parseJson(json, WorkPassApprovalBean.class);
                workConnector.queryPassApproval(workPassApprovalBean);
            }

            @Override
            protected void failure(String json) {

            }
        });
    }

    /**
     * Unlike the other requests, this one is public. It shows the loading indicator before sending
     * the id of the notification to delete.
     */
    public void deleteNotificationIndex(String id) {
        workConnector.showLoading();
        ApiUtils.getInstance().deleteNotificationIndex(GMEApp.token, GMEApp.appkey, id, new OkGoCallBack() {
            @Override
            protected void succeed(String json) {
                // The indicator is hidden first on both paths, so each showLoading is matched by
                // exactly one hideLoading.
                workConnector.hideLoading();
                EmptyBean emptyBean = GsonUtil.parseJson(json, EmptyBean.class);
                workConnector.deleteNotificationIndex(emptyBean);
            }

            @Override
            protected void failure(String json) {
                // Hides the indicator even though the failure reaches the view no other way.
                workConnector.hideLoading();
            }
        });
    }

    /**
     * Sends the current build number with a fixed client string, and no token or appkey.
     */
    void getUpdataVersion(int buildVersion) {
        ApiUtils.getInstance().getUpdata("enandroidcustomer", buildVersion, new OkGoCallBack() {
            @Override
            protected void succeed(String json) {
                UpdataBean updataBean = GsonUtil.parseJson(json, UpdataBean.class);
                // The view decides whether an update is needed from the returned bean.
                workConnector.getUpdataVersion(updataBean);
            }

            @Override
            protected void failure(String json) {

            }
        });
    }
}
