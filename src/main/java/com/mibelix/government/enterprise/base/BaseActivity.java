package com.mibelix.government.enterprise.base;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.mibelix.government.enterprise.ActivityManager;
import com.mibelix.government.enterprise.receiver.Receiver;
import com.mibelix.government.enterprise.widget.ProgressHUD;

/**
 * Sets getLayoutId() as the content view, binds the views, registers the screen with
 * ActivityManager, then runs initData and initListener. While a screen is in front it listens for
 * the order-cancel broadcast, so the cancel dialog shows on it.
 */
public abstract class BaseActivity extends AppCompatActivity {
    protected String TAG = getClass().getSimpleName();
    protected Context mContext;
    private ProgressHUD progressHUD;
    private Receiver receiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        receiver = new Receiver(this);
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        ActivityManager.getAppManager().addActivity(this);
        initData();
        initListener();
    }

    @Override
    protected void onResume() {
        super.onResume();
        receiver.registerReceiver();
    }

    @Override
    protected void onPause() {
        receiver.unregisterBroadcast();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        hideLoading();
        ActivityManager.getAppManager().removeActivity(this);
        super.onDestroy();
    }

    public void showLoading() {
        hideLoading();
        progressHUD = ProgressHUD.show(this, "请稍候..", false, true, null);
    }

    public void hideLoading() {
        if (progressHUD != null && progressHUD.isShowing()) {
            progressHUD.dismiss();
        }
    }

    protected abstract int getLayoutId();

    protected abstract void initData();

    protected abstract void initListener();
}
