/*
 * Requests one page of trips with the app's token and appkey and forwards the parsed JSON to the
 * connector on success. showLoading runs before each request and hideLoading runs on both
 * outcomes. A failure delivers nothing to getRouteList.
 */
package com.mibelix.government.enterprise.view.route;

import com.mibelix.government.enterprise.GMEApp;
import com.mibelix.government.enterprise.api.ApiUtils;
import com.mibelix.government.enterprise.util.GsonUtil;
import com.mibelix.government.enterprise.widget.OkGoCallBack;

class RouteListPresenter {
    private RouteListConnector routeListConnector;

    RouteListPresenter(RouteListConnector routeListConnector) {
        this.routeListConnector = routeListConnector;
    }
    void getRouteList(int page) {
        routeListConnector.showLoading();
        // The page size "10" must match the 10 that RouteListActivity compares against when it
        // sets isLoadMore.
        ApiUtils.getInstance().getRouteList(GMEApp.token, GMEApp.appkey, String.valueOf(page), "10",new OkGoCallBack() {
            @Override
            protected void succeed(String json) {
                routeListConnector.hideLoading();

                routeListConnector.getRouteList(GsonUtil.parseJson(json,RouteListBean.class));
            }

            @Override
            protected void failure(String json) {
                routeListConnector.hideLoading();

            }
        });

    }
}
