/*
 * Wraps any caller-supplied view in a dialog styled by WidgetBottomDialog, pinned to the bottom
 * edge of the window and stretched to full width.
 */
package com.mibelix.government.enterprise.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.mibelix.government.enterprise.R;

/**
 * 底部弹出的对话框，内容为传入的View，从底部滑入滑出，点击外部关闭。
 */
public class CustomButtomDialog extends Dialog {

    public CustomButtomDialog(Context context, View contentView) {
        super(context, R.style.WidgetBottomDialog);
        setContentView(contentView);
        setCanceledOnTouchOutside(true);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        // Full width spans the screen edge to edge, while WRAP_CONTENT lets the content view
        // decide the height.
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
    }
}
