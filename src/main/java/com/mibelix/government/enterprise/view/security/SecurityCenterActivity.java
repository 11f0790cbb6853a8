/*
 * Safety centre hub screen. Each time it resumes, it asks the urgency presenter for the emergency
 * contact list. A code-0 reply sets the contact label to set or unset and records the result in
 * isSetting. An empty list also pops up a hint bubble next to the label. Click handlers open the
 * alarm screen, the contact editor or the contact setup screen (chosen by isSetting), web pages,
 * or a bottom sheet. The other presenter callbacks are left empty.
 */
package com.mibelix.government.enterprise.view.security;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.mibelix.government.enterprise.R;
import com.mibelix.government.enterprise.base.BaseActivity;
import com.mibelix.government.enterprise.base.EmptyBean;
import com.mibelix.government.enterprise.util.ScreenUtil;
import com.mibelix.government.enterprise.util.ToastUtil;
import com.mibelix.government.enterprise.view.setting.UrgencyActivity;
import com.mibelix.government.enterprise.view.setting.UrgencyBean;
import com.mibelix.government.enterprise.view.setting.UrgencyConnector;
import com.mibelix.government.enterprise.view.setting.UrgencyPresenter;
import com.mibelix.government.enterprise.view.webview.WebViewActivity;
import com.mibelix.government.enterprise.widget.CustomButtomDialog;

/**
 * <p/>
 * 安全中心
 */

public class SecurityCenterActivity extends BaseActivity implements UrgencyConnector {

    @BindView(R.id.security_center_exigency)
    TextView securityCenterExigency;
    /**
     * Keeps the most recently inflated bubble content, so showPopWindos can tell whether a bubble
     * is still on screen.
     */
    private View popwindos;
    private UrgencyPresenter presenter = new UrgencyPresenter(this);
    /**
     * Defaults to false until a contact list arrives. A click on the contact row before then opens
     * the setup screen rather than the editor.
     */
    private boolean isSetting = false;

    public static void startToSecurityCenter(Context context) {
        Intent intent = new Intent(context, SecurityCenterActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_security_center;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so returning from the contact screens refreshes the label and can
        // show the bubble again.
        presenter.getUrgencyList();
    }


    @Override
    protected void initListener() {

    }

    @OnClick({R.id.security_center_close,R.id.security_center_police,R.id.security_center_share,R.id.security_center_exigency,R.id.security_center_exigency_ll
    ,R.id.security_center_protect_ll,R.id.security_center_explain_ll,R.id.security_center_fingerpost_ll}
    )
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.security_center_close:
                finish();
                break;
            case R.id.security_center_police:
                KeyAlarmActivity.startToKeyAlarm(this);
                break;
            case R.id.security_center_exigency_ll:
                // A true value means the last code-0 reply listed at least one contact.
                if (isSetting) {
                    EditUrgencyActivity.startToEditUrgency(this);
                } else {
                    UrgencyActivity.startToUrgency(this, "0");
                }
                break;
            case R.id.security_center_explain_ll:
                WebViewActivity.startToWebView(this, "https://webpage.example/Enterprise/src/pages/callPolice/index.html","callPolice");
                break;
            case R.id.security_center_fingerpost_ll:
                WebViewActivity.startToWebView(this, "https://webpage.example/Enterprise/src/pages/guide/index.html","guide");
                break;
            case R.id.security_center_protect_ll:
                WebViewActivity.startToWebView(this, "https://webpage.example/Enterprise/src/pages/manual/virtualNumber.html","virtualNumber");
                break;
            case R.id.security_center_exigency:
                // The bubble is shown only while the label reads "未设置", the text set for an empty
                // list.
                if (securityCenterExigency.getText().toString().equals("未设置")) {
                    showPopWindos();
                }

                break;
            case R.id.security_center_share:
                // The sheet's own views are found on the inflated layout, so both of its buttons
                // close the sheet and not this activity.
                View inflate = LayoutInflater.from(this).inflate(R.layout.layout_security_center, null);
                CustomButtomDialog customButtomDialog = new CustomButtomDialog(this, inflate);
                customButtomDialog.show();
                inflate.findViewById(R.id.security_center_know).setOnClickListener(v -> customButtomDialog.dismiss());
                inflate.findViewById(R.id.security_center_close).setOnClickListener(v -> customButtomDialog.dismiss());
                break;
            default:
                break;
        }
    }

    private void showPopWindos() {
        // A new bubble is built only when none exists or the previous one is no longer shown. This
        // avoids stacking bubbles when the list reply and a click both ask for one.
        if (popwindos == null || !popwindos.isShown()) {
            popwindos = View.inflate(this, R.layout.layout_security_poupwindos, null);

            PopupWindow pop = new PopupWindow(popwindos, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, false);
            pop.setFocusable(true);
            pop.setBackgroundDrawable(new BitmapDrawable());
            pop.setOutsideTouchable(true);
            //测量View的长宽
            popwindos.measure(View.MeasureSpec.UNSPECIFIED,
                    View.MeasureSpec.UNSPECIFIED);
            // The negative measured size moves the bubble left by its own width and up by its own
            // height from the spot below the anchor. A 200×60 bubble therefore gets offsets of
            // −200 and −60 plus dip2px(8), which puts it to the left of the label, and the
            // platform may shift it to keep it on screen.
            int mShowMorePopupWindowWidth = -popwindos.getMeasuredWidth();
            int mShowMorePopupWindowHeight = -popwindos.getMeasuredHeight();
            pop.showAsDropDown(securityCenterExigency, mShowMorePopupWindowWidth, mShowMorePopupWindowHeight + ScreenUtil.dip2px(this, 8));
        }

    }

    @Override
    public void getUrgencyList(UrgencyBean urgencyBean) {
        // Any code other than 0 shows the message in a toast and leaves the label and isSetting
        // unchanged.
        if (urgencyBean.getCode() == 0) {
            if (urgencyBean.getData().getConcatsList().size() != 0) {
                securityCenterExigency.setBackground(getResources().getDrawable(R.drawable.corners_bg_orange_9));
                securityCenterExigency.setText("已设置");
                isSetting = true;
            } else {
                securityCenterExigency.setBackground(getResources().getDrawable(R.drawable.corners_bg_orange_10));
                securityCenterExigency.setText("未设置");
                isSetting = false;
                // The bubble appears on every empty reply, which means on every resume while no
                // contact is set.
                showPopWindos();
            }
        }else{
            ToastUtil.showMessage(this,urgencyBean.getMessage());
        }
    }

    @Override
    public void insertUrgency(EmptyBean emptyBean) {

    }

    @Override
    public void updateConcats(EmptyBean emptyBean) {

    }

    @Override
    public void deleteConcats(EmptyBean emptyBean) {

    }
}
