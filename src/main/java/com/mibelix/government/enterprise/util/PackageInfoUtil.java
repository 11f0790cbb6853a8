/*
 * Reads this app's versionCode and versionName through one package lookup helper, falling back to
 * 0 and "" when the lookup fails.
 */
package com.mibelix.government.enterprise.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/**
 * 本应用的版本信息
 */
public class PackageInfoUtil {

    /**
     * @return versionCode，取不到时为0
     */
    public static int getLocalVersion(Context context) {
        PackageInfo info = getPackageInfo(context);
        return info == null ? 0 : info.versionCode;
    }

    /**
     * @return versionName，取不到时为空串
     */
    public static String getLocalVersionName(Context context) {
        PackageInfo info = getPackageInfo(context);
        // A package with no versionName also gives "".
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    private static PackageInfo getPackageInfo(Context context) {
        try {
            // Looked up fresh on every call, by the app's own package name with flags 0.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return null;
        }
    }
}
