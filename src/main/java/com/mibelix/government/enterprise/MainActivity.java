/*
 * Decides the first screen from the saved token. With a token it opens WorkActivity, then any
 * screen named by the launch intent's data URI on top of it, and closes itself. Without one it
 * stays, and its two buttons lead to phone login or registration. startToMain is the way back
 * here: it clears the token in storage and in memory before restarting this screen in a fresh
 * task, so initData then finds nothing and the screen stays.
 */
package com.mibelix.government.enterprise;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import butterknife.OnClick;

import com.mibelix.government.enterprise.base.BaseActivity;
import com.mibelix.government.enterprise.util.SharedPreferencesUtil;
import com.mibelix.government.enterprise.view.dailyrental.DailyRentalActivity;
import com.mibelix.government.enterprise.view.login.LoginPhoneAcitivity;
import com.mibelix.government.enterprise.view.register.RegisterActivity;
import com.mibelix.government.enterprise.view.route.RouteDetailActivity;
import com.mibelix.government.enterprise.view.usecar.details.ZCRunningActivity;
import com.mibelix.government.enterprise.view.work.WorkActivity;

/**
 * 启动页：已登录直接进入首页，否则提供登录与注册
 */
public class MainActivity extends BaseActivity {

    /**
     * 回到启动页（退出登录或token失效）：清除保存的token，使启动页不再转入首页
     */
    public static void startToMain(Context context) {
        // Removed before the start so that the new instance's initData reads "" and does not jump
        // straight to the work screen.
        SharedPreferencesUtil.removeParam(context, "token");
        GMEApp.token = "";
        Intent intent = new Intent(context, MainActivity.class);
        // NEW_TASK together with CLEAR_TASK clears every screen already in the task, leaving this
        // one alone.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initData() {
        // Read from storage rather than from GMEApp.token, so a token cleared by startToMain is
        // seen as empty.
        String token = (String) SharedPreferencesUtil.getParam(this, "token", "");
        if (!TextUtils.isEmpty(token)) {
            GMEApp.token = token;
            // Started before openLink so the linked screen lands above the work screen and Back
            // returns to it.
            WorkActivity.startToWork(this);
            openLink(getIntent().getData());
            // Finishing keeps the launch screen out of the back stack.
            finish();
        }
    }

    /**
     * 点击通知启动应用时（AppUtil.startApp）带的页面链接：在首页之上打开行程中、行程详情或日租页面
     */
    private void openLink(Uri link) {
        if (link == null || link.getPath() == null) {
            return;
        }
        // mOrderId wins when both are present; for ".../ZCRunningActivity?orderId=35" the value is
        // "35".
        String orderId = link.getQueryParameter("mOrderId") != null ? link.getQueryParameter("mOrderId") : link.getQueryParameter("orderId");
        // Only the ending of the path picks the target; a path matching none of the three opens
        // nothing extra.
        if (link.getPath().endsWith("ZCRunningActivity")) {
            ZCRunningActivity.startToZCRunning(this, Integer.parseInt(orderId));
        } else if (link.getPath().endsWith("OrderEstimateActivity")) {
            // A path ending in OrderEstimateActivity opens the route detail screen.
            RouteDetailActivity.startToRouteDetail(this, Integer.parseInt(orderId));
        } else if (link.getPath().endsWith("DailyRentalActivity")) {
            DailyRentalActivity.startToDailyRental(this, orderId);
        }
    }

    @Override
    protected void initListener() {

    }

    @OnClick({R.id.main_login, R.id.main_register})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.main_login:
                LoginPhoneAcitivity.startToLoginPhone(this);
                break;
            case R.id.main_register:
                RegisterActivity.startToRegister(this);
                break;
            default:
                break;
        }
    }
}
