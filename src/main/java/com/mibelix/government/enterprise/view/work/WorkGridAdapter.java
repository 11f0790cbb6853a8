/*
 * Backs the work screen's grid of feature tiles. Each tile is a label string, and getView chooses
 * the icon and click action by matching that label exactly. Each car-request tile starts with its
 * disabled icon and switches to the enabled one when the rule data passed to the constructor has
 * an entry of the matching rule type (1, 2, 3 or -1). Clicking the tile then opens the matching
 * screen with that entry's rules, or shows a no-permission toast. getView sets the permission
 * flags and fills the collected rule lists, which are fields, and the click lambdas read them
 * later.
 */
package com.mibelix.government.enterprise.view.work;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.mibelix.government.enterprise.R;
import com.mibelix.government.enterprise.util.ToastUtil;
import com.mibelix.government.enterprise.view.applycar.ApplyUseCarActivity;
import com.mibelix.government.enterprise.view.security.SecurityCenterActivity;
import com.mibelix.government.enterprise.view.usecar.UseCarActivity;

import java.util.ArrayList;
import java.util.List;

public class WorkGridAdapter extends BaseAdapter {
    /**
     * Tile labels in display order. A label not handled by the switch in getView gets its text but
     * no icon or click action.
     */
    private List<String> stringList;
    private Context context;
    /**
     * Holds the item most recently bound. It is reassigned on every getView call.
     */
    private ViewHolder holder;
    /**
     * One permission flag per request tile, for types 1, 2, 3 and -1 in order. getView sets a flag
     * to true when it finds the matching type, and nothing in this class resets it to false.
     */
    private boolean isApply = false;
    private boolean isBusiness = false;
    private boolean isReplace = false;
    private boolean isLease = false;
    /**
     * May be null. In that case every request tile stays disabled and shows the toast when
     * clicked.
     */
    private WorkRuleBean workRuleBean;
    /**
     * Rules merged from every type-2 entry. The click listener reads this field when the tile is
     * clicked, so it sends the list as it was last refilled.
     */
    private List<WorkRuleBean.DataBean.RuleListBean> ruleListBeans = new ArrayList<>();
    /**
     * Rules merged from every type-3 entry. They are used the same way as the type-2 list.
     */
    private List<WorkRuleBean.DataBean.RuleListBean> ruleListDaiKeBeans = new ArrayList<>();

    /**
     * The rule bean is fixed here, and the label list stays empty until setStringList supplies
     * one.
     */
    public WorkGridAdapter(Context context, WorkRuleBean workRuleBean) {
        this.context = context;
        stringList = new ArrayList<>();
        this.workRuleBean = workRuleBean;
    }

    /**
     * Keeps the caller's list object itself and asks the grid to redraw.
     */
    public void setStringList(List<String> stringList) {
        this.stringList = stringList;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return stringList.size();
    }

    @Override
    public Object getItem(int position) {
        return stringList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Positions are used as ids, so an id changes whenever the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new view is inflated only when the grid has none to reuse. Its child views are cached
        // in a holder stored as the tag, so reused views skip the lookups.
        if (convertView == null) {
            // Because it inflates with a null parent, layout parameters on the item's root are not
            // applied.
            convertView = LayoutInflater.from(context).inflate(R.layout.work_grid_item, null);
            holder = new ViewHolder();
            holder.item_pic = convertView.findViewById(R.id.item_pic);
            holder.item_txt = convertView.findViewById(R.id.item_txt);
            holder.item_root = convertView.findViewById(R.id.item_root);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        String item = stringList.get(position);
        holder.item_txt.setText(item);
        switch (item) {
            case "安全中心":
                holder.item_pic.setImageResource(R.mipmap.home_icon_security_nor);
                holder.item_root.setOnClickListener(view -> SecurityCenterActivity.startToSecurityCenter(context));
                break;
            case "个人用车":
                holder.item_pic.setImageResource(R.mipmap.home_icon_business_norl);
                // This tile has no rule check and always opens the car screen with mode "0" and no
                // rule list.
                holder.item_root.setOnClickListener(view -> UseCarActivity.startToUseCar(context, "0"));
                break;
            case "申请用车":
                // Starts with the disabled icon and switches to the enabled one if any entry has
                // type 1. For example, types [2, 1] enable the tile, while [2, 3] leave it
                // disabled.
                holder.item_pic.setImageResource(R.mipmap.home_icon_apply_dis);
                if (workRuleBean != null) {
                    for (int i = 0; i < workRuleBean.getData().size(); i++) {
                        if (workRuleBean.getData().get(i).getRuleType() == 1) {
                            holder.item_pic.setImageResource(R.mipmap.home_icon_apply_nor);
                            isApply = true;
                        }
                    }
                }
                holder.item_root.setOnClickListener(view -> {
                    if (isApply) {
                        // Starts the request screen once for each type-1 entry, passing that
                        // entry's rule list and type.
                        for (int i = 0; i < workRuleBean.getData().size(); i++) {
                            if (workRuleBean.getData().get(i).getRuleType() == 1) {
                                ApplyUseCarActivity.startToApplyUseCar(context, workRuleBean.getData().get(i).getRuleList(),
                                        workRuleBean.getData().get(i).getRuleType());
                            }
                        }
                    } else {
                        ToastUtil.showMessage(context, "您没有该用车权限");
                    }
                });
                break;
            case "商务出行":
                holder.item_pic.setImageResource(R.mipmap.home_icon_business_dis);
                if (workRuleBean != null) {
                    // getView may run repeatedly for the same item; collect the rules only once
                    ruleListBeans.clear();
                    // All type-2 entries are merged into one list. For example, entries holding 3
                    // and 2 rules give 5 rules.
                    for (int i = 0; i < workRuleBean.getData().size(); i++) {
                        if (workRuleBean.getData().get(i).getRuleType() == 2) {
                            holder.item_pic.setImageResource(R.mipmap.home_icon_business_nor);
                            isBusiness = true;
                            ruleListBeans.addAll(workRuleBean.getData().get(i).getRuleList());
                        }
                    }
                }
                holder.item_root.setOnClickListener(view -> {
                    if (isBusiness) {
                        // Opens the car screen in mode "2" with the merged type-2 rules.
                        UseCarActivity.startToUseCar(context, "2", ruleListBeans);
                    } else {
                        ToastUtil.showMessage(context, "您没有该用车权限");
                    }
                });
                break;
            case "代客叫车":
                holder.item_pic.setImageResource(R.mipmap.home_icon_replace_dis);
                if (workRuleBean != null) {
                    // getView may run repeatedly for the same item; collect the rules only once
                    ruleListDaiKeBeans.clear();
                    // Merges the type-3 entries in the same way, for the mode "3" start below.
                    for (int i = 0; i < workRuleBean.getData().size(); i++) {
                        if (workRuleBean.getData().get(i).getRuleType() == 3) {
                            holder.item_pic.setImageResource(R.mipmap.home_icon_replace_nor);
                            isReplace = true;
                            ruleListDaiKeBeans.addAll(workRuleBean.getData().get(i).getRuleList());
                        }
                    }
                }
                holder.item_root.setOnClickListener(view -> {
                    if (isReplace) {
                        UseCarActivity.startToUseCar(context, "3", ruleListDaiKeBeans);
                    } else {
                        ToastUtil.showMessage(context, "您没有该用车权限");
                    }
                });
                break;
            case "申请日租车":
                holder.item_pic.setImageResource(R.mipmap.home_icon_lease_dis);
                if (workRuleBean != null) {
                    for (int i = 0; i < workRuleBean.getData().size(); i++) {
                        // This tile matches type -1, unlike the positive types used by the other
                        // request tiles.
                        if (workRuleBean.getData().get(i).getRuleType() == -1) {
                            holder.item_pic.setImageResource(R.mipmap.home_icon_lease_nor);
                            isLease = true;
                        }
                    }
                }
                holder.item_root.setOnClickListener(view -> {
                    if (isLease) {
                        for (int i = 0; i < workRuleBean.getData().size(); i++) {
                            if (workRuleBean.getData().get(i).getRuleType() == -1) {
                                // Passes each type -1 entry's rule list together with its type, in
                                // the same way as the type-1 tile.
                                ApplyUseCarActivity.startToApplyUseCar(context, workRuleBean.getData().get(i).getRuleList(),
                                        workRuleBean.getData().get(i).getRuleType());
                            }
                        }
                    } else {
                        ToastUtil.showMessage(context, "您没有该用车权限");
                    }
                });
                break;
            default:
                break;
        }
        return convertView;
    }


    /**
     * Caches the three child views of one grid item, so reused views skip findViewById.
     */
    private final class ViewHolder {
        private ImageView item_pic;
        private TextView item_txt;
        private FrameLayout item_root;
    }
}
