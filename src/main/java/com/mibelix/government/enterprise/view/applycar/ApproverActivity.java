/*
 * Shows the approvers for the rule and grade passed in the starting intent, and returns the tapped
 * one to the caller. initData sends ruleId and nextApproverGrade to queryApprover. On a success
 * code, the response's approver list fills a vertical RecyclerView, and a tap on a row puts the
 * chosen entry and the response's nextGrade into the result, sets RESULT_OK and finishes. Any
 * other code only shows the server message.
 */
package com.mibelix.government.enterprise.view.applycar;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.mibelix.government.enterprise.GMEApp;
import com.mibelix.government.enterprise.R;
import com.mibelix.government.enterprise.api.ApiUtils;
import com.mibelix.government.enterprise.base.BaseActivity;
import com.mibelix.government.enterprise.util.GsonUtil;
import com.mibelix.government.enterprise.util.ToastUtil;
import com.mibelix.government.enterprise.widget.OkGoCallBack;
import com.mibelix.government.enterprise.widget.SpaceItemDecoration;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

public class ApproverActivity extends BaseActivity {


    @BindView(R.id.approver_recyclerView)
    RecyclerView approverRecyclerView;
    @BindView(R.id.header_title)
    TextView headerTitle;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_approver;
    }

    @Override
    protected void initData() {
        headerTitle.setText("选择审批人");
        // A missing or empty grade extra is sent as "0", so the request carries a grade value in
        // every case.
        String next = getIntent().getStringExtra("nextApproverGrade");
        if (TextUtils.isEmpty(next)) {
            next = "0";
        }
        ApiUtils.getInstance().queryApprover(GMEApp.token, GMEApp.appkey, getIntent().getStringExtra("ruleId"), next, new OkGoCallBack(ApproverActivity.this) {
            @Override
            protected void succeed(String json) {
                ApproverDateBean approverDateBean = GsonUtil.parseJson(json, ApproverDateBean.class);
                // Code 0 marks success. The layout manager, decoration and adapter are set only on
                // this branch, so a failed response leaves the list with no adapter at all.
                if (approverDateBean.getCode() == 0) {
                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(ApproverActivity.this);
                    linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                    approverRecyclerView.setLayoutManager(linearLayoutManager);
                    approverRecyclerView.addItemDecoration(new SpaceItemDecoration(5));
                    CommonAdapter<ApproverDateBean.DataBean.ApproverBean.ApproverListBean> adapter = new CommonAdapter<ApproverDateBean.DataBean.ApproverBean.ApproverListBean>(mContext, R.layout.layout_apply_usecar_item, approverDateBean.getData().getApprover().getApproverList()) {

                        @Override
                        protected void convert(ViewHolder holder, ApproverDateBean.DataBean.ApproverBean.ApproverListBean approverListBean, int position) {
                            // Rows reuse the apply-use-car item layout. The number view is made
                            // visible and shows the phone, while the main text shows the name.
                            holder.setVisible(R.id.apply_usecar_item_number, true);
                            holder.setText(R.id.apply_usecar_item_number, approverListBean.getPhone());
                            holder.setText(R.id.apply_usecar_item, approverListBean.getName());


                            // The listener captures approverListBean and approverDateBean, so a
                            // tap returns the entry bound at this position and the same nextGrade
                            // whichever row is tapped.
                            holder.itemView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Intent intent = new Intent();
                                    // ApproveListActivity reads this back with
                                    // getSerializableExtra and casts it to ApproverListBean, so
                                    // the key "name" and the type must stay in step with that
                                    // code.
                                    intent.putExtra("name", approverListBean);
                                    // ApproveListActivity reads this with getIntExtra and falls
                                    // back to 1 when the extra is absent.
                                    intent.putExtra("nextGrade", approverDateBean.getData().getNextGrade());
                                    setResult(RESULT_OK, intent);
                                    finish();
                                }
                            });


                        }
                    };
                    approverRecyclerView.setAdapter(adapter);
                } else {
                    ToastUtil.showMessage(ApproverActivity.this, approverDateBean.getMessage());
                }

            }

            // A failure shows the callback's own message; the list stays empty.
            @Override
            protected void failure(String json) {

            }
        });

    }

    @Override
    protected void initListener() {

    }

    /**
     * Finishing without setResult leaves the result as RESULT_CANCELED, which ApproveListActivity
     * skips.
     */
    @OnClick(R.id.header_back)
    public void onViewClicked() {
        finish();
    }
}
