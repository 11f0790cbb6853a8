/*
 * Books a ride on a Tencent map in two modes, switched by isShow. In pick mode the pickup is
 * wherever the map settles, and onCameraChangeFinished sends that point to UseCarPresenter for
 * nearby pickup points, a reverse-geocoded label and nearby drivers. Each reply comes back through
 * a UseCarConnector method on this class. Choosing a destination leads through showEndAddress, and
 * for some rules a rule dialog, to initMarker, which enters route mode. Route mode loads car
 * types, then the driving distance, then a price through the handler. createOrder sends the
 * current card, price and route to the presenter, and creatOrder opens the running-order screen.
 */
package com.mibelix.government.enterprise.view.usecar;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.mibelix.government.enterprise.GMEApp;
import com.mibelix.government.enterprise.R;
import com.mibelix.government.enterprise.base.BaseActivity;
import com.mibelix.government.enterprise.util.AnimationUtil;
import com.mibelix.government.enterprise.util.GsonUtil;
import com.mibelix.government.enterprise.util.ScreenUtil;
import com.mibelix.government.enterprise.util.SharedPreferencesUtil;
import com.mibelix.government.enterprise.util.TabLayoutUtil;
import com.mibelix.government.enterprise.util.TimeUtil;
import com.mibelix.government.enterprise.util.ToastUtil;
import com.mibelix.government.enterprise.view.security.SecurityCenterActivity;
import com.mibelix.government.enterprise.view.usecar.choicesite.ChoiceSiteActivity;
import com.mibelix.government.enterprise.view.usecar.choicesite.ChoiceSiteBean;
import com.mibelix.government.enterprise.view.usecar.details.ZCRunningActivity;
import com.mibelix.government.enterprise.view.usecar.seleteclient.SeleteClientActivity;
import com.mibelix.government.enterprise.view.work.WorkRuleBean;
import com.mibelix.government.enterprise.widget.CustomButtomDialog;
import com.mibelix.government.enterprise.widget.MultiStateView;
import com.mibelix.government.enterprise.widget.SpaceItemDecoration;
import com.mibelix.government.enterprise.widget.timerView.IPickerViewData;
import com.mibelix.government.enterprise.widget.timerView.OptionsPickerView;
import com.mibelix.government.enterprise.widget.timerView.TimeBean;
import com.tencent.map.geolocation.TencentLocation;
import com.tencent.map.geolocation.TencentLocationListener;
import com.tencent.map.geolocation.TencentLocationManager;
import com.tencent.map.geolocation.TencentLocationRequest;
import com.tencent.tencentmap.mapsdk.maps.CameraUpdate;
import com.tencent.tencentmap.mapsdk.maps.CameraUpdateFactory;
import com.tencent.tencentmap.mapsdk.maps.MapView;
import com.tencent.tencentmap.mapsdk.maps.TencentMap;
import com.tencent.tencentmap.mapsdk.maps.UiSettings;
import com.tencent.tencentmap.mapsdk.maps.model.BitmapDescriptorFactory;
import com.tencent.tencentmap.mapsdk.maps.model.CameraPosition;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;
import com.tencent.tencentmap.mapsdk.maps.model.LatLngBounds;
import com.tencent.tencentmap.mapsdk.maps.model.Marker;
import com.tencent.tencentmap.mapsdk.maps.model.MarkerOptions;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * 用车Activity
 */

public class UseCarActivity extends BaseActivity implements TencentLocationListener, TabLayout.OnTabSelectedListener, TencentMap.OnCameraChangeListener, UseCarConnector {

    /**
     * Request codes for ChoiceSiteActivity, told apart in onActivityResult. Passenger selection
     * uses request code 0 instead.
     */
    private static final int RQ_START_SITE = 1000;
    private static final int RQ_END_SITE = 10001;
    private static final int PERMISSIONS_REQUEST_CODE = 0;
    /**
     * Extra key for the rule id; initData switches on it, and other methods test it for "1", "2"
     * or "3".
     */
    private static final String RULETYPE = "ruleType";

    @BindView(R.id.use_car_map)
    MapView mMapView;
    @BindView(R.id.use_car_tab)
    TabLayout topTab;
    @BindView(R.id.tv_out_set_place)
    TextView tvStart;
    @BindView(R.id.tv_to_place)
    TextView tvEnd;
    @BindView(R.id.use_car_top_text)
    TextView top_text;
    @BindView(R.id.imv_time)
    TextView imvTime;
    @BindView(R.id.selete_client)
    TextView seleteClient;
    @BindView(R.id.company_pay)
    TextView companyPay;
    @BindView(R.id.coupon_txt)
    TextView couponText;
    @BindView(R.id.total_money)
    TextView tvTotal;
    @BindView(R.id.info_number)
    TextView driverNumber;
    /**
     * Switched to loading when a driver query starts, then to content or error by queryEmploys.
     */
    @BindView(R.id.driver_info)
    MultiStateView driverInfo;
    @BindView(R.id.order_car_time)
    TextView order_car_time;
    @BindView(R.id.use_car_selete_client)
    TextView useCarSelete;
    /**
     * Fixed pointer at the map centre that bounces each time a settled camera move starts a pickup
     * lookup.
     */
    @BindView(R.id.use_car_center_point)
    ImageView centerPointer;
    /**
     * Time row shown only while the 预约 tab is selected, per onTabSelected.
     */
    @BindView(R.id.use_car_time_ll)
    FrameLayout imvtimeLinear;
    @BindView(R.id.use_car_time_view)
    View useCarTimeView;
    @BindView(R.id.order_car_time_view)
    View order_car_time_view;
    /**
     * Car-type panel, visible only in route mode; initMarker shows it and toBack hides it.
     */
    @BindView(R.id.rl_car)
    LinearLayout rlCar;
    @BindView(R.id.rv_car)
    RecyclerView rvCar;
    /**
     * Address panel, hidden in route mode and shown again by toBack.
     */
    @BindView(R.id.root_view)
    LinearLayout rootView;
    @BindView(R.id.use_car_selete_client_ll)
    LinearLayout useCarSeletell;
    @BindView(R.id.ensure)
    Button ensure;
    @BindView(R.id.service_here)
    TextView serviceTip;
    @BindView(R.id.price_state)
    MultiStateView priceState;

    /**
     * Views of car cards 0 and 1, cached by the scroll listener in queryCarTypes so it can swap
     * their selected and unselected looks.
     */
    private View rvCarChild1;
    private View rvCarChild2;
    /**
     * Only the first successful fix moves the camera; later fixes only move the location marker.
     */
    private boolean isFirst = true;//第一次获取坐标
    //定位Marker
    private Marker mLocationMarker;
    //定位
    private TencentLocationManager mLocationManager;
    //起点Marker
    private Marker startMarker;
    //结束
    private Marker endMarker;
    //地址
    private LatLng startLatLng;
    /**
     * startLatLng comes from the settled map centre in pick mode. endLatLng comes from the
     * destination result and is cleared by toBack.
     */
    private LatLng endLatLng;


    /**
     * City of the latest fix, passed to ChoiceSiteActivity for both site choices.
     */
    private String indexCity = "";

    /**
     * Built with this activity as its connector, so every request it makes answers through one of
     * the overridden callback methods below.
     */
    private UseCarPresenter carPresenter = new UseCarPresenter(this);

    ///0、快车 1、预约
    private int bookStatus = 0;

    /**
     * True in route mode. It stops location-marker updates and camera-settled lookups, and makes
     * back return to pick mode instead of closing.
     */
    private boolean isShow = false;

    //点击完成后获取的位置信息
    private ChoiceSiteBean.DataBean site;

    /**
     * A new picker is built on every open of the time picker; the three option fields below are
     * filled then and emptied when it is dismissed.
     */
    OptionsPickerView pvOptions;
    private ArrayList<TimeBean> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    /**
     * Parallel picker levels. options2Items.get(d) holds the hours for day d, and
     * options3Items.get(d).get(h) holds the minutes for that hour.
     */
    private ArrayList<ArrayList<ArrayList<IPickerViewData>>> options3Items = new ArrayList<>();
    /**
     * Car markers of nearby drivers, removed from the map before each new set is drawn.
     */
    private List<Marker> currMarker = new ArrayList<>();
    /**
     * Index of the first visible car-type card. createOrder and the handler read the selected type
     * from it.
     */
    private int position = 0;

    /**
     * Time text built by the picker, such as year + "年" + date + hour + minute + "00秒".
     * createOrder turns it into milliseconds through TimeUtil.data.
     */
    private String orderTime;
    /**
     * Route length in kilometres, rounded to two places by drivingProject, and route duration;
     * both feed the price query and the order.
     */
    private double distance = 0;
    private int duration = 0;
    /**
     * Defaults to the signed-in phone and is replaced by the phone returned from the passenger
     * picker.
     */
    private String passengerPhone;
    private String ruleId;
    /**
     * Set from the rule dialog for rule ids "2" and "3"; otherwise stays empty.
     */
    private String enterpriseRuleId = "";
    /**
     * Filled only when rule id is "1", from the approval extra.
     */
    private String applyApprovalId = "";
    private String orderType;
    /**
     * "1" is enterprise payment and "0" personal, as set by the payment dialog; orderType stays
     * "1" here.
     */
    private String orderPayType;

    /**
     * Price parts copied from the last successful price reply and sent back unchanged with the
     * order.
     */
    private int newAreaId;
    private double startPrice;
    private double mileagePrice;
    private double travelTimePrice;

    /**
     * Null until car types load; createOrder refuses to run while it is null.
     */
    private UseCarLIstAdapter useCarLIstAdapter;
    //附近司机数据
    private UseCarEmploysBean useCarEmploysBean;

    /**
     * Opens the screen with only a rule id.
     */
    public static void startToUseCar(Context context, String id) {
        Intent intent = new Intent(context, UseCarActivity.class);
        intent.putExtra(RULETYPE, id);
        context.startActivity(intent);
    }

    //传递审批Id
    public static void startToUseCar(Context context, String id, String ApprovalstrId) {
        // Carries an approval id, which initData reads only when the rule id is "1".
        Intent intent = new Intent(context, UseCarActivity.class);
        intent.putExtra(RULETYPE, id);
        intent.putExtra("ApprovalstrId", ApprovalstrId);
        context.startActivity(intent);
    }

    //传递用车制度集合
    public static void startToUseCar(Context context, String id, List<WorkRuleBean.DataBean.RuleListBean> ruleListBeans) {
        // Carries the rule list that showTypeDialog reads for rule ids "2" and "3". The cast needs
        // the runtime list class to be Serializable.
        Intent intent = new Intent(context, UseCarActivity.class);
        intent.putExtra(RULETYPE, id);
        intent.putExtra("list", (Serializable) ruleListBeans);
        context.startActivity(intent);
    }

    @OnClick(R.id.tv_out_set_place)
    void choiceStart() {
        // The "to_start" flag set to "1" marks this as the pickup choice; the result returns under
        // RQ_START_SITE.
        Intent intent = new Intent(this, ChoiceSiteActivity.class);
        intent.putExtra("start", String.valueOf(tvStart.getText()));
        intent.putExtra("city", indexCity);
        intent.putExtra("to_start","1");
        startActivityForResult(intent, RQ_START_SITE);
    }

    @OnClick(R.id.tv_to_place)
    void choiceEnd() {
        // Sends the current pickup text too, but no "to_start" flag; the result returns under
        // RQ_END_SITE.
        Intent intent = new Intent(this, ChoiceSiteActivity.class);
        intent.putExtra("start", String.valueOf(tvStart.getText()));
        intent.putExtra("city", indexCity);
        startActivityForResult(intent, RQ_END_SITE);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_use_car;
    }

    @Override
    protected void initData() {
        // Starts location updates and adds the tabs before the rule id is read, so the map and
        // tabs exist whatever the rule.
        initMap();
        initTab();
        //获取ruleType
        ruleId = getIntent().getStringExtra(RULETYPE);
        useCarSelete.setText("本人乘车" + GMEApp.phone);
        seleteClient.setText(GMEApp.phone);
        passengerPhone = GMEApp.phone;
        orderType = "1";
        orderPayType = "1";
        // The rule id must not be null, since a switch on a null String throws
        // NullPointerException. "2" keeps enterprise payment and hides the passenger row. "1"
        // reads the approval id and hides the row. Any other id keeps it.
        switch (ruleId) {
            case "2":
                orderPayType = "1";
                useCarSeletell.setVisibility(View.GONE);
                break;
            case "1":
                applyApprovalId = getIntent().getStringExtra("ApprovalstrId");
                useCarSeletell.setVisibility(View.GONE);

                break;
            default:
                break;
        }
    }

    private void initTab() {
        // onTabSelected matches on this text, so the text of the two tabs must stay "快车" and "预约".
        TabLayout.Tab tab = topTab.newTab().setText("快车");
        tab.setTag("快车");
        topTab.addTab(tab);
        TabLayout.Tab bookTab = topTab.newTab().setText("预约");
        tab.setTag("预约");
        topTab.addTab(bookTab);
        // Removes any listener before tabs are used; initListener then attaches this activity as
        // the only one.
        topTab.clearOnTabSelectedListeners();
        TabLayoutUtil.reflex(this, topTab);
    }

    /**
     * Requests a fix every 2000 ms with direction allowed, so each fix can carry a "direction"
     * extra for the marker rotation. The returned code is only logged.
     */
    private void initMap() {
        //请求定位更新，返回错误码
        TencentLocationRequest request = TencentLocationRequest.create()
                .setAllowDirection(true).setRequestLevel(3).setInterval(2000);

        mLocationManager = TencentLocationManager.getInstance(this);
        int code = mLocationManager.requestLocationUpdates(request, this);
        Log.e(TAG, "initMap: " + code);
        UiSettings uiSettings = mMapView.getMap().getUiSettings();
        uiSettings.setRotateGesturesEnabled(true);
    }

    @Override
    protected void initListener() {
        topTab.addOnTabSelectedListener(this);

        // Settled camera moves are what drive pickup selection in pick mode.
        mMapView.getMap().setOnCameraChangeListener(this);
    }


    /**
     * On success it centres the map once, moves the location marker and keeps the current city. On
     * failure it only logs the reason.
     */
    @Override
    public void onLocationChanged(TencentLocation location, int error, String reason) {
        String msg = "";
        if (error == TencentLocation.ERROR_OK) {
            //定位成功

            if (isFirst) {
                // Centres on the first fix at zoomlevel with no tilt or rotation.
                CameraUpdate cameraSigma =
                        CameraUpdateFactory.newCameraPosition(new CameraPosition(new LatLng(location.getLatitude(), location.getLongitude()), zoomlevel, 0, 0));
                mMapView.getMap().animateCamera(cameraSigma);
                isFirst = false;
            }
            LatLng latLngLocation = new LatLng(location.getLatitude(), location.getLongitude());
            double direction = location.getExtra().getDouble("direction");
            // In route mode the location marker is hidden by initMarker, so it is left untouched
            // until toBack shows it again.
            if (!isShow) {
                if (mLocationMarker == null) {
                    // The first fix only creates the marker; rotation is applied from the next fix
                    // on.
                    mLocationMarker = mMapView.getMap().addMarker(new MarkerOptions().position(latLngLocation).icon(BitmapDescriptorFactory.fromResource(R.mipmap.map_icon_compass)));
                } else {
                    mLocationMarker.setPosition(latLngLocation);
                    mLocationMarker.setRotation((float) direction);

                }
            }

            StringBuilder sb = new StringBuilder();
            sb.append("(纬度=").append(location.getLatitude())
                    .append(",经度=").append(location.getLongitude())
                    .append(",精度=").append(location.getAccuracy())
                    .append("), 来源=").append(location.getProvider())
                    .append(", 名称=").append(location.getName())
                    .append(", 地址=").append(location.getAddress())
                    .append(", 城市=").append(location.getCity())
                    .append(", 方向=").append(direction)
                    .append(",citycode=").append(location.getCityCode());
            msg = sb.toString();

            // Keeps indexCity on the latest reported city so ChoiceSiteActivity searches where the
            // user now is.
            if (TextUtils.isEmpty(indexCity) || !location.getCity().equals(indexCity)) {
                indexCity = location.getCity();
            }
        } else {
            msg = "定位失败: " + reason;
        }
        Log.e(TAG, "onLocationChanged: " + msg);
    }

    @Override
    public void onStatusUpdate(String name, int status, String desc) {

    }


    @OnClick({R.id.header_back, R.id.ensure, R.id.use_car_location, R.id.selete_client_ll, R.id.order_car_time, R.id.use_car_time_ll, R.id.use_car_selete_client_ll, R.id.security_center_ll, R.id.company_pay_ll})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.header_back:
                // Same rule as the hardware back key in onKeyDown: leave route mode first, then
                // the screen.
                if (isShow) {
                    toBack();
                } else {
                    finish();
                }
                break;
            case R.id.ensure:
                createOrder();

                break;
            case R.id.use_car_location:
                // The marker exists only after a fix has arrived, so without one there is nothing
                // to centre on.
                if (mLocationMarker == null) {
                    ToastUtil.showMessage(this, "正在定位中,请稍等");
                } else {
                    CameraUpdate cameraSigma =
                            CameraUpdateFactory.newCameraPosition(new CameraPosition(new LatLng(mLocationMarker.getPosition().latitude, mLocationMarker.getPosition().longitude), zoomlevel, 0, 0));
                    mMapView.getMap().animateCamera(cameraSigma);
                }
                break;
            case R.id.use_car_time_ll:
            case R.id.order_car_time:
                // A fresh picker is built every time, because dismissing the previous one emptied
                // its option lists.
                timerPicker();
                pvOptions.show();
                break;

            case R.id.selete_client_ll:
                // Rule "2" allows only the signed-in user as passenger.
                if (ruleId.equals("2")) {
                    ToastUtil.showMessage(this, "商务用车只能本人乘车");
                } else {
                    Intent intent = new Intent(this, SeleteClientActivity.class);
                    // Request code 0 pairs with result code 1 in onActivityResult, which carries
                    // the chosen phone.
                    startActivityForResult(intent, 0);
                }
                break;
            case R.id.use_car_selete_client_ll:
                Intent intent = new Intent(this, SeleteClientActivity.class);
                startActivityForResult(intent, 0);
                break;
            case R.id.security_center_ll:
                SecurityCenterActivity.startToSecurityCenter(this);
                break;
            case R.id.company_pay_ll:
                // Rule "2" allows only enterprise payment, so the dialog is not offered.
                if (this.ruleId.equals("2")) {
                    ToastUtil.showMessage(this, "商务用车只能使用企业支付");
                } else {
                    choicePayType();
                }

                break;
        }
    }

    /**
     * Bottom dialog for payment choice. Each option sets orderPayType, the label text and the icon
     * on the left of the label, then closes the dialog.
     */
    private void choicePayType() {
        View view = LayoutInflater.from(this).inflate(R.layout.layout_use_car_pay_types, null);
        CustomButtomDialog buttomDialog = new CustomButtomDialog(this, view);
        buttomDialog.show();
        view.findViewById(R.id.use_car_pay_types_close).setOnClickListener(v -> {
            buttomDialog.dismiss();
        });
        view.findViewById(R.id.use_car_pay_types_company).setOnClickListener(v -> {
            orderPayType = "1";
            companyPay.setText("企业支付");
            Drawable dra = getResources().getDrawable(R.mipmap.home_icon_enterprise);
            // setCompoundDrawables needs explicit bounds, so the drawable's minimum size is
            // applied first.
            dra.setBounds(0, 0, dra.getMinimumWidth(), dra.getMinimumHeight());
            companyPay.setCompoundDrawables(dra, null, null, null);
            buttomDialog.dismiss();

        });
        view.findViewById(R.id.use_car_pay_types_personal).setOnClickListener(v -> {
            orderPayType = "0";
            companyPay.setText("个人支付");
            Drawable dra = getResources().getDrawable(R.mipmap.home_icon_personal);
            dra.setBounds(0, 0, dra.getMinimumWidth(), dra.getMinimumHeight());
            companyPay.setCompoundDrawables(dra, null, null, null);
            buttomDialog.dismiss();
        });
        // Highlights the option matching the current label, so the label text is what records the
        // choice in the dialog.
        if (companyPay.getText().toString().equals("企业支付")) {
            ((TextView) view.findViewById(R.id.use_car_pay_types_company)).setTextColor(Color.parseColor("#ff2f8af5"));
            ((TextView) view.findViewById(R.id.use_car_pay_types_personal)).setTextColor(Color.parseColor("#ff5d779a"));
        } else {
            ((TextView) view.findViewById(R.id.use_car_pay_types_company)).setTextColor(Color.parseColor("#ff5d779a"));
            ((TextView) view.findViewById(R.id.use_car_pay_types_personal)).setTextColor(Color.parseColor("#ff2f8af5"));
        }
    }

    /**
     * Works out the order time, picks the car type at position and the server type named "tangzu",
     * and builds a one-item car-type list. It sends all of this with route, passenger and
     * enterprise data to the presenter; creatOrder handles the reply.
     */
    private void createOrder() {
        long orderutc;
        String flightNum = null;
        String trainNum = null;
        String mUserTime = this.imvTime.getText().toString();
        // Bookings need a picked time: orderTime becomes a seconds string through TimeUtil.data,
        // and the factor of 1000 makes it milliseconds.
        if (bookStatus == 1) {
            if (order_car_time.getText().toString().equals("选择用车时间")) {
                ToastUtil.showMessage(this, "请设置预约时间");
                return;
            }
            orderutc = 1000 * Long.parseLong(TimeUtil.data(orderTime));
        } else {
            // Quick rides use the current time whatever the time label says.
            if (!TextUtils.equals("現在", mUserTime) && !TextUtils.equals("现在", mUserTime) && !TextUtils.isEmpty(mUserTime)) {
                orderutc = System.currentTimeMillis();
            } else {
                orderutc = System.currentTimeMillis();
            }
        }

        // Car types arrive only after route mode starts, so ordering before that is refused with a
        // message.
        if (useCarLIstAdapter == null) {
            ToastUtil.showMessage(this, "正在加载数据，请稍等");
            return;
        }
        // User and enterprise identity come from shared preferences, with an empty string for any
        // missing key.
        String workUserMessageBeanId = (String) SharedPreferencesUtil.getParam(this, "workUserMessageBeanId", "");
        String workUserMessageBeanName = (String) SharedPreferencesUtil.getParam(this, "workUserMessageBeanName", "");
        String workUserMessageBeanEnterpriseName = (String) SharedPreferencesUtil.getParam(this, "workUserMessageBeanEnterpriseName", "");
        String workUserMessageBeanEnterpriseId = (String) SharedPreferencesUtil.getParam(this, "workUserMessageBeanEnterpriseId", "");
        UseCarTypesBean.DataBean dataBean = useCarLIstAdapter.getDatas().get(position);

        long serviceTypeId = 0;

        // serviceTypeId stays 0 if no server type is named "tangzu"; if several are, the last one
        // wins.
        for (int i = 0; i < dataBean.getServerTypes().size(); i++) {
            if (dataBean.getServerTypes().get(i).getName().equals("tangzu")) {
                serviceTypeId = dataBean.getServerTypes().get(i).getTypeId();
            }
        }

        //开始创建订单
        List<ZcCarType> data = new ArrayList<>();
        UseCarTypesBean.DataBean carTypeBean = useCarLIstAdapter.getDatas().get(position);
        ZcCarType zcCarType = new ZcCarType();
        zcCarType.carTypeId = carTypeBean.getTypeId();
        // Always one car with no coupon; the price parts are those stored by queryPrice.
        zcCarType.number = 1;
        zcCarType.couponIds = 0L;
        zcCarType.areaId = newAreaId;
        // The total label must already hold a number, since Double.parseDouble throws
        // NumberFormatException on other text.
        zcCarType.budgetPay = Double.parseDouble(String.valueOf(tvTotal.getText()));
        zcCarType.startPrice = startPrice;
        zcCarType.mileagePrice = mileagePrice;
        zcCarType.travelTimePrice = travelTimePrice;
        List<UseCarEmploysBean.DataBean> list;
        // The first nearby driver's id is sent, or "0" when none were found or the query never
        // succeeded.
        if (useCarEmploysBean == null || useCarEmploysBean.getData() == null) {
            zcCarType.employIds = String.valueOf(0);
        } else {
            list = useCarEmploysBean.getData();
            if (list.size() > 0) {
                zcCarType.employIds = String.valueOf(list.get(0).getDriverId());
            } else {
                zcCarType.employIds = String.valueOf(0);
            }
        }
        zcCarType.couponMoney = 0.0;
        data.add(zcCarType);
        // The one-item list goes to the presenter as a JSON array string.
        String carTypeData = GsonUtil.toJson(data);
        carPresenter.creatOrder(startLatLng, endLatLng, String.valueOf(tvStart.getText()), String.valueOf(tvEnd.getText()),
                workUserMessageBeanId, workUserMessageBeanName, passengerPhone, workUserMessageBeanEnterpriseName,
                workUserMessageBeanEnterpriseId, false, orderutc, "", flightNum, trainNum, serviceTypeId, carTypeData, 0.0,
                bookStatus, bookStatus, distance, duration, ruleId, enterpriseRuleId, orderPayType, orderType, applyApprovalId,
                workUserMessageBeanEnterpriseId);
    }

    public void timerPicker() {
        // Builds a three-level day, hour and minute picker. Each level-two and level-three list is
        // indexed by the level above it.
        pvOptions = new OptionsPickerView<TimeBean>(this);
        int hourNow = TimeUtil.currentHour();
        int minNow = TimeUtil.currentMin();

        /*
         * 时间1
         **/
        ArrayList<String> options2Items_02 = new ArrayList<>();
        ArrayList<String> options2Items_03 = new ArrayList<>();
        ArrayList<String> options2Items_04 = new ArrayList<>();

        // After 23:20 the list starts at tomorrow, with full hour lists. For example, at 23:30 the
        // days are 明天, 后天 and 大后天, while at 23:15 the minute test fails, so today stays first.
        if (hourNow >= 23 && minNow > 20) {
            //明天、后天、大后天
            options1Items.add(new TimeBean(TimeUtil.getOldDate(1).substring(5) + "明天"));
            options1Items.add(new TimeBean(TimeUtil.getOldDate(2).substring(5) + "后天"));
            options1Items.add(new TimeBean(TimeUtil.getOldDate(3).substring(5) + "大后天"));
            /*
             *
             *小时
             */
            options2Items_02 = TimeUtil.getHourData();

        } else {
            //今天、明天、后天
            options1Items.add(new TimeBean(TimeUtil.getOldDate(0).substring(5) + "今天"));
            options1Items.add(new TimeBean(TimeUtil.getOldDate(1).substring(5) + "明天"));
            options1Items.add(new TimeBean(TimeUtil.getOldDate(2).substring(5) + "后天"));

            // Today offers only the hours TimeUtil gives for the rest of the day; the other two
            // days get full hour lists.
            options2Items_02 = TimeUtil.getTodayHourData();
        }

        options2Items_03 = TimeUtil.getHourData();
        options2Items_04 = TimeUtil.getHourData();


        //时间2 小时
        options2Items.add(options2Items_02);
        options2Items.add(options2Items_03);
        options2Items.add(options2Items_04);

        /**
         * 时间3 分钟
         */
        ArrayList<ArrayList<IPickerViewData>> options3Items_02 = new ArrayList<>();
        ArrayList<ArrayList<IPickerViewData>> options3Items_03 = new ArrayList<>();
        ArrayList<ArrayList<IPickerViewData>> options3Items_04 = new ArrayList<>();
        // The first day's minute lists depend on the same late-night test as the day list, so the
        // levels stay in line with each other.
        if (hourNow >= 23 && minNow > 20) {
            options3Items_02 = TimeUtil.getmD(1);
        } else {
            options3Items_02 = TimeUtil.getmD2();
        }
        options3Items_03 = TimeUtil.getmD(2);
        options3Items_04 = TimeUtil.getmD(2);


        //分钟
        options3Items.add(options3Items_02);
        options3Items.add(options3Items_03);
        options3Items.add(options3Items_04);
        //三级联动效果
        pvOptions.setPicker(options1Items, options2Items, options3Items, true);
        //设置标题
        pvOptions.setTitle(" ");
        pvOptions.setCyclic(false, false, false);
        //设置默认选中的三级项目
        pvOptions.setSelectOptions(0, 0, 0);
        //监听确定选择按钮
        pvOptions.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {

            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                //返回的分别是三个级别的选中位置
                String tx;
                // A "现在" label would be shown as it is and leave orderTime unchanged.
                if (options1Items.get(options1).getPickerViewText().equals("现在")) {
                    tx = options1Items.get(options1).getPickerViewText();
                } else {
                    // Display text is day label + hour + minute, all taken at the selected indexes
                    // of the linked lists.
                    tx = options1Items.get(options1).getPickerViewText() + options2Items.get(options1).get(option2) + options3Items.get(options1).get(option2).get(options3).getPickerViewText();

                    // The day word must be cut off the label. After 23:20 the words differ in
                    // length (大后天 has three characters), so the cut is just after "日". Otherwise
                    // every word, such as 今天, has two characters, so dropping the last two is
                    // enough.
                    if (hourNow >= 23 && minNow > 20) {
                        orderTime = TimeUtil.currentYear() + "年" + options1Items.get(options1).getPickerViewText().substring(0, options1Items.get(options1).getPickerViewText().indexOf("日") + 1) + options2Items.get(options1).get(option2) + options3Items.get(options1).get(option2).get(options3).getPickerViewText() + "00秒";
                    } else {
                        orderTime = TimeUtil.currentYear() + "年" + options1Items.get(options1).getPickerViewText().substring(0, options1Items.get(options1).getPickerViewText().length() - 2) + options2Items.get(options1).get(option2) + options3Items.get(options1).get(option2).get(options3).getPickerViewText() + "00秒";
                    }
                    TimeUtil.data(orderTime);
                }
                // Both time labels get the same text, so the pick-mode row and the route panel
                // agree.
                imvTime.setText(tx);
                order_car_time.setText(tx);
            }
        });
        // The option fields only grow through add, so clearing them on dismiss stops the next
        // timerPicker from stacking new days onto old ones.
        pvOptions.setOnDismissListener(o -> {
            options1Items.clear();
            options2Items.clear();
            options3Items.clear();
        });
    }

    /**
     * Returns to pick mode: clears the destination, restores the tab and address panel, removes
     * the route markers and recentres on the location marker at zoom 12.
     */
    void toBack() {
        isShow = false;
        tvEnd.setText("");
        if (topTab != null) {
            topTab.setVisibility(View.VISIBLE);
        }
        if (rlCar != null) {
            rlCar.setVisibility(View.GONE);
        }
        if (top_text != null) {
            top_text.setVisibility(View.GONE);
        }
        if (rootView != null) {
            rootView.setVisibility(View.VISIBLE);
        }

        if (startMarker != null) {
            startMarker.remove();
        }
        if (endMarker != null) {
            endMarker.remove();
        }
        // Clearing endLatLng makes showEndAddress and initMarker refuse to run until a new
        // destination is chosen.
        if (endLatLng != null) {
            endLatLng = null;
        }
        if (mLocationMarker != null) {
            mLocationMarker.setVisible(true);
            CameraUpdate cameraSigma =
                    CameraUpdateFactory.newCameraPosition(new CameraPosition(new LatLng(mLocationMarker.getPosition().latitude, mLocationMarker.getPosition().longitude), 12, 0, 0));
            mMapView.getMap().animateCamera(cameraSigma);
        }


    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Checked before the RESULT_OK test, because this screen answers with result code 1, which
        // is not RESULT_OK (-1) and would return early.
        if (requestCode == 0 && resultCode == 1) {
            //修改电话数据
            String phone = data.getStringExtra("phone");
            seleteClient.setText(phone);
            useCarSelete.setText(phone);
            passengerPhone = phone;
        }
        if (resultCode != RESULT_OK) {
            return;
        }
        CameraUpdate cameraSigma;
        switch (requestCode) {
            // The pickup is not written here; the camera moves to the site, and the settled-move
            // callback then sets startLatLng and the label from the new centre.
            case RQ_START_SITE:
                //开始
                site = (ChoiceSiteBean.DataBean) data.getSerializableExtra("site");
                cameraSigma =
                        CameraUpdateFactory.newCameraPosition(new CameraPosition(new LatLng(site.getLocation().getLat(), site.getLocation().getLng()), zoomlevel, 0, 0));
                mMapView.getMap().animateCamera(cameraSigma);
                break;
            case RQ_END_SITE:
                //结束
                site = (ChoiceSiteBean.DataBean) data.getSerializableExtra("site");
                tvEnd.setText(site.getTitle());
                endLatLng = new LatLng(site.getLocation().getLat(), site.getLocation().getLng());
                showEndAddress();
                break;
            default:
                break;
        }
    }

    /**
     * Needs both points and a destination label. Rules "2" and "3" first ask for an enterprise
     * rule; others go straight to initMarker.
     */
    private void showEndAddress() {

        if (startLatLng == null) {
            ToastUtil.showMessage(this, "尚未选择起点");
            return;
        }
        if (endLatLng == null) {
            ToastUtil.showMessage(this, "尚未选择终点");
            return;
        }
        if (TextUtils.isEmpty(tvEnd.getText())) {
            return;
        }
        if (ruleId.equals("2") || ruleId.equals("3")) {
            showTypeDialog();
        } else {
            initMarker();
        }

    }

    /**
     * Enters route mode: switches panels, hides the location and driver markers, draws the pickup
     * and destination markers, fits both in view and requests car types.
     */
    private void initMarker() {
        if (startLatLng == null || endLatLng == null) {
            ToastUtil.showMessage(this, "正在获取定位信息，请稍等");
            return;
        }
        isShow = true;
        topTab.setVisibility(View.GONE);
        rlCar.setVisibility(View.VISIBLE);
        top_text.setVisibility(View.VISIBLE);

        top_text.setTextColor(Color.parseColor("#4A4C4D"));
        top_text.setTypeface(Typeface.DEFAULT, Typeface.NORMAL);

        // A non-zero bookStatus means a booking, which shows the time row and 预约 wording; quick
        // rides hide the row.
        if (bookStatus != 0) {
            top_text.setText("预约用车");
            order_car_time.setVisibility(View.VISIBLE);
            order_car_time_view.setVisibility(View.VISIBLE);

            ensure.setText("预约快车");
        } else {
            order_car_time.setVisibility(View.GONE);
            order_car_time_view.setVisibility(View.GONE);
            top_text.setTextColor(Color.parseColor("#4A4C4D"));
            top_text.setText("立即用车");
            ensure.setText("呼叫快车");
        }


        if (mLocationMarker != null) {
            mLocationMarker.setVisible(false);
        }


        if (currMarker != null && currMarker.size() != 0) {
            for (int i = 0; i < currMarker.size(); i++) {
                currMarker.get(i).remove();
            }
        }
        // One inflated view is set up for the start, turned into the start icon, then changed for
        // the end icon.
        View mAddressView = LayoutInflater.from(this).inflate(R.layout.layout_use_car_window, null);
        mAddressView.findViewById(R.id.use_car_window).setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ScreenUtil.dip2px(this, 150)));
        ((TextView) mAddressView.findViewById(R.id.window_title)).setText(tvStart.getText().toString());
        ((ImageView) mAddressView.findViewById(R.id.window_point)).setImageResource(R.mipmap.map_icon_start);
        startMarker = mMapView.getMap().addMarker(new MarkerOptions().
                position(startLatLng)
                .title(tvStart.getText().toString())
                .icon(BitmapDescriptorFactory.fromView(mAddressView)));
        ((TextView) mAddressView.findViewById(R.id.window_title)).setText(tvEnd.getText().toString());
        ((ImageView) mAddressView.findViewById(R.id.window_point)).setImageResource(R.mipmap.map_icon_end);
        endMarker = mMapView.getMap().addMarker(new MarkerOptions().
                position(endLatLng)
                .title(tvEnd.getText().toString())
                .icon(BitmapDescriptorFactory.fromView(mAddressView)));
        // Fits both points with 100 pixels of padding.
        LatLngBounds.Builder builder = LatLngBounds.builder().include(startLatLng).include(endLatLng);
        CameraUpdate cameraSigma = CameraUpdateFactory.newLatLngBounds(builder.build(), 100);
        mMapView.getMap().animateCamera(cameraSigma);
        rootView.setVisibility(View.GONE);
        // Car types arrive in queryCarTypes, which then asks for the driving distance and so leads
        // on to the price.
        carPresenter.queryCarTypes(1);
    }

    /**
     * Lists the rules from the "list" extra. Tapping one stores its id and enters route mode; the
     * close button falls back to the first rule, so the list must not be empty.
     */
    private void showTypeDialog() {
        View view = LayoutInflater.from(this).inflate(R.layout.layout_apply_usecar, null);
        CustomButtomDialog dialog = new CustomButtomDialog(this, view);
        dialog.show();
        ((TextView) view.findViewById(R.id.apply_usecar_number)).setText("请选择用车制度");
        view.findViewById(R.id.apply_usecar_close).setOnClickListener((v) -> {
            dialog.dismiss();
            List<WorkRuleBean.DataBean.RuleListBean> list = (List<WorkRuleBean.DataBean.RuleListBean>) getIntent().getSerializableExtra("list");
            enterpriseRuleId = list.get(0).getStrRuleId();
            initMarker();
        });
        RecyclerView recyclerView = view.findViewById(R.id.apply_usecar_recyclerView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new SpaceItemDecoration(5));
        recyclerView.setAdapter(new CommonAdapter<WorkRuleBean.DataBean.RuleListBean>(this, R.layout.layout_apply_usecar_item, (List<WorkRuleBean.DataBean.RuleListBean>) getIntent().getSerializableExtra("list")) {

            @Override
            protected void convert(ViewHolder holder, WorkRuleBean.DataBean.RuleListBean data, int position) {
                TextView title = holder.getView(R.id.apply_usecar_item);
                title.setText(data.getRuleName());
                // rulePosition survives between openings, so the rule picked last is shown as
                // selected.
                if (position == rulePosition) {
                    Drawable selectDrawable = getResources().getDrawable(R.mipmap.default_icon_select);
                    title.setCompoundDrawablesWithIntrinsicBounds(selectDrawable, null, null, null);
                } else {
                    Drawable unSelectDrawable = getResources().getDrawable(R.mipmap.default_icon_unselected);
                    title.setCompoundDrawablesWithIntrinsicBounds(unSelectDrawable, null, null, null);
                }
                holder.itemView.setOnClickListener(v -> {
                    // Stored before the dialog closes so reopening marks this row;
                    // enterpriseRuleId goes into the next order.
                    rulePosition = position;
                    dialog.dismiss();
                    enterpriseRuleId = data.getStrRuleId();
                    initMarker();
                });
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Each lifecycle step is passed on to the MapView, which needs these calls to keep its
        // state in step with the activity.
        mMapView.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mMapView.onResume();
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


    @Override
    protected void onDestroy() {
        super.onDestroy();
        mMapView.onDestroy();
        // Stops location callbacks so fixes are no longer sent to this finished activity.
        if (mLocationManager != null) {
            mLocationManager.removeUpdates(this);
        }
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {

        // Only the time row and bookStatus change here; the route panel wording is chosen later in
        // initMarker from bookStatus.
        switch (String.valueOf(tab.getText())) {

            case "快车":
                imvtimeLinear.setVisibility(View.GONE);
                useCarTimeView.setVisibility(View.GONE);
                bookStatus = 0;
                break;
            case "预约":
                imvtimeLinear.setVisibility(View.VISIBLE);
                useCarTimeView.setVisibility(View.VISIBLE);
                bookStatus = 1;
                break;

            default:
                break;
        }

    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    @Override
    public void onCameraChange(CameraPosition cameraPosition) {

    }

    private boolean isAnimationFinish = true;
    private boolean isNearly = false;

    @Override
    public void onCameraChangeFinished(CameraPosition cameraPosition) {
        // Runs only in pick mode and when the pointer bounce has ended, so moves during a bounce
        // are ignored entirely. A move flagged by isNearly skips the pickup lookups but still
        // refreshes drivers.
        if (!isShow && isAnimationFinish) {
            if (!isNearly) {
                // Nearby pickup points take longitude first, while the reverse-geocode query below
                // takes "lat,lng".
                carPresenter.selectUpCarByNearly(String.valueOf(cameraPosition.target.longitude), String.valueOf(cameraPosition.target.latitude));
                startLatLng = new LatLng(cameraPosition.target.latitude, cameraPosition.target.longitude);
                carPresenter.getRouteList(cameraPosition.target.latitude + "," + cameraPosition.target.longitude);
                isAnimationFinish = false;
                // Bounces the pointer 16 pixels up over 600 ms; isAnimationFinish turns true only
                // when it ends.
                AnimationUtil.jumpAnimation(0, -16, 600, centerPointer, new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                        isAnimationFinish = false;
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        isAnimationFinish = true;
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
            }
            driverInfo.setStatus(MultiStateView.STATE_LOADING);

            carPresenter.queryEmploys(cameraPosition.target.latitude, cameraPosition.target.longitude, String.valueOf(System.currentTimeMillis()));
        }
        // Reset after every settled move, so a snap skips only the one move it causes.
        isNearly = false;

    }

    @Override
    public void getRouteList(ReverseAddressBean result) {
        // Status 0 means success. A second-level landmark title is preferred over the plain
        // address, and the label is rewritten only when empty or different.
        if (result.getStatus() == 0) {
            String start = String.valueOf(tvStart.getText());
            if (result.getResult().getAddress_reference() != null && result.getResult().getAddress_reference().getLandmark_l2() != null) {
                if (TextUtils.isEmpty(start) || !result.getResult().getAddress_reference().getLandmark_l2().getTitle().equals(start)) {
                    tvStart.setText(result.getResult().getAddress_reference().getLandmark_l2().getTitle());
                }
            } else {
                if (TextUtils.isEmpty(start) || !result.getResult().getAddress().equals(start)) {
                    tvStart.setText(result.getResult().getAddress());
                }
            }

        } else {
            ToastUtil.showMessage(this, result.getMessage());
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean consumed = false;
        switch (keyCode) {
            // Back is always consumed, with the same behaviour as the header back button; other
            // keys return false.
            case KeyEvent.KEYCODE_BACK:
                if (isShow){
                    toBack();
                }else {
                    finish();
                }
                consumed = true;
                break;
        }
        return consumed;
    }

    @Override
    public void queryEmploys(UseCarEmploysBean useCarEmploysBean) {
        // Code 0 means success: the old car markers are removed, the count is shown and a car
        // marker is drawn at each driver position.
        if (useCarEmploysBean.getCode() == 0) {
            this.useCarEmploysBean = useCarEmploysBean;
            driverInfo.setStatus(MultiStateView.STATE_CONTENT);
            if (currMarker.size() != 0) {
                for (int i = 0; i < currMarker.size(); i++) {
                    currMarker.get(i).remove();
                }
            }
            // An empty list shows "0辆车" and draws no markers.
            if (useCarEmploysBean.getData().size() == 0) {
                driverNumber.setText("0辆车");
            } else {
                driverNumber.setText(useCarEmploysBean.getData().size() + "辆车");
                TencentMap tencentMap = mMapView.getMap();
                // On the UI thread, like the removal above, so the two never overlap.
                runOnUiThread(() -> {
                    for (int i = 0; i < useCarEmploysBean.getData().size(); i++) {
                        UseCarEmploysBean.DataBean dataBean = useCarEmploysBean.getData().get(i);
                        if (tencentMap != null) {
                            currMarker.add(tencentMap.addMarker(new MarkerOptions().position(new LatLng(dataBean.getDriverLat(), dataBean.getDriverLng())).icon(BitmapDescriptorFactory.fromResource(R.mipmap.map_icon_car))));
                        }
                    }
                });
            }
        } else {
            driverInfo.setStatus(MultiStateView.STATE_ERROR);
            ToastUtil.showMessage(this, useCarEmploysBean.getMessage());
        }
    }

    @Override
    public void queryCarTypes(UseCarTypesBean useCarTypesBean) {
        // Builds the horizontal card list and requests the driving distance between the two
        // points; that reply leads to the first price request.
        if (useCarTypesBean.getCode() == 0) {
            LinearLayoutManager layoutManager = new LinearLayoutManager(this);
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            rvCar.setLayoutManager(layoutManager);
            useCarLIstAdapter = new UseCarLIstAdapter(this, R.layout.layout_use_car_list_item, useCarTypesBean.getData());

            rvCar.setAdapter(useCarLIstAdapter);
            // The new list shows its first card, so the index and the scroll listener start afresh.
            position = 0;
            rvCar.clearOnScrollListeners();
            //驾车路线测距
            carPresenter.drivingProject(startLatLng.latitude + "," + startLatLng.longitude, endLatLng.latitude + "," + endLatLng.longitude);
            // When the first visible card changes, the looks of cards 0 and 1 are swapped and a
            // new price is requested for the card now first.
            rvCar.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    LinearLayoutManager layoutManager = (LinearLayoutManager) rvCar.getLayoutManager();
                    int firstPosition = layoutManager.findFirstVisibleItemPosition();
                    // An unchanged first card skips both the restyling and the price request.
                    if (position == firstPosition) {
                        position = firstPosition;
                    } else {
                        position = firstPosition;
                        // Card 0 gets the selected look and card 1 the unselected one; any other
                        // index highlights card 1 and dims card 0.
                        if (position == 0) {
                            rvCarChild1 = rvCar.getLayoutManager().findViewByPosition(0);
                            ((ImageView) rvCarChild1.findViewById(R.id.car_img)).setImageResource(R.mipmap.home_icon_car1_sel);
                            ((TextView) rvCarChild1.findViewById(R.id.car_type)).setTextColor(Color.parseColor("#172E4D"));
                            ((ImageView) rvCarChild2.findViewById(R.id.car_img)).setImageResource(R.mipmap.home_icon_car2_nor);
                            ((TextView) rvCarChild2.findViewById(R.id.car_type)).setTextColor(Color.parseColor("#A4B6CC"));
                        } else {
                            if (rvCarChild1 != null) {
                                ((ImageView) rvCarChild1.findViewById(R.id.car_img)).setImageResource(R.mipmap.home_icon_car1_nor);
                                ((TextView) rvCarChild1.findViewById(R.id.car_type)).setTextColor(Color.parseColor("#A4B6CC"));
                            }
                            rvCarChild2 = rvCar.getLayoutManager().findViewByPosition(1);
                            ((ImageView) rvCarChild2.findViewById(R.id.car_img)).setImageResource(R.mipmap.home_icon_car2_sel);
                            ((TextView) rvCarChild2.findViewById(R.id.car_type)).setTextColor(Color.parseColor("#172E4D"));
                        }
                        // Sends the request for the newly selected card through the handler, the
                        // same path drivingProject uses.
                        handler.sendEmptyMessage(100);
                    }
                }

                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                }
            });
        } else {
            ToastUtil.showMessage(this, useCarTypesBean.getMessage());
        }
    }

    /**
     * Every message, whatever its what value, requests a price for the "tangzu" server type of the
     * card at position, using the current duration and distance.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            UseCarTypesBean.DataBean dataBean = useCarLIstAdapter.getDatas().get(position);

            for (int i = 0; i < dataBean.getServerTypes().size(); i++) {
                UseCarTypesBean.DataBean.ServerTypesBean server = dataBean.getServerTypes().get(i);
                if (server.getName().equals("tangzu")) {
                    carPresenter.queryPrice(server.getPriceId(), duration, distance, GMEApp.phone, server.getName());
                }
            }
        }
    };

    @Override
    public void queryPrice(UseCarPriceBean useCarPriceBean) {
        // Code 0 means success: the total is shown and the parts are kept for createOrder.
        if (useCarPriceBean.getCode() == 0) {
            if (tvTotal != null) {
                tvTotal.setText(String.valueOf(useCarPriceBean.getData().getMoney()));
            }
            mileagePrice = useCarPriceBean.getData().getMileagePrice();
            newAreaId = useCarPriceBean.getData().getNewAreaId();
            startPrice = useCarPriceBean.getData().getStartPrice();
            travelTimePrice = useCarPriceBean.getData().getTravelTimePrice();
        } else {
            Toast.makeText(this, useCarPriceBean.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void drivingProject(DrivingProjectBean drivingProjectBean) {
        // Status 0 means success. Each route in DRIVING mode turns metres into kilometres, for
        // example 12346 m becomes 12.346, rounded to 12.35. Each such route also sends a price
        // request, so with several routes the last one's values remain.
        if (drivingProjectBean.getStatus() == 0) {
            for (int i = 0; i < drivingProjectBean.getResult().getRoutes().size(); i++) {
                DrivingProjectBean.ResultBean.RoutesBean bean = drivingProjectBean.getResult().getRoutes().get(i);
                if (bean.getMode().equals("DRIVING")) {
                    distance = bean.getDistance();
                    distance = df(distance * 1.0 / 1000, 2);
                    duration = bean.getDuration();
                    handler.sendEmptyMessage(100);
                }
            }
        } else {
            ToastUtil.showMessage(this, drivingProjectBean.getMessage());
        }
    }

    @Override
    public void creatOrder(OrderBean orderBean) {
        // Code 0 means success: the order id text is parsed as a single int for the running-order
        // screen, and this screen closes.
        if (orderBean.getCode() == 0) {
            ToastUtil.showMessage(this, "订单创建成功");
            ZCRunningActivity.startToZCRunning(this, Integer.parseInt(orderBean.getData().getOrderIds()));
            finish();
        } else {
            ToastUtil.showMessage(this, orderBean.getMessage());
        }
    }

    /**
     * Index of the rule picked in the rule dialog, 0 until a row is tapped.
     */
    private int rulePosition = 0;

    /**
     * Pickup-point markers, and the reply they were drawn from; distanceCalcultion takes the
     * chosen label from that reply by index.
     */
    private List<Marker> cNearlyMarker = new ArrayList<>();
    private NearlyPointBean nearlyPointBean;
    /**
     * Zoom used when centring on the device or a pickup point; toBack uses 12.
     */
    private int zoomlevel = 17;

    @Override
    public void selectUpCarByNearly(NearlyPointBean nearlyPointBean) {
        // Code 0 means success: old pickup markers are removed, a labelled marker is drawn for
        // each point and walking distances are requested from startLatLng to every point.
        if (nearlyPointBean.getCode() == 0) {
            if (cNearlyMarker.size() != 0) {
                for (int i = 0; i < cNearlyMarker.size(); i++) {
                    cNearlyMarker.get(i).remove();
                }
            }
            this.nearlyPointBean = nearlyPointBean;
            // With no pickup points, nothing else is drawn or requested.
            if (nearlyPointBean.getData().size() == 0) {
                //暂无上车点
            } else {
                // One inflated view is reused, with its address text reset before each marker's
                // icon is made from it.
                View view = LayoutInflater.from(this).inflate(R.layout.layout_usecar_nearly, null);
                StringBuilder stringBuilder = new StringBuilder();
                for (int i = 0; i < nearlyPointBean.getData().size(); i++) {
                    NearlyPointBean.DataBean nearBean = nearlyPointBean.getData().get(i);
                    // Builds the destination string "lat,lng;" per point, for example
                    // "30.1,120.2;30.3,120.4;", in the same order as the data list.
                    stringBuilder.append(nearBean.getLatitude()).append(",").append(nearBean.getLongitude()).append(";");
                    ((TextView) view.findViewById(R.id.nearly_address)).setText(nearBean.getAddress());
                    ((TextView) view.findViewById(R.id.nearly_address_iv)).setText(nearBean.getAddress());
                    view.findViewById(R.id.nearly_address_iv).setVisibility(View.INVISIBLE);
                    cNearlyMarker.add(mMapView.getMap().addMarker(new MarkerOptions().
                            position(new LatLng(nearBean.getLatitude(), nearBean.getLongitude()))
                            .title(nearBean.getAddress())
                            .icon(BitmapDescriptorFactory.fromView(view))));

                }
                // Drops the trailing ";"; this runs only when at least one point was appended.
                String toStr = stringBuilder.toString().substring(0, stringBuilder.toString().length() - 1);
                Log.e(TAG, "selectUpCarByNearly: " + toStr);
                carPresenter.distanceCalcultion("walking", startLatLng.latitude + "," + startLatLng.longitude, toStr);
            }
        } else {
            ToastUtil.showMessage(this, nearlyPointBean.getMessage());
        }
    }

    @Override
    public void distanceCalcultion(DistanceCanlcultionBean distanceCanlcultionBean) {
        // Status 0 means success. The element index is reused on nearlyPointBean's data, so the
        // code takes elements to be in the order the destinations were sent.
        if (distanceCanlcultionBean.getStatus() == 0) {
            //找出距离最近的上车点
            int nearest = 0;
            for (int i = 0; i < distanceCanlcultionBean.getResult().getElements().size(); i++) {
                // A minimum search in which ties keep the earlier index; distances 40, 25, 25 give
                // index 1.
                DistanceCanlcultionBean.ResultBean.ElementsBean nearestBean = distanceCanlcultionBean.getResult().getElements().get(nearest);
                DistanceCanlcultionBean.ResultBean.ElementsBean currentBean = distanceCanlcultionBean.getResult().getElements().get(i);
                if (currentBean.getDistance() < nearestBean.getDistance()) {
                    nearest = i;
                }
            }

            DistanceCanlcultionBean.ResultBean.ElementsBean elementsBean = distanceCanlcultionBean.getResult().getElements().get(nearest);
            // Only a point closer than 30 in the service's distance unit makes the camera snap to
            // it, but the label always becomes the nearest point's address.
            if (elementsBean.getDistance() < 30) {
                CameraUpdate cameraSigma =
                        CameraUpdateFactory.newCameraPosition(new CameraPosition(new LatLng(elementsBean.getTo().getLat(), elementsBean.getTo().getLng()), zoomlevel, 0, 0));
                mMapView.getMap().animateCamera(cameraSigma);
                // Makes the snap's settled camera move skip the nearby-point and reverse-address
                // lookups. Without it, the snap would start a new search and overwrite the
                // chosen pickup label.
                isNearly = true;
            }
            tvStart.setText(nearlyPointBean.getData().get(nearest).getAddress());
        }
    }

    /**
     * Rounds through a BigDecimal built from the exact double with HALF_UP; for example,
     * df(3.14159, 2) gives 3.14.
     */
    public double df(double value, int newScale) {
        BigDecimal bg = new BigDecimal(value);
        bg = bg.setScale(newScale, BigDecimal.ROUND_HALF_UP);
        return bg.doubleValue();
    }
}
