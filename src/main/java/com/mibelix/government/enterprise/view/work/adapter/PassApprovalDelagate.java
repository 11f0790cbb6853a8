/*
 * Binds work-list rows whose isTypes() is 1, which show an approved application: its rule name, a
 * kind label, and the start time with an optional usage limit. getApplyType() decides both what
 * convert writes and which screen a tap opens. Value 0 leads to the car-use screen and any other
 * value to the daily-rental screen, and each is given the item's approval id.
 */
package com.mibelix.government.enterprise.view.work.adapter;

import android.content.Context;
import android.util.Log;
import android.view.View;

import com.mibelix.government.enterprise.R;
import com.mibelix.government.enterprise.util.TimeUtil;
import com.mibelix.government.enterprise.view.dailyrental.DailyRentalActivity;
import com.mibelix.government.enterprise.view.usecar.UseCarActivity;
import com.mibelix.government.enterprise.view.work.WorkNotificationBean;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

public class PassApprovalDelagate implements ItemViewDelegate<WorkNotificationBean.DataBean> {

    private Context context;

    public PassApprovalDelagate(Context _context){
        this.context=_context;
    }
    @Override
    public int getItemViewLayoutId() {
        return R.layout.layout_work_item_thirdly;
    }

    @Override
    public boolean isForViewType(WorkNotificationBean.DataBean item, int position) {
        return item.isTypes()==1;
    }

    @Override
    public void convert(ViewHolder holder, WorkNotificationBean.DataBean dataBean, int position) {
        holder.setText(R.id.work_item_thirdly_title,dataBean.getRuleName());
        // For applyType 0, countType 0 shows the formatted start time plus a fixed unlimited
        // marker; otherwise the approval count is appended, so an approvalcount of 5 gives the
        // time followed by " | 5次". Other apply types show the time alone.
        if (dataBean.getApplyType()==0){
            holder.setText(R.id.work_item_thirdly_type,"审批车");
            if (dataBean.getCountType()==0){
                holder.setText(R.id.work_item_thirdly_content, TimeUtil.getTimeStrFroApply(dataBean.getStartTime())+" | 不限");
            }else {
                Log.e("xi", "convert: "+dataBean.getCount() );
                holder.setText(R.id.work_item_thirdly_content, TimeUtil.getTimeStrFroApply(dataBean.getStartTime())+" | "+dataBean.getApprovalcount()+"次");
            }
        }else {
            holder.setText(R.id.work_item_thirdly_type,"日租车");
            holder.setText(R.id.work_item_thirdly_content, TimeUtil.getTimeStrFroApply(dataBean.getStartTime()));
        }
        // The listener is set again on every bind because view holders are recycled; it captures
        // this dataBean, so a tap acts on the item the row currently shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //applyType  0用车      1日租
                if (dataBean.getApplyType()==0){
                    UseCarActivity.startToUseCar(context,"1",dataBean.getApprovalstrId());
                }else {
                    DailyRentalActivity.startToDailyRental(context,dataBean.getApprovalstrId());
                }
            }
        });
    }
}
