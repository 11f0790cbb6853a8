/*
 * Builds the work-screen RecyclerView adapter by registering three row delegates; the library asks
 * each delegate's isForViewType per item, and isTypes() values 0, 2 and 1 each match one delegate.
 */
package com.mibelix.government.enterprise.view.work.adapter;

import android.content.Context;

import com.mibelix.government.enterprise.view.work.WorkNotificationBean;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.List;

public class WorkListAdapterForRv extends MultiItemTypeAdapter<WorkNotificationBean.DataBean> {
    public WorkListAdapterForRv(Context context, List<WorkNotificationBean.DataBean> datas) {
        super(context, datas);
        addItemViewDelegate(new ApprovalDelagate(context));
        addItemViewDelegate(new WorkNotifacationItemDelagate(context));
        addItemViewDelegate(new PassApprovalDelagate(context));
    }
}
