/*
 * Shows the cost breakdown of one route, using the RouteDetailBean passed in the launching Intent
 * under the key "routeDetailBean". startToChargeDetail is the way in: it puts the bean into the
 * Intent, and initData reads it back to fill each row with a number plus its unit. initData relies
 * on the @BindView fields already being bound to the layout that getLayoutId names. Tapping the
 * header back view closes the screen.
 */
package com.mibelix.government.enterprise.view.route;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.SuperTextView;
import com.mibelix.government.enterprise.R;
import com.mibelix.government.enterprise.base.BaseActivity;

public class ChargeDetailActivity extends BaseActivity {
    @BindView(R.id.header_title)
    TextView headerTitle;
    @BindView(R.id.charge_detail_item_execute_time)
    SuperTextView chargeDetailItemExecuteTime;
    @BindView(R.id.charge_detail_item_execute_km)
    SuperTextView chargeDetailItemExecuteKm;
    @BindView(R.id.charge_detail_item_start_cost)
    SuperTextView chargeDetailItemStartCost;
    @BindView(R.id.charge_detail_item_km_cost)
    SuperTextView chargeDetailItemKmCost;
    @BindView(R.id.charge_detail_item_time_cost)
    SuperTextView chargeDetailItemTimeCost;
    @BindView(R.id.charge_detail_item_budget_cost)
    SuperTextView chargeDetailItemBudgetCost;
    @BindView(R.id.charge_detail_item_sadditionally_cost)
    SuperTextView chargeDetailItemSadditionallyCost;
    @BindView(R.id.charge_detail_item_actual_cost)
    SuperTextView chargeDetailItemActualCost;

    /**
     * Puts the bean in as an extra under "routeDetailBean", the same key initData reads, so the
     * two strings must stay equal. Starting from a non-Activity Context may need extra Intent
     * flags.
     */
    public static void startToChargeDetail(Context context,RouteDetailBean routeDetailBean) {
        Intent intent = new Intent(context, ChargeDetailActivity.class);
        intent.putExtra("routeDetailBean", routeDetailBean);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_chage_detail;
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {
        headerTitle.setText("费用详情");

        // The extra must be a RouteDetailBean with non-null data, because each row below
        // dereferences getData() without a check.
        RouteDetailBean routeDetailBean = (RouteDetailBean) getIntent().getSerializableExtra("routeDetailBean");
        // Each value is joined to its unit suffix, so a run time of 12 shows as "12分钟", a mileage
        // of 3.5 as "3.5公里", and prices get "元".
        chargeDetailItemExecuteTime.setRightString(routeDetailBean.getData().getRunTime()+"分钟");
        chargeDetailItemExecuteKm.setRightString(routeDetailBean.getData().getMileage()+"公里");
        chargeDetailItemStartCost.setRightString(routeDetailBean.getData().getStartPrice()+"元");
        chargeDetailItemKmCost.setRightString(routeDetailBean.getData().getMileagePrice()+"元");
        chargeDetailItemTimeCost.setRightString(routeDetailBean.getData().getRunTimePrice()+"元");
        chargeDetailItemBudgetCost.setRightString(routeDetailBean.getData().getBudgetPay()+"元");
        chargeDetailItemActualCost.setRightString(routeDetailBean.getData().getRealPay()+"元");
    }

    /**
     * Back arrow in the header just finishes, so no result goes back to the caller.
     */
    @OnClick(R.id.header_back)
    public void onViewClicked() {
        finish();
    }
}
