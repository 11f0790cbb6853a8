/*
 * Settings menu that sends each row to its screen: the urgency screen, common destinations and
 * about. Signing out goes through a confirmation dialog. Only the positive button removes the
 * saved token, signs off the analytics profile and starts the main screen.
 */
package com.mibelix.government.enterprise.view.setting;

import android.content.Context;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.mibelix.government.enterprise.MainActivity;
import com.mibelix.government.enterprise.R;
import com.mibelix.government.enterprise.base.BaseActivity;
import com.mibelix.government.enterprise.util.SharedPreferencesUtil;
import com.umeng.analytics.MobclickAgent;

public class SettingActivity extends BaseActivity {

    @BindView(R.id.header_title)
    TextView headerTitle;

    public static void startToSetting(Context context) {
        Intent intent = new Intent(context, SettingActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting_index;
    }

    @Override
    protected void initData() {
        headerTitle.setText("设置");
    }

    @Override
    protected void initListener() {

    }

    @OnClick({R.id.header_back, R.id.setting_urgency, R.id.setting_destination, R.id.setting_about, R.id.setting_exit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.header_back:
                finish();
                break;
            case R.id.setting_urgency:
                UrgencyActivity.startToUrgency(this, "1");
                break;
            case R.id.setting_destination:
                DestinationActivity.startToDestination(this);
                break;
            case R.id.setting_about:
                AboutUsActivity.startToAboutUs(this);
                break;
            case R.id.setting_exit: {
                AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                builder.setMessage("确认退出登陆吗")
                        .setPositiveButton("确定", (dialog, which) -> {
                            // Only the "token" key is removed; other saved user values such as id
                            // and name stay in shared preferences. The main activity is started on
                            // top, and this screen is not finished here.
                            SharedPreferencesUtil.removeParam(SettingActivity.this, "token");
                            MobclickAgent.onProfileSignOff();
                            MainActivity.startToMain(SettingActivity.this);
                        })
                        .setNegativeButton("取消", (dialog, id) -> dialog.dismiss());
                AlertDialog alertDialog = builder.create();
                alertDialog.show();
                break;
            }
            default:
                break;
        }
    }
}
