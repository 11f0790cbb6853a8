/*
 * Shows the company's name and available credit on the management tab of the work screen, and
 * opens web pages for management tasks. Company data can arrive through setMessage before the
 * views exist. It is then cached in a field and replayed from initOnCreateView, so setMessage may
 * be called before the view is created. The six tab buttons share one click handler that opens
 * WebViewActivity with a fixed page.
 */
package com.mibelix.government.enterprise.view.work.fragment;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.mibelix.government.enterprise.R;
import com.mibelix.government.enterprise.base.BaseFragment;
import com.mibelix.government.enterprise.view.webview.WebViewActivity;
import com.mibelix.government.enterprise.view.work.WorkCompanyMessageBean;
import com.mibelix.government.enterprise.widget.CircleImageView;

public class ManageFragment extends BaseFragment {
    @BindView(R.id.manage_headimage)
    CircleImageView manageHeadimage;
    @BindView(R.id.manage_name)
    TextView manageName;
    @BindView(R.id.manage_balance)
    TextView manageBalance;
    private WorkCompanyMessageBean workCompanyMessageBean;//页面建好前到达的公司信息


    @Override
    protected void initOnCreateView(ViewGroup container, View view, Bundle savedInstanceState) {
        // setMessage checks manageName again, so this replay fills the views only if they are
        // bound by the time initOnCreateView runs.
        if (workCompanyMessageBean != null) setMessage(workCompanyMessageBean);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_manage;
    }

    /**
     * Each id maps to one page address passed to WebViewActivity, with the base fragment's
     * mActivity as context; the manual button uses the overload that takes an extra "manual"
     * argument.
     */
    @OnClick({R.id.manage_approve, R.id.manage_apply, R.id.manage_route, R.id.manage_setting, R.id.manage_service, R.id.manage_manual})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.manage_approve:{
                WebViewActivity.startToWebView(mActivity,"https://webpage.example/Enterprise/src/pages/record/carRecord.html");
                break;
            }
            case R.id.manage_apply:{
                WebViewActivity.startToWebView(mActivity,"https://webpage.example/Enterprise/src/pages/institution/index.html");
                break;
            }
            case R.id.manage_route:{
                WebViewActivity.startToWebView(mActivity,"https://webpage.example/Enterprise/src/pages/personnel/index.html");
                break;
            }
            case R.id.manage_setting:{
                WebViewActivity.startToWebView(mActivity,"https://webpage.example/Enterprise/src/pages/operation/operationIndex.html");
                break;
            }
            case R.id.manage_service:{
                WebViewActivity.startToWebView(mActivity,"https://webpage.example/Enterprise/src/pages/record/amountAndCost.html");
                break;
            }
            case R.id.manage_manual:{
                WebViewActivity.startToWebView(mActivity,"https://webpage.example/Enterprise/src/pages/manual/index.html","manual");
                break;
            }

        }
    }

    /**
     * Expects getData() to be non-null; before the views exist the data is kept for them.
     */
    public void setMessage(WorkCompanyMessageBean workCompanyMessageBean) {
        this.workCompanyMessageBean = workCompanyMessageBean;
        // manageName stands for all the bound views here: while it is null nothing is drawn, and
        // the cached bean waits for initOnCreateView.
        if (manageName == null) return;

        manageName.setText(workCompanyMessageBean.getData().getName());
        // The money value is concatenated unformatted; for example, 500 shows as "可用额度：500元".
        manageBalance.setText("可用额度："+workCompanyMessageBean.getData().getMoney()+"元");
    }
}
