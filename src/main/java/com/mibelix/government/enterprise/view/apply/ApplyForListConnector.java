package com.mibelix.government.enterprise.view.apply;

import com.mibelix.government.enterprise.base.BaseConnector;

public interface ApplyForListConnector extends BaseConnector {

    /**
     * Called with every parsed response, whatever its code.
     */
    void applyList(ApplyForListBean applyForListBean);

    /**
     * The list request got no reply.
     */
    void applyListFailure();
}
