/*
 * Stand-in for the banner library's com.ms.banner.holder.BannerViewHolder (no registry serves it):
 * makes and fills one page.
 */
package com.ms.banner.holder;

import android.content.Context;
import android.view.View;

public interface BannerViewHolder<T> {
    View createView(Context context);

    void onBind(Context context, int position, T data);
}
