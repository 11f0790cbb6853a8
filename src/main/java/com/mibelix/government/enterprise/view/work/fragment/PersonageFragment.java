/*
 * Shows the user's photo, name and personal spending limit on the personal tab of the work screen.
 * Its buttons open the native screens for applications, approvals, routes, security, settings and
 * customer service. As on the management tab, user data from setMessage is cached in a field and
 * replayed from initOnCreateView, so it may arrive before the views are bound.
 */
package com.mibelix.government.enterprise.view.work.fragment;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.mibelix.government.enterprise.R;
import com.mibelix.government.enterprise.base.BaseFragment;
import com.mibelix.government.enterprise.view.apply.ApplyForListActivity;
import com.mibelix.government.enterprise.view.approve.ApproveListActivity;
import com.mibelix.government.enterprise.view.route.RouteListActivity;
import com.mibelix.government.enterprise.view.security.SecurityCenterActivity;
import com.mibelix.government.enterprise.view.setting.CustomerServicesActivity;
import com.mibelix.government.enterprise.view.setting.SettingActivity;
import com.mibelix.government.enterprise.view.work.WorkUserMessageBean;
import com.mibelix.government.enterprise.widget.CircleImageView;

public class PersonageFragment extends BaseFragment {
    @BindView(R.id.personage_headimage)
    CircleImageView personageHeadimage;
    @BindView(R.id.personage_name)
    TextView personageName;
    @BindView(R.id.personage_balance)
    TextView personageBalance;
    private WorkUserMessageBean workUserMessageBean;//页面建好前到达的用户信息

    @Override
    protected void initOnCreateView(ViewGroup container, View view, Bundle savedInstanceState) {
        // setMessage checks personageName again, so the replay draws only if the views are already
        // bound when this runs.
        if (workUserMessageBean != null) setMessage(workUserMessageBean);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_personage;
    }

    @OnClick({R.id.personage_apply, R.id.personage_approve, R.id.personage_route, R.id.personage_security, R.id.personage_setting, R.id.personage_service})
    public void onViewClicked(View view) {
        // Each button starts its activity through that activity's static start method, with
        // mActivity as the context.
        switch (view.getId()) {
            case R.id.personage_apply:{
                ApplyForListActivity.startToApplyForList(mActivity);
                break;
            }
            case R.id.personage_approve:{
                ApproveListActivity.startToApproveList(mActivity);
                break;
            }
            case R.id.personage_route:{
                RouteListActivity.startToRouteList(mActivity);
                break;
            }
            case R.id.personage_security:{
                SecurityCenterActivity.startToSecurityCenter(mActivity);
                break;
            }
            case R.id.personage_setting:{
                SettingActivity.startToSetting(mActivity);
                break;
            }
            case R.id.personage_service:{
                CustomerServicesActivity.startTCustomerServices(mActivity);
                break;
            }
        }
    }

    /**
     * Expects getData() to be non-null; before the views exist the data is kept for them.
     */
    public void setMessage(WorkUserMessageBean workUserMessageBean) {
        this.workUserMessageBean = workUserMessageBean;
        // A null personageName means the views are not bound yet; the bean stays cached for
        // initOnCreateView to draw later.
        if (personageName == null) return;

        // Glide refuses to start a load for a destroyed activity, so the photo is skipped when
        // mActivity is null or destroyed, while the name and limit are still set. The placeholder
        // shows until the photo loads.
        if (mActivity!=null&&!mActivity.isDestroyed()){
            Glide.with(mActivity).load(workUserMessageBean.getData().getPhoto())
                    .apply(new RequestOptions().placeholder(R.mipmap.home_icon_hp1))
                    .into(personageHeadimage);
        }

        personageName.setText(workUserMessageBean.getData().getName());
        // QuotaType 0 means no personal limit; any other value shows the remaining money
        // unformatted, so 200 reads as "个人限额剩余：200元".
        if(workUserMessageBean.getData().getQuotaType()==0){
            personageBalance.setText("个人限额：不限制");
        }else{
            personageBalance.setText("个人限额剩余："+workUserMessageBean.getData().getMoney()+"元");
        }
    }
}
