/*
 * Shows the about screen: a title, the installed app version on the update row, and a row that
 * opens the service agreement in the in-app web view. The agreement address is built again on each
 * tap from a fixed base plus the app key and the enterprise id saved in shared preferences.
 * Because it is rebuilt each time, a changed saved id is picked up without reopening the screen.
 */
package com.mibelix.government.enterprise.view.setting;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.SuperTextView;
import com.mibelix.government.enterprise.GMEApp;
import com.mibelix.government.enterprise.R;
import com.mibelix.government.enterprise.base.BaseActivity;
import com.mibelix.government.enterprise.util.PackageInfoUtil;
import com.mibelix.government.enterprise.util.SharedPreferencesUtil;
import com.mibelix.government.enterprise.view.webview.ServeWebViewActivity;

public class AboutUsActivity extends BaseActivity {

    @BindView(R.id.header_title)
    TextView headerTitle;
    @BindView(R.id.about_us_updata)
    SuperTextView aboutUsUpdata;


    public static void startToAboutUs(Context context) {
        Intent intent = new Intent(context, AboutUsActivity.class);
        context.startActivity(intent);
    }

    public String getAgreementUrl() {
        return "https://app.example/member/api/rest/v3/agreement?" + getUrlParameter();
    }

    /**
     * Returns the query part of the agreement address. It starts with "&", so after the "?" of the
     * base the address reads "?&AC_KEY=k&companyId=e". When no enterprise id is saved, the default
     * "" gives an empty companyId value.
     */
    private String getUrlParameter() {
        String url = "&AC_KEY=" + GMEApp.appkey;
        String enterpriseId = (String) SharedPreferencesUtil.getParam(this, "workUserMessageBeanEnterpriseId", "");
        url = url + "&companyId=" + enterpriseId;
        return url;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_about_us;
    }

    @Override
    protected void initData() {
        headerTitle.setText("关于我们");
        aboutUsUpdata.setRightString("最新版本 V" + PackageInfoUtil.getLocalVersionName(this));
    }

    @Override
    protected void initListener() {

    }

    @OnClick({R.id.header_back, R.id.about_us_agreement, R.id.about_us_updata})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.header_back:
                finish();
                break;
            case R.id.about_us_agreement:
                ServeWebViewActivity.startToServeWebView(this, getAgreementUrl());
                break;
            default:
                break;
        }
    }
}
