/*
 * View callbacks for the parsed save results, one for a new entry and one for an edited entry.
 */
package com.mibelix.government.enterprise.view.setting;

import com.mibelix.government.enterprise.base.BaseConnector;
import com.mibelix.government.enterprise.base.EmptyBean;

public interface UpdataDestinationConnector extends BaseConnector {
    void insertAddress(EmptyBean emptyBean);

    void updateAddress(EmptyBean emptyBean);
}
