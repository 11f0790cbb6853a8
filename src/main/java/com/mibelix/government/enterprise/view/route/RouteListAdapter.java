/*
 * Renders one trip row from the list shared with RouteListActivity. convert sets the fare, a label
 * picked by the rule-type string, the enterprise rule name, the status text and its colour from
 * GMEUtil, and a time line. The start and end address rows are shown only for rule types "0.0" and
 * "3.0".
 */
package com.mibelix.government.enterprise.view.route;

import android.content.Context;
import android.graphics.Color;

import com.mibelix.government.enterprise.R;
import com.mibelix.government.enterprise.util.GMEUtil;
import com.mibelix.government.enterprise.util.TimeUtil;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class RouteListAdapter extends CommonAdapter<RouteListBean.DataBean.RowsBean> {

    public RouteListAdapter(Context context, int layoutId, List<RouteListBean.DataBean.RowsBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, RouteListBean.DataBean.RowsBean dataBean, int position) {
        // The fare is shown as String.valueOf of the raw value, with no added formatting.
        holder.setText(R.id.route_list_item_cost, String.valueOf(dataBean.getRealPay()));
        // Row views are recycled, so both address rows are hidden first. Otherwise a view reused
        // from a "0.0" trip would keep its addresses visible for a "1.0" trip.
        holder.setVisible(R.id.route_list_item_start_ll, false);
        holder.setVisible(R.id.route_list_item_end_ll, false);

        // Rule types are matched as decimal strings, so "1" would not match "1.0" and would fall
        // to the default branch with an empty label.
        switch (dataBean.getRuleType()) {
            case "0.0":
                holder.setText(R.id.route_list_item_form, "个人用车");
                holder.setVisible(R.id.route_list_item_start_ll, true);
                holder.setVisible(R.id.route_list_item_end_ll, true);
                holder.setText(R.id.route_list_item_start, dataBean.getStartAddress());
                holder.setText(R.id.route_list_item_end, dataBean.getEndAddress());
                break;
            case "1.0":
                holder.setText(R.id.route_list_item_form, "审批用车");
                break;
            case "2.0":
                holder.setText(R.id.route_list_item_form, "商务用车");
                break;
            case "3.0":
                holder.setText(R.id.route_list_item_form, "代叫车");
                holder.setVisible(R.id.route_list_item_start_ll, true);
                holder.setVisible(R.id.route_list_item_end_ll, true);
                holder.setText(R.id.route_list_item_start, dataBean.getStartAddress());
                holder.setText(R.id.route_list_item_end, dataBean.getEndAddress());
                break;
            case "-1.0":
                holder.setText(R.id.route_list_item_form, "日租车");
                break;
            default:
                holder.setText(R.id.route_list_item_form, "");
                break;
        }

        holder.setText(R.id.route_list_item_jurisdiction, dataBean.getEnterpriseRuleName());
        holder.setText(R.id.route_list_item_type, GMEUtil.getZCStatus(mContext, dataBean.getStatus(), dataBean.isTreatment(), dataBean.isReview(), dataBean.getBookStatus()));
        // The colour string from GMEUtil goes through Color.parseColor, which throws
        // IllegalArgumentException for text that is not a colour such as "#FF0000".
        holder.setTextColor(R.id.route_list_item_type, Color.parseColor(GMEUtil.getZCColor(mContext, dataBean.getStatus(), dataBean.isTreatment(), dataBean.isReview(), dataBean.getBookStatus())));

        // A finish time of 0 means the trip has not finished, so only the created time is shown.
        // Otherwise the row shows the start time, then "至", then the finish time.
        if (dataBean.getFinishTime() == 0) {
            holder.setText(R.id.route_list_item_time, TimeUtil.getTimeStrForRoute(dataBean.getCreatedTime()));
        } else {
            holder.setText(R.id.route_list_item_time, TimeUtil.getStrTimeType(dataBean.getCreatedTime()) + "至" + TimeUtil.getStrTimeType(dataBean.getFinishTime()));
        }
    }
}
