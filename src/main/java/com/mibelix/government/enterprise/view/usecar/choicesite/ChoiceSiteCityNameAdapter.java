/*
 * Lists city names in a RecyclerView and passes the tapped name's content string to a listener.
 * Unlike the site adapter, setData always clears first, so null or empty input leaves the list
 * empty.
 */
package com.mibelix.government.enterprise.view.usecar.choicesite;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mibelix.government.enterprise.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 用车选址
 */
public class ChoiceSiteCityNameAdapter extends RecyclerView.Adapter {
    private List<ChoiceSiteCityNameBean> mList = new ArrayList<>();
    private OnCityClickListener listener;

    public void setData(List<ChoiceSiteCityNameBean> infos) {
        // Clearing before the check means null or empty input empties the list, and
        // notifyDataSetChanged runs in every case.
        mList.clear();
        if (infos != null && !infos.isEmpty()) {
            mList.addAll(infos);
        }
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_choice_site_cityname_item, parent, false);
        return new NameHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ChoiceSiteCityNameBean info = mList.get(position);
        NameHolder viewHolder = (NameHolder) holder;
        viewHolder.name.setText(info.content);
        // Only the content string is passed on, captured for this position when the row is bound.
        viewHolder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onCityClick(info.content);
            }
        });
    }

    @Override
    public int getItemCount() {
        // mList is set once at declaration and never set to null in this class, so the null branch
        // returns 0 only defensively.
        return mList == null ? 0 : mList.size();
    }

    private class NameHolder extends RecyclerView.ViewHolder {
        private TextView name;
        private View itemView;

        NameHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.item_city_name);
            this.itemView = itemView;
        }
    }

    public void setOnCityClickListener(OnCityClickListener listener) {
        this.listener = listener;
    }

    public interface OnCityClickListener {
        void onCityClick(String cityName);
    }
}
