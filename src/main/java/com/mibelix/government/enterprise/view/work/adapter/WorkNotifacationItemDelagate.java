/*
 * Binds work-list rows whose isTypes() is 2, which show a notification: its detail text, a title
 * and icon chosen by getType(), and a close button that asks a WorkPresenter to delete the
 * notification by its string id.
 */
package com.mibelix.government.enterprise.view.work.adapter;

import android.content.Context;

import com.mibelix.government.enterprise.R;
import com.mibelix.government.enterprise.view.work.WorkActivity;
import com.mibelix.government.enterprise.view.work.WorkNotificationBean;
import com.mibelix.government.enterprise.view.work.WorkPresenter;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

public class WorkNotifacationItemDelagate implements ItemViewDelegate<WorkNotificationBean.DataBean> {

    private Context context;

    public WorkNotifacationItemDelagate(Context _context){
        this.context=_context;
    }
    @Override
    public int getItemViewLayoutId() {
        return R.layout.layout_work_item_two;
    }

    @Override
    public boolean isForViewType(WorkNotificationBean.DataBean item, int position) {
        return item.isTypes()==2;
    }

    @Override
    public void convert(ViewHolder holder, WorkNotificationBean.DataBean dataBean, int position) {
        holder.setText(R.id.work_item_two_content,dataBean.getDetail());
        // Types 0 and 1 share the notice icon and differ only in title, while type 2 uses the
        // overrule icon; any other value leaves the title and icon as the recycled row last had
        // them.
        switch (dataBean.getType()){
            case 0:{
                holder.setText(R.id.work_item_two_title,"普通通知");
                holder.setImageResource(R.id.work_item_two_img,R.mipmap.home_icon_notice);
                break;
            }
            case 1:{
                holder.setText(R.id.work_item_two_title,"申请通过");
                holder.setImageResource(R.id.work_item_two_img,R.mipmap.home_icon_notice);
                break;
            }
            case 2:{
                holder.setText(R.id.work_item_two_title,"申请被驳回");
                holder.setImageResource(R.id.work_item_two_img,R.mipmap.home_icon_overrule);
                break;
            }
        }
        holder.setOnClickListener(R.id.work_item_two_close, view -> {
            // A new presenter is built on each tap from the context cast to WorkActivity, so this
            // delegate must be created with a WorkActivity or the cast throws.
            WorkPresenter workPresenter=new WorkPresenter((WorkActivity) context);
            workPresenter.deleteNotificationIndex(dataBean.getStrId());
        });
    }
}
