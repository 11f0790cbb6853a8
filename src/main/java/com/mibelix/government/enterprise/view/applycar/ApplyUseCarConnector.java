/*
 * Callback through which ApplyUseCarPresenter returns the parsed server reply to a submitted
 * application.
 */
package com.mibelix.government.enterprise.view.applycar;

import com.mibelix.government.enterprise.base.BaseConnector;
import com.mibelix.government.enterprise.base.EmptyBean;

public interface ApplyUseCarConnector extends BaseConnector {
    void deliverApply(EmptyBean emptyBean);
}
