/*
 * Binds each approval record to a list row, showing the applicant, a coloured status label, the
 * rule, the cause, the allowed count and the validity dates. Pending records also get approve and
 * reject buttons. Button clicks do no network work here. They cast the context to
 * ApproveListActivity and call its pass, careOfPass or rejectd methods, so the adapter must be
 * built with that activity as its context.
 */
package com.mibelix.government.enterprise.view.approve;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import com.allen.library.SuperTextView;
import com.mibelix.government.enterprise.R;
import com.mibelix.government.enterprise.util.PhoneHelper;
import com.mibelix.government.enterprise.util.TimeUtil;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

/**
 * Each row's data is an ApproveListBean.DataBean.RecordsBean entry, and the layout id passed in
 * must contain every view id used in convert.
 */
public class ApproveListAdapter extends CommonAdapter<ApproveListBean.DataBean.RecordsBean> {
    public ApproveListAdapter(Context context, int layoutId, List<ApproveListBean.DataBean.RecordsBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, ApproveListBean.DataBean.RecordsBean recordsBean, int position) {
        // The row shows the name and the phone together, but the click on the next line dials only
        // the phone number.
        holder.setText(R.id.approve_list_phone, recordsBean.getApplyName() + " " + recordsBean.getApplyPhone());
        holder.setOnClickListener(R.id.approve_list_phone, v -> PhoneHelper.callPhone(mContext, recordsBean.getApplyPhone()));
        // Rows are recycled, so every bind hides the button bar and divider, and only the status 0
        // branch shows them again. Without this reset, a processed record could keep buttons left
        // over from a pending one.
        holder.setVisible(R.id.approve_list_button_ll, false);
        holder.setVisible(R.id.approve_list_view, false);
        switch (recordsBean.getStatus()) {
            case 0:
                holder.setTextColor(R.id.approve_list_type, Color.parseColor("#F45E1F"));
                holder.setText(R.id.approve_list_type, "待审批");
                holder.setVisible(R.id.approve_list_button_ll, true);
                holder.setVisible(R.id.approve_list_view, true);
                if (recordsBean.getNextApproverGrade() == -1) {
                    holder.setText(R.id.approve_list_confit, "通过");//下个级别为-1的时候为最后一个审批人
                } else {
                    holder.setText(R.id.approve_list_confit, "通过并转交上级");
                }

                // The grade is read again at click time and matches the label chosen above. A
                // grade of -1 approves directly, while any other grade forwards the record with
                // its rule id and the grade as a string.
                holder.setOnClickListener(R.id.approve_list_confit, v -> {
                    if (recordsBean.getNextApproverGrade() == -1) {
                        ((ApproveListActivity) mContext).pass(recordsBean.getStrId());
                    } else {
                        //需要转交上级
                        ((ApproveListActivity) mContext).careOfPass(recordsBean.getStrId(), recordsBean.getStrRuleId(), String.valueOf(recordsBean.getNextApproverGrade()));
                    }
                });

                holder.setOnClickListener(R.id.approve_list_cancle, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ((ApproveListActivity) mContext).rejectd(recordsBean.getStrId());
                    }
                });
                break;
            // Statuses 1 to 5 only change the status label and colour, so the buttons stay hidden
            // from the reset above.
            case 1:
                holder.setTextColor(R.id.approve_list_type, Color.parseColor("#2F8AF5"));
                holder.setText(R.id.approve_list_type, "已通过");
                break;
            case 2:
                holder.setTextColor(R.id.approve_list_type, Color.parseColor("#5D779A"));
                holder.setText(R.id.approve_list_type, "已驳回");
                break;
            case 3:
                holder.setTextColor(R.id.approve_list_type, Color.parseColor("#A4B6CC"));
                holder.setText(R.id.approve_list_type, "已取消");
                break;
            case 4:
                holder.setTextColor(R.id.approve_list_type, Color.parseColor("#A4B6CC"));
                holder.setText(R.id.approve_list_type, "已结束");
                break;
            case 5:
                holder.setTextColor(R.id.approve_list_type, Color.parseColor("#A4B6CC"));
                holder.setText(R.id.approve_list_type, "已过期");
                break;
        }
        ((SuperTextView) holder.getView(R.id.approve_list_permission)).setRightString(recordsBean.getRuleName());
        ((SuperTextView) holder.getView(R.id.approve_list_cause)).setRightString(recordsBean.getApplylCause());

        // A countType of 0 means no limit. Otherwise the count gets a suffix, so a count of 3
        // shows as 3次.
        if (recordsBean.getCountType() == 0) {
            ((SuperTextView) holder.getView(R.id.approve_list_number)).setRightString("不限");
        } else {
            ((SuperTextView) holder.getView(R.id.approve_list_number)).setRightString(recordsBean.getCount() + "次");
        }

        ((SuperTextView) holder.getView(R.id.approve_list_start_data)).setRightString(TimeUtil.getTimeStrFroApply(recordsBean.getStartTime()));
        ((SuperTextView) holder.getView(R.id.approve_list_end_data)).setRightString(TimeUtil.getTimeStrFroApply(recordsBean.getEndTime()));
    }
}
