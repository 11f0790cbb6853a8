/*
 * Lists the user's two common destinations, home and company, and opens the edit screen for either
 * one. The list is loaded through DestinationPresenter each time the screen resumes, so an address
 * saved on the edit screen shows up on return. Results come back through getDestinationList, which
 * writes each address as the view's text and its server id as the view's tag. The click handler
 * reads that tag back to decide which entry to edit.
 */
package com.mibelix.government.enterprise.view.setting;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.mibelix.government.enterprise.R;
import com.mibelix.government.enterprise.base.BaseActivity;
import com.mibelix.government.enterprise.util.ToastUtil;

public class DestinationActivity extends BaseActivity implements DestinationConnector {

    @BindView(R.id.header_title)
    TextView headerTitle;
    @BindView(R.id.urgency_home)
    TextView urgencyHome;
    @BindView(R.id.urgency_company)
    TextView urgencyCompany;

    private DestinationPresenter destinationPresenter = new DestinationPresenter(this);

    public static void startToDestination(Context context) {
        Intent intent = new Intent(context, DestinationActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_urgency;
    }

    @Override
    protected void initData() {
        headerTitle.setText("常用目的地");
    }

    @Override
    protected void onResume() {
        super.onResume();
        destinationPresenter.getDestinationList();
    }

    @Override
    protected void initListener() {

    }

    @OnClick({R.id.header_back, R.id.urgency_home, R.id.urgency_company})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.header_back:
                finish();
                break;
            case R.id.urgency_home:
                // A null or empty tag means there is no saved entry yet, and passing "" makes the
                // edit screen insert rather than update. Type "0" is home and "1" is company,
                // matching getType() 0 in the list response.
                String home = (String) urgencyHome.getTag();
                if (TextUtils.isEmpty(home)) {
                    home = "";
                }
                UpdataDestinationActivity.startToUpdataUrgenc(this, home, "0");
                break;
            case R.id.urgency_company:
                String company = (String) urgencyCompany.getTag();
                if (TextUtils.isEmpty(company)) {
                    company = "";
                }
                UpdataDestinationActivity.startToUpdataUrgenc(this, company, "1");
                break;
            default:
                break;
        }
    }

    @Override
    public void getDestinationList(DestinationBean destinationBean) {
        if (destinationBean.getCode() == 0) {
            for (int i = 0; i < destinationBean.getData().size(); i++) {
                DestinationBean.DataBean dataBean = destinationBean.getData().get(i);
                // Any type other than 0 is shown as the company entry. A later entry of the same
                // type overwrites the earlier one's text and tag.
                if (dataBean.getType() == 0) {
                    urgencyHome.setText(dataBean.getAddress());
                    urgencyHome.setTag(dataBean.getId());
                } else {
                    urgencyCompany.setText(dataBean.getAddress());
                    urgencyCompany.setTag(dataBean.getId());
                }
            }
        } else {
            // A nonzero code leaves both fields as they were and shows the server message.
            ToastUtil.showMessage(this, destinationBean.getMessage());
        }
    }
}
