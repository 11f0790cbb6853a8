/*
 * One-tap alarm screen. On start it requests location updates. The first successful fix sends
 * longitude and latitude to the presenter to look up the user's current order, and then stops the
 * updates. A code-0 reply is stored and shown as the current address, plus vehicle and driver
 * details when an order exists. Pressing the call button first sends an alarm note through the
 * presenter if an order reply has been stored, and then dials. Results come back through the
 * KeyAlarmConnector callbacks, which the presenter calls.
 */
package com.mibelix.government.enterprise.view.security;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.mibelix.government.enterprise.R;
import com.mibelix.government.enterprise.base.BaseActivity;
import com.mibelix.government.enterprise.base.EmptyBean;
import com.mibelix.government.enterprise.util.PhoneHelper;
import com.mibelix.government.enterprise.util.ToastUtil;
import com.mibelix.government.enterprise.view.webview.WebViewActivity;
import com.tencent.map.geolocation.TencentLocation;
import com.tencent.map.geolocation.TencentLocationListener;
import com.tencent.map.geolocation.TencentLocationManager;
import com.tencent.map.geolocation.TencentLocationRequest;

/**
 * <p/>
 * 一键报警
 */

public class KeyAlarmActivity extends BaseActivity implements TencentLocationListener, KeyAlarmConnector {


    @BindView(R.id.header_title)
    TextView headerTitle;
    @BindView(R.id.header_right_itle)
    TextView headerRightItle;
    @BindView(R.id.key_alarm_point)
    TextView keyAlarmPoint;
    @BindView(R.id.key_alarm_message_view)
    TextView keyAlarmMessageView;
    @BindView(R.id.key_alarm_message)
    TextView keyAlarmMessage;
    /**
     * Stays null until the first reply with code 0. While null, pressing the call button dials
     * without sending any alarm note.
     */
    private OrderInfoBean orderInfoBean;
    /**
     * Assigned in initMap, which initData calls, and used again in onLocationChanged and
     * onDestroy.
     */
    private TencentLocationManager mLocationManager;
    /**
     * Built during field initialisation with this activity as the connector, so every presenter
     * callback lands on the methods below.
     */
    private KeyAlarmPresenter presenter = new KeyAlarmPresenter(this);

    public static void startToKeyAlarm(Context context) {
        Intent intent = new Intent(context, KeyAlarmActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_key_alarm;
    }

    @Override
    protected void initData() {
        headerTitle.setText("一键报警");
        headerRightItle.setText("功能说明");
        headerRightItle.setTextColor(Color.parseColor("#5D779A"));
        // Runs after the header texts are set, so the loading view covers a screen whose header is
        // already filled in.
        initMap();
    }

    /**
     * Shows the loading view. The presenter's order request callbacks hide it, and so does a
     * failed fix, after which no request is sent.
     */
    private void initMap() {
        showLoading();
        //创建请求参数
        TencentLocationRequest request = TencentLocationRequest.create()
                .setAllowDirection(true)//设置是否允许显示方向信息
                .setRequestLevel(3)//设置定位level
                .setInterval(2000);//设置定位周期
        //定位管理器实例对象
        mLocationManager = TencentLocationManager.getInstance(this);
        //开启定位
        mLocationManager.requestLocationUpdates(request, this);
    }


    @Override
    protected void initListener() {

    }

    @Override
    protected void onDestroy() {
        // Without a usable fix the updates still run; they end with the screen.
        mLocationManager.removeUpdates(this);
        super.onDestroy();
    }


    @OnClick({R.id.header_back, R.id.key_alarm_call, R.id.header_right_itle})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.header_back:
                finish();
                break;
            case R.id.header_right_itle:
                WebViewActivity.startToWebView(this, "https://webpage.example/Enterprise/src/pages/callPolice/index.html", "callPolice");
                break;
            case R.id.key_alarm_call:
                // The note request is asynchronous and its reply is ignored, so the dial below
                // never waits for it or depends on it.
                if (orderInfoBean != null) {
                    // String.valueOf turns a null field into the text "null" and a double type of
                    // 2 into "2.0", and these are the strings that get sent.
                    if (orderInfoBean.getData().isOrderExist()) {
                        presenter.sendAlarmNote(String.valueOf(orderInfoBean.getData().getOrderApplyType()),
                                String.valueOf(orderInfoBean.getData().getApplyApprovalId()),
                                String.valueOf(orderInfoBean.getData().getCarNumber()),
                                String.valueOf(orderInfoBean.getData().getStartAddress()),
                                String.valueOf(orderInfoBean.getData().getEndAddress()),
                                String.valueOf(orderInfoBean.getData().getCurrentAddress()),
                                String.valueOf(orderInfoBean.getData().getCarName()),
                                orderInfoBean.getData().isOrderExist());
                    } else {
                        // Without an order, only the current address and the false flag go to the
                        // shorter overload.
                        presenter.sendAlarmNote(String.valueOf(orderInfoBean.getData().getCurrentAddress()),
                                orderInfoBean.getData().isOrderExist());
                    }
                }
                // Reached on every press of the call button, whether or not a note was sent.
                PhoneHelper.callPhone(this, "110");
                break;
            default:
                break;
        }
    }

    @Override
    public void onLocationChanged(TencentLocation tencentLocation, int error, String reason) {
        // The message is only logged; the screen never shows it.
        String msg = "";
        if (error == TencentLocation.ERROR_OK) {
            // 定位成功
            if (tencentLocation == null) {
                // Returns without requesting the order or removing updates, so the next update,
                // every 2000 ms, gets another chance.
                return;
            }

            StringBuilder sb = new StringBuilder();
            sb.append("(纬度=").append(tencentLocation.getLatitude())
                    .append(",经度=").append(tencentLocation.getLongitude())
                    .append(",精度=").append(tencentLocation.getAccuracy())
                    .append("), 来源=").append(tencentLocation.getProvider())
                    .append(", 名称=").append(tencentLocation.getName())
                    .append(", 地址=").append(tencentLocation.getAddress())
                    .append(", 城市=").append(tencentLocation.getCity())
                    .append(",citycode=").append(tencentLocation.getCityCode());
            msg = sb.toString();


            // The presenter takes longitude first and latitude second. Removing updates straight
            // afterwards means that only this first usable fix triggers an order lookup.
            presenter.getOrderInfo(String.valueOf(tencentLocation.getLongitude()), String.valueOf(tencentLocation.getLatitude()));
            mLocationManager.removeUpdates(this);
        } else {
            // 定位失败
            msg = "定位失败: " + reason;
            // A failed fix hides the loading view but leaves updates running. A later good fix can
            // still request the order, and the presenter then hides the loading view again.
            hideLoading();
        }
        Log.e(TAG, "onLocationChanged: " + msg);
    }

    @Override
    public void onStatusUpdate(String name, int status, String desc) {

    }

    @Override
    public void getOrderInfo(OrderInfoBean orderInfoBean) {
        // Only code 0 replaces the stored order. Any other code shows the server message and keeps
        // the previous order, if any; so does a reply that could not be read.
        if (orderInfoBean == null) {
            return;
        }
        if (orderInfoBean.getCode() == 0) {
            this.orderInfoBean = orderInfoBean;
            keyAlarmPoint.setText(orderInfoBean.getData().getCurrentAddress());
            if (orderInfoBean.getData().isOrderExist()) {
                // Example: car number A1, car name Van and driver Li give "A1  Van", then a line
                // break, then "Li", with two spaces before the car name.
                keyAlarmMessage.setText(orderInfoBean.getData().getCarNumber() + "  " + orderInfoBean.getData().getCarName() + "\n" + orderInfoBean.getData().getDriverName());
                keyAlarmMessageView.setVisibility(View.VISIBLE);
                keyAlarmMessage.setVisibility(View.VISIBLE);
            } else {
                // Both the label and the details are hidden together when the reply reports no
                // order.
                keyAlarmMessageView.setVisibility(View.GONE);
                keyAlarmMessage.setVisibility(View.GONE);
            }
        } else {
            ToastUtil.showMessage(this, orderInfoBean.getMessage());
        }
    }

    /**
     * The reply to either alarm-note overload arrives here, parsed, and nothing is done with it.
     */
    @Override
    public void sendAlarmNote(EmptyBean emptyBean) {
    }
}
