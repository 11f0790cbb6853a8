/*
 * Opens the dialer with a number and runs the contact-pick round trip. getContacts starts the
 * system picker for a result, and the caller then passes what onActivityResult receives to
 * handleResult, which reads the picked name and number.
 */
package com.mibelix.government.enterprise.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;

/**
 * 拨号与从通讯录选联系人
 */
public class PhoneHelper {

    /**
     * 客服电话（占位号码，上线前换成正式号码）
     */
    private static final String KEFU_PHONE = "4000000000";

    /**
     * 选中的联系人
     */
    public static class UserPhone {
        /**
         * Both fields come from the picked phone row; name is null when that row has no display
         * name.
         */
        public String name;
        public String phoneNo;
    }

    /**
     * 打开拨号界面并填入号码
     */
    public static void callPhone(Context context, String phone) {
        // ACTION_DIAL only fills in the dialer, so no call permission is needed and the user still
        // presses call.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        // A non-activity context has no task to start into, so NEW_TASK is required.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void callPhoneKufu(Context context) {
        callPhone(context, KEFU_PHONE);
    }

    /**
     * 打开通讯录选一个号码，结果回到 onActivityResult(requestCode)
     */
    public static void getContacts(Activity activity, int requestCode) {
        // Picking from the phone-data URI returns a URI to the single number row that was chosen.
        Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.CommonDataKinds.Phone.CONTENT_URI);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * 读取选中的姓名与号码（号码去掉空格和横线），未选或读不到时为 null
     */
    public static UserPhone handleResult(Activity activity, int resultCode, Intent data) {
        if (resultCode != Activity.RESULT_OK || data == null || data.getData() == null) {
            return null;
        }
        // The projection order fixes the column indexes read below: 0 is the name and 1 is the
        // number.
        Cursor cursor = activity.getContentResolver().query(data.getData(), new String[]{
                ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
                ContactsContract.CommonDataKinds.Phone.NUMBER}, null, null, null);
        if (cursor == null) {
            return null;
        }
        try {
            // An empty cursor or a row without a number gives null, just like a cancelled pick.
            if (!cursor.moveToFirst() || cursor.getString(1) == null) {
                return null;
            }
            UserPhone userPhone = new UserPhone();
            userPhone.name = cursor.getString(0);
            // "139 1234-5678" becomes "13912345678", so the result can go straight into
            // RegexUtil.isMobileNumber.
            userPhone.phoneNo = cursor.getString(1).replaceAll("[\\s-]", "");
            return userPhone;
        } finally {
            // Closed on every path, including the early null return above.
            cursor.close();
        }
    }
}
