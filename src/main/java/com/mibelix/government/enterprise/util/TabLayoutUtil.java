/*
 * Narrows each TabLayout tab to the width of its text, so the selection indicator, which follows
 * the tab's width, matches the text. Reflection reads two private members: the strip that holds
 * the tab views, and each tab's text view. A missing field prints a stack trace and ends the loop
 * there, so tabs before it stay changed.
 */
package com.mibelix.government.enterprise.util;

import android.content.Context;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.lang.reflect.Field;

/**
 * TabLayout 指示条宽度：通过反射把每个标签收窄到文字宽度（左右留10dp），指示条随之与文字同宽
 */
public class TabLayoutUtil {

    public static void reflex(Context context, TabLayout tabLayout) {
        // Posting runs this after pending layout work on the UI thread. The zero-width fallback
        // below covers a tab that still has no size.
        tabLayout.post(() -> {
            try {
                Field stripField = TabLayout.class.getDeclaredField("slidingTabIndicator");
                stripField.setAccessible(true);
                LinearLayout strip = (LinearLayout) stripField.get(tabLayout);
                int margin = ScreenUtil.dip2px(context, 10);
                for (int i = 0; i < strip.getChildCount(); i++) {
                    View tabView = strip.getChildAt(i);
                    // getDeclaredField searches only the tab view's own class, not its
                    // superclasses.
                    Field textViewField = tabView.getClass().getDeclaredField("textView");
                    textViewField.setAccessible(true);
                    TextView textView = (TextView) textViewField.get(tabView);
                    // Padding is removed so the tab's width is exactly the text width set below.
                    tabView.setPadding(0, 0, 0, 0);
                    int width = textView.getWidth();
                    if (width == 0) {
                        // measure(0, 0) passes UNSPECIFIED specs, which gives the text's natural
                        // size.
                        textView.measure(0, 0);
                        width = textView.getMeasuredWidth();
                    }
                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tabView.getLayoutParams();
                    params.width = width;
                    params.leftMargin = margin;
                    params.rightMargin = margin;
                    tabView.setLayoutParams(params);
                    tabView.invalidate();
                }
            } catch (NoSuchFieldException | IllegalAccessException e) {
                e.printStackTrace();
            }
        });
    }
}
