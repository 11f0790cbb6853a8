/*
 * Overlays a spinner and two centred messages on the FrameLayout's own children and switches which
 * one shows. The overlays are created lazily on the first setStatus call. Non-content states hide
 * every visible content child and remember it in hiddenContent. The content state restores exactly
 * those children, so a child the caller had already hidden stays hidden.
 */
package com.mibelix.government.enterprise.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 多状态布局：布局里写的子View是内容；setStatus 在内容(10001)、加载中(10002，转圈)、
 * 加载失败(10004)、暂无数据(10005)之间切换。
 */
public class MultiStateView extends FrameLayout {

    public static final int STATE_CONTENT = 10001;
    public static final int STATE_LOADING = 10002;
    public static final int STATE_ERROR = 10004;
    public static final int STATE_EMPTY = 10005;

    private View loadingView;
    private View errorView;
    private View emptyView;
    /** Content children hidden by a non-content state, shown again by the content state. */
    private final List<View> hiddenContent = new ArrayList<>();

    public MultiStateView(Context context) {
        super(context);
    }

    public MultiStateView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setStatus(int status) {
        // loadingView marks that all three overlays exist; they are added after the layout's
        // children, so they draw on top.
        if (loadingView == null) {
            int size = (int) (24 * getResources().getDisplayMetrics().density);
            loadingView = new ProgressBar(getContext());
            addView(loadingView, new LayoutParams(size, size, Gravity.CENTER));
            errorView = addText("加载失败");
            emptyView = addText("暂无数据");
        }
        if (status == STATE_CONTENT) {
            for (View child : hiddenContent) {
                child.setVisibility(VISIBLE);
            }
            hiddenContent.clear();
        } else {
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                // Only children visible right now are recorded, so going from loading to error
                // does not record the same child twice.
                if (child != loadingView && child != errorView && child != emptyView && child.getVisibility() == VISIBLE) {
                    child.setVisibility(GONE);
                    hiddenContent.add(child);
                }
            }
        }
        // A status other than the four constants hides every overlay; because it also takes the
        // non-content branch, the content stays hidden and the view is blank.
        loadingView.setVisibility(status == STATE_LOADING ? VISIBLE : GONE);
        errorView.setVisibility(status == STATE_ERROR ? VISIBLE : GONE);
        emptyView.setVisibility(status == STATE_EMPTY ? VISIBLE : GONE);
    }

    private View addText(String text) {
        TextView textView = new TextView(getContext());
        textView.setText(text);
        textView.setTextColor(0xFF999999);
        textView.setGravity(Gravity.CENTER);
        addView(textView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        return textView;
    }
}
