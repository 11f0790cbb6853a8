package com.mibelix.government.enterprise.widget;

import android.content.Context;
import android.support.design.widget.NavigationView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * NavigationView whose menu list (header included) can be kept from scrolling; taps still reach
 * its views.
 */
public class CustomNavigationView extends NavigationView {

    private boolean scanScroll = true;

    public CustomNavigationView(Context context) {
        this(context, null);
    }

    public CustomNavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // getChildAt(0) is the menu list that NavigationView builds in its constructor.
        ((RecyclerView) getChildAt(0)).setLayoutManager(new LinearLayoutManager(context) {
            @Override
            public boolean canScrollVertically() {
                return scanScroll && super.canScrollVertically();
            }
        });
    }

    public void setScanScroll(boolean scanScroll) {
        this.scanScroll = scanScroll;
    }
}
