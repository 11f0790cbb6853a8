/*
 * Holds site entries for a RecyclerView, showing each entry's title and address in one row and
 * passing the tapped entry to a listener. setData replaces the list only when given a non-empty
 * list, so a null or empty result leaves the old rows on screen. clearData is the way to empty it.
 * The listener field is read at click time, so it may be set before or after rows are bound.
 */
package com.mibelix.government.enterprise.view.usecar.choicesite;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.mibelix.government.enterprise.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 用车选址
 */
public class ChoiceSiteAdapter extends RecyclerView.Adapter {
    private List<ChoiceSiteBean.DataBean> mList = new ArrayList<>();
    private OnSiteClickListener listener;

    public void setData(List<ChoiceSiteBean.DataBean> list) {
        // Null or empty input is ignored and the current rows stay; call clearData to show
        // nothing.
        if (list != null && !list.isEmpty()) {
            mList.clear();
            mList.addAll(list);
            notifyDataSetChanged();
        }
    }

    public void clearData() {
        mList.clear();
        notifyDataSetChanged();
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_choice_site_item, parent, false);
        return new SiteHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SiteHolder viewHolder = (SiteHolder) holder;
        ChoiceSiteBean.DataBean siteBean = mList.get(position);
        viewHolder.tvName.setText(siteBean.getTitle());
        viewHolder.tvAdd.setText(siteBean.getAddress());
        // Each bind sets a fresh listener that captures this row's bean, so a recycled row reports
        // its new entry; with no listener set, taps do nothing.
        viewHolder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onSiteClick(siteBean);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    private class SiteHolder extends RecyclerView.ViewHolder {
        private TextView tvName;
        private TextView tvAdd;
        View itemView;


        SiteHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            this.itemView = itemView;
            // The row's name and address views are taken by id from layout_choice_site_item.
            tvName = itemView.findViewById(R.id.tv_name);
            tvAdd = itemView.findViewById(R.id.tv_add);
        }
    }

    public void setOnSiteClickListener(OnSiteClickListener listener) {
        this.listener = listener;
    }

    public interface OnSiteClickListener {
        void onSiteClick(ChoiceSiteBean.DataBean bean);
    }
}
