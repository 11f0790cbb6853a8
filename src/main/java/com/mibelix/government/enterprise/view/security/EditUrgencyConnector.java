/*
 * Callbacks through which EditUrgencyPresenter hands each parsed server reply back to the screen,
 * one per request type.
 */
package com.mibelix.government.enterprise.view.security;

import com.mibelix.government.enterprise.base.BaseConnector;
import com.mibelix.government.enterprise.base.EmptyBean;
import com.mibelix.government.enterprise.view.setting.UrgencyBean;

public interface EditUrgencyConnector extends BaseConnector {
    void getUrgencyList(UrgencyBean urgencyBean);
    void deleteConcats(EmptyBean emptyBean);
    void updateShareStatus(EmptyBean emptyBean);
    void updatePassengerStatus(EmptyBean emptyBean);
}
