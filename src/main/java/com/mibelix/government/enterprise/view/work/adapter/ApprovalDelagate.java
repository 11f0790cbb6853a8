/*
 * Binds the work-list rows whose isTypes() is 0. Each shows a one-line summary of how many car-use
 * requests wait to be handled, with the count in color, and a tap opens the approval list. The
 * adapter calls isForViewType to pick this delegate, inflates the layout it names, then calls
 * convert on each bind.
 */
package com.mibelix.government.enterprise.view.work.adapter;

import android.content.Context;
import android.text.Html;
import android.widget.TextView;

import com.mibelix.government.enterprise.R;
import com.mibelix.government.enterprise.view.approve.ApproveListActivity;
import com.mibelix.government.enterprise.view.work.WorkNotificationBean;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

public class ApprovalDelagate implements ItemViewDelegate<WorkNotificationBean.DataBean> {
    private Context context;

    public ApprovalDelagate(Context _context){
        this.context=_context;
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.layout_work_item_one;
    }

    @Override
    public boolean isForViewType(WorkNotificationBean.DataBean item, int position) {
        return item.isTypes()==0;
    }

    @Override
    public void convert(ViewHolder holder, WorkNotificationBean.DataBean dataBean, int position) {
        // The count sits between font tags so Html.fromHtml renders it in that color; a count of 3
        // shows the digit 3 colored inside the fixed sentence.
        String text="您收到了"+
                "<font color='#F45E1F'>"+
                dataBean.getCount()+
                "</font>"+"条用车申请，请及时处理";
        TextView textView=holder.getView(R.id.layout_work_item_one_tv);
        textView.setText(Html.fromHtml(text));
        holder.itemView.setOnClickListener(view ->ApproveListActivity.startToApproveList(context));
    }
}
