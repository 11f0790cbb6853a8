/*
 * Shows a centred confirmation dialog summarising a car-use application, and leaves what its two
 * buttons do to a subclass. onCreate inflates the layout and wires the buttons, and setView then
 * fills the text fields, so setView only works once the dialog has been created or shown.
 */
package com.mibelix.government.enterprise.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.mibelix.government.enterprise.R;

public abstract class CustomDialogForApplyCar extends Dialog {

    public CustomDialogForApplyCar(Context context) {
        super(context, R.style.MyDialog);


    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.layout_dialog_apply);
        Window window = getWindow();
        // getAttributes returns the window's parameters, and the new gravity takes effect only
        // when they are passed back through setAttributes.
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.CENTER;
        window.setAttributes(lp);

        Button btn_confir = findViewById(R.id.btn_confir);
        Button btn_cancel = findViewById(R.id.btn_cancel);

        btn_confir.setOnClickListener(this::mustDoThing);
        //关闭
        btn_cancel.setOnClickListener(this::mustDoThingOnCancle);

    }

    /**
     * 必须做的事情
     */
    protected abstract void mustDoThing(View view);

    /**
     * 必须做的事情
     */
    protected abstract void mustDoThingOnCancle(View view);

    /**
     * 部分UI修改
     */
    public void setView(String permissing, String cause,String name,String start,String end,String number,String cartype,double ruleType){
        ((TextView) findViewById(R.id.dialog_apply_permission)).setText(permissing);
        // TextUtils.isEmpty counts both null and an empty string as empty, so either one shows the
        // placeholder 无 rather than a blank field.
        if(TextUtils.isEmpty(cause)){
            ((TextView) findViewById(R.id.dialog_apply_cause)).setText("无");
        }else {
            ((TextView) findViewById(R.id.dialog_apply_cause)).setText(cause);
        }
        ((TextView) findViewById(R.id.dialog_apply_name)).setText(name);
        ((TextView) findViewById(R.id.dialog_apply_start)).setText(start);
        ((TextView) findViewById(R.id.dialog_apply_end)).setText(end);
        // A ruleType of -1 hides the whole number row and leaves its text unset; any other value,
        // such as 0, fills the number in and shows the row.
        if(ruleType==-1){
            //隐藏
            findViewById(R.id.dialog_apply_number_ll).setVisibility(View.GONE);
        }else {
            ((TextView) findViewById(R.id.dialog_apply_number)).setText(number);
            findViewById(R.id.dialog_apply_number_ll).setVisibility(View.VISIBLE);
        }
        ((TextView) findViewById(R.id.dialog_apply_cartype)).setText(cartype);
    }
}
