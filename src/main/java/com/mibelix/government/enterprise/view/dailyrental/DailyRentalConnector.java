/*
 * Callbacks the presenter calls with parsed server responses for the order query, cancellation and
 * share text. The loading hooks come from BaseConnector.
 */
package com.mibelix.government.enterprise.view.dailyrental;

import com.mibelix.government.enterprise.base.BaseConnector;
import com.mibelix.government.enterprise.base.EmptyBean;

public interface DailyRentalConnector extends BaseConnector {
    void queryRizu(DailyRentalBean dailyRentalBean);

    void deleteApply(EmptyBean emptyBean);
    void getShareContent(EmptyBean emptyBean);
}
