/*
 * Shows the user's applications as a list that loads ten records per page. A reload from page 1
 * happens on every resume and on pull-to-refresh. When the list stops scrolling at its bottom and
 * more records remain, the next page is requested. Replies arrive through applyList or
 * applyListFailure. applyList either replaces or appends to dataBeans, which is the list the
 * adapter draws from, and then notifies the adapter. Tapping a row opens that record's detail
 * screen.
 */
package com.mibelix.government.enterprise.view.apply;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.mibelix.government.enterprise.R;
import com.mibelix.government.enterprise.base.BaseActivity;
import com.mibelix.government.enterprise.util.RecycViewUtil;
import com.mibelix.government.enterprise.util.ToastUtil;
import com.mibelix.government.enterprise.widget.SpaceItemDecoration;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.ArrayList;

public class ApplyForListActivity extends BaseActivity implements ApplyForListConnector, MultiItemTypeAdapter.OnItemClickListener {


    @BindView(R.id.apply_for_recyclerView)
    RecyclerView applyForRecyclerView;
    @BindView(R.id.apply_for_refreshLayout)
    SwipeRefreshLayout applyForRefreshLayout;
    @BindView(R.id.empty_con)
    LinearLayout emptyCon;
    @BindView(R.id.header_title)
    TextView headerTitle;
    @BindView(R.id.empty_image)
    ImageView emptyImage;
    @BindView(R.id.empty_content)
    TextView emptyContent;
    /**
     * Built at field initialisation with this activity as its connector, so each reply it receives
     * is passed back to applyList or applyListFailure here.
     */
    private ApplyForListPresenter presenter = new ApplyForListPresenter(this);
    private ApplyForListAdapter applyForListAdapter;
    /**
     * The same list object is given to the adapter in initRecyclerView, so the rows on screen
     * change only by mutating this list and calling notifyDataSetChanged; swapping in a new list
     * would leave the adapter drawing the old one.
     */
    private ArrayList<ApplyForListBean.DataBean.RecordsBean> dataBeans = new ArrayList<>();
    /**
     * The page most recently requested, counted from 1; applyList reads it to choose between
     * replacing and appending.
     */
    private int page = 1;
    /**
     * The total record count from the last successful reply; it is 0 until then, so page * 10 <
     * total fails and no further page can load before the first reply.
     */
    private int total;



    public static void startToApplyForList(Context context) {
        Intent intent = new Intent(context, ApplyForListActivity.class);
        context.startActivity(intent);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_apply_for_list;
    }

    @Override
    protected void initData() {

        // The empty view is filled here once and only has its visibility switched in applyList.
        emptyImage.setImageResource(R.mipmap.apply_bg_empty);
        emptyContent.setText("暂无申请");
        headerTitle.setText("申请列表");
        setRefreshLayout();
        initRecyclerView();

    }

    @Override
    protected void onResume() {
        super.onResume();

        // Runs on every return to this screen and reloads from page 1; the spinner is turned off
        // again in applyList(ApplyForListBean).
        page = 1;
        presenter.applyList(page);
        // The spinner is shown by hand because only a pull gesture shows it automatically.
        applyForRefreshLayout.setRefreshing(true);
    }

    /**
     * 初始化recycleView
     */

    private void initRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        applyForRecyclerView.setLayoutManager(linearLayoutManager);
        applyForRecyclerView.addItemDecoration(new SpaceItemDecoration(5));
        // The adapter is created here, and initListener depends on it, so initData must run before
        // initListener or the listener call fails on a null adapter.
        applyForListAdapter = new ApplyForListAdapter(this, R.layout.layout_apply_for_list_item, dataBeans);
        applyForRecyclerView.setAdapter(applyForListAdapter);


    }

    /**
     * 设置刷新
     */

    private void setRefreshLayout() {
        // A pull gesture shows the spinner itself, so this listener only resets the page and
        // requests it.
        applyForRefreshLayout.setOnRefreshListener(() -> {
            page = 1;
            presenter.applyList(page);
        });
        // Moves the spinner's resting position down to 24dp, converted to pixels with the screen
        // density; at density 3.0 that is 72px.
        applyForRefreshLayout.setProgressViewOffset(false, 0, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, getResources().getDisplayMetrics()));
        applyForRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // pages are 1-based with 10 records each; load more while records remain
                    if (page * 10 < total) {
                        // With total 25, page 1 loads page 2 (10 < 25), page 2 loads page 3 (20 <
                        // 25), and page 3 stops because 30 is not below 25.
                        if (RecycViewUtil.isSlideToBottom(recyclerView)) {
                            applyForRefreshLayout.setRefreshing(true);
                            // The page is advanced before the request, so when the reply reaches
                            // applyList, page is above 1 and the records are appended.
                            page++;
                            presenter.applyList(page);


                        }
                    }
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });


    }

    @Override
    protected void initListener() {
        applyForListAdapter.setOnItemClickListener(this);
    }

    @OnClick(R.id.header_back)
    public void onViewClicked() {
        finish();
    }

    /**
     * 获取申请列表结果
     * @param applyForListBean
     */

    @Override
    public void applyList(ApplyForListBean applyForListBean) {
        // The spinner stops on every reply, whatever its code.
        applyForRefreshLayout.setRefreshing(false);
        // A code of 0 means success; any other code shows the server's message and leaves the list
        // and total as they were.
        if (applyForListBean.getCode() == 0) {
            total = applyForListBean.getData().getTotal();

            // An empty first page shows the empty view and clears the list; an empty later page
            // only hides the empty view.
            if (applyForListBean.getData().getRecords().size() == 0 && page == 1) {
                emptyCon.setVisibility(View.VISIBLE);
                dataBeans.clear();
                applyForListAdapter.notifyDataSetChanged();
            }
            else {
                emptyCon.setVisibility(View.GONE);

                // Page 1 replaces the whole list, so a refresh drops rows from earlier pages; any
                // later page is appended after them.
                if (page == 1) {
                    dataBeans.clear();
                    dataBeans.addAll(applyForListBean.getData().getRecords());
                }
                else {
                    dataBeans.addAll(applyForListBean.getData().getRecords());
                }
                applyForListAdapter.notifyDataSetChanged();
            }

        }
        else {
            ToastUtil.showMessage(this, applyForListBean.getMessage());
        }
    }

    @Override
    public void applyListFailure() {
        applyForRefreshLayout.setRefreshing(false);
        // The list and page are left unchanged, and only a message is shown.
        ToastUtil.showMessage(this, "服务器数据异常");
    }

    @Override
    public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
        // The position indexes dataBeans directly, which works because the adapter draws its rows
        // from the same list in the same order.
        ApplyForDetailActivity.startToApplyForDetail(this,dataBeans.get(position).getStrId());
    }

    @Override
    public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
        // Returning false leaves the long press unconsumed, so it does nothing here.
        return false;
    }
}
