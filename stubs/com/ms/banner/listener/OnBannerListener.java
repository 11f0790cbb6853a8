/*
 * Stand-in for the banner library's com.ms.banner.listener.OnBannerListener: a tapped page.
 */
package com.ms.banner.listener;

public interface OnBannerListener {
    void onBannerClick(int position);
}
