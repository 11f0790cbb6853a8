/*
 * Builds its own row of one-character EditTexts in the constructor; checkComplete and setEnabled
 * later read them back by index. Each box's text watcher moves focus right and checks for
 * completion, and each key listener handles backspace across boxes. Completion scans every box;
 * disabling the row blocks edits until setEnabled(true) wipes all boxes and refocuses the first.
 */
package com.mibelix.government.enterprise.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.mibelix.government.enterprise.R;

/**
 * 验证码输入框：一排单个数字的输入格（默认 6 个，布局属性 box 可改）。输入一位后焦点移到下一格，
 * 删除空格时退回上一格；全部填满时停用自己并回调 onComplete(验证码)。setEnabled(true) 清空并重新启用。
 */
public class VerificationCodeInput extends LinearLayout {

    public interface Listener {
        void onComplete(String content);
    }

    private Listener listener;

    public VerificationCodeInput(Context context) {
        this(context, null);
    }

    public VerificationCodeInput(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.VerificationCodeInput);
        // A box count of 0 or less creates no boxes, so no watcher exists and completion never
        // fires.
        int box = a.getInt(R.styleable.VerificationCodeInput_box, 6);
        a.recycle();
        setOrientation(HORIZONTAL);
        float density = getResources().getDisplayMetrics().density;
        for (int i = 0; i < box; i++) {
            EditText editText = new EditText(context);
            editText.setInputType(InputType.TYPE_CLASS_NUMBER);
            // LengthFilter(1) keeps each box to one character, so afterTextChanged sees length 0
            // or 1.
            editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(1)});
            editText.setGravity(Gravity.CENTER);
            editText.setTextSize(20);
            editText.setTextColor(0xFF333333);
            editText.setBackground(boxBackground(density));
            // Width 0 with weight 1 splits the row equally between boxes; height is fixed at 48dp.
            LayoutParams params = new LayoutParams(0, (int) (48 * density), 1);
            params.setMargins((int) (4 * density), 0, (int) (4 * density), 0);
            addView(editText, params);
            final int index = i;
            editText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    if (s.length() > 0) {
                        if (index + 1 < getChildCount()) {
                            getChildAt(index + 1).requestFocus();
                        }
                        // Completion is checked on every entry, not only in the last box, because
                        // boxes can be filled out of order by tapping.
                        checkComplete();
                    }
                }
            });
            editText.setOnKeyListener((v, keyCode, event) -> {
                // Delete in an empty box goes back and clears the one before.
                if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN
                        && editText.length() == 0 && index > 0) {
                    EditText previous = (EditText) getChildAt(index - 1);
                    // Clearing the previous box fires its watcher with empty text, which does
                    // nothing, so no completion check runs.
                    previous.setText("");
                    previous.requestFocus();
                    return true;
                }
                return false;
            });
        }
    }

    private static StateListDrawable boxBackground(float density) {
        StateListDrawable background = new StateListDrawable();
        background.addState(new int[]{android.R.attr.state_focused}, box(0xFF2F8AF5, density));
        // The empty state set matches anything, so it must follow the focused entry;
        // StateListDrawable uses the first match.
        background.addState(new int[]{}, box(0xFFCCCCCC, density));
        return background;
    }

    private static GradientDrawable box(int color, float density) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(0xFFFFFFFF);
        // The outline is at least 1px thick, even on low-density screens.
        drawable.setStroke((int) Math.max(1, density), color);
        drawable.setCornerRadius(4 * density);
        return drawable;
    }

    public void setOnCompleteListener(Listener listener) {
        this.listener = listener;
    }

    private void checkComplete() {
        StringBuilder code = new StringBuilder();
        for (int i = 0; i < getChildCount(); i++) {
            EditText editText = (EditText) getChildAt(i);
            if (editText.length() == 0) {
                return;
            }
            code.append(editText.getText());
        }
        // The row is disabled before the callback, so a listener that calls setEnabled(true) gets
        // a cleared, refocused row.
        setEnabled(false);
        if (listener != null) {
            listener.onComplete(code.toString());
        }
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        for (int i = 0; i < getChildCount(); i++) {
            EditText editText = (EditText) getChildAt(i);
            if (enabled) {
                // Clearing fires each watcher with length 0, so focus does not jump and no
                // completion check runs.
                editText.setText("");
            }
            editText.setEnabled(enabled);
        }
        if (enabled && getChildCount() > 0) {
            getChildAt(0).requestFocus();
        }
    }
}
