/*
 * Callbacks the presenter uses to hand parsed order and alarm-note replies back to the screen.
 */
package com.mibelix.government.enterprise.view.security;

import com.mibelix.government.enterprise.base.BaseConnector;
import com.mibelix.government.enterprise.base.EmptyBean;

public interface KeyAlarmConnector extends BaseConnector{
    void getOrderInfo(OrderInfoBean orderInfoBean);

    void sendAlarmNote(EmptyBean emptyBean);
}
