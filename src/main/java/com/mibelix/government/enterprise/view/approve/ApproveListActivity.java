/*
 * Lists approval records page by page and runs pass, forward-to-next-approver and reject actions
 * on them through ApproveListPresenter, which reports back through the ApproveListConnector
 * methods here. page and total drive the paging. onResume and pull-to-refresh reset page to 1, and
 * a scroll that stops at the bottom asks for the next page while page * 10 < total. approvalList
 * replaces the list for page 1 and appends to it for later pages. Each action opens a
 * CustomDialogForRegister; a success code dismisses the dialog and reloads page 1. Forwarding
 * first opens ApproverActivity for a result and then sends the chosen approver.
 */
package com.mibelix.government.enterprise.view.approve;

import android.content.Context;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.mibelix.government.enterprise.R;
import com.mibelix.government.enterprise.base.BaseActivity;
import com.mibelix.government.enterprise.base.EmptyBean;
import com.mibelix.government.enterprise.util.RecycViewUtil;
import com.mibelix.government.enterprise.util.ToastUtil;
import com.mibelix.government.enterprise.view.apply.ApplyForDetailActivity;
import com.mibelix.government.enterprise.view.applycar.ApproverActivity;
import com.mibelix.government.enterprise.view.applycar.ApproverDateBean;
import com.mibelix.government.enterprise.widget.CustomDialogForRegister;
import com.mibelix.government.enterprise.widget.SpaceItemDecoration;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.ArrayList;

public class ApproveListActivity extends BaseActivity implements ApproveListConnector, MultiItemTypeAdapter.OnItemClickListener {

    @BindView(R.id.empty_con)
    LinearLayout emptyCon;
    @BindView(R.id.empty_image)
    ImageView emptyImage;
    @BindView(R.id.empty_content)
    TextView emptyContent;
    @BindView(R.id.header_title)
    TextView headerTitle;
    @BindView(R.id.approve_recyclerView)
    RecyclerView approveRecyclerView;
    @BindView(R.id.approve_refreshLayout)
    SwipeRefreshLayout approveRefreshLayout;

    private CustomDialogForRegister customDialogForRegister;

    /**
     * Created at field init with this activity as its connector, before any views are bound.
     */
    private ApproveListPresenter presenter = new ApproveListPresenter(this);
    /**
     * The same list is given to the adapter, so it is changed in place and each change is followed
     * by notifyDataSetChanged.
     */
    private ArrayList<ApproveListBean.DataBean.RecordsBean> dataBeans = new ArrayList<>();
    /**
     * The 1-based page of the latest request. It is raised before the response arrives, and
     * approvalList reads it to decide between replacing and appending.
     */
    private int page = 1;
    /**
     * Record count from the latest successful response; it stays 0 until the first one arrives,
     * which blocks loading more.
     */
    private int total;

    public static void startToApproveList(Context context) {
        Intent intent = new Intent(context, ApproveListActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_approve_list;
    }

    @Override
    protected void initData() {

        emptyImage.setImageResource(R.mipmap.approval_bg_empty);
        emptyContent.setText("暂无可用审批");
        headerTitle.setText("审批列表");

        setRefreshLayout();
        initRecyclerView();

    }

    @Override
    protected void onResume() {
        super.onResume();

        // Reloads from page 1 each time the screen resumes, so the response replaces the list.
        approveRefreshLayout.setRefreshing(true);
        page = 1;
        presenter.approvalList(page);
    }

    private ApproveListAdapter approveListAdapter;

    private void initRecyclerView() {

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        approveRecyclerView.setLayoutManager(linearLayoutManager);
        approveRecyclerView.addItemDecoration(new SpaceItemDecoration(5));
        // initListener attaches the item click listener to the adapter created here.
        approveListAdapter = new ApproveListAdapter(this, R.layout.layout_approve_list_item, dataBeans);
        approveRecyclerView.setAdapter(approveListAdapter);


    }

    private void setRefreshLayout() {
        approveRefreshLayout.setOnRefreshListener(() -> {
            page = 1;
            presenter.approvalList(page);
        });
        // The refresh circle travels from 0 to 24dp below the top, with the 24dp converted to
        // pixels for this screen.
        approveRefreshLayout.setProgressViewOffset(false, 0, (int) TypedValue
                .applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, getResources().getDisplayMetrics()));
        approveRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Loads more only when scrolling has stopped, the list is at the bottom and page *
                // 10 < total. With page 1 and total 11, 10 < 11, so page 2 is requested.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && page * 10 < total) {
                    if (RecycViewUtil.isSlideToBottom(recyclerView)) {
                        approveRefreshLayout.setRefreshing(true);
                        page++;
                        presenter.approvalList(page);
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
        approveListAdapter.setOnItemClickListener(this);
    }

    public void pass(String id) {
        customDialogForRegister = new CustomDialogForRegister(ApproveListActivity.this) {
            @Override
            protected void mustDoThing(CustomDialogForRegister mDialog) {
                // Confirming sends the approval for this id; the result comes back in approval().
                presenter.approval(id);
            }

            @Override
            protected void mustDoThingOnCancle(CustomDialogForRegister mDialog) {
                dismiss();
            }
        };
        customDialogForRegister.setCanceledOnTouchOutside(false);
        customDialogForRegister.show();
        customDialogForRegister.setApprovePass();
    }

    private String id;

    /**
     * strId is stored in the field; ruleId is sent to the approver screen.
     */
    public void careOfPass(String strId, String ruleId, String nextApproverGrade) {
        // The record id is kept in a field because the approver choice returns later through
        // onActivityResult, which sends it with nextApproval.
        this.id = strId;

        customDialogForRegister = new CustomDialogForRegister(ApproveListActivity.this) {
            @Override
            protected void mustDoThing(CustomDialogForRegister mDialog) {
                Intent intent = new Intent(ApproveListActivity.this, ApproverActivity.class);
                intent.putExtra("ruleId", ruleId);
                intent.putExtra("nextApproverGrade", nextApproverGrade);
                // Request code 1 matches the check in onActivityResult.
                startActivityForResult(intent, 1);
            }

            @Override
            protected void mustDoThingOnCancle(CustomDialogForRegister mDialog) {
                dismiss();
            }
        };
        customDialogForRegister.setCanceledOnTouchOutside(false);
        customDialogForRegister.show();
        customDialogForRegister.setApproveRefer();

    }

    /**
     * The approver entry and grade returned by ApproverActivity, which are used for the
     * nextApproval call.
     */
    private ApproverDateBean.DataBean.ApproverBean.ApproverListBean approverListBean;
    private int nextGrade;

    public void rejectd(String id) {
        customDialogForRegister = new CustomDialogForRegister(ApproveListActivity.this) {
            @Override
            protected void mustDoThing(CustomDialogForRegister mDialog) {
                EditText editText = mDialog.findViewById(R.id.dialog_edittext);
                Editable editable = editText.getText();
                // An empty reason is replaced by "无" before retreat is called.
                if (TextUtils.isEmpty(String.valueOf(editable))) {
                    presenter.retreat(id, "无");
                } else {
                    presenter.retreat(id, String.valueOf(editable));
                }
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

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick in ApproverActivity fails the RESULT_OK test, so nothing is sent.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            // nextGrade falls back to 1 when the extra is missing and is sent as a string.
            nextGrade = data.getIntExtra("nextGrade", 1);
            approverListBean = (ApproverDateBean.DataBean.ApproverBean.ApproverListBean) data.getSerializableExtra("name");
            presenter.nextApproval(id, String.valueOf(nextGrade), approverListBean.getStrId(), approverListBean.getName(), approverListBean.getPhone());

        }
    }

    @OnClick(R.id.header_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void approvalList(ApproveListBean approveListBean) {
        // The refresh indicator stops on every response, whether it succeeded or failed.
        approveRefreshLayout.setRefreshing(false);
        if (approveListBean.getCode() == 0) {
            // total is updated on each successful page, so the scroll check compares against the
            // latest count.
            total = approveListBean.getData().getTotal();
            // The empty view appears only when page 1 is empty, and the list is cleared. An empty
            // later page leaves the list as it is.
            if (approveListBean.getData().getRecords().size() == 0 && page == 1) {
                emptyCon.setVisibility(View.VISIBLE);
                dataBeans.clear();
                approveListAdapter.notifyDataSetChanged();
            } else {
                emptyCon.setVisibility(View.GONE);
                if (page == 1) {
                    dataBeans.clear();
                    dataBeans.addAll(approveListBean.getData().getRecords());
                } else {
                    dataBeans.addAll(approveListBean.getData().getRecords());
                }
                approveListAdapter.notifyDataSetChanged();
            }

        } else {
            ToastUtil.showMessage(this, approveListBean.getMessage());
        }
    }

    @Override
    public void approval(EmptyBean emptyBean) {
        if (emptyBean.getCode() == 0) {
            ToastUtil.showMessage(this, "通过成功");
            // The dialog is dismissed here only on success; on a failure code this method leaves
            // it as it is.
            if (customDialogForRegister.isShowing()) {
                customDialogForRegister.dismiss();
            }
            page = 1;
            presenter.approvalList(page);
        } else {
            ToastUtil.showMessage(this, emptyBean.getMessage());
        }
    }

    @Override
    public void nextApproval(EmptyBean emptyBean) {
        // Handled the same way as approval: message, dismiss, then reload page 1.
        if (emptyBean.getCode() == 0) {
            ToastUtil.showMessage(this, "通过成功");
            if (customDialogForRegister.isShowing()) {
                customDialogForRegister.dismiss();
            }
            page = 1;
            presenter.approvalList(page);
        } else {
            ToastUtil.showMessage(this, emptyBean.getMessage());
        }
    }

    @Override
    public void retreat(EmptyBean emptyBean) {
        // Handled the same way as approval, but with the rejection message.
        if (emptyBean.getCode() == 0) {
            ToastUtil.showMessage(this, "驳回成功");
            if (customDialogForRegister.isShowing()) {
                customDialogForRegister.dismiss();
            }
            page = 1;
            presenter.approvalList(page);
        } else {
            ToastUtil.showMessage(this, emptyBean.getMessage());
        }
    }

    @Override
    public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
        // The position indexes dataBeans directly, because the adapter shows that same list.
        ApplyForDetailActivity.startToApplyForDetail(this, dataBeans.get(position).getStrId(), "1");

    }

    @Override
    public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
        return false;
    }
}
