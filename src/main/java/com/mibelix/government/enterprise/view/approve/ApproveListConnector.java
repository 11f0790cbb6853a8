/*
 * Callbacks a view implements to receive the parsed approval list and the results of approve,
 * forward and reject requests.
 */
package com.mibelix.government.enterprise.view.approve;

import com.mibelix.government.enterprise.base.BaseConnector;
import com.mibelix.government.enterprise.base.EmptyBean;

public interface ApproveListConnector extends BaseConnector {
    void approvalList(ApproveListBean approveListBean);

    void approval(EmptyBean emptyBean);

    void nextApproval(EmptyBean emptyBean);

    void retreat(EmptyBean emptyBean);
}
