/*
 * Shows a car order that is in progress on a map screen. The order id comes from the launching
 * Intent, and RunningPresenter is asked for the order's running detail, whose reply sets the
 * header, notice bar, driver card and action buttons according to its status. A successful detail
 * reply starts a self-restarting 60-second CountDownTimer, and each restart asks the presenter for
 * the route. The route reply draws start and end markers and fits the camera, but only when the
 * status stored by the last detail reply allows it. An XRunEvent on EventBus sends both requests
 * again, a single location fix centres the map at first, and sharing runs from the presenter's
 * share reply through a bottom dialog and UMeng ShareAction, with a direct QQ intent as fallback.
 */
package com.mibelix.government.enterprise.view.usecar.details;

import android.app.ProgressDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.mibelix.government.enterprise.GMEApp;
import com.mibelix.government.enterprise.R;
import com.mibelix.government.enterprise.base.BaseActivity;
import com.mibelix.government.enterprise.base.EmptyBean;
import com.mibelix.government.enterprise.util.GMEUtil;
import com.mibelix.government.enterprise.util.PhoneHelper;
import com.mibelix.government.enterprise.util.ScreenUtil;
import com.mibelix.government.enterprise.util.SharedPreferencesUtil;
import com.mibelix.government.enterprise.util.TimeUtil;
import com.mibelix.government.enterprise.util.ToastUtil;
import com.mibelix.government.enterprise.view.route.RouteDetailBean;
import com.mibelix.government.enterprise.view.security.KeyAlarmActivity;
import com.mibelix.government.enterprise.view.security.SecurityCenterActivity;
import com.mibelix.government.enterprise.view.setting.CustomerServicesActivity;
import com.mibelix.government.enterprise.view.usecar.CancelOrderActivity;
import com.mibelix.government.enterprise.widget.CircleImageView;
import com.mibelix.government.enterprise.widget.CustomButtomDialog;
import com.tencent.map.geolocation.TencentLocation;
import com.tencent.map.geolocation.TencentLocationListener;
import com.tencent.map.geolocation.TencentLocationManager;
import com.tencent.map.geolocation.TencentLocationRequest;
import com.tencent.tencentmap.mapsdk.maps.CameraUpdate;
import com.tencent.tencentmap.mapsdk.maps.CameraUpdateFactory;
import com.tencent.tencentmap.mapsdk.maps.MapView;
import com.tencent.tencentmap.mapsdk.maps.UiSettings;
import com.tencent.tencentmap.mapsdk.maps.model.BitmapDescriptorFactory;
import com.tencent.tencentmap.mapsdk.maps.model.CameraPosition;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;
import com.tencent.tencentmap.mapsdk.maps.model.LatLngBounds;
import com.tencent.tencentmap.mapsdk.maps.model.Marker;
import com.tencent.tencentmap.mapsdk.maps.model.MarkerOptions;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.ShareContent;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.utils.SocializeUtils;

import java.io.File;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Serves as the RunningConnector that RunningPresenter reports its replies to, and as the
 * TencentLocationListener for the location updates it requests in initMap.
 */
public class ZCRunningActivity extends BaseActivity implements TencentLocationListener, RunningConnector {

    /**
     * Cleared after the first good fix moves the camera, so a later fix that arrives before
     * updates stop does not move the view again.
     */
    private boolean isFirst = true;
    private static final String TAG = "RunningActivity";

    @BindView(R.id.activity_running)
    View rootView;
    @BindView(R.id.header_title)
    TextView title;
    @BindView(R.id.header_right_itle)
    TextView right_title;
    @BindView(R.id.look)
    View look;
    @BindView(R.id.tv_start_place)
    TextView tvStart;
    @BindView(R.id.tv_to_place)
    TextView tvTo;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.driver_container)
    View driverContainer;
    @BindView(R.id.map_view)
    MapView mMapView;
    @BindView(R.id.car_carName)
    TextView carName;
    @BindView(R.id.car_score)
    TextView carScore;
    @BindView(R.id.car_info)
    TextView carInfo;
    @BindView(R.id.driver_head)
    CircleImageView driverHead;
    @BindView(R.id.driver_info)
    TextView tvDriverInfo;
    @BindView(R.id.yuyue_layout)
    RelativeLayout yuyueLayout;
    @BindView(R.id.linear_run)
    LinearLayout linear_run;
    @BindView(R.id.running_search)
    ImageView search_img;
    @BindView(R.id.tv_notice)
    TextView tv_notice;
    @BindView(R.id.notice_linear)
    LinearLayout notice_linear;
    @BindView(R.id.ac_call)
    LinearLayout acCall;
    @BindView(R.id.ac_share)
    LinearLayout acShare;
    @BindView(R.id.ac_kefu)
    LinearLayout acKefu;
    @BindView(R.id.ac_cancel)
    LinearLayout acCancel;
    /**
     * Extra key written by startToZCRunning and read in initData, where a missing extra gives
     * order id 0.
     */
    private static final String ORDERID = "orderId";
    /**
     * Set only by a successful findInOrderDetails reply; until then both are null and toPoint does
     * nothing.
     */
    private LatLng startLatLng;
    private LatLng endLatLng;
    private int orderId;
    /**
     * Status from the latest running-detail reply. findInOrderDetails switches on it, so markers
     * are drawn only when that reply held 2, 3 or 4. Its initial 0 means a route reply that comes
     * first draws nothing.
     */
    private int status;
    /**
     * The route's start and end markers, taken off before a later reply adds them again.
     */
    private Marker startMarker;
    /**
     * Always assigned in the same step as startMarker, which is why the removal step checks only
     * startMarker before removing both.
     */
    private Marker endMarker;
    private TencentLocationManager mLocationManager;
    /**
     * Starts empty, so tapping the driver shows a toast until a detail reply fills it;
     * TextUtils.isEmpty also treats a null phone from the reply as missing.
     */
    private String driverPhone = "";
    private RunningPresenter runningPresenter;
    /**
     * Created once, on the first countDown call, and then reused for every restart; it is
     * cancelled in onDestroy.
     */
    private CountDownTimer downTimer;
    /**
     * True while no countdown is running. It starts true so that the first countDown call starts
     * the timer and sends the first route request.
     */
    private boolean isEnd = true;
    private ProgressDialog dialog;
    /**
     * Holds the last successful share reply, so that shareListener.onError can resend its data
     * through shareQQ.
     */
    private EmptyBean emptyBean;

    /**
     * The presenter is built here, before initData and any click handler can use it, and gets this
     * activity as its connector.
     */
    public ZCRunningActivity() {
        runningPresenter = new RunningPresenter(this);
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK lets callers start this screen from a Context that is not an
     * Activity.
     */
    public static void startToZCRunning(Context context, int orderId) {
        Intent intent = new Intent(context, ZCRunningActivity.class);
        intent.putExtra(ORDERID, orderId);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @OnClick(R.id.header_back)
    void toBack() {
        finish();
    }

    @OnClick(R.id.running_search)
    void toSecurity() {
        SecurityCenterActivity.startToSecurityCenter(this);
    }

    @OnClick(R.id.ac_kefu)
    void toKefu() {
        CustomerServicesActivity.startTCustomerServices(this);
    }

    /**
     * Frames both route points with 100 px padding; it needs a successful route reply first.
     */
    @OnClick(R.id.look)
    void toPoint() {
        if (startLatLng != null && endLatLng != null) {
            LatLngBounds.Builder builder = LatLngBounds.builder().include(startLatLng).include(endLatLng);
            CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngBounds(builder.build(), 100);
            mMapView.getMap().moveCamera(cameraUpdate);
        }
    }

    @OnClick(R.id.ac_call)
    void toCall() {
        KeyAlarmActivity.startToKeyAlarm(this);
    }

    /**
     * Only sends the request; the share dialog opens when the reply reaches getShareContent.
     */
    @OnClick(R.id.ac_share)
    void toShare() {
        runningPresenter.getShareContent(orderId);
    }

    /**
     * Gives the current order id to CancelOrderActivity together with a fixed order_type extra.
     */
    @OnClick(R.id.ac_cancel)
    void toCancel() {
        Intent intent = new Intent(this, CancelOrderActivity.class);
        intent.putExtra("order_id", orderId);
        intent.putExtra("order_type", 2);
        startActivity(intent);
    }

    /**
     * The avatar and the plate-number text both dial the driver, using the phone saved by the last
     * detail reply.
     */
    @OnClick({R.id.driver_head, R.id.driver_info})
    void callDriverPhone() {
        if (TextUtils.isEmpty(driverPhone)) {
            ToastUtil.showMessage(this, "没有获取到司机电话");
            return;
        }
        PhoneHelper.callPhone(this, driverPhone);
    }

    /**
     * Besides forwarding the lifecycle call to the map, this reloads the app-wide token from
     * SharedPreferences when it is empty in memory; if nothing is saved, the default empty string
     * leaves it empty.
     */
    @Override
    protected void onResume() {
        super.onResume();
        mMapView.onResume();
        hideLoading();
        if (TextUtils.isEmpty(GMEApp.token)) {
            GMEApp.token = (String) SharedPreferencesUtil.getParam(this, "token", "");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.zc_activity_running;
    }

    /**
     * Each XRunEvent sends both requests at once. The route reply still switches on the status
     * held from the previous detail reply, because this code does not fix the order in which the
     * two replies arrive.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void chageType(XRunEvent messageEvent) {
        runningPresenter.getRunningDetail(orderId);
        runningPresenter.findInOrderDetails(orderId);
    }

    /**
     * EventBus is registered before any request, so an XRunEvent sent while the first replies are
     * pending is still received. Only the detail request is sent here; the route request follows
     * from countDown once that reply succeeds.
     */
    @Override
    protected void initData() {
        EventBus.getDefault().register(this);
        initMap();
        orderId = getIntent().getIntExtra(ORDERID, 0);
        runningPresenter.getRunningDetail(orderId);
    }

    /**
     * Starts location updates with this activity as listener and turns on rotate gestures for the
     * map.
     */
    private void initMap() {
        // Location is requested every 2000 ms, but onLocationChanged stops updates after the first
        // successful fix, and onDestroy stops them in any case.
        TencentLocationRequest request = TencentLocationRequest.create().setAllowDirection(true)
                .setRequestLevel(3).setInterval(2000);
        mLocationManager = TencentLocationManager.getInstance(this);
        mLocationManager.requestLocationUpdates(request, this);
        // 获取 UI 控制器
        UiSettings uiSettings = mMapView.getMap().getUiSettings();
        // 设置地图手势旋转是否可用
        uiSettings.setRotateGesturesEnabled(true);
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void onStart() {
        super.onStart();
        mMapView.onStart();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        mMapView.onStop();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        mMapView.onRestart();
    }

    /**
     * Unregisters from EventBus to match the register in initData, and cancels the countdown so it
     * cannot send more route requests after the screen is gone.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        mMapView.onDestroy();
        EventBus.getDefault().unregister(this);
        // Without a good fix the updates still run; they end with the screen.
        mLocationManager.removeUpdates(this);
        if (downTimer != null) {
            downTimer.cancel();
        }
    }

    /**
     * On success the first fix moves the camera, at zoom 12 with no tilt or bearing, and updates
     * then stop, so this runs fully at most once per successful fix. On an error code the reason
     * is only logged and updates keep running. A null location with ERROR_OK shows a toast and
     * returns before removeUpdates, so updates also continue in that case.
     */
    @Override
    public void onLocationChanged(TencentLocation location, int error, String reason) {
        String msg;
        if (error == TencentLocation.ERROR_OK) {
            if (location == null) {
                ToastUtil.showMessage(this, "定位失败!");
                return;
            }
            if (isFirst) {
                //设置地图视野
                CameraUpdate cameraSigma =
                        CameraUpdateFactory.newCameraPosition(new CameraPosition(new LatLng(location.getLatitude(),
                                location.getLongitude()), 12f, 0f, 0f));
                mMapView.getMap().moveCamera(cameraSigma);
                isFirst = false;
            }
            // The heading is read from the location's extras only to build the log message;
            // nothing on the map uses it.
            double direction = location.getExtra().getDouble("direction"); // 获取当前航向
            msg = "(" + "纬度=" + location.getLatitude() + ",经度=" + location.getLongitude()
                    + ",精度=" + location.getAccuracy() + "), 来源=" + location.getProvider()
                    + ", 名称=" + location.getName() + ", 地址=" + location.getAddress()
                    + ", 城市=" + location.getCity() + ", 方向=" + direction + ",citycode=" + location.getCityCode();
            // 获取到位置后停止定位
            mLocationManager.removeUpdates(this);
        } else {
            msg = "定位失败: " + reason;
        }
        Log.e(TAG, "onLocationChanged: " + msg);
    }

    @Override
    public void onStatusUpdate(String name, int status, String desc) {

    }

    /**
     * Sends a route request every 60 s. The first call finds isEnd true, starts the timer and
     * requests the route. Once ticks begin, onTick sets isEnd false, so calls from later detail
     * replies neither restart the timer nor request again. After 60 s, onFinish sets isEnd true
     * and calls back in, which starts a new cycle and sends another request.
     */
    private void countDown() {
        if (downTimer == null) {
            downTimer = new CountDownTimer(60000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    isEnd = false;
                }

                @Override
                public void onFinish() {
                    isEnd = true;
                    countDown();
                }
            };
        }
        if (isEnd) {
            downTimer.start();
            runningPresenter.findInOrderDetails(orderId);
        }
    }

    /**
     * A reply with code 0 first resets every view to a default set (driver card, notice and all
     * four actions shown; look button and search icon hidden) and then lets the status switch
     * change it. A status outside 0 to 4 keeps those defaults unchanged. Any other code only shows
     * the server message.
     */
    @Override
    public void getRunningDetail(RouteDetailBean runningBean) {
        if (runningBean.getCode() == 0) {
            // Called before the views are filled, so the route polling starts on the first
            // successful detail reply whatever its status.
            countDown();
            title.setText(GMEUtil.getRunningTitle(this, runningBean.getData().getStatus(), runningBean.getData().isTreatment(),
                    runningBean.getData().isReview(), runningBean.getData().getBookStatus()));
            driverContainer.setVisibility(View.VISIBLE);
            look.setVisibility(View.GONE);
            notice_linear.setVisibility(View.VISIBLE);
            acCall.setVisibility(View.VISIBLE);
            acShare.setVisibility(View.VISIBLE);
            acKefu.setVisibility(View.VISIBLE);
            acCancel.setVisibility(View.VISIBLE);
            carName.setVisibility(View.VISIBLE);
            carScore.setVisibility(View.VISIBLE);
            search_img.setVisibility(View.GONE);
            driverPhone = runningBean.getData().getEmployPhone();
            status = runningBean.getData().getStatus();
            // Statuses 0 and 1 hide the driver and car info and the call, share and support
            // buttons, and show the look button and search icon. The notice shows the start time
            // only when bookStatus is 1, for example a start-time string followed by a fixed word;
            // otherwise the notice row is hidden.
            switch (runningBean.getData().getStatus()) {
                case 0:
                case 1:
                    if (runningBean.getData().getBookStatus() == 1) {
                        tv_notice.setText(TimeUtil.getTimeStrForRoute(runningBean.getData().getStartTime()) + "  " + "出发");
                    } else {
                        notice_linear.setVisibility(View.GONE);
                    }
                    acCall.setVisibility(View.GONE);
                    acShare.setVisibility(View.GONE);
                    acKefu.setVisibility(View.GONE);
                    carName.setVisibility(View.GONE);
                    carScore.setVisibility(View.GONE);
                    driverContainer.setVisibility(View.GONE);
                    look.setVisibility(View.VISIBLE);
                    search_img.setVisibility(View.VISIBLE);
                    break;
                // Statuses 2 and 3 fill the driver card the same way. Note that the plate number
                // goes into the driver-info view and the driver's name into carInfo; the only
                // difference is that 3 also hides the cancel button.
                case 2:
                    tv_notice.setText("司机正在努力赶来，请您耐心等候。");
                    Glide.with(this).load(runningBean.getData().getEmployPhoto())
                            .apply(new RequestOptions()
                                    .placeholder(R.mipmap.home_icon_hp1))
                            .into(driverHead);
                    tvDriverInfo.setText(runningBean.getData().getCarNumber());
                    carInfo.setText(runningBean.getData().getEmployName());
                    carName.setText(runningBean.getData().getCarName());
                    carScore.setText(runningBean.getData().getReviewScore() + "");
                    break;
                case 3:
                    tv_notice.setText("服务人员已到达，请您尽快上车。");
                    Glide.with(this).load(runningBean.getData().getEmployPhoto())
                            .apply(new RequestOptions()
                                    .placeholder(R.mipmap.home_icon_hp1))
                            .into(driverHead);
                    tvDriverInfo.setText(runningBean.getData().getCarNumber());
                    carInfo.setText(runningBean.getData().getEmployName());
                    carName.setText(runningBean.getData().getCarName());
                    carScore.setText(runningBean.getData().getReviewScore() + "");
                    acCancel.setVisibility(View.GONE);
                    break;
                // When treatment is true, nothing in the switch runs for status 4, so the reset
                // defaults stay, including a visible cancel button and a driver card that keeps
                // any earlier text.
                case 4:
                    if (!runningBean.getData().isTreatment()) {
                        tv_notice.setText("行程开始，请您系好安全带。");
                        acCancel.setVisibility(View.GONE);
                        Glide.with(this).load(runningBean.getData().getEmployPhoto())
                                .apply(new RequestOptions()
                                        .placeholder(R.mipmap.home_icon_hp1))
                                .into(driverHead);
                        tvDriverInfo.setText(runningBean.getData().getCarNumber());
                        carInfo.setText(runningBean.getData().getEmployName());
                        carName.setText(runningBean.getData().getCarName());
                        carScore.setText(runningBean.getData().getReviewScore() + "");
                    }
                    break;
            }
        } else {
            ToastUtil.showMessage(this, runningBean.getMessage());
        }
    }

    /**
     * Stores both route points on success even when status leaves the markers undrawn, so toPoint
     * can still frame them later.
     */
    @Override
    public void findInOrderDetails(RunningDetailBean runningDetailBean) {
        if (runningDetailBean.getCode() == 0) {
            startLatLng = new LatLng(runningDetailBean.getData().getStartLat(), runningDetailBean.getData().getStartLng());
            endLatLng = new LatLng(runningDetailBean.getData().getEndLat(), runningDetailBean.getData().getEndLng());
            switch (status) {
                case 2:
                case 3:
                case 4:
                    // One inflated view serves both markers: its title and icon are set for the
                    // start point before the first addMarker, then changed to the end point before
                    // the second.
                    View view = LayoutInflater.from(this).inflate(R.layout.layout_use_car_window, null);
                    // Fixes the window's height at 150 dp converted to pixels, with width wrapping
                    // its content.
                    view.findViewById(R.id.use_car_window).setLayoutParams(new ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT, ScreenUtil.dip2px(this, 150)));
                    ((TextView) view.findViewById(R.id.window_title)).setText(runningDetailBean.getData().getStartAddress());
                    ((ImageView) view.findViewById(R.id.window_point)).setImageResource(R.mipmap.map_icon_start);
                    // The countdown repeats this reply every 60 s, so the old pair is removed
                    // first to keep only one start and one end marker on the map.
                    if (startMarker != null) {
                        startMarker.remove();
                        endMarker.remove();
                    }
                    startMarker = mMapView.getMap().addMarker(new MarkerOptions().position(startLatLng).title(runningDetailBean.getData().getStartAddress())
                            .icon(BitmapDescriptorFactory
                                    .fromView(view)));
                    ((TextView) view.findViewById(R.id.window_title)).setText(runningDetailBean.getData().getEndAddress());
                    ((ImageView) view.findViewById(R.id.window_point)).setImageResource(R.mipmap.map_icon_end);
                    endMarker = mMapView.getMap().addMarker(new MarkerOptions().position(endLatLng)
                            .title(runningDetailBean.getData().getEndAddress()).icon(BitmapDescriptorFactory.fromView(view)));

                    // Same framing as toPoint: both points inside the view with 100 px padding,
                    // moved without animation.
                    LatLngBounds.Builder builder = LatLngBounds.builder().include(startLatLng).include(endLatLng);
                    CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngBounds(builder.build(), 100);
                    mMapView.getMap().moveCamera(cameraUpdate);
                    break;
            }
        } else {
            ToastUtil.showMessage(this, runningDetailBean.getMessage());
        }
    }

    /**
     * On success, keeps the reply for the error fallback, then shows a bottom dialog whose buttons
     * each share the reply's data as text through a different platform.
     */
    @Override
    public void getShareContent(EmptyBean emptyBean) {
        if (emptyBean.getCode() == 0) {
            this.emptyBean = emptyBean;
            View view = LayoutInflater.from(this).inflate(R.layout.layout_runing_share, null);
            CustomButtomDialog dialog = new CustomButtomDialog(this, view);
            dialog.show();
            // Only the close button dismisses the dialog here; the share buttons leave it open
            // while the share runs.
            view.findViewById(R.id.runing_share_close).setOnClickListener(v -> dialog.dismiss());
            view.findViewById(R.id.runing_share_wx).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ShareContent shareContent = new ShareContent();
                    // String.valueOf turns a null data value into the text "null" rather than
                    // throwing.
                    shareContent.mText = String.valueOf(emptyBean.getData());
                    shareContent.mMedias = new UMImage[]{new UMImage(ZCRunningActivity.this, BitmapFactory.decodeResource(getResources(),
                            R.mipmap.ig_launcher))};
                    new ShareAction(ZCRunningActivity.this).setPlatform(SHARE_MEDIA.WEIXIN)
                            .setShareContent(shareContent).setCallback(shareListener).share();
                }
            });

            view.findViewById(R.id.runing_share_qq).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ShareContent shareContent = new ShareContent();
                    shareContent.mText = String.valueOf(emptyBean.getData());
                    shareContent.mMedias = new UMImage[]{new UMImage(ZCRunningActivity.this, BitmapFactory.decodeResource(getResources(),
                            R.mipmap.ig_launcher))};
                    shareContent.file = new File("www.baidu.com");
                    new ShareAction(ZCRunningActivity.this).setPlatform(SHARE_MEDIA.QQ)
                            .setShareContent(shareContent).setCallback(shareListener).share();
                }
            });
            // DingTalk gets the text alone through withText, with no image attached.
            view.findViewById(R.id.runing_share_ding).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    new ShareAction(ZCRunningActivity.this).setPlatform(SHARE_MEDIA.DINGTALK)
                            .withText(String.valueOf(emptyBean.getData()))
                            .setCallback(shareListener).share();
                }
            });
        } else {
            ToastUtil.showMessage(this, emptyBean.getMessage());
        }
    }

    /**
     * Shared by all three platform buttons. Its start and end callbacks show and close the
     * progress dialog field through SocializeUtils helpers, and each result shows a toast.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
            SocializeUtils.safeShowDialog(dialog);
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            Toast.makeText(ZCRunningActivity.this, "分享成功", Toast.LENGTH_LONG).show();
            SocializeUtils.safeCloseDialog(dialog);
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            SocializeUtils.safeCloseDialog(dialog);
            // When the error message contains the platform's "plain text not supported" wording,
            // the trimmed share text goes to shareQQ as a system send intent instead of a failure
            // toast.
            if (t.getMessage().contains("该平台不支持纯文本分享")) {
                shareQQ(ZCRunningActivity.this, emptyBean.getData().toString().trim());
            } else {
                Toast.makeText(ZCRunningActivity.this, "分享失败!!!" + t.getMessage(), Toast.LENGTH_LONG).show();
            }
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            SocializeUtils.safeCloseDialog(dialog);
            Toast.makeText(ZCRunningActivity.this, "分享取消", Toast.LENGTH_LONG).show();
        }
    };

    /**
     * Sends plain text straight to QQ through an explicit ACTION_SEND intent aimed at QQ's
     * JumpActivity, after first checking through GMEUtil that the QQ client is installed.
     * FLAG_ACTIVITY_NEW_TASK lets a non-Activity context start it. Without the client, a toast
     * asks the user to install it.
     */
    public static void shareQQ(Context mContext, String content) {
        if (GMEUtil.isQQClientAvailable(mContext)) {
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_SUBJECT, "分享");
            intent.putExtra(Intent.EXTRA_TEXT, content);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            ComponentName component = new ComponentName("com.tencent.mobileqq", "com.tencent.mobileqq.activity.JumpActivity");
            intent.setComponent(component);
            mContext.startActivity(intent);
        } else {
            Toast.makeText(mContext, "您需要安装QQ客户端", Toast.LENGTH_LONG).show();
        }
    }
}
