/*
 * Builds and shows a loading dialog in one static call, using the widget_progress_hud layout and
 * the WidgetDialog style.
 */
package com.mibelix.government.enterprise.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.mibelix.government.enterprise.R;

/**
 * 加载中对话框：转圈加消息文字，显示在屏幕中间。
 */
public class ProgressHUD extends Dialog {

    public ProgressHUD(Context context) {
        super(context, R.style.WidgetDialog);
    }

    /**
     * Shows a new loading dialog. The spinner always turns, so indeterminate changes nothing; an
     * empty message hides the text line.
     */
    public static ProgressHUD show(Context context, CharSequence message, boolean indeterminate,
                                   boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        ProgressHUD dialog = new ProgressHUD(context);
        dialog.setContentView(R.layout.widget_progress_hud);
        TextView messageView = dialog.findViewById(R.id.widget_hud_message);
        if (TextUtils.isEmpty(message)) {
            messageView.setVisibility(View.GONE);
        } else {
            messageView.setText(message);
        }
        dialog.setCancelable(cancelable);
        // Outside touches never close it, even when cancelable is true; then the back key can
        // cancel it, which fires cancelListener.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnCancelListener(cancelListener);
        // The dialog is already showing on return; the caller keeps the reference to dismiss it.
        dialog.show();
        return dialog;
    }
}
