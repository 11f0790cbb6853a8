/*
 * Stand-in for the banner library's com.ms.banner.holder.HolderCreator: one holder per page.
 */
package com.ms.banner.holder;

public interface HolderCreator<VH extends BannerViewHolder> {
    VH createViewHolder();
}
