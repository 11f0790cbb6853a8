/*
 * Keeps one process-wide stack of open screens and answers lookups on it by walking from the
 * oldest entry to the newest, comparing exact classes or local class names. Every finishing path
 * goes through the private finishActivity(Activity), which drops the entry before asking the
 * screen to finish. Lookups made right after a finish therefore no longer see that screen, and the
 * later removal from BaseActivity.onDestroy finds nothing left to remove.
 */
package com.mibelix.government.enterprise;

import android.app.Activity;
import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleOwner;
import android.content.Context;

import java.util.ArrayList;
import java.util.Stack;

/**
 * 界面栈管理：BaseActivity 在 onCreate 时加入、onDestroy 时移除，栈顶为最后打开的界面
 */
public class ActivityManager {

    /**
     * Created eagerly when the class loads, so both accessors below hand out this same object
     * without any locking.
     */
    private static final ActivityManager instance = new ActivityManager();
    private final Stack<Activity> activityStack = new Stack<>();

    private ActivityManager() {
    }

    public static ActivityManager getAppManager() {
        return instance;
    }

    public static ActivityManager getInstance() {
        return instance;
    }

    public void addActivity(Activity activity) {
        activityStack.add(activity);
    }

    public void removeActivity(Activity activity) {
        // Stack.remove(Object) drops only the first equal entry; a screen is added once per
        // onCreate, so one call clears it.
        activityStack.remove(activity);
    }

    /**
     * 栈顶界面，栈空时为null
     */
    public Activity currentActivity() {
        // lastElement is the entry added most recently, which is the screen whose onCreate ran
        // last.
        return activityStack.isEmpty() ? null : activityStack.lastElement();
    }

    public boolean existActivity(Class<?> cls) {
        for (Activity activity : activityStack) {
            // Exact class match: an instance of a subclass of cls does not count.
            if (activity.getClass().equals(cls)) {
                return true;
            }
        }
        return false;
    }

    /**
     * @param localClassName 相对包名的类名，即 Activity.getLocalClassName()，如 "view.usecar.details.ZCRunningActivity"
     */
    public boolean existActivity(String localClassName) {
        for (Activity activity : activityStack) {
            if (activity.getLocalClassName().equals(localClassName)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 结束该类的所有界面
     */
    public void finishActivity(Class<?> cls) {
        // Iterates over a copy because finishActivity removes from activityStack, which would
        // break an iterator over the stack itself; every instance of cls is finished, not only the
        // top one.
        for (Activity activity : new ArrayList<>(activityStack)) {
            if (activity.getClass().equals(cls)) {
                finishActivity(activity);
            }
        }
    }

    public void finishTopActivity() {
        Activity activity = currentActivity();
        if (activity != null) {
            finishActivity(activity);
        }
    }

    private void finishActivity(Activity activity) {
        activityStack.remove(activity);
        // A screen that is already finishing is only removed from the stack, so finish is not
        // requested twice.
        if (!activity.isFinishing()) {
            activity.finish();
        }
    }

    public String getTopLocalClassName() {
        Activity activity = currentActivity();
        return activity == null ? "" : activity.getLocalClassName();
    }

    /**
     * 是否有界面处于前台（已 resume）
     */
    public boolean hasResumedActivity() {
        for (Activity activity : activityStack) {
            // Screens that are not a LifecycleOwner never count as resumed.
            if (activity instanceof LifecycleOwner && ((LifecycleOwner) activity).getLifecycle()
                    .getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 退出应用：结束所有界面
     */
    public void AppExit(Context context) {
        while (!activityStack.isEmpty()) {
            // Each pass removes the current top entry, so the loop ends once every entry has been
            // finished, from newest to oldest.
            finishActivity(activityStack.lastElement());
        }
    }
}
