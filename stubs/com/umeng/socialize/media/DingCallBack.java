/*
 * Stand-in for the Umeng share SDK's DingTalk callback activity
 * (com.umeng.socialize.media.DingCallBack). DingTalk would start it with a share result; no
 * DingTalk client exists here, so there is no result to handle and it closes.
 */
package com.umeng.socialize.media;

import android.app.Activity;
import android.os.Bundle;

public class DingCallBack extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
