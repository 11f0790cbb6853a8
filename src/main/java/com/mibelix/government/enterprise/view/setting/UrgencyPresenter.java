/*
 * Wraps four emergency-contact API calls for a view that implements UrgencyConnector. Each method
 * shows loading and calls the ApiUtils singleton with GMEApp.token and GMEApp.appkey. On success
 * it hides loading, parses the JSON with GsonUtil and passes the result to the matching connector
 * method. On failure it only hides loading, so the view gets no result callback. Only
 * getUrgencyList drops a null parse result; the other three pass the result on as parsed.
 */
package com.mibelix.government.enterprise.view.setting;

import com.mibelix.government.enterprise.GMEApp;
import com.mibelix.government.enterprise.api.ApiUtils;
import com.mibelix.government.enterprise.base.EmptyBean;
import com.mibelix.government.enterprise.util.GsonUtil;
import com.mibelix.government.enterprise.widget.OkGoCallBack;

public class UrgencyPresenter {
    /**
     * The view that receives results, set once in the constructor.
     */
    private UrgencyConnector urgencyConnector;

    public UrgencyPresenter(UrgencyConnector urgencyConnector) {
        this.urgencyConnector = urgencyConnector;
    }

    public void getUrgencyList() {
        // Loading is shown before the request, and both the success and failure callbacks hide it,
        // so the indicator clears either way.
        urgencyConnector.showLoading();
        ApiUtils.getInstance().getUrgency(GMEApp.token, GMEApp.appkey, new OkGoCallBack() {
            @Override
            protected void succeed(String json) {
                urgencyConnector.hideLoading();
                UrgencyBean urgencyBean = GsonUtil.parseJson(json, UrgencyBean.class);
                // If parsing returns null, the view is not called at all.
                if (urgencyBean != null) {
                    urgencyConnector.getUrgencyList(urgencyBean);
                }
            }

            @Override
            protected void failure(String json) {
                urgencyConnector.hideLoading();
            }
        });
    }

    /**
     * 新增紧急联系人
     *
     * @param id
     * @param name
     * @param phone
     * @param shareRoute
     * @param shareStartTime
     * @param shareEndTime
     */
    public void insertUrgency(String id, String name, String phone, String shareRoute, String shareStartTime, String shareEndTime) {
        urgencyConnector.showLoading();
        // All six values are forwarded in order as strings; callers choose shareRoute and the
        // start and end values.
        ApiUtils.getInstance().insertUrgency(GMEApp.token, GMEApp.appkey, id, name, phone, shareRoute, shareStartTime, shareEndTime, new OkGoCallBack() {
            @Override
            protected void succeed(String json) {
                urgencyConnector.hideLoading();
                EmptyBean emptyBean = GsonUtil.parseJson(json, EmptyBean.class);
                // The parsed bean is passed on without a null check.
                urgencyConnector.insertUrgency(emptyBean);
            }

            @Override
            protected void failure(String json) {
                urgencyConnector.hideLoading();
            }
        });
    }


    public void updateConcats(String id, String name, String phone) {
        urgencyConnector.showLoading();
        // Changes only the name and phone of the contact with this id; no share fields are sent.
        ApiUtils.getInstance().updateConcats(GMEApp.token, GMEApp.appkey, id, name, phone, new OkGoCallBack() {
            @Override
            protected void succeed(String json) {
                urgencyConnector.hideLoading();
                EmptyBean emptyBean = GsonUtil.parseJson(json, EmptyBean.class);
                urgencyConnector.updateConcats(emptyBean);
            }

            @Override
            protected void failure(String json) {
                urgencyConnector.hideLoading();
            }
        });
    }



    public void deleteConcats(String id) {
        urgencyConnector.showLoading();
        // Removes the contact by id, and the reply arrives in the connector's deleteConcats.
        ApiUtils.getInstance().deleteConcats(GMEApp.token, GMEApp.appkey, id, new OkGoCallBack() {
            @Override
            protected void succeed(String json) {
                urgencyConnector.hideLoading();
                EmptyBean emptyBean = GsonUtil.parseJson(json, EmptyBean.class);
                urgencyConnector.deleteConcats(emptyBean);
            }

            @Override
            protected void failure(String json) {
                urgencyConnector.hideLoading();
            }
        });
    }
}
