/*
 * Requests Android runtime permissions for support-library activities and reports the outcome
 * through OnPermissionListener. requestPermissions answers at once when every permission is held.
 * Otherwise it attaches a fragment with no view, which asks the system, receives the result, hands
 * the denied list or a grant to the listener, and then removes itself.
 */
package com.mibelix.government.enterprise.util.kefusdk;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * 运行时权限
 */
public class PermissionUtils {

    public interface OnPermissionListener {
        void onPermissionGranted();

        void onPermissionDenied(String[] deniedPermissions);
    }

    /**
     * 权限未授予且系统不再弹出说明（从未申请过，或已选"不再询问"）
     */
    public static boolean hasAlwaysDeniedPermission(Activity activity, String permission) {
        // Example: a permission the user refused with "don't ask again" is ungranted and has no
        // rationale, so this returns true. A permission refused once without that choice shows a
        // rationale, so this returns false.
        return ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED
                && !ActivityCompat.shouldShowRequestPermissionRationale(activity, permission);
    }

    /**
     * 都已授予时立即回调 onPermissionGranted，否则向系统申请；结果由一个不显示的 Fragment 收到后交给 listener
     */
    public static void requestPermissions(Activity activity, int requestCode, String[] permissions, OnPermissionListener listener) {
        // One ungranted permission is enough to request the whole array, including the permissions
        // already granted.
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                RequestFragment fragment = new RequestFragment();
                fragment.listener = listener;
                ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction().add(fragment, null).commitNow();
                fragment.requestPermissions(permissions, requestCode);
                return;
            }
        }
        listener.onPermissionGranted();
    }

    /**
     * 代替 activity 收申请结果
     */
    public static class RequestFragment extends Fragment {
        private OnPermissionListener listener;

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            List<String> denied = new ArrayList<>();
            for (int i = 0; i < permissions.length; i++) {
                // A permission with no matching result, as when the request is cancelled and
                // grantResults is empty, counts as denied.
                if (i >= grantResults.length || grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    denied.add(permissions[i]);
                }
            }
            if (listener != null) {
                if (denied.isEmpty()) {
                    listener.onPermissionGranted();
                } else {
                    listener.onPermissionDenied(denied.toArray(new String[0]));
                }
            }
            // commitAllowingStateLoss lets the removal go ahead even after the activity's state
            // has been saved.
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
