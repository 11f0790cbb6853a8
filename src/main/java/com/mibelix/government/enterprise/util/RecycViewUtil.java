/*
 * Tells whether a RecyclerView's vertical scroll has reached its end.
 */
package com.mibelix.government.enterprise.util;

import android.support.v7.widget.RecyclerView;

/**
 * RecyclerView 工具
 */
public class RecycViewUtil {

    /**
     * 是否已滑到底部
     */
    public static boolean isSlideToBottom(RecyclerView recyclerView) {
        // The visible extent plus the offset reaching the range means nothing is left below:
        // extent 800 at offset 1200 with range 2000 gives true.
        return recyclerView.computeVerticalScrollExtent() + recyclerView.computeVerticalScrollOffset()
                >= recyclerView.computeVerticalScrollRange();
    }
}
