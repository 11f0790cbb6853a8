/*
 * Callback through which the place search presenter delivers a parsed search reply to its screen.
 */
package com.mibelix.government.enterprise.view.usecar.choicesite;

import com.mibelix.government.enterprise.base.BaseConnector;

public interface ChoiceConnector extends BaseConnector{
    void searchInCity(ChoiceSiteBean choiceSiteBean);
}
