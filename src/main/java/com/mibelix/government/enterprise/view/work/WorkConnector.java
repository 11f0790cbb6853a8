/*
 * Callbacks that the work screen's presenter uses to return parsed server replies to the view, one
 * for each request. The loading indicator methods it calls come from BaseConnector.
 */
package com.mibelix.government.enterprise.view.work;

import com.mibelix.government.enterprise.base.BaseConnector;
import com.mibelix.government.enterprise.base.EmptyBean;

public interface WorkConnector extends BaseConnector {
    /**
     * Receives only non-null beans. The other callbacks get the parse result unchecked, which may
     * be null.
     */
    void getUserMessage(WorkUserMessageBean workUserMessageBean);

    void getCompanyMessage(WorkCompanyMessageBean workCompanyMessageBean);

    void getUpdataVersion(UpdataBean updataBean);

    void getRuleIndex(WorkRuleBean workRuleBean);

    void getNotificationIndex(WorkNotificationBean workNotificationBean);

    void getApprovalIndex(WorkApprovalBean workApprovalBean);

    void queryPassApproval(WorkPassApprovalBean workPassApprovalBean);

    /**
     * Called with the reply to a delete request, after the loading indicator has been hidden.
     */
    void deleteNotificationIndex(EmptyBean emptyBean);
}
