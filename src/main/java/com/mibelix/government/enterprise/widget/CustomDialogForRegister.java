/*
 * Shows a centred two-button dialog whose wording switches between several cancellation and
 * approval prompts, and leaves the button actions to a subclass. onCreate inflates one shared
 * layout and wires both buttons. A preset such as setApprovePass or setApproveReject then rewrites
 * the title and button labels, and chooses whether the message text or the edit box is visible.
 * The presets look up views, so they only work once the dialog has been created or shown.
 */
package com.mibelix.government.enterprise.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.mibelix.government.enterprise.R;

public abstract class CustomDialogForRegister extends Dialog {


    public CustomDialogForRegister(Context context) {
        super(context, R.style.MyDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.layout_dialog_register);
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.CENTER;
        window.setAttributes(lp);
        Button btn_confir = findViewById(R.id.btn_confir);
        Button btn_cancel = findViewById(R.id.btn_cancel);
        // Both listeners give the subclass the dialog itself rather than the clicked view, so a
        // handler can dismiss it or read its views; inside the lambda, this is the dialog.
        btn_confir.setOnClickListener(v -> mustDoThing(this));
        //关闭
        btn_cancel.setOnClickListener(v -> mustDoThingOnCancle(this));
    }

    /**
     * 必须做的事情
     */
    protected abstract void mustDoThing(CustomDialogForRegister dialog);

    /**
     * 必须做的事情
     */
    protected abstract void mustDoThingOnCancle(CustomDialogForRegister dialog);

    /**
     * 设置日租界面
     */
    public void setDailyRentail(){
        ((Button) findViewById(R.id.btn_confir)).setText("确认取消");
        ((Button) findViewById(R.id.btn_cancel)).setText("暂不");
        ((TextView) findViewById(R.id.dialog_title)).setText("您要取消日租用车吗？?");
        ((TextView) findViewById(R.id.dialog_content)).setText("确认后将取消此次用车权限");
        // The message shows and the edit box hides, the reverse of the reject preset, so whichever
        // preset ran last decides which of the two is seen.
        findViewById(R.id.dialog_content).setVisibility(View.VISIBLE);
        findViewById(R.id.dialog_edittext).setVisibility(View.GONE);

    }

    /**
     * 设置取消申请对话框
     */
    public void setCanleApplyFor(){
        ((Button) findViewById(R.id.btn_confir)).setText("取消申请");
        ((Button) findViewById(R.id.btn_cancel)).setText("暂不");
        ((TextView) findViewById(R.id.dialog_title)).setText("您要取消申请吗?");
        ((TextView) findViewById(R.id.dialog_content)).setText("取消后，该权限将停止审批");
        findViewById(R.id.dialog_content).setVisibility(View.VISIBLE);
        findViewById(R.id.dialog_edittext).setVisibility(View.GONE);

    }

    /**
     * 设置确认通过对话框
     */
    public void setApprovePass(){
        ((Button) findViewById(R.id.btn_confir)).setText("确认通过");
        ((Button) findViewById(R.id.btn_cancel)).setText("取消");
        ((TextView) findViewById(R.id.dialog_title)).setText("确认通过该申请吗？");
        ((TextView) findViewById(R.id.dialog_content)).setText("确认后，申请立即生效");
        findViewById(R.id.dialog_content).setVisibility(View.VISIBLE);
        findViewById(R.id.dialog_edittext).setVisibility(View.GONE);
    }
    /**
     * This uses the same title and message as setApprovePass; only the confirm label differs.
     */
    public void setApproveRefer(){
        ((Button) findViewById(R.id.btn_confir)).setText("通过并转交上级");
        ((Button) findViewById(R.id.btn_cancel)).setText("取消");
        ((TextView) findViewById(R.id.dialog_title)).setText("确认通过该申请吗？");
        ((TextView) findViewById(R.id.dialog_content)).setText("确认后，申请立即生效");
        findViewById(R.id.dialog_content).setVisibility(View.VISIBLE);
        findViewById(R.id.dialog_edittext).setVisibility(View.GONE);
    }
    /**
     * 设置驳回申请的对话框
     */
    public void setApproveReject(){
        ((Button) findViewById(R.id.btn_confir)).setText("驳回申请");
        ((Button) findViewById(R.id.btn_confir)).setTextColor(Color.parseColor("#F52720"));
        ((Button) findViewById(R.id.btn_cancel)).setText("取消");
        ((TextView) findViewById(R.id.dialog_title)).setText("确认驳回该申请吗？");
        // Rejecting swaps the message for the edit box, and the confirm label turns red; the other
        // presets leave that colour as it is.
        findViewById(R.id.dialog_content).setVisibility(View.GONE);
        findViewById(R.id.dialog_edittext).setVisibility(View.VISIBLE);
    }
}
