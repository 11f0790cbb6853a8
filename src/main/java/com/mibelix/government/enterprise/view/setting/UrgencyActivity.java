/*
 * Screen for adding or editing an emergency contact, where the name and phone are typed in or
 * picked from the device contacts. initData reads the "type" extra: "1" means add, "2" means edit
 * with fields prefilled from a passed contact bean, and any other value shows an extra section.
 * For other values, saving first opens a bottom dialog with two hour wheels that set a sharing
 * window. Input is checked on save, then sent through UrgencyPresenter. The presenter reports back
 * through the UrgencyConnector methods at the bottom, which show a toast and close the screen when
 * the reply code is 0.
 */
package com.mibelix.government.enterprise.view.setting;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.mibelix.government.enterprise.R;
import com.mibelix.government.enterprise.base.BaseActivity;
import com.mibelix.government.enterprise.base.EmptyBean;
import com.mibelix.government.enterprise.util.PhoneHelper;
import com.mibelix.government.enterprise.util.RegexUtil;
import com.mibelix.government.enterprise.util.ToastUtil;
import com.mibelix.government.enterprise.view.security.EditUrgencyActivity;
import com.mibelix.government.enterprise.widget.CustomButtomDialog;
import com.mibelix.government.enterprise.widget.timerView.ArrayWheelAdapter;
import com.mibelix.government.enterprise.widget.timerView.WheelView;

import java.util.ArrayList;

public class UrgencyActivity extends BaseActivity implements UrgencyConnector {

    /**
     * The presenter holds this activity as its connector, so every server reply comes back through
     * the connector methods implemented below.
     */
    private UrgencyPresenter presenter = new UrgencyPresenter(this);
    /**
     * Passed to PhoneHelper.getContacts and checked again in onActivityResult to recognise the
     * contact-picker result.
     */
    private static final int RQ_READ_CONTACTS = 1; // 请求码
    @BindView(R.id.header_right_itle)
    TextView headerRightItle;
    @BindView(R.id.destination_name)
    EditText destinationName;
    @BindView(R.id.destination_phone)
    EditText destinationPhone;
    /**
     * Sent as the first argument of every insertUrgency call from this screen, and not reassigned
     * anywhere in this class.
     */
    private String id = "";
    private CustomButtomDialog customButtomDialog;
    /**
     * Hour-wheel positions from 0 to 23, kept across dialog openings so a reopened dialog shows
     * the last confirmed choice; only the confirm button writes them.
     */
    private int option1Index = 0;
    private int option2Index = 0;
    @BindView(R.id.header_title)
    TextView headerTitle;
    @BindView(R.id.destination_ll)
    LinearLayout destinationLl;
    /**
     * Mode taken from the intent; it decides the layout in initData and which request the save
     * button sends.
     */
    private String type;
    /**
     * Set only in mode "2"; its strId identifies the contact that updateConcats changes.
     */
    private UrgencyBean.DataBean.ConcatsListBean concatsListBean;

    /**
     * @param context
     * @param type    1新增 2修改 其他
     */
    public static void startToUrgency(Context context, String type) {
        // This variant passes no contact bean, so it suits every mode except "2", which reads
        // concatsListBean in initData.
        Intent intent = new Intent(context, UrgencyActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    /**
     * Variant for edit mode "2"; the bean travels as a Serializable extra and is read back with
     * getSerializableExtra in initData.
     */
    public static void startToUrgency(Context context, String type, UrgencyBean.DataBean.ConcatsListBean concatsListBean) {
        Intent intent = new Intent(context, UrgencyActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("concatsListBean", concatsListBean);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_destination;
    }

    @Override
    protected void initData() {
        headerTitle.setText("紧急联系人");
        type = getIntent().getStringExtra("type");
        // Both "1" and "2" hide destinationLl, and any other value shows it.
        if (type.equals("1") || type.equals("2")) {
            destinationLl.setVisibility(View.GONE);
            if (type.equals("2")) {
                concatsListBean = (UrgencyBean.DataBean.ConcatsListBean) getIntent().getSerializableExtra("concatsListBean");
                destinationPhone.setText(concatsListBean.getPhone());
                destinationName.setText(concatsListBean.getName());
            }
        } else {
            destinationLl.setVisibility(View.VISIBLE);
        }

        // The reply is delivered to getUrgencyList in this class.
        presenter.getUrgencyList();
    }


    @Override
    protected void initListener() {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses a dialog that is still showing so its window does not outlive the activity.
        if (customButtomDialog != null && customButtomDialog.isShowing())
            customButtomDialog.dismiss();
    }

    @OnClick({R.id.header_back, R.id.header_right_itle, R.id.destination_contacts, R.id.destination_contact})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.header_back:
                finish();
                break;
            case R.id.destination_contact:
                String name = String.valueOf(destinationName.getText());
                String phone = String.valueOf(destinationPhone.getText());
                // The checks run in order and stop at the first failure; for example, an empty
                // name with a valid phone shows only the name message. Each break leaves the
                // switch without sending a request.
                if (TextUtils.isEmpty(name)) {
                    ToastUtil.showMessage(UrgencyActivity.this, "请输入联系人姓名");
                    break;
                } else if (TextUtils.isEmpty(phone)) {
                    ToastUtil.showMessage(UrgencyActivity.this, "请输入联系人电话");
                    break;
                } else if (!RegexUtil.isMobileNumber(phone)) {
                    ToastUtil.showMessage(UrgencyActivity.this, "输入的电话不正确");
                    break;
                }
                // Mode "2" updates by strId without share fields, mode "1" inserts with shareRoute
                // "0", and any other mode opens the time dialog before anything is sent.
                if (type.equals("2")) {
                    presenter.updateConcats(concatsListBean.getStrId(), name, phone);
                } else if (type.equals("1")) {
                    presenter.insertUrgency(id, name, phone, "0", "100000000", "100000001");
                } else {
                    showCusDialog(name, phone);
                }
                break;
            case R.id.header_right_itle:
            // The header's right title and the contacts button both open the picker, whose result
            // arrives in onActivityResult under RQ_READ_CONTACTS.
            case R.id.destination_contacts:
                PhoneHelper.getContacts(UrgencyActivity.this, RQ_READ_CONTACTS);
                break;
        }
    }

    private void showCusDialog(String name, String phone) {
        // A new view and dialog are built on every call, and the field is replaced with the newest
        // dialog.
        View view = LayoutInflater.from(UrgencyActivity.this).inflate(R.layout.layout_edit_urgency_time, null);
        customButtomDialog = new CustomButtomDialog(UrgencyActivity.this, view);
        customButtomDialog.show();

        // Builds 24 labels from "00:00" to "23:00", padding single-digit hours, so i=5 gives
        // "05:00" and i=13 gives "13:00"; both wheels share this list.
        ArrayList<String> mOptions1Items = new ArrayList<>();
        for (int i = 0; i < 24; i++) {
            if (i < 10)
                mOptions1Items.add("0" + i + ":00");
            else
                mOptions1Items.add(i + ":00");
        }

        final WheelView wv_option1 = view.findViewById(R.id.urgency_time_options1);
        wv_option1.setAdapter(new ArrayWheelAdapter<>(mOptions1Items, 24));//设置显示的数据
        // Restores the positions confirmed last time, or 0 on first opening.
        wv_option1.setCurrentItem(option1Index);//初始化时选中的数据
        wv_option1.setCyclic(false);//是否可循环滑动

        final WheelView wv_option2 = view.findViewById(R.id.urgency_time_options2);
        wv_option2.setAdapter(new ArrayWheelAdapter<>(mOptions1Items, 24));//设置显示的数据
        wv_option2.setCurrentItem(option2Index);//初始化时选中的数据
        wv_option2.setCyclic(false);//是否可循环滑动

        view.findViewById(R.id.urgency_time_affirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e(TAG, "onClick: " + mOptions1Items.get(wv_option1.getCurrentItem()) + "-" + mOptions1Items.get(wv_option2.getCurrentItem()));
                // The indices are stored before sending, so the next opening shows them, and they
                // are sent as strings; picking 08:00 and 18:00 sends "8" and "18" with shareRoute
                // "1".
                option2Index = wv_option2.getCurrentItem();
                option1Index = wv_option1.getCurrentItem();
                presenter.insertUrgency(id, name, phone, "1", String.valueOf(option1Index), String.valueOf(option2Index));
                customButtomDialog.dismiss();
            }
        });
        view.findViewById(R.id.urgency_time_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel still saves the contact, using shareRoute "0" and the same fixed start
                // and end strings as mode "1". It then opens EditUrgencyActivity and finishes
                // without waiting for the reply.
                presenter.insertUrgency(id, name, phone, "0", "100000000", "100000001");
                customButtomDialog.dismiss();
                EditUrgencyActivity.startToEditUrgency(UrgencyActivity.this);
                finish();
            }
        });
        view.findViewById(R.id.urgency_time_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Close only hides the dialog; no request is sent and the stored indices stay
                // unchanged.
                customButtomDialog.dismiss();
            }
        });
    }

    /**
     * 获取联系人
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful pick that carries data is handled; a cancelled pick leaves the fields
        // as they were.
        if (resultCode == Activity.RESULT_OK && data != null) {
            if (requestCode == RQ_READ_CONTACTS) {
                // A null from handleResult means the contact could not be read, so the user is
                // asked to type it in.
                PhoneHelper.UserPhone phone = PhoneHelper.handleResult(this, resultCode, data);
                if (phone == null) {
                    ToastUtil.showMessage(this, "获取联系人失败,请手动填写吧!");
                } else {
                    destinationPhone.setText(phone.phoneNo);
                    destinationName.setText(phone.name);
                }
            }
        }
    }

    @Override
    public void getUrgencyList(UrgencyBean urgencyBean) {

    }

    @Override
    public void insertUrgency(EmptyBean emptyBean) {
        // Code 0 counts as success, which shows a toast and closes the screen; any other code
        // shows the server message and keeps the screen open for another try.
        if (emptyBean.getCode() == 0) {
            ToastUtil.showMessage(UrgencyActivity.this, "保存成功");
            finish();
        } else {
            ToastUtil.showMessage(this, emptyBean.getMessage());
        }
    }

    @Override
    public void updateConcats(EmptyBean emptyBean) {
        // Same outcome rule as insertUrgency: code 0 shows a toast and closes the screen, and
        // anything else shows the server message.
        if (emptyBean.getCode() == 0) {
            ToastUtil.showMessage(UrgencyActivity.this, "修改成功");
            finish();
        } else {
            ToastUtil.showMessage(this, emptyBean.getMessage());
        }
    }

    @Override
    public void deleteConcats(EmptyBean emptyBean) {

    }
}
