/*
 * Screen for filling in and submitting a vehicle-use request under one of the rules passed in
 * through the intent. startToApplyUseCar supplies the rule list and a ruleType. rulePosition and
 * carTypesPosition index the current rule and its car type, and the car types are parsed from the
 * rule's JSON car-type string. The date range and the approver come back from two child screens
 * through onActivityResult, with request codes 0 and 1, and fill startDate, endDate, approver and
 * name. On commit the fields are checked in order and a confirmation dialog is shown; its confirm
 * hands every value to ApplyUseCarPresenter, whose result returns through deliverApply.
 */
package com.mibelix.government.enterprise.view.applycar;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.SuperTextView;
import com.mibelix.government.enterprise.R;
import com.mibelix.government.enterprise.base.BaseActivity;
import com.mibelix.government.enterprise.base.EmptyBean;
import com.mibelix.government.enterprise.util.GsonUtil;
import com.mibelix.government.enterprise.util.TimeUtil;
import com.mibelix.government.enterprise.util.ToastUtil;
import com.mibelix.government.enterprise.view.apply.ApplyForListActivity;
import com.mibelix.government.enterprise.view.work.CarTypeListBean;
import com.mibelix.government.enterprise.view.work.WorkRuleBean;
import com.mibelix.government.enterprise.widget.CustomButtomDialog;
import com.mibelix.government.enterprise.widget.CustomDialogForApplyCar;
import com.mibelix.government.enterprise.widget.SpaceItemDecoration;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Implements ApplyUseCarConnector so the presenter, built in a field initializer with this
 * activity, can report back to it.
 */
public class ApplyUseCarActivity extends BaseActivity implements ApplyUseCarConnector {

    @BindView(R.id.header_title)
    TextView headerTitle;
    @BindView(R.id.apply_use_car_type)
    TextView applyUseCarType;
    @BindView(R.id.apply_use_car_cause)
    EditText applyUseCarCause;
    @BindView(R.id.apply_use_car_time)
    TextView applyUseCarTime;
    @BindView(R.id.apply_use_car_person)
    TextView applyUseCarPerson;
    @BindView(R.id.apply_use_car_carType)
    SuperTextView applyUseCarCarType;
    @BindView(R.id.apply_use_car_number)
    SuperTextView applyUseCarNumber;
    @BindView(R.id.apply_use_car_number_ll)
    LinearLayout applyUseCarNumberLl;
    /**
     * Rules handed in by the intent; when null or empty, every button except header back only
     * shows a load-failure toast.
     */
    private List<WorkRuleBean.DataBean.RuleListBean> ruleList;
    private CustomDialogForApplyCar customDialogForApplyCar;
    /**
     * Index into ruleList of the selected rule; starts at the first rule and changes only in the
     * rule dialog.
     */
    private int rulePosition = 0;
    /**
     * Index into the current rule's parsed car-type list; reset to 0 when a rule with car types is
     * picked, so it fits the new list.
     */
    private int carTypesPosition = 0;

    private ApplyUseCarPresenter applyUseCarPresenter=new ApplyUseCarPresenter(this);

    /**
     * -1 shows the day row instead of the count rows and makes the submitted applyType "1"; any
     * other value gives "0". Reads as 0 when the extra is missing.
     */
    private double ruleType;

    /**
     * 跳转
     *
     * @param context
     */
    public static void startToApplyUseCar(Context context, List<WorkRuleBean.DataBean.RuleListBean> ruleList, double ruleType) {
        Intent intent = new Intent(context, ApplyUseCarActivity.class);
        // The cast means the caller's List must itself be Serializable, such as an ArrayList, or a
        // ClassCastException is thrown here.
        intent.putExtra("ruleList", (Serializable) ruleList);
        intent.putExtra("ruleType", ruleType);
        context.startActivity(intent);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_apply_use_car;
    }

    @Override
    protected void initData() {
        headerTitle.setText("申请用车");
        // Unchecked cast back to the list type written by startToApplyUseCar.
        ruleList = (List<WorkRuleBean.DataBean.RuleListBean>) getIntent().getSerializableExtra("ruleList");
        ruleType = getIntent().getDoubleExtra("ruleType", 0);
        //获取可以申请的车辆使用权限
        if (ruleList == null || ruleList.size() == 0) {
            ToastUtil.showMessage(this, "用车制度加载失败，请重新进入");
        } else {
            applyUseCarType.setText(ruleList.get(rulePosition).getRuleName());
            ArrayList<CarTypeListBean> carTypeListBeans = GsonUtil.parseToArrayList(ruleList.get(rulePosition).getCarTypeList(), CarTypeListBean.class);
            // A first rule without car types leaves the label blank, as choosing such a rule does.
            applyUseCarCarType.setRightString(carTypeListBeans == null || carTypeListBeans.isEmpty() ? " " : carTypeListBeans.get(carTypesPosition).getName());
            // Row visibility depends on the first rule's useCountType, so this runs only once
            // ruleList is known to be non-empty.
            initCarNumber();
        }
    }

    /**
     * Picks the visible rows: with ruleType -1 only the day row; otherwise useCountType 1 shows
     * applyUseCarNumberLl and hides applyUseCarNumber, and any other value does the reverse. Needs
     * a valid rulePosition.
     */
    private void initCarNumber() {
        if (ruleType == -1) {
            applyUseCarDay.setVisibility(View.VISIBLE);
            applyUseCarNumber.setVisibility(View.GONE);
            applyUseCarNumberLl.setVisibility(View.GONE);
        } else {
            applyUseCarDay.setVisibility(View.GONE);
            if (ruleList.get(rulePosition).getUseCountType() == 1) {
                applyUseCarNumberLl.setVisibility(View.VISIBLE);
                applyUseCarNumber.setVisibility(View.GONE);
            } else {
                applyUseCarNumberLl.setVisibility(View.GONE);
                applyUseCarNumber.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    protected void initListener() {

    }


    /**
     * Epoch milliseconds of the chosen range; 0 means not chosen, which commit checks for.
     */
    private long startDate = 0;
    private long endDate = 0;
    @OnClick({R.id.header_back, R.id.apply_use_car_type_ll
            , R.id.apply_use_car_commit, R.id.apply_use_car_sub, R.id.apply_use_car_add, R.id.apply_use_car_time_ll
            , R.id.apply_use_car_carType, R.id.apply_use_car_person_ll})
    public void onViewClicked(View view) {
        //判断用车制度是否存在
        // The header back is not held up by it, so the screen can always be left.
        if (view.getId() != R.id.header_back && (ruleList == null || ruleList.size() == 0)) {
            ToastUtil.showMessage(this, "用车制度加载失败，请重新进入");
        } else {
            switch (view.getId()) {
                case R.id.header_back:
                    this.finish();
                    break;
                case R.id.apply_use_car_type_ll:
                    showTypeDialog();
                    break;
                case R.id.apply_use_car_carType:
                    showCarTypeDialog();
                    break;
                case R.id.apply_use_car_person_ll:
                    Intent intent = new Intent(this, ApproverActivity.class);
                    // The approver list depends on the rule, so the current rule id is passed; the
                    // pick comes back under request code 1.
                    intent.putExtra("ruleId", ruleList.get(rulePosition).getStrRuleId());
                    startActivityForResult(intent, 1);
                    break;
                case R.id.apply_use_car_time_ll:
                    Intent changeDateIntent = new Intent(this, ChageDateActivity.class);
                    // Request code 0 marks the date-range result in onActivityResult.
                    startActivityForResult(changeDateIntent, 0);
                    break;
                case R.id.apply_use_car_commit:
                    //获取当前制度的车型列表
                    String carTypeList = ruleList.get(rulePosition).getCarTypeList();
                    // A rule with no car-type text, text that is not a JSON array, or an array
                    // that parses to no items blocks submission before any other field is checked.
                    if (TextUtils.isEmpty(carTypeList) || !GsonUtil.isJsonArriList(carTypeList)
                            || GsonUtil.parseToArrayList(carTypeList, CarTypeListBean.class).isEmpty()) {
                        ToastUtil.showMessage(this, "当前制度暂无车型");
                        return;
                    } else {
                        // Checks run in the order start, end, approver, count; only the first
                        // missing one is reported.
                        if (startDate == 0) {
                            ToastUtil.showMessage(this, "尚未选择开始时间");
                            return;
                        } else if (endDate == 0) {
                            ToastUtil.showMessage(this, "尚未选择结束时间");
                            return;
                        } else if (name == null) {
                            ToastUtil.showMessage(this, "尚未选择审批人");
                            return;
                        } else {
                            // A count is required only when useCountType is 1; other rules skip
                            // this check and submit 0.
                            if (ruleList.get(rulePosition).getUseCountType() == 1 && count == 0) {
                                ToastUtil.showMessage(this, "没有选择用车次数");
                                return;
                            } else {
                                //转成车型集合
                                ArrayList<CarTypeListBean> carTypeListBeans = GsonUtil.parseToArrayList(carTypeList, CarTypeListBean.class);

                                // Nothing is sent until the user confirms: mustDoThing submits and
                                // mustDoThingOnCancle only closes. The dialog is kept in a field
                                // so deliverApply can close it on success.
                                customDialogForApplyCar = new CustomDialogForApplyCar(this) {
                                    @Override
                                    protected void mustDoThing(View mDialog) {
                                        //申请用车
                                        String applylCause = String.valueOf(applyUseCarCause.getText());
                                        //申请类型
                                        String applyType = "0";
                                        if (ruleType == -1) {
                                            applyType = "1";
                                        }
                                        //申请原因
                                        if (TextUtils.isEmpty(applylCause)) {
                                            applylCause = "无";
                                        }
                                        //提交
                                        applyUseCarPresenter.deliverApply( ruleList.get(rulePosition).getRuleName(),
                                                ruleList.get(rulePosition).getStrRuleId(), applylCause,
                                                approver.getStrId(), String.valueOf(startDate), String.valueOf(endDate),
                                                ruleList.get(rulePosition).getUseCountType() == 1 ? String.valueOf(count) : String.valueOf(0),
                                                GsonUtil.toJson(carTypeListBeans.get(carTypesPosition)), approver.getName(), approver.getPhone(), applyType, String.valueOf(nextGrades),
                                                String.valueOf(ruleList.get(rulePosition).getUseCountType()));
                                    }

                                    @Override
                                    protected void mustDoThingOnCancle(View mDialog) {
                                        customDialogForApplyCar.dismiss();
                                    }
                                };
                                // Touching outside does not close it, so it closes only through
                                // cancel or after a successful submit.
                                customDialogForApplyCar.setCanceledOnTouchOutside(false);
                                customDialogForApplyCar.show();
                                // Shows the values being submitted, formatted for reading: times
                                // through TimeUtil.getStrTimeType and, for rules without a count,
                                // a fixed label in place of the number.
                                customDialogForApplyCar.setView(ruleList.get(rulePosition).getRuleName(), String.valueOf(applyUseCarCause.getText()), name, TimeUtil.getStrTimeType(startDate),
                                        TimeUtil.getStrTimeType(endDate), ruleList.get(rulePosition).getUseCountType() == 1 ? String.valueOf(count) : "不限次数", carTypeListBeans.get(carTypesPosition).getName(), ruleType);

                            }
                        }
                    }
                    break;
                case R.id.apply_use_car_sub:
                    // count never goes below 1: from 3, minus gives 2, then 1, then stays 1. Plus
                    // has no upper bound.
                    if (count != 1) {
                        count = count - 1;
                        applyUseCartypeNumber.setText(count + "");
                    }

                    break;
                case R.id.apply_use_car_add:
                    count = count + 1;
                    applyUseCartypeNumber.setText(count + "");
                    break;
                default:
                    break;
            }
        }
    }

    @BindView(R.id.apply_use_car_day)
    SuperTextView applyUseCarDay;
    @BindView(R.id.apply_use_cartype_number)
    TextView applyUseCartypeNumber;
    private String name;

    private ApproverDateBean.DataBean.ApproverBean.ApproverListBean approver;
    /**
     * Grade reported by the approver screen, 1 when absent, submitted as text.
     */
    private int nextGrades;
    /**
     * Starts at 1, the same lower bound the minus button keeps.
     */
    private int count = 1;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are used only with RESULT_OK, so a cancelled pick keeps the previous values.
        if (requestCode == 0 && resultCode == RESULT_OK) {
            startDate = data.getLongExtra("startDate", 0);
            // The picked start is turned into day text and re-parsed with 00:00:00 appended, so
            // the range begins at the start of that day. This works only if TimeUtil.getStrTime
            // yields yyyy-MM-dd text; otherwise getMillisFromDate gives 0 and commit reports no
            // start time.
            String strTime = TimeUtil.getStrTime(startDate);
            startDate = getMillisFromDate(strTime + " 00:00:00");
            endDate = data.getLongExtra("endDate", 0);
            String endTime = TimeUtil.getStrTime(endDate);
            // Likewise the end moves to 23:59:59 of its day, so picking one day gives a start and
            // end on the same date.
            endDate = getMillisFromDate(endTime + " 23:59:59");

            String startDay = TimeUtil.getStrTimeType(startDate);
            String endDay = TimeUtil.getStrTimeType(endDate);
            // A range within one day shows a single date label; a longer range shows both ends
            // joined by a hyphen.
            if (startDay.equals(endDay)) {
                applyUseCarTime.setText(TimeUtil.getTimeStrFroApply(startDate));
            } else {
                applyUseCarTime.setText(TimeUtil.getTimeStrForAppluCar(startDate) + "-" + TimeUtil.getTimeStrForAppluCar(endDate));
            }
        }

        if (requestCode == 1 && resultCode == RESULT_OK) {
            nextGrades = data.getIntExtra("nextGrade", 1);
            // The approver bean arrives under the extra key "name"; the shown text becomes
            // name-phone.
            approver = (ApproverDateBean.DataBean.ApproverBean.ApproverListBean) data.getSerializableExtra("name");
            name = approver.getName() + "-" + approver.getPhone();
            applyUseCarPerson.setText(name);
        }
    }


    private void showCarTypeDialog() {
        //获取当前制度的车型列表
        String carTypeList = ruleList.get(rulePosition).getCarTypeList();
        // Unlike commit and rule selection, this test does not require the parsed array to be
        // non-empty; an empty array opens the dialog with a count of 0 and no rows.
        if (TextUtils.isEmpty(carTypeList) || !GsonUtil.isJsonArriList(carTypeList)) {
            ToastUtil.showMessage(this, "暂无车型");
        } else {
            //转成车型集合
            ArrayList<CarTypeListBean> carTypeListBeans = GsonUtil.parseToArrayList(carTypeList, CarTypeListBean.class);
            View inflate = LayoutInflater.from(this).inflate(R.layout.layout_apply_usecar, null);
            CustomButtomDialog customButtomDialog = new CustomButtomDialog(this, inflate);
            customButtomDialog.show();
            //显示车型个数
            TextView countText = inflate.findViewById(R.id.apply_usecar_number);
            countText.setText("共" + carTypeListBeans.size() + "种可用车型");
            inflate.findViewById(R.id.apply_usecar_close).setOnClickListener(v -> customButtomDialog.dismiss());

            RecyclerView recyclerView = inflate.findViewById(R.id.apply_usecar_recyclerView);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
            linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            recyclerView.setLayoutManager(linearLayoutManager);
            recyclerView.addItemDecoration(new SpaceItemDecoration(5));
            // Rows are bound against carTypesPosition, so the selected icon marks the current
            // choice; a tap stores that row's position, closes the dialog and updates the label.
            recyclerView.setAdapter(new CommonAdapter<CarTypeListBean>(this, R.layout.layout_apply_usecar_item, carTypeListBeans) {
                @Override
                protected void convert(ViewHolder holder, CarTypeListBean carTypeListBean, int position) {
                    TextView itemText = holder.getView(R.id.apply_usecar_item);
                    itemText.setText(carTypeListBean.getName());
                    if (position == carTypesPosition) {
                        Drawable drawableLeft = getResources().getDrawable(R.mipmap.default_icon_select);
                        itemText.setCompoundDrawablesWithIntrinsicBounds(drawableLeft, null, null, null);
                    } else {
                        Drawable drawableLeft = getResources().getDrawable(R.mipmap.default_icon_unselected);
                        itemText.setCompoundDrawablesWithIntrinsicBounds(drawableLeft, null, null, null);
                    }
                    holder.itemView.setOnClickListener(v -> {
                        carTypesPosition = position;
                        customButtomDialog.dismiss();
                        applyUseCarCarType.setRightString(carTypeListBeans.get(carTypesPosition).getName());
                    });
                }
            });
        }
    }

    private void showTypeDialog() {
        View inflate = LayoutInflater.from(this).inflate(R.layout.layout_apply_usecar, null);
        CustomButtomDialog customButtomDialog = new CustomButtomDialog(this, inflate);
        customButtomDialog.show();
        //显示可申请的用车权限条数
        TextView countText = inflate.findViewById(R.id.apply_usecar_number);
        // Lists every rule passed in, with ruleList.size() as the count.
        countText.setText("共" + ruleList.size() + "条可申请的用车权限");
        inflate.findViewById(R.id.apply_usecar_close).setOnClickListener(v -> customButtomDialog.dismiss());

        RecyclerView recyclerView = inflate.findViewById(R.id.apply_usecar_recyclerView);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.addItemDecoration(new SpaceItemDecoration(5));
        recyclerView.setAdapter(new CommonAdapter<WorkRuleBean.DataBean.RuleListBean>(this, R.layout.layout_apply_usecar_item, ruleList) {
            @Override
            protected void convert(ViewHolder holder, WorkRuleBean.DataBean.RuleListBean ruleListBean, int position) {
                TextView itemText = holder.getView(R.id.apply_usecar_item);
                itemText.setText(ruleListBean.getRuleName());
                if (position == rulePosition) {
                    Drawable drawableLeft = getResources().getDrawable(R.mipmap.default_icon_select);
                    itemText.setCompoundDrawablesWithIntrinsicBounds(drawableLeft, null, null, null);
                } else {
                    Drawable drawableLeft = getResources().getDrawable(R.mipmap.default_icon_unselected);
                    itemText.setCompoundDrawablesWithIntrinsicBounds(drawableLeft, null, null, null);
                }
                holder.itemView.setOnClickListener(v -> {
                    // Tapping the rule already selected keeps the chosen approver; only a
                    // different rule clears it.
                    if (rulePosition != position) {
                        // The approver was chosen for the previous rule and is chosen again.
                        name = null;
                        applyUseCarPerson.setText("");
                    }
                    rulePosition = position;
                    customButtomDialog.dismiss();
                    applyUseCarType.setText(ruleList.get(rulePosition).getRuleName());
                    //获取当前制度的车型列表
                    String carTypeList = ruleList.get(rulePosition).getCarTypeList();
                    // A rule with no usable car types blanks the label and leaves carTypesPosition
                    // and the visible count rows as they were; commit rejects it by the same test.
                    if (TextUtils.isEmpty(carTypeList) || !GsonUtil.isJsonArriList(carTypeList)
                            || GsonUtil.parseToArrayList(carTypeList, CarTypeListBean.class).isEmpty()) {
                        ToastUtil.showMessage(ApplyUseCarActivity.this, "当前制度暂无车型");
                        applyUseCarCarType.setRightString(" ");
                    } else {
                        //转成车型集合
                        ArrayList<CarTypeListBean> carTypeListBeans = GsonUtil.parseToArrayList(carTypeList, CarTypeListBean.class);
                        // Back to the first car type so the index is valid for the new list, then
                        // the rows for the new rule's useCountType are shown.
                        carTypesPosition = 0;
                        applyUseCarCarType.setRightString(carTypeListBeans.get(0).getName());
                        initCarNumber();
                    }
                });
            }
        });
    }

    /**
     * Parses "yyyy-MM-dd HH:mm:ss" in the default time zone and returns epoch milliseconds. It
     * returns 0 for null, blank or unparseable input, which callers treat the same as "not
     * chosen".
     */
    public static long getMillisFromDate(String dateText) {
        long millis = 0;
        if (dateText == null || dateText.trim().equals("")) {
            return millis;
        }
        // A new formatter per call means no SimpleDateFormat, which is not thread-safe, is shared
        // by callers of this static method.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            Date date = simpleDateFormat.parse(dateText);
            millis = date.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return millis;
    }


    @Override
    public void deliverApply(EmptyBean emptyBean) {
        // Code 0 is success: the confirmation dialog closes if open, the applications list opens
        // and this screen finishes. Any other code shows the server's message and leaves the
        // dialog up for another try.
        if (emptyBean.getCode() == 0) {
            if (customDialogForApplyCar.isShowing()) {
                customDialogForApplyCar.dismiss();
            }
            ApplyForListActivity.startToApplyForList(this);
            this.finish();
        } else {
            ToastUtil.showMessage(this, emptyBean.getMessage());
        }
    }
}
