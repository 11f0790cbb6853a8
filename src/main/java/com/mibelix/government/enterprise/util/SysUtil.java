/*
 * Negates the app's own activity manager check for a resumed activity; the context parameter is
 * never read.
 */
package com.mibelix.government.enterprise.util;

import android.content.Context;

import com.mibelix.government.enterprise.ActivityManager;

/**
 * 应用前后台状态
 */
public class SysUtil {

    /**
     * 没有本应用的界面处于前台时为 true
     */
    public static boolean isRunningInBackground(Context context) {
        return !ActivityManager.getAppManager().hasResumedActivity();
    }
}
