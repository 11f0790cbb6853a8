/*
 * Builds a two-button message dialog from the widget_msg_dialog layout. The Builder only stores
 * the title, the message, the button text ids and the listeners; create() makes a new dialog,
 * copies the texts into it and wires both buttons through setButton. The dialog comes back
 * unshown, so the caller must call show().
 */
package com.mibelix.government.enterprise.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.mibelix.government.enterprise.R;

/**
 * 提示对话框：标题、内容和两个按钮，点击任一按钮后关闭。
 */
public class MsgDialog extends Dialog {

    public interface OnClickListener {
        void onClick();
    }

    public MsgDialog(Context context) {
        super(context, R.style.WidgetDialog);
        setContentView(R.layout.widget_msg_dialog);
    }

    private void setButton(int viewId, int textId, OnClickListener listener) {
        TextView button = findViewById(viewId);
        // A text id of 0 means none was given, so the button keeps the text from the layout.
        if (textId != 0) {
            button.setText(textId);
        }
        // The dialog is dismissed before the callback, so the listener runs after dismissal has
        // started; a null listener makes the button a plain close button.
        button.setOnClickListener(v -> {
            dismiss();
            if (listener != null) {
                listener.onClick();
            }
        });
    }

    public static class Builder {
        private final Context context;
        private String title;
        private String message;
        private int positiveTextId;
        private OnClickListener positiveListener;
        private int negativeTextId;
        private OnClickListener negativeListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setPositiveButton(int textId, OnClickListener listener) {
            this.positiveTextId = textId;
            this.positiveListener = listener;
            return this;
        }

        public Builder setNegativeButton(int textId, OnClickListener listener) {
            this.negativeTextId = textId;
            this.negativeListener = listener;
            return this;
        }

        public MsgDialog create() {
            MsgDialog dialog = new MsgDialog(context);
            ((TextView) dialog.findViewById(R.id.widget_msg_title)).setText(title);
            ((TextView) dialog.findViewById(R.id.widget_msg_message)).setText(message);
            // Both buttons are always wired, even if their setter was never called, so either one
            // closes the dialog.
            dialog.setButton(R.id.widget_msg_positive, positiveTextId, positiveListener);
            dialog.setButton(R.id.widget_msg_negative, negativeTextId, negativeListener);
            return dialog;
        }
    }
}
