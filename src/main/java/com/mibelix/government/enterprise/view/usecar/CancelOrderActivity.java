/*
 * Shows a screen for choosing or typing a reason to cancel an order, then sends the cancel
 * request. initData reads the order type and id from intent extras. The radio buttons and the text
 * box both write the shared reason field, and focusing the text box clears any radio choice.
 * Confirm uses the typed text when no button is checked, signs orderId, cause and appKey, and
 * calls the cancel API. On a zero result code it closes the running-ride screen for type 2, then
 * the top activity.
 */
package com.mibelix.government.enterprise.view.usecar;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.mibelix.government.enterprise.ActivityManager;
import com.mibelix.government.enterprise.GMEApp;
import com.mibelix.government.enterprise.R;
import com.mibelix.government.enterprise.api.ApiUtils;
import com.mibelix.government.enterprise.base.BaseActivity;
import com.mibelix.government.enterprise.base.EmptyBean;
import com.mibelix.government.enterprise.util.GsonUtil;
import com.mibelix.government.enterprise.util.ToastUtil;
import com.mibelix.government.enterprise.util.security.SecurityUtils;
import com.mibelix.government.enterprise.view.usecar.details.ZCRunningActivity;
import com.mibelix.government.enterprise.widget.OkGoCallBack;

import java.util.HashMap;
import java.util.Map;

/**
 * description: 取消原因
 */

public class CancelOrderActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {

    @BindView(R.id.header_title)
    TextView title;
    @BindView(R.id.rg_reason)
    RadioGroup rgReason;
    @BindView(R.id.edit_cancel)
    EditText etCancel;
    /**
     * Starts as the same text rb1 sets, so the default and a checked rb1 agree. It is later
     * replaced by onCheckedChanged, by focusing the text box, or at confirm time.
     */
    private String reason="没有司机接单";
    private int mType;
    private long mOrderId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cancel_order;
    }

    @Override
    protected void initData() {
        title.setText(getString(R.string.cancel_reason));
        // Defaults to -1 when the extra is missing, which matches no case in the success switch.
        mType = getIntent().getIntExtra("order_type", -1);
        // Read as an int extra and widened to long; 0 when absent.
        mOrderId = getIntent().getIntExtra("order_id", 0);

        // Focusing the text box empties reason and unchecks the group. clearCheck fires
        // onCheckedChanged with -1, which matches no branch there, so reason stays empty.
        etCancel.setOnFocusChangeListener((view, hasFoucs) -> {
            if (hasFoucs) {//有焦点,不保存

                reason = "";
                rgReason.clearCheck();
            } else {
                // Hides the keyboard, and leaves it hidden when it already was.
                InputMethodManager imm =
                        (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }

        });
    }

    @Override
    protected void initListener() {
        rgReason.setOnCheckedChangeListener(this);

    }

    @OnClick({R.id.ensure_cancel, R.id.header_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.header_back:
                finish();
                break;
            case R.id.ensure_cancel:
                // -1 means no radio button is checked, for example after the text box took focus.
                // The typed text, possibly empty, then becomes the reason; a checked button keeps
                // the text onCheckedChanged set.
                if (rgReason.getCheckedRadioButtonId() == -1) {//无选中
                    reason = etCancel.getText().toString();
                }
                cancelOrderNew(mType, mOrderId, reason);
                break;
        }
    }

    /**
     * 取消订单
     *
     * @param type
     * @param orderId
     * @param reason
     */
    public void cancelOrderNew(final int type, long orderId, String reason) {
        // The sign covers exactly these three entries, with the same orderId, reason and appKey
        // passed to cancelOrder, so a value changed in one place must change in the other.
        Map<String, String> kv = new HashMap<>();
        kv.put("orderId", String.valueOf(orderId));
        kv.put("cause", reason);
        kv.put("appKey", GMEApp.appkey);
        String sign = SecurityUtils.getSign(kv);
        // Both callbacks call hideLoading first, so the spinner also closes when the body parses
        // to null.
        showLoading();
        ApiUtils.getInstance().cancelOrder(orderId, reason, GMEApp.appkey, sign,GMEApp.appid,
                new OkGoCallBack() {

                    @Override
                    protected void succeed(String json) {
                        hideLoading();
                        EmptyBean emptyBean = GsonUtil.parseJson(json, EmptyBean.class);
                        if (emptyBean != null) {
                            // Code 0 is success; any other code shows the server's message and
                            // leaves this screen open.
                            if (emptyBean.getCode() == 0) {//取消成功
                                ToastUtil.showMessage(CancelOrderActivity.this, "取消订单成功");
                                // For type 2 the ZCRunningActivity is finished as well; other
                                // types close only the top activity.
                                switch (type) {//2实时用车
                                    case 2:
                                        ActivityManager.getInstance().finishActivity(ZCRunningActivity.class);
                                        break;
                                }
                                ActivityManager.getInstance().finishTopActivity();
                            } else {
                                ToastUtil.showMessage(CancelOrderActivity.this, emptyBean.getMessage());
                            }
                        }
                    }

                    @Override
                    protected void failure(String json) {
                        hideLoading();
                    }

                });
    }


    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Maps each button to a fixed reason string; any other id, including -1 from clearCheck,
        // leaves reason unchanged.
        if (checkedId == R.id.rb1) {
            reason = "没有司机接单";
        } else if (checkedId == R.id.rb2) {
            reason = "等待服务人员太久";
        } else if (checkedId == R.id.rb3) {
            reason = "服务人员不接电话";
        } else if (checkedId == R.id.rb4) {
            reason = "暂时不想要服务人员";
        }
    }
}
