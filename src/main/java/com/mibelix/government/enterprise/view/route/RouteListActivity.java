/*
 * Shows the user's trips as a paged list. The activity asks RouteListPresenter for a page, and the
 * presenter calls back getRouteList with the parsed result. The activity then replaces or appends
 * rows in dataBeans, which RouteListAdapter renders from that same list object. Paging state lives
 * in page and isLoadMore: onResume and pull-to-refresh reload page 1, and an idle scroll at the
 * bottom asks for the next page. Tapping a row opens a screen chosen by the row's status and rule
 * type.
 */
package com.mibelix.government.enterprise.view.route;

import android.content.Context;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.mibelix.government.enterprise.R;
import com.mibelix.government.enterprise.base.BaseActivity;
import com.mibelix.government.enterprise.util.RecycViewUtil;
import com.mibelix.government.enterprise.util.ToastUtil;
import com.mibelix.government.enterprise.view.dailyrental.DailyRentalActivity;
import com.mibelix.government.enterprise.view.usecar.details.ZCRunningActivity;
import com.mibelix.government.enterprise.widget.SpaceItemDecoration;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.ArrayList;

public class RouteListActivity extends BaseActivity implements RouteListConnector, MultiItemTypeAdapter.OnItemClickListener {

    @BindView(R.id.route_recyclerView)
    RecyclerView routeRecyclerView;
    @BindView(R.id.route_refreshLayout)
    SwipeRefreshLayout routeRefreshLayout;
    @BindView(R.id.empty_con)
    LinearLayout emptyCon;
    @BindView(R.id.header_title)
    TextView headerTitle;

    /**
     * The presenter keeps this activity as its connector, so every response comes back through
     * getRouteList below.
     */
    private RouteListPresenter presenter = new RouteListPresenter(this);
    private RouteListAdapter routeListAdapter;
    /**
     * The adapter is given this same list object, so changing it and then calling
     * notifyDataSetChanged is how the list redraws.
     */
    private ArrayList<RouteListBean.DataBean.RowsBean> dataBeans = new ArrayList<>();
    /**
     * Page numbers start at 1. Pull-to-refresh and onResume reset this to 1 and reaching the bottom
     * adds one.
     */
    private int page = 1;
    private int total;
    /**
     * Set to false when a page returns fewer than 10 rows, the page size the presenter requests.
     * This stops bottom-scroll loading until a later response has 10 or more rows.
     */
    private boolean isLoadMore = true;

    public static void startToRouteList(Context context) {
        Intent intent = new Intent(context, RouteListActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_route_list;
    }

    @Override
    protected void initData() {
        headerTitle.setText("我的行程");
        setRefreshLayout();
        initRecyclerView();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to this screen, not only on first start, reloads from the first
        // page and shows the spinner until the response arrives.
        routeRefreshLayout.setRefreshing(true);
        page = 1;
        presenter.getRouteList(page);
    }

    private void initRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        routeRecyclerView.setLayoutManager(linearLayoutManager);
        routeRecyclerView.addItemDecoration(new SpaceItemDecoration(5));
        routeListAdapter = new RouteListAdapter(RouteListActivity.this, R.layout.layout_route_list_item, dataBeans);
        routeRecyclerView.setAdapter(routeListAdapter);

    }

    private void setRefreshLayout() {
        routeRefreshLayout.setOnRefreshListener(() -> {
            page = 1;
            presenter.getRouteList(page);
        });
        // Moves the spinner's resting position 24dp down, converted to pixels with the screen
        // density, e.g. 72 px at density 3.
        routeRefreshLayout.setProgressViewOffset(false, 0, (int) TypedValue
                .applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, getResources().getDisplayMetrics()));
        routeRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // Not while a request is out, or the page would advance twice.
                    if (isLoadMore && !routeRefreshLayout.isRefreshing()) {
                        // The spinner is turned on before the request so that the isRefreshing
                        // guard above blocks any further request until the response turns it off.
                        if (RecycViewUtil.isSlideToBottom(recyclerView)) {
                            routeRefreshLayout.setRefreshing(true);
                            page++;
                            presenter.getRouteList(page);
                        }
                    }
                }
            }


            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });

    }

    @Override
    protected void initListener() {
        routeListAdapter.setOnItemClickListener(this);
    }

    @OnClick({R.id.header_back})
    public void onViewClicked() {
        finish();
    }

    @Override
    public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
        // Statuses 0 to 3 open DailyRentalActivity or ZCRunningActivity depending on the rule
        // type. Status 4 opens the detail only when isTreatment() is true. Statuses 5 and 6 go
        // straight to the detail, and any other status does nothing. Rule type "-1.0" passes the
        // approval id rather than the row id.
        switch (dataBeans.get(position).getStatus()) {
            case 0:
            case 1:
            case 2:
            case 3:
                if (dataBeans.get(position).getRuleType().equals("-1.0")) {
                    DailyRentalActivity.startToDailyRental(this, dataBeans.get(position).getApplyApprovalId());
                } else {

                    ZCRunningActivity.startToZCRunning(this, dataBeans.get(position).getId());
                }
                break;
            case 4:
                if (dataBeans.get(position).isTreatment()) {
                    RouteDetailActivity.startToRouteDetail(this, dataBeans.get(position).getId());

                } else {
                    if (dataBeans.get(position).getRuleType().equals("-1.0")) {
                        DailyRentalActivity.startToDailyRental(this, dataBeans.get(position).getApplyApprovalId());
                    } else {

                        ZCRunningActivity.startToZCRunning(this, dataBeans.get(position).getId());
                    }

                }
                break;
            case 5:
            case 6:
                RouteDetailActivity.startToRouteDetail(this, dataBeans.get(position).getId());
                break;
        }
    }

    @Override
    public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
        // Returning false leaves long presses unhandled.
        return false;
    }

    @Override
    public void getRouteList(RouteListBean routeListBean) {
        // The spinner is stopped on every delivered response, including ones with an error code.
        routeRefreshLayout.setRefreshing(false);
        if (routeListBean.getCode() == 0) {
            total = routeListBean.getData().getTotal();
            // Only an empty first page shows the empty view and clears the list. An empty later
            // page falls through to the else branch, which sets isLoadMore to false and appends
            // nothing.
            if (routeListBean.getData().getRows().size() == 0 && page == 1) {
                emptyCon.setVisibility(View.VISIBLE);
                dataBeans.clear();
                routeListAdapter.notifyDataSetChanged();
            } else {
                emptyCon.setVisibility(View.GONE);
                isLoadMore = routeListBean.getData().getRows().size() >= 10;
                // Page 1 replaces the whole list, so a refresh after scrolling drops the rows of
                // earlier pages. Later pages append, e.g. page 3 adds rows 21 to 30.
                if (page == 1) {
                    dataBeans.clear();
                    dataBeans.addAll(routeListBean.getData().getRows());
                } else {
                    dataBeans.addAll(routeListBean.getData().getRows());
                }
                routeListAdapter.notifyDataSetChanged();

            }
        } else {
            // A non-zero code leaves the current rows as they are and shows the server's message.
            ToastUtil.showMessage(this, routeListBean.getMessage());
        }
    }
}
