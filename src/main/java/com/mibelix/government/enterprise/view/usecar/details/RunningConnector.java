/*
 * Callbacks through which RunningPresenter hands the parsed trip detail, in-order detail and
 * share-content responses back to its view.
 */
package com.mibelix.government.enterprise.view.usecar.details;

import com.mibelix.government.enterprise.base.BaseConnector;
import com.mibelix.government.enterprise.base.EmptyBean;
import com.mibelix.government.enterprise.view.route.RouteDetailBean;

/**
 * 行程detail
 */
public interface RunningConnector extends BaseConnector {
    void getRunningDetail(RouteDetailBean bean);

    void findInOrderDetails(RunningDetailBean bean);

    void getShareContent(EmptyBean bean);
}
