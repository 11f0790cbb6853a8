/*
 * Plays a one-shot vertical bounce on a view through a TranslateAnimation and reports its events
 * to the caller's listener.
 */
package com.mibelix.government.enterprise.util;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

/**
 * 动画
 */
public class AnimationUtil {

    /**
     * 跳动：从 fromY 移到 toY（像素）再回到原处，duration 为单程时长
     */
    public static void jumpAnimation(int fromY, int toY, long duration, View view, Animation.AnimationListener listener) {
        TranslateAnimation animation = new TranslateAnimation(0, 0, fromY, toY);
        animation.setDuration(duration);
        // One repeat in REVERSE mode plays to toY and back, so the whole bounce lasts twice
        // duration; for example, 200 ms becomes 400 ms before onAnimationEnd.
        animation.setRepeatCount(1);
        animation.setRepeatMode(Animation.REVERSE);
        animation.setAnimationListener(listener);
        view.startAnimation(animation);
    }
}
