/*
 * Lists candidate approvers in a vertical RecyclerView, with pull-to-refresh and scroll-to-bottom
 * paging in pages of 10. On start it sets the title, wires the refresh and scroll listeners, sets
 * up the list and shows the empty-state view. It also opens a CustomDialogForRegister set up for
 * rejection, which touching outside cannot dismiss. The listeners read and change the paging state
 * held in page and total.
 */
package com.mibelix.government.enterprise.view.approve;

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
import com.mibelix.government.enterprise.widget.CustomDialogForRegister;
import com.mibelix.government.enterprise.widget.SpaceItemDecoration;

public class ChoiceApprovePersonListActivity extends BaseActivity {

    @BindView(R.id.empty_con)
    LinearLayout emptyCon;
    @BindView(R.id.empty_image)
    ImageView emptyImage;
    @BindView(R.id.empty_content)
    TextView emptyContent;
    @BindView(R.id.header_title)
    TextView headerTitle;
    @BindView(R.id.choice_approve_recyclerView)
    RecyclerView choiceApproveRecyclerView;
    @BindView(R.id.choice_approve_refreshLayout)
    SwipeRefreshLayout choiceApproveRefreshLayout;
    /**
     * Zero-based page index. A refresh sets it back to 0, and a scroll to the bottom advances it.
     */
    private int page = 0;
    /**
     * Total number of items, compared with (page + 1) * 10 to decide whether another page exists.
     */
    private int total;

    /**
     * Starts the screen with no extras, so it needs nothing from the caller.
     */
    public static void startToChoiceApprovePersonList(Context context){
        Intent intent = new Intent(context,ChoiceApprovePersonListActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_choice_approve_list;
    }

    @Override
    protected void initData() {
        headerTitle.setText("选择审批人");
        setRefreshLayout();
        initRecyclerView();


        emptyCon.setVisibility(View.VISIBLE);


        // Inside this anonymous dialog subclass, dismiss() resolves on the dialog. Cancelling
        // therefore closes the dialog and leaves the activity open, while confirming does nothing.
        CustomDialogForRegister customDialogForRegister = new CustomDialogForRegister(this) {
            @Override
            protected void mustDoThing(CustomDialogForRegister mDialog) {

            }

            @Override
            protected void mustDoThingOnCancle(CustomDialogForRegister mDialog) {
                dismiss();
            }
        };
        customDialogForRegister.setCanceledOnTouchOutside(false);
        customDialogForRegister.show();
        customDialogForRegister.setApproveReject();
    }


    private void initRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        choiceApproveRecyclerView.setLayoutManager(linearLayoutManager);
        choiceApproveRecyclerView.addItemDecoration(new SpaceItemDecoration(10));
    }


    private void setRefreshLayout() {
        //下拉刷新
        choiceApproveRefreshLayout.setOnRefreshListener(() -> {
            page = 0;
        });

        // The spinner's offset runs from 0 to 24dp, converted to pixels with the screen's display
        // metrics.
        choiceApproveRefreshLayout.setProgressViewOffset(false, 0,
                (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, getResources().getDisplayMetrics()));

        //上拉加载更多
        choiceApproveRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Paging is checked only when scrolling stops, not on every scroll step.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    //是否滚动到底部
                    boolean slideToBottom = RecycViewUtil.isSlideToBottom(recyclerView);
                    // A further page exists only if the items loaded so far fall short of total.
                    // With total 25, page 0 gives 10 < 25 and page 1 gives 20 < 25, so both
                    // advance. Page 2 gives 30, which stops paging.
                    if (((page + 1) * 10) < total && slideToBottom) {
                        choiceApproveRefreshLayout.setRefreshing(true);
                        page++;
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

    }

    @OnClick(R.id.header_back)
    public void onViewClicked() {
        finish();
    }
}
