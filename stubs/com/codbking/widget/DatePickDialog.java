/*
 * Stand-in for the PickTime library's com.codbking.widget.DatePickDialog (no registry serves it):
 * a dialog with year, month and day wheels, a title, a line showing the chosen date in the message
 * format, and 取消/确定 buttons; 确定 hands the date (today's time of day kept) to the sure listener.
 */
package com.codbking.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.codbking.widget.bean.DateType;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DatePickDialog extends Dialog {
    private final Calendar calendar = Calendar.getInstance();
    private int yearLimit = 10;
    private String title = "";
    private DateType type = DateType.TYPE_YMD;
    private String messageFormat = "yyyy-MM-dd";
    private OnChangeLisener onChangeLisener;
    private OnSureLisener onSureLisener;

    private TextView messageView;
    private NumberPicker dayPicker;

    public DatePickDialog(Context context) {
        super(context);
    }

    public void setYearLimt(int yearLimit) {
        this.yearLimit = yearLimit;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * The type is stored but never read, so this stub always shows year, month and day wheels,
     * whereas PickTime's dialog picks its wheels from the DateType it is given.
     */
    public void setType(DateType type) {
        this.type = type;
    }

    public void setMessageFormat(String messageFormat) {
        this.messageFormat = messageFormat;
    }

    public void setOnChangeLisener(OnChangeLisener onChangeLisener) {
        this.onChangeLisener = onChangeLisener;
    }

    public void setOnSureLisener(OnSureLisener onSureLisener) {
        this.onSureLisener = onSureLisener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Context context = getContext();
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(32, 32, 32, 32);

        TextView titleView = new TextView(context);
        titleView.setText(title);
        titleView.setGravity(Gravity.CENTER);
        titleView.setTextSize(18);
        root.addView(titleView);
        messageView = new TextView(context);
        messageView.setGravity(Gravity.CENTER);
        root.addView(messageView);

        LinearLayout wheels = new LinearLayout(context);
        wheels.setOrientation(LinearLayout.HORIZONTAL);
        int year = calendar.get(Calendar.YEAR);
        wheel(wheels, year - yearLimit, year + yearLimit, year, Calendar.YEAR);
        wheel(wheels, 1, 12, calendar.get(Calendar.MONTH) + 1, Calendar.MONTH);
        dayPicker = wheel(wheels, 1, calendar.getActualMaximum(Calendar.DAY_OF_MONTH),
                calendar.get(Calendar.DAY_OF_MONTH), Calendar.DAY_OF_MONTH);
        root.addView(wheels);

        LinearLayout buttons = new LinearLayout(context);
        Button cancel = new Button(context);
        cancel.setText("取消");
        cancel.setOnClickListener(v -> dismiss());
        Button sure = new Button(context);
        sure.setText("确定");
        sure.setOnClickListener(v -> {
            dismiss();
            if (onSureLisener != null) {
                onSureLisener.onSure(calendar.getTime());
            }
        });
        LinearLayout.LayoutParams half = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1);
        buttons.addView(cancel, half);
        buttons.addView(sure, half);
        root.addView(buttons);
        setContentView(root);
        showMessage();
    }

    private NumberPicker wheel(LinearLayout parent, int min, int max, int value, final int field) {
        NumberPicker picker = new NumberPicker(getContext());
        picker.setMinValue(min);
        picker.setMaxValue(max);
        picker.setValue(value);
        picker.setOnValueChangedListener((p, oldVal, newVal) -> {
            if (field == Calendar.DAY_OF_MONTH) {
                calendar.set(Calendar.DAY_OF_MONTH, newVal);
            } else {
                // keep the day within the new month, e.g. 31 -> 28
                int day = calendar.get(Calendar.DAY_OF_MONTH);
                calendar.set(Calendar.DAY_OF_MONTH, 1);
                calendar.set(field, field == Calendar.MONTH ? newVal - 1 : newVal);
                int lastDay = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
                calendar.set(Calendar.DAY_OF_MONTH, Math.min(day, lastDay));
                dayPicker.setMaxValue(lastDay);
                dayPicker.setValue(calendar.get(Calendar.DAY_OF_MONTH));
            }
            showMessage();
            if (onChangeLisener != null) {
                onChangeLisener.onChanged(calendar.getTime());
            }
        });
        parent.addView(picker, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return picker;
    }

    private void showMessage() {
        messageView.setText(new SimpleDateFormat(messageFormat).format(calendar.getTime()));
    }
}
