/*
 * View callback that receives the parsed destination list from DestinationPresenter.
 */
package com.mibelix.government.enterprise.view.setting;

import com.mibelix.government.enterprise.base.BaseConnector;

public interface DestinationConnector extends BaseConnector {

    void getDestinationList(DestinationBean destinationBean);
}
