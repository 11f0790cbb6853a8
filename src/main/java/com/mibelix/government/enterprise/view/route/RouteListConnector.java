/*
 * The presenter uses this callback to hand a parsed page of trips back to the view.
 */
package com.mibelix.government.enterprise.view.route;

import com.mibelix.government.enterprise.base.BaseConnector;

public interface RouteListConnector extends BaseConnector{
    void getRouteList(RouteListBean routeListBean);
}
