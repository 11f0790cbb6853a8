/*
 * Shows and edits the user's emergency contacts and the route-sharing settings that go with them.
 * Each resume asks EditUrgencyPresenter for the list, and the reply sets the sharing switch, the
 * hour-range label and the saved picker indices, then rebuilds one row per contact. The switch,
 * the hour picker and each row's check box send their changes through the presenter, whose replies
 * return through the EditUrgencyConnector methods at the bottom. concatsList, option1Index and
 * option2Index are shared by these paths, so the switch handler can redraw rows and resend the
 * hours without a new fetch.
 */
package com.mibelix.government.enterprise.view.security;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.mibelix.government.enterprise.R;
import com.mibelix.government.enterprise.base.BaseActivity;
import com.mibelix.government.enterprise.base.EmptyBean;
import com.mibelix.government.enterprise.util.ToastUtil;
import com.mibelix.government.enterprise.view.setting.UrgencyActivity;
import com.mibelix.government.enterprise.view.setting.UrgencyBean;
import com.mibelix.government.enterprise.widget.CustomButtomDialog;
import com.mibelix.government.enterprise.widget.SmoothCheckBox;
import com.mibelix.government.enterprise.widget.timerView.ArrayWheelAdapter;
import com.mibelix.government.enterprise.widget.timerView.WheelView;
import com.kyleduo.switchbutton.SwitchButton;

import java.util.ArrayList;
import java.util.List;

public class EditUrgencyActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener, EditUrgencyConnector {

    @BindView(R.id.header_title)
    TextView headerTitle;
    @BindView(R.id.edit_urgency_switch)
    SwitchButton editUrgencySwitch;
    @BindView(R.id.edit_urgency_time)
    TextView editUrgencyTime;
    @BindView(R.id.edit_urgency_time_tv)
    TextView editUrgencyTimeTv;
    @BindView(R.id.edit_urgency_urgency_ll)
    LinearLayout editUrgencyUrgencyLl;

    private CustomButtomDialog customButtomDialog;

    /**
     * Zero-based indices into the picker's 24 hour labels for the start and end of sharing; when
     * both are 0, the switch handler sends the fixed "5.00" and "22.00" values instead.
     */
    private int option1Index = 0;
    private int option2Index = 0;

    private EditUrgencyPresenter presenter = new EditUrgencyPresenter(this);

    public static void startToEditUrgency(Context context) {
        Intent intent = new Intent(context, EditUrgencyActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit_destination;
    }

    @Override
    protected void initData() {
        headerTitle.setText("紧急联系人");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetching on every resume, not only once in initData, lets the list show changes made on
        // the add or edit contact screen.
        presenter.getUrgencyList();
    }

    @Override
    protected void initListener() {
        editUrgencySwitch.setOnCheckedChangeListener(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A new dialog is built each time the picker opens and only the latest is kept, so only
        // that one is dismissed here, and only while it is showing.
        if (customButtomDialog != null && customButtomDialog.isShowing()) {
            customButtomDialog.dismiss();
        }
    }

    /**
     * The time row opens the picker only while the sharing switch is on, so the hours can't be
     * changed while sharing is off.
     */
    @OnClick({R.id.edit_urgency_time_ll, R.id.header_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.edit_urgency_time_ll:
                if (editUrgencySwitch.isChecked()) {
                    showCusDialog();
                }
                break;
            case R.id.header_back:
                finish();
                break;
        }
    }

    /**
     * Both wheels use the same 24 hour labels, start at the last saved indices and do not wrap
     * around.
     */
    private void showCusDialog() {
        View contentView = LayoutInflater.from(this).inflate(R.layout.layout_edit_urgency_time, null);
        customButtomDialog = new CustomButtomDialog(this, contentView);
        customButtomDialog.show();

        ArrayList<String> mOptions1Items = new ArrayList<>();

        // Pads to two digits: i = 7 gives "07:00" and i = 15 gives "15:00".
        for (int i = 0; i < 24; i++) {
            if (i < 10) {
                mOptions1Items.add("0" + i + ":00");
            } else {
                mOptions1Items.add(i + ":00");
            }
        }

        final WheelView wv_option1 = contentView.findViewById(R.id.urgency_time_options1);
        wv_option1.setAdapter(new ArrayWheelAdapter(mOptions1Items, 24));
        wv_option1.setCurrentItem(option1Index);
        wv_option1.setCyclic(false);

        final WheelView wv_option2 = contentView.findViewById(R.id.urgency_time_options2);
        wv_option2.setAdapter(new ArrayWheelAdapter(mOptions1Items, 24));//设置显示数据
        wv_option2.setCurrentItem(option2Index);
        wv_option2.setCyclic(false);

        // Confirm stores both positions so the next opening starts there, shows the range and
        // sends the raw indices: start 8 and end 20 show "08:00-20:00" and send "1", "8", "20".
        contentView.findViewById(R.id.urgency_time_affirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                option2Index = wv_option2.getCurrentItem();
                option1Index = wv_option1.getCurrentItem();
                editUrgencyTime.setText(
                        mOptions1Items.get(wv_option1.getCurrentItem())
                                + "-" + mOptions1Items.get(wv_option2.getCurrentItem()));
                presenter.updatePassengerStatus("1", String.valueOf(wv_option1.getCurrentItem()), String.valueOf(wv_option2.getCurrentItem()));
                customButtomDialog.dismiss();
            }
        });

        // Cancel and close only dismiss, leaving the indices and the label unchanged.
        contentView.findViewById(R.id.urgency_time_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                customButtomDialog.dismiss();
            }
        });
        contentView.findViewById(R.id.urgency_time_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                customButtomDialog.dismiss();
            }
        });
    }

    /**
     * Also runs when the switch is set from code in getUrgencyList or by a row's check box; it
     * sends the new state and redraws the rows so the check boxes follow the switch.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            editUrgencyTime.setTextColor(Color.parseColor("#A4B6CC"));
            editUrgencyTimeTv.setTextColor(Color.parseColor("#172E4D"));
            // Any saved pair other than 0 and 0 goes out as it is, so 6 and 21 send "6" and "21".
            if (option1Index == 0 && option2Index == 0) {
                presenter.updatePassengerStatus("1", "5.00", "22.00");
            } else {
                presenter.updatePassengerStatus("1", String.valueOf(option1Index), String.valueOf(option2Index));
            }
        } else {
            editUrgencyTime.setTextColor(Color.parseColor("#D0DAE6"));
            editUrgencyTimeTv.setTextColor(Color.parseColor("#D0DAE6"));
            presenter.updatePassengerStatus("0", "5.00", "22.00");
        }
        // Null until the first successful fetch, so no rows are drawn before there is data.
        if (concatsList != null) {
            showUrgencyList(concatsList);
        }
    }

    /**
     * Row check boxes change this list's share status in place, and the switch handler redraws
     * from it.
     */
    private List<UrgencyBean.DataBean.ConcatsListBean> concatsList;

    @Override
    public void getUrgencyList(UrgencyBean urgencyBean) {
        if (urgencyBean.getCode() == 0) {
            concatsList = urgencyBean.getData().getConcatsList();
            // The picker and the switch's update start from the saved hours
            option1Index = urgencyBean.getData().getShareStartTime();
            option2Index = urgencyBean.getData().getShareEndTime();
            if (urgencyBean.getData().getShareRoute() == 1) {
                editUrgencySwitch.setChecked(true);
            } else {
                editUrgencySwitch.setChecked(false);
            }
            // Uses the same padding as the picker labels, so a start of 5 and an end of 22 show
            // "05:00-22:00".
            String startTime;
            if (urgencyBean.getData().getShareStartTime() < 10) {
                startTime = "0" + urgencyBean.getData().getShareStartTime() + ":00";
            } else {
                startTime = urgencyBean.getData().getShareStartTime() + ":00";
            }

            String endTime;
            if (urgencyBean.getData().getShareEndTime() < 10) {
                endTime = "0" + urgencyBean.getData().getShareEndTime() + ":00";
            } else {
                endTime = urgencyBean.getData().getShareEndTime() + ":00";
            }
            editUrgencyTime.setText(startTime + "-" + endTime);

            // Rows are rebuilt on every reply, so the last deleted contact goes too.
            showUrgencyList(urgencyBean.getData().getConcatsList());
        } else {
            // A non-zero code only shows the message and leaves the current rows in place.
            ToastUtil.showMessage(this, urgencyBean.getMessage());
        }
    }

    /**
     * Adds one row per contact and then an add row, so an empty list still shows the add button.
     * Each control stores its row index as a tag, and clicks look the contact up by that index in
     * the list passed here, which shadows the field.
     */
    private void showUrgencyList(List<UrgencyBean.DataBean.ConcatsListBean> concatsList) {
        editUrgencyUrgencyLl.removeAllViews();
        for (int i = 0; i < concatsList.size(); i++) {
            View contentView = LayoutInflater.from(this).inflate(R.layout.layout_edit_urgency, null);
            ((TextView) contentView.findViewById(R.id.edit_urgency_name)).setText(concatsList.get(i).getName());
            ((TextView) contentView.findViewById(R.id.edit_urgency_phone)).setText(concatsList.get(i).getPhone());

            View btnTop = contentView.findViewById(R.id.btnTop);
            btnTop.setTag(i);
            // Edit opens the contact screen with "2" and the contact, while the add row passes "1"
            // and no contact.
            btnTop.setOnClickListener(v -> {
                UrgencyBean.DataBean.ConcatsListBean listBean = concatsList.get((int) v.getTag());
                UrgencyActivity.startToUrgency(this, "2", listBean);
            });

            View btnDelete = contentView.findViewById(R.id.btnDelete);
            btnDelete.setTag(i);
            btnDelete.setOnClickListener(v -> {
                presenter.deleteConcats(concatsList.get((int) v.getTag()).getStrId());
            });

            SmoothCheckBox checkBox = contentView.findViewById(R.id.edit_urgency_change);
            // Check boxes show only while sharing is on, which is why the switch handler redraws
            // the rows.
            if (!editUrgencySwitch.isChecked()) {
                checkBox.setVisibility(View.GONE);
            } else {
                checkBox.setVisibility(View.VISIBLE);
            }

            checkBox.setTag(i);
            // The box is set before its listener is attached, so filling the row sends no update.
            if (concatsList.get(i).getShareStatus() == 1) {
                checkBox.setChecked(true);
            } else {
                checkBox.setChecked(false);
            }
            checkBox.setOnCheckedChangeListener(new SmoothCheckBox.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(SmoothCheckBox checkBox, boolean isChecked) {
                    // Sends the new state, writes it into the list, then checks for any shared
                    // contact: if the other contact is 0, unticking this one leaves none shared,
                    // so the switch turns off, which sends "0" and hides the boxes.
                    if (checkBox.isChecked()) {
                        presenter.updateShareStatus(concatsList.get((int) checkBox.getTag()).getStrId(), "1");
                    } else {
                        presenter.updateShareStatus(concatsList.get((int) checkBox.getTag()).getStrId(), "0");
                    }
                    boolean noneShared = true;
                    for (int i = 0; i < concatsList.size(); i++) {
                        UrgencyBean.DataBean.ConcatsListBean concatsListBean = concatsList.get(i);
                        if (i == (int) checkBox.getTag()) {
                            if (checkBox.isChecked()) {
                                concatsListBean.setShareStatus(1);
                            } else {
                                concatsListBean.setShareStatus(0);
                            }
                        }
                        if (concatsListBean.getShareStatus() == 1) {
                            noneShared = false;
                        }
                    }
                    if (noneShared) {
                        editUrgencySwitch.setChecked(false);
                    }
                }
            });

            View view = contentView.findViewById(R.id.edit_urgency_change_ll);
            view.setTag(i);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tap on the whole row toggles this row's own box with animation and sends
                    // the new status, but only while sharing is on.
                    if (editUrgencySwitch.isChecked()) {
                        SmoothCheckBox checkBox = contentView.findViewById(R.id.edit_urgency_change);
                        checkBox.setChecked(!checkBox.isChecked(), true);
                        if (checkBox.isChecked()) {
                            presenter.updateShareStatus(concatsList.get((int) v.getTag()).getStrId(), "1");
                        } else {
                            presenter.updateShareStatus(concatsList.get((int) v.getTag()).getStrId(), "0");
                        }
                    }
                }
            });
            editUrgencyUrgencyLl.addView(contentView);
        }
        View contentView = LayoutInflater.from(this).inflate(R.layout.layout_add_edit_urgency, null);
        contentView.findViewById(R.id.edit_urgency_add_urgency_ll).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UrgencyActivity.startToUrgency(EditUrgencyActivity.this, "1");
            }
        });
        editUrgencyUrgencyLl.addView(contentView);
    }

    /**
     * Success refetches the list so the rows match the server.
     */
    @Override
    public void deleteConcats(EmptyBean emptyBean) {
        if (emptyBean.getCode() == 0) {
            ToastUtil.showMessage(this, "删除成功");
            presenter.getUrgencyList();
        } else {
            ToastUtil.showMessage(this, emptyBean.getMessage());
        }
    }

    /**
     * Success shows nothing, because the list was already changed when the box was tapped.
     */
    @Override
    public void updateShareStatus(EmptyBean emptyBean) {
        if (emptyBean.getCode() != 0) {
            ToastUtil.showMessage(this, emptyBean.getMessage());
        }
    }

    @Override
    public void updatePassengerStatus(EmptyBean emptyBean) {
        if (emptyBean.getCode() != 0) {
            ToastUtil.showMessage(this, emptyBean.getMessage());
        }
    }
}
