/*
 * Reads ActivityManager's screen stack to tell whether the app has open screens and to close a
 * given top screen. It also starts the app through MainActivity, which consumes a passed URL as
 * its launch link.
 */
package com.mibelix.government.enterprise.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.mibelix.government.enterprise.ActivityManager;
import com.mibelix.government.enterprise.MainActivity;

/**
 * 应用启动状态
 */
public class AppUtil {

    /**
     * 应用是否已在运行（还有打开的界面）
     */
    public static boolean isStartApp() {
        // Only screens registered by BaseActivity count.
        return ActivityManager.getAppManager().currentActivity() != null;
    }

    /**
     * 从启动页启动应用，url 不为空时作为 Intent 的 data 带上
     */
    public static void startApp(Context context, String url) {
        Intent intent = new Intent(context, MainActivity.class);
        // NEW_TASK lets a non-activity context, such as a service, start the screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (url != null) {
            // MainActivity.openLink reads this data only when a token is saved.
            intent.setData(Uri.parse(url));
        }
        context.startActivity(intent);
    }

    /**
     * 栈顶界面是该类时关闭它
     */
    public static void finishCurrentTop(Class<?> cls) {
        Activity top = ActivityManager.getAppManager().currentActivity();
        // Compares the exact class, so a subclass instance on top is left open.
        if (top != null && top.getClass().equals(cls)) {
            ActivityManager.getAppManager().finishTopActivity();
        }
    }
}
