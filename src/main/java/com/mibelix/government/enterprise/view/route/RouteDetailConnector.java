/*
 * Callback contract that lets RouteDetailPresenter hand each parsed server reply back to the
 * screen, one method per request, on top of the showLoading and hideLoading methods inherited from
 * BaseConnector.
 */
package com.mibelix.government.enterprise.view.route;

import com.mibelix.government.enterprise.base.BaseConnector;
import com.mibelix.government.enterprise.base.EmptyNorBean;
import com.mibelix.government.enterprise.view.work.WorkUserMessageBean;

public interface RouteDetailConnector extends BaseConnector {
    void getRouteDetail(RouteDetailBean routeDetailBean);

    void getUserMessage(WorkUserMessageBean workUserMessageBean);

    void wxPay(WxPayBean wxPayBean);

    void aliPay(AliPayBean aliPayBean);

    void enterprisePay(EmptyNorBean emptyNorBean);

    void uploadReviewNew(EmptyNorBean emptyNorBean);
}
