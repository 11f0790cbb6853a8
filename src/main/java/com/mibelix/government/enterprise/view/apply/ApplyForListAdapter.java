/*
 * Draws one application record per row. CommonAdapter calls convert for each row with that row's
 * record. The status code picks one colour, used both for the marker view's background and for the
 * status label's text, along with the label wording. The update time, formatted by TimeUtil, and
 * the cause text are then filled in.
 */
package com.mibelix.government.enterprise.view.apply;

import android.content.Context;
import android.graphics.Color;

import com.mibelix.government.enterprise.R;
import com.mibelix.government.enterprise.util.TimeUtil;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class ApplyForListAdapter extends CommonAdapter<ApplyForListBean.DataBean.RecordsBean> {
    public ApplyForListAdapter(Context context, int layoutId, List<ApplyForListBean.DataBean.RecordsBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, ApplyForListBean.DataBean.RecordsBean recordsBean, int position) {

        // Statuses 0 to 5 each have a case, and 3, 4 and 5 share the same grey. Any other value
        // matches no case, so the marker and label keep whatever the layout or a previously bound
        // record set on this recycled holder.
        switch (recordsBean.getStatus()) {
            case 0:
                // The marker background and the label text are always set to the same colour, so
                // both must be changed together.
                holder.setBackgroundColor(R.id.apply_for_item_view, Color.parseColor("#F45E1F"));
                holder.setTextColor(R.id.apply_for_item_type, Color.parseColor("#F45E1F"));
                holder.setText(R.id.apply_for_item_type, "审批中");
                break;
            case 1:
                holder.setBackgroundColor(R.id.apply_for_item_view, Color.parseColor("#2F8AF5"));
                holder.setTextColor(R.id.apply_for_item_type, Color.parseColor("#2F8AF5"));
                holder.setText(R.id.apply_for_item_type, "已通过");

                break;
            case 2:
                holder.setBackgroundColor(R.id.apply_for_item_view, Color.parseColor("#5D779A"));
                holder.setTextColor(R.id.apply_for_item_type, Color.parseColor("#5D779A"));
                holder.setText(R.id.apply_for_item_type, "已驳回");
                break;
            case 3:
                holder.setBackgroundColor(R.id.apply_for_item_view, Color.parseColor("#A4B6CC"));
                holder.setTextColor(R.id.apply_for_item_type, Color.parseColor("#A4B6CC"));
                holder.setText(R.id.apply_for_item_type, "已取消");

                break;
            case 4:
                holder.setBackgroundColor(R.id.apply_for_item_view, Color.parseColor("#A4B6CC"));
                holder.setTextColor(R.id.apply_for_item_type, Color.parseColor("#A4B6CC"));
                holder.setText(R.id.apply_for_item_type, "已结束");

                break;
            case 5:
                holder.setBackgroundColor(R.id.apply_for_item_view, Color.parseColor("#A4B6CC"));
                holder.setTextColor(R.id.apply_for_item_type, Color.parseColor("#A4B6CC"));
                holder.setText(R.id.apply_for_item_type, "已过期");

                break;
        }

        // The time and cause are set for every record, whatever its status.
        holder.setText(R.id.apply_for_item_time, TimeUtil.getStrTimeForApplyList(recordsBean.getUpdateTime()));
        holder.setText(R.id.apply_for_item_content, recordsBean.getApplylCause());

    }
}
