/*
 * Shows one application's approval status, details and approval-history rows, and lets the user
 * cancel it. initData reads the ApplyId and type extras and asks ApplyForDetailPresenter for the
 * detail. The presenter calls back applyDetail, which colours the status, fills the fields and
 * builds history rows through addViewForMessage. The header's right button stays hidden unless the
 * status is 0 or 1 and no type extra was passed. Tapping it opens a confirmation dialog whose
 * confirm action asks the presenter to delete the application, and deleteApply closes the screen
 * on success.
 */
package com.mibelix.government.enterprise.view.apply;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.mibelix.government.enterprise.R;
import com.mibelix.government.enterprise.base.BaseActivity;
import com.mibelix.government.enterprise.base.EmptyBean;
import com.mibelix.government.enterprise.util.PhoneHelper;
import com.mibelix.government.enterprise.util.ScreenUtil;
import com.mibelix.government.enterprise.util.TimeUtil;
import com.mibelix.government.enterprise.util.ToastUtil;
import com.mibelix.government.enterprise.widget.CustomDialogForRegister;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 功能描述：           申请详情
 */
public class ApplyForDetailActivity extends BaseActivity implements ApplyForDetailConnector {

    /**
     * Butter Knife assigns these from ApplyForDetailActivity_ViewBinding and sets them back to
     * null in unbind, so they must not be used after unbinding.
     */
    @BindView(R.id.apply_for_detail_view)
    View applyForDetailView;
    @BindView(R.id.apply_for_detail_type)
    TextView applyForDetailType;
    @BindView(R.id.apply_for_detail_cause)
    TextView applyForDetailCause;
    @BindView(R.id.apply_for_detail_carTime)
    TextView applyForDetailCarTime;
    @BindView(R.id.apply_for_detail_carNumber)
    TextView applyForDetailCarNumber;
    @BindView(R.id.apply_for_detail_carType)
    TextView applyForDetailCarType;
    @BindView(R.id.apply_for_detail_time)
    TextView applyForDetailTime;
    @BindView(R.id.apply_for_detail_content)
    TextView applyForDetailContent;
    @BindView(R.id.apply_for_detail_flow_ll)
    LinearLayout applyForDetailFlowLl;
    @BindView(R.id.header_title)
    TextView headerTitle;
    @BindView(R.id.header_right_itle)
    TextView headerRightItle;
    /**
     * Created with this activity as its connector, so every server result comes back through
     * applyDetail or deleteApply.
     */
    private ApplyForDetailPresenter presenter = new ApplyForDetailPresenter(this);
    /**
     * Read from the ApplyId extra in initData and reused for both the detail request and the
     * cancel request.
     */
    private String applyId;
    /**
     * Holds the most recently opened cancel dialog; deleteApply reads it to dismiss the dialog
     * after a successful cancel.
     */
    private CustomDialogForRegister customDialogForRegister;
    /**
     * Any non-empty value passed by the three-argument starter hides the cancel button whatever
     * the status is; null or empty leaves the choice to the status check.
     */
    private String type=null;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_apply_for_detail;
    }

    @Override
    protected void initData() {
        headerTitle.setText("申请详情");
        headerRightItle.setText("取消申请");
        // Stays hidden until applyDetail sees status 0 or 1, so the cancel action is not offered
        // before the detail has loaded.
        headerRightItle.setVisibility(View.GONE);
        applyId = getIntent().getStringExtra("ApplyId");
        type=getIntent().getStringExtra("type");
        // The presenter handles the loading indicator; a failed request only hides it and leaves
        // the fields empty.
        presenter.applyDetail(applyId);
    }

    @Override
    protected void initListener() {

    }

    /**
     * Both header views reach this method through the generated binding's debounced listeners.
     */
    @OnClick({R.id.header_back, R.id.header_right_itle})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.header_back:
                finish();
                break;
            case R.id.header_right_itle:

                // A new dialog is built on each tap and replaces the stored one. Confirming sends
                // the cancel request and leaves the dialog open until deleteApply succeeds, while
                // cancelling just dismisses it.
                customDialogForRegister = new CustomDialogForRegister(this) {
                    @Override
                    protected void mustDoThing(CustomDialogForRegister mDialog) {
                        presenter.deleteApply(applyId);
                    }

                    @Override
                    protected void mustDoThingOnCancle(CustomDialogForRegister mDialog) {
                        dismiss();
                    }
                };
                customDialogForRegister.setCanceledOnTouchOutside(false);
                customDialogForRegister.show();
                customDialogForRegister.setCanleApplyFor();
                break;
        }
    }

    @Override
    public void applyDetail(ApplyForDetailBean applyForDetailBean) {
        // A non-zero code only shows the server message as a toast, and no fields are filled.
        if (applyForDetailBean.getCode() == 0) {
            ApplyForDetailBean.DataBean.ApprovalBean approval = applyForDetailBean.getData().getApproval();
            // Status 0 (pending) and 1 (approved) tint the banner with their own colours and show
            // the cancel button. Statuses 2 to 5 (rejected, cancelled, ended, expired) share one
            // grey. Any other value leaves the view's colours and text as they were.
            switch (approval.getStatus()) {
                case 0:
                    applyForDetailView.setBackgroundColor(Color.parseColor("#F45E1F"));
                    applyForDetailType.setTextColor(Color.parseColor("#F45E1F"));
                    applyForDetailType.setText("审批中");
                    headerRightItle.setVisibility(View.VISIBLE);
                    break;
                case 1:
                    applyForDetailView.setBackgroundColor(Color.parseColor("#2F8AF5"));
                    applyForDetailType.setTextColor(Color.parseColor("#2F8AF5"));
                    applyForDetailType.setText("已通过");
                    headerRightItle.setVisibility(View.VISIBLE);
                    break;
                case 2:
                    applyForDetailView.setBackgroundColor(Color.parseColor("#A4B6CC"));
                    applyForDetailType.setTextColor(Color.parseColor("#A4B6CC"));
                    applyForDetailType.setText("被驳回");
                    break;
                case 3:
                    applyForDetailView.setBackgroundColor(Color.parseColor("#A4B6CC"));
                    applyForDetailType.setTextColor(Color.parseColor("#A4B6CC"));
                    applyForDetailType.setText("已取消");
                    break;
                case 4:
                    applyForDetailView.setBackgroundColor(Color.parseColor("#A4B6CC"));
                    applyForDetailType.setTextColor(Color.parseColor("#A4B6CC"));
                    applyForDetailType.setText("已结束");
                    break;
                case 5:
                    applyForDetailView.setBackgroundColor(Color.parseColor("#A4B6CC"));
                    applyForDetailType.setTextColor(Color.parseColor("#A4B6CC"));
                    applyForDetailType.setText("已过期");
                    break;
            }
            applyForDetailCause.setText(approval.getApplylCause());
            applyForDetailCarTime.setText(TimeUtil.getTimeStrFroApply(approval.getStartTime()));
            // countType 0 shows only the total, e.g. count 5 gives "5次". Any other countType
            // appends the remaining usable count, e.g. 5 and 2 give "5次/剩余2次".
            if (approval.getCountType() == 0) {
                applyForDetailCarNumber.setText(String.valueOf(approval.getCount()) + "次");
            } else {
                applyForDetailCarNumber.setText(String.valueOf(approval.getCount()) + "次/剩余" + approval.getUsableCount() + "次");
            }
            // carType holds a JSON object string whose name field is displayed. If it is not valid
            // JSON or has no name, the exception is printed, the car type text stays unchanged and
            // the rest of the screen still loads.
            try {
                JSONObject jsonObject = new JSONObject(approval.getCarType());
                applyForDetailCarType.setText(jsonObject.getString("name"));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Rows are appended to applyForDetailFlowLl without removing its existing children.
            addViewForMessage(applyForDetailBean.getData().getApprovalRecord());
            // Checked after the status switch because the switch may have made the button visible;
            // a non-empty type extra always overrides it.
            if (!TextUtils.isEmpty(type)){
                headerRightItle.setVisibility(View.GONE);
            }
        } else {
            ToastUtil.showMessage(this, applyForDetailBean.getMessage());
        }
    }

    @Override
    public void deleteApply(EmptyBean emptyBean) {
        // On success the dialog is dismissed if it is still showing, then the screen finishes. A
        // failure code only shows the message and keeps the dialog open.
        if (emptyBean.getCode() == 0) {
            ToastUtil.showMessage(this, "取消成功");
            if (customDialogForRegister.isShowing()) {
                customDialogForRegister.dismiss();
            }
            finish();
        } else {
            ToastUtil.showMessage(this, emptyBean.getMessage());
        }
    }

    /**
     * 添加子view
     */
    private void addViewForMessage(List<ApplyForDetailBean.DataBean.ApprovalRecordBean> approvalRecord) {
        // Each record inflates its own row. The inflate call passes no parent, so the row's root
        // layout parameters from XML are not applied, and the flow layout supplies defaults when
        // the row is added.
        LayoutInflater mInflater = LayoutInflater.from(this);
        for (int i = 0; i < approvalRecord.size(); i++) {
            View applyForDetailItem = mInflater.inflate(R.layout.layout_apply_for_detail_item, null);
            final ApplyForDetailBean.DataBean.ApprovalRecordBean approvalRecordBean = approvalRecord.get(i);
            TextView applyForDetailItemContent = applyForDetailItem.findViewById(R.id.apply_for_detail_item_content);
            // Tapping the row text dials the approver for type 3, and for type 1 with status 0
            // (waiting) or 2 (rejected). Approved type-1 rows and all other types do nothing.
            applyForDetailItemContent.setOnClickListener(v -> {
                switch (approvalRecordBean.getType()) {
                    case 3:
                        PhoneHelper.callPhone(this, approvalRecordBean.getApproverPhone());
                        break;
                    case 1:
                        switch (approvalRecordBean.getStatus()) {
                            case 0:
                                PhoneHelper.callPhone(this, approvalRecordBean.getApproverPhone());
                                break;
                            case 1:
                                break;
                            case 2:
                                PhoneHelper.callPhone(this, approvalRecordBean.getApproverPhone());
                                break;
                        }
                        break;
                }
            });
            TextView applyForDetailItemTime = applyForDetailItem.findViewById(R.id.apply_for_detail_item_time);
            // The cause line starts hidden and only type 1 with status 2 shows it, but its dial
            // listener is attached for every row.
            applyForDetailItem.findViewById(R.id.apply_for_detail_item_cause).setVisibility(View.GONE);
            applyForDetailItem.findViewById(R.id.apply_for_detail_item_cause).setOnClickListener(v -> PhoneHelper.callPhone(this, approvalRecordBean.getApproverPhone()));
            // Type 0 (the passenger's own request) writes into the activity's content and time
            // views above the list and never adds its row. Types 1 to 3 add the row, and any other
            // type is dropped.
            switch (approvalRecordBean.getType()) {
                case 0:
                    applyForDetailContent.setText(approvalRecordBean.getPassengerName() + "  申请了用车权限");
                    applyForDetailContent.setTextColor(Color.parseColor("#172E4D"));
                    applyForDetailTime.setText(TimeUtil.getTimeStrForApplyDetail(approvalRecordBean.getUpdateTime()));
                    break;
                case 1:
                    switch (approvalRecordBean.getStatus()) {
                        case 0:
                            applyForDetailItemContent.setText("等待 " + approvalRecordBean.getApproverName() + "  审批");
                            applyForDetailItemContent.setTextColor(Color.parseColor("#F45E1F"));
                            Drawable nav_up = getResources().getDrawable(R.mipmap.approve_icon_call);
                            // setCompoundDrawables uses the drawable's existing bounds, so they
                            // are first set to its minimum size; without bounds the call icon
                            // would not show.
                            nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
                            applyForDetailItemContent.setCompoundDrawables(null, null, nav_up, null);
                            applyForDetailItemTime.setText(TimeUtil.getTimeStrForApplyDetail(approvalRecordBean.getUpdateTime()));

                            break;
                        case 1:
                            applyForDetailItemContent.setText(approvalRecordBean.getApproverName() + "  通过了申请");
                            applyForDetailItemContent.setTextColor(Color.parseColor("#2F8AF5"));
                            applyForDetailItemTime.setText(TimeUtil.getTimeStrForApplyDetail(approvalRecordBean.getUpdateTime()));
                            break;
                        case 2:
                            applyForDetailItemContent.setText(approvalRecordBean.getApproverName() + "  驳回了申请");
                            applyForDetailItemContent.setTextColor(Color.parseColor("#F52720"));
                            TextView applyForDetailItemCause = applyForDetailItem.findViewById(R.id.apply_for_detail_item_cause);
                            applyForDetailItemCause.setText(approvalRecordBean.getAuditDetail());
                            applyForDetailItem.findViewById(R.id.apply_for_detail_item_cause).setVisibility(View.VISIBLE);
                            // Rejected rows get 10dp of bottom padding below the now visible cause
                            // line.
                            applyForDetailItem.setPadding(0, 0, 0, ScreenUtil.dip2px(this, 10));
                            applyForDetailItemTime.setText(TimeUtil.getTimeStrForApplyDetail(approvalRecordBean.getUpdateTime()));
                            break;
                    }
                    // Reached for every status, so a type-1 record with a status outside 0 to 2 is
                    // still added with the layout's default text.
                    applyForDetailFlowLl.addView(applyForDetailItem);
                    break;
                case 2:
                    applyForDetailItemContent.setText(approvalRecordBean.getPassengerName() + "  取消了申请");
                    applyForDetailItemContent.setTextColor(Color.parseColor("#F45E1F"));
                    applyForDetailItemTime.setText(TimeUtil.getTimeStrForApplyDetail(approvalRecordBean.getUpdateTime()));
                    applyForDetailFlowLl.addView(applyForDetailItem);
                    break;
                case 3:
                    // Type 3 rows show the approver name followed by the audit detail and carry
                    // the call icon, which matches the dial action in the click listener.
                    applyForDetailItemContent.setText(approvalRecordBean.getApproverName() + "  " + approvalRecordBean.getAuditDetail());
                    applyForDetailItemContent.setTextColor(Color.parseColor("#172E4D"));
                    applyForDetailItemTime.setText(TimeUtil.getTimeStrForApplyDetail(approvalRecordBean.getUpdateTime()));
                    Drawable nav_up = getResources().getDrawable(R.mipmap.approve_icon_call);
                    nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
                    applyForDetailItemContent.setCompoundDrawables(null, null, nav_up, null);
                    applyForDetailFlowLl.addView(applyForDetailItem);
                    break;
            }
        }
    }
    /**
     * 启动申请详情
     */
    public static void startToApplyForDetail(Context context, String ApplyId) {
        // Leaves the type extra unset, so getStringExtra returns null and the cancel button can
        // appear for status 0 or 1.
        Intent intent = new Intent(context, ApplyForDetailActivity.class);
        intent.putExtra("ApplyId", ApplyId);
        context.startActivity(intent);
    }
    /**
     * 启动申请详情，type 不为空时不显示取消申请
     */
    public static void startToApplyForDetail(Context context, String ApplyId,String type) {
        // A non-empty type hides the cancel button once the detail loads; passing null behaves
        // like the two-argument starter.
        Intent intent = new Intent(context, ApplyForDetailActivity.class);
        intent.putExtra("ApplyId", ApplyId);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }
}
