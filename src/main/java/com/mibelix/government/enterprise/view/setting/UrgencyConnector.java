/*
 * Callbacks through which UrgencyPresenter hands parsed server replies back to its view, alongside
 * BaseConnector's loading methods.
 */
package com.mibelix.government.enterprise.view.setting;

import com.mibelix.government.enterprise.base.BaseConnector;
import com.mibelix.government.enterprise.base.EmptyBean;

public interface UrgencyConnector extends BaseConnector {
    void getUrgencyList(UrgencyBean urgencyBean);

    void insertUrgency(EmptyBean emptyBean);

    void updateConcats(EmptyBean emptyBean);

    void deleteConcats(EmptyBean emptyBean);
}
