/*
 * Sends the emergency-contact requests through ApiUtils with the app's token and key, parses each
 * JSON reply with GsonUtil and passes the bean to the connector. Listing and deleting show a
 * loading indicator and hide it on both success and failure. The two update calls show no
 * indicator and ignore failure. Server-side errors reach the screen only as the code in a parsed
 * bean.
 */
package com.mibelix.government.enterprise.view.security;

import com.mibelix.government.enterprise.GMEApp;
import com.mibelix.government.enterprise.api.ApiUtils;
import com.mibelix.government.enterprise.base.EmptyBean;
import com.mibelix.government.enterprise.util.GsonUtil;
import com.mibelix.government.enterprise.view.setting.UrgencyBean;
import com.mibelix.government.enterprise.widget.OkGoCallBack;

public class EditUrgencyPresenter {
    private EditUrgencyConnector editUrgencyConnector;

    public EditUrgencyPresenter(EditUrgencyConnector editUrgencyConnector) {
        this.editUrgencyConnector = editUrgencyConnector;
    }

    /**
     * The bean reaches the screen only if parsing produced one; otherwise only the indicator is
     * hidden.
     */
    public void getUrgencyList() {
        editUrgencyConnector.showLoading();
        ApiUtils.getInstance().getUrgency(GMEApp.token, GMEApp.appkey, new OkGoCallBack() {
            @Override
            protected void succeed(String json) {
                editUrgencyConnector.hideLoading();
                UrgencyBean urgencyBean = GsonUtil.parseJson(json, UrgencyBean.class);
                if (urgencyBean != null) {
                    editUrgencyConnector.getUrgencyList(urgencyBean);
                }
            }

            @Override
            protected void failure(String json) {
                editUrgencyConnector.hideLoading();
            }
        });
    }

    /**
     * id is the contact's string id; the screen refetches the list itself after a successful
     * reply.
     */
    public void deleteConcats(String id) {
        editUrgencyConnector.showLoading();
        ApiUtils.getInstance().deleteConcats(GMEApp.token, GMEApp.appkey, id, new OkGoCallBack() {
            @Override
            protected void succeed(String json) {
                editUrgencyConnector.hideLoading();
                EmptyBean emptyBean = GsonUtil.parseJson(json, EmptyBean.class);
                editUrgencyConnector.deleteConcats(emptyBean);
            }

            @Override
            protected void failure(String json) {
                editUrgencyConnector.hideLoading();
            }
        });
    }

    /**
     * shareStatus is "1" to share with this contact and "0" to stop.
     */
    public void updateShareStatus(String id, String shareStatus) {
        ApiUtils.getInstance().updateShareStatus(GMEApp.token, GMEApp.appkey, id,
                shareStatus, new OkGoCallBack() {
            @Override
            protected void succeed(String json) {
                EmptyBean emptyBean = GsonUtil.parseJson(json, EmptyBean.class);
                editUrgencyConnector.updateShareStatus(emptyBean);
            }

            @Override
            protected void failure(String json) {

            }
        });
    }

    /**
     * shareRoute is "1" or "0", and the times pass through as given, either hour indices such as
     * "8" or the fixed "5.00" and "22.00".
     */
    public void updatePassengerStatus(String shareRoute, String shareStartTime, String shareEndTime) {
        ApiUtils.getInstance().updatePassengerStatus(GMEApp.token, GMEApp.appkey, shareRoute,
                shareStartTime, shareEndTime, new OkGoCallBack() {
            @Override
            protected void succeed(String json) {
                EmptyBean emptyBean = GsonUtil.parseJson(json, EmptyBean.class);
                editUrgencyConnector.updatePassengerStatus(emptyBean);
            }

            @Override
            protected void failure(String json) {

            }
        });
    }
}
