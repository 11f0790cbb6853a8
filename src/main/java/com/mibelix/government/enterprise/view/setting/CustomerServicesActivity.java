/*
 * Offers two ways to reach customer service: an online chat run through KfStartHelper, and a phone
 * call through PhoneHelper. The chat path first checks the external-storage write permission. It
 * then reads the saved user id and name from shared preferences and hands them to the helper,
 * along with a message action string and an access id.
 */
package com.mibelix.government.enterprise.view.setting;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.mibelix.government.enterprise.R;
import com.mibelix.government.enterprise.base.BaseActivity;
import com.mibelix.government.enterprise.util.PhoneHelper;
import com.mibelix.government.enterprise.util.SharedPreferencesUtil;
import com.mibelix.government.enterprise.util.kefusdk.KfStartHelper;
import com.mibelix.government.enterprise.util.kefusdk.PermissionUtils;

public class CustomerServicesActivity extends BaseActivity {

    @BindView(R.id.header_title)
    TextView headerTitle;


    public static void startTCustomerServices(Context context) {
        Intent intent = new Intent(context, CustomerServicesActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_customer_services;
    }

    @Override
    protected void initData() {
        headerTitle.setText("VIP客服");
    }

    @Override
    protected void initListener() {

    }

    @OnClick({R.id.header_back, R.id.customer_services_online, R.id.customer_services_call})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.header_back:
                finish();
                break;
            case R.id.customer_services_online:
                // The permission request is made only when hasAlwaysDeniedPermission returns true,
                // and the grant callback does nothing. The chat start below runs on this same
                // click whichever way this branch went.
                if (PermissionUtils.hasAlwaysDeniedPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    PermissionUtils.requestPermissions(this, 17,
                            new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                            new PermissionUtils.OnPermissionListener() {
                                @Override
                                public void onPermissionGranted() {
                                }

                                @Override
                                public void onPermissionDenied(String[] deniedPermissions) {
                                    // On denial the user sees a notice, and a new Handler posts
                                    // finish() 2000 ms later so the toast has time to show before
                                    // the screen closes.
                                    Toast.makeText(CustomerServicesActivity.this, R.string.notpermession, Toast.LENGTH_SHORT).show();
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            finish();
                                        }
                                    }, 2000);
                                }
                            });
                }
                // Missing values fall back to "", so the chat is started with empty user fields
                // when no user data was saved.
                String userId = (String) SharedPreferencesUtil.getParam(this, "workUserMessageBeanId", "");
                String userName = (String) SharedPreferencesUtil.getParam(this, "workUserMessageBeanName", "");
                KfStartHelper kfStartHelper = new KfStartHelper(this);
                kfStartHelper.initSdkChat("com.m7.imkfsdk.KEFU_NEW_MSG", "YOUR_KEFU_ACCESS_ID", userName, userId);
                break;
            case R.id.customer_services_call:
                PhoneHelper.callPhoneKufu(this);
                break;
            default:
                break;
        }
    }

}
