/*
 * Extends the Umeng DingCallBack activity. When created with GMEApp.token empty or null, it
 * reloads the token from the saved "token" preference, defaulting to an empty string when none is
 * stored.
 */
package com.mibelix.government.enterprise.ddshare;

import android.os.Bundle;
import android.text.TextUtils;

import com.mibelix.government.enterprise.GMEApp;
import com.mibelix.government.enterprise.util.SharedPreferencesUtil;
import com.umeng.socialize.media.DingCallBack;

public class DDShareActivity extends DingCallBack {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (TextUtils.isEmpty(GMEApp.token)) {
            GMEApp.token = (String) SharedPreferencesUtil.getParam(this, "token", "");
        }
    }
}
