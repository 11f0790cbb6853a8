/*
 * Sends approval requests through ApiUtils with the app's stored token and app key, parses each
 * JSON reply with GsonUtil and passes the result to the connector it was built with. The three
 * action calls show the connector's loading state before the request. They hide it on both success
 * and failure, before delivering any result. The list call shows no loading state and ignores
 * failures.
 */
package com.mibelix.government.enterprise.view.approve;

import com.mibelix.government.enterprise.GMEApp;
import com.mibelix.government.enterprise.api.ApiUtils;
import com.mibelix.government.enterprise.base.EmptyBean;
import com.mibelix.government.enterprise.util.GsonUtil;
import com.mibelix.government.enterprise.widget.OkGoCallBack;

class ApproveListPresenter {
    private ApproveListConnector approveListConnector;

    ApproveListPresenter(ApproveListConnector approveListConnector) {
        this.approveListConnector = approveListConnector;
    }

    /**
     * Requests the given page at a fixed size of 10 items, with the page number sent as a string.
     */
    void approvalList(int page) {
        ApiUtils.getInstance().approvalList(GMEApp.token, GMEApp.appkey, String.valueOf(page), "10", new OkGoCallBack() {
            @Override
            protected void succeed(String info) {
                approveListConnector.approvalList(GsonUtil.parseJson(info, ApproveListBean.class));
            }

            @Override
            protected void failure(String info) {

            }
        });
    }

    void approval(String id) {
        approveListConnector.showLoading();
        ApiUtils.getInstance().approval(GMEApp.token, GMEApp.appkey, id, new OkGoCallBack() {
            @Override
            protected void succeed(String info) {
                approveListConnector.hideLoading();
                approveListConnector.approval(GsonUtil.parseJson(info, EmptyBean.class));
            }

            @Override
            protected void failure(String info) {
                approveListConnector.hideLoading();
            }
        });
    }

    /**
     * Forwards the record id with the current grade and the chosen next approver's id, name and
     * phone, all passed through as strings.
     */
    void nextApproval(String id, String nowGrade, String choiceId, String choiceName, String choicePhone) {
        approveListConnector.showLoading();
        ApiUtils.getInstance().nextApproval(GMEApp.token, GMEApp.appkey, id, nowGrade, choiceId, choiceName, choicePhone, new OkGoCallBack() {
            @Override
            protected void succeed(String info) {
                approveListConnector.hideLoading();
                approveListConnector.nextApproval(GsonUtil.parseJson(info, EmptyBean.class));
            }

            @Override
            protected void failure(String info) {
                approveListConnector.hideLoading();
            }
        });
    }

    /**
     * Sends the rejection reason with the record id, and the reply is parsed only into an
     * EmptyBean.
     */
    void retreat(String id, String reason) {
        approveListConnector.showLoading();
        ApiUtils.getInstance().retreat(GMEApp.token, GMEApp.appkey, id, reason, new OkGoCallBack() {
            @Override
            protected void succeed(String info) {
                approveListConnector.hideLoading();
                approveListConnector.retreat(GsonUtil.parseJson(info, EmptyBean.class));
            }

            @Override
            protected void failure(String info) {
                approveListConnector.hideLoading();
            }
        });
    }
}
