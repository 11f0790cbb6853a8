package com.mibelix.government.enterprise.view.apply;

import com.mibelix.government.enterprise.base.BaseConnector;
import com.mibelix.government.enterprise.base.EmptyBean;

/**
 * 功能描述：           申请详情
 */
public interface ApplyForDetailConnector extends BaseConnector {
    /**
     * 申请详情
     */
    void applyDetail(ApplyForDetailBean applyForDetailBean);

    /**
     * 取消申请
     */
    void deleteApply(EmptyBean emptyBean);
}
