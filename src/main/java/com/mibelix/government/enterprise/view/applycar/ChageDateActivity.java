/*
 * Lets the user pick a start day and an end day in two date-picker dialogs and returns them as
 * millisecond values. startDate and endDate are shared by both dialog callbacks, and each callback
 * checks its new pick against the other date. The header's right button returns both dates with
 * RESULT_OK once both are set. The back button finishes without a result.
 */
package com.mibelix.government.enterprise.view.applycar;

import android.content.Intent;
import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.codbking.widget.DatePickDialog;
import com.codbking.widget.bean.DateType;
import com.mibelix.government.enterprise.R;
import com.mibelix.government.enterprise.base.BaseActivity;
import com.mibelix.government.enterprise.util.ToastUtil;

import java.text.SimpleDateFormat;
import java.util.Date;

public class ChageDateActivity extends BaseActivity {

    @BindView(R.id.header_back)
    RelativeLayout headerBack;
    @BindView(R.id.header_title)
    TextView headerTitle;
    @BindView(R.id.header_right_itle)
    TextView headerRightItle;
    @BindView(R.id.chage_date_start)
    TextView chageDateStart;
    @BindView(R.id.chage_date_end)
    TextView chageDateEnd;

    /**
     * Each stays null until a pick passes its checks, and each accepted pick replaces the earlier
     * one.
     */
    private Date startDate;
    private Date endDate;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_chage_date;
    }

    @Override
    protected void initData() {

        headerTitle.setText("可用日期");
        headerRightItle.setText("确定");
        headerRightItle.setTextColor(Color.parseColor("#2F8AF5"));
    }

    @Override
    protected void initListener() {

    }

    @OnClick({R.id.chage_date_end_ll, R.id.chage_date_start_ll, R.id.header_back, R.id.header_right_itle})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.chage_date_end_ll:
                DatePickDialog endDatePickDialog = new DatePickDialog(this);
                // Both dialogs show year, month and day only, and setYearLimt(5) bounds the years
                // offered.
                endDatePickDialog.setYearLimt(5);
                endDatePickDialog.setTitle("选择时间");
                endDatePickDialog.setType(DateType.TYPE_YMD);
                endDatePickDialog.setMessageFormat("yyyy-MM-dd");
                endDatePickDialog.setOnChangeLisener(null);
                endDatePickDialog.setOnSureLisener(date -> {
                    Log.e(TAG, "onViewClicked: "+date);

                    // An end date is refused only when a start is already set and is later than
                    // it; an equal date passes. A start picked afterwards is checked the same way.
                    if (startDate != null && startDate.getTime() > date.getTime()) {
                        ToastUtil.showMessage(this, "结束时间不能小于起始时间");
                    } else {
                        endDate = date;
                        // The label shows only the day, while the full Date stays in the field for
                        // the later checks and for the result.
                        SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月dd日");
                        chageDateEnd.setText(format.format(date));
                    }

                });
                endDatePickDialog.show();
                break;
            case R.id.chage_date_start_ll:
                DatePickDialog startDatePickDialog = new DatePickDialog(this);
                startDatePickDialog.setYearLimt(5);
                startDatePickDialog.setTitle("选择时间");
                startDatePickDialog.setType(DateType.TYPE_YMD);
                startDatePickDialog.setMessageFormat("yyyy-MM-dd");
                startDatePickDialog.setOnChangeLisener(null);
                startDatePickDialog.setOnSureLisener(date -> {
                    Log.e(TAG, "onViewClicked: "+date);

                   // A start is refused when now is more than 60,000 ms past the picked time. A
                   // pick 2 minutes before now fails; one 30 seconds before now passes. A start
                   // later than an end already chosen is refused next, and it shows the same
                   // message as the end dialog.
                   if( System.currentTimeMillis()>date.getTime()+1000*60){
                            ToastUtil.showMessage(this, "起始时间不能小于当前时间");
                        }else if (endDate != null && date.getTime() > endDate.getTime()) {
                            ToastUtil.showMessage(this, "结束时间不能小于起始时间");
                        }else{
                            startDate = date;
                            SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月dd日");
                            chageDateStart.setText(format.format(date));
                        }
                });
                startDatePickDialog.show();
                break;
            case R.id.header_back:
                finish();
                break;
            case R.id.header_right_itle:
                // The start is checked before the end, so with neither set only the missing-start
                // message appears.
                if (startDate == null) {
                    ToastUtil.showMessage(this, "尚未选择开始时间");
                } else if (endDate == null) {
                    ToastUtil.showMessage(this, "尚未选择结束时间");
                } else {
                    Intent intent = new Intent();
                    // Both dates are sent as epoch-millisecond longs and must be read back as long
                    // extras.
                    intent.putExtra("startDate", startDate.getTime());
                    intent.putExtra("endDate", endDate.getTime());
                    setResult(RESULT_OK, intent);
                    finish();
                }
                break;
        }
    }
}
