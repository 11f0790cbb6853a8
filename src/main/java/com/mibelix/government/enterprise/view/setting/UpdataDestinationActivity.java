/*
 * Edits one common destination, adding it when no id was passed and updating it otherwise. On
 * start it asks the location SDK for updates. After the first good fix it stores the coordinates
 * and city, shows the place name and stops listening. The user can pick a place through
 * ChoiceSiteActivity or copy the current place name into the search field. On save the coordinates
 * come from the picked site or from the fix, and the presenter reports back through insertAddress
 * or updateAddress, each of which closes the screen on code 0.
 */
package com.mibelix.government.enterprise.view.setting;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.mibelix.government.enterprise.R;
import com.mibelix.government.enterprise.base.BaseActivity;
import com.mibelix.government.enterprise.base.EmptyBean;
import com.mibelix.government.enterprise.util.ToastUtil;
import com.mibelix.government.enterprise.view.usecar.choicesite.ChoiceSiteActivity;
import com.mibelix.government.enterprise.view.usecar.choicesite.ChoiceSiteBean;
import com.tencent.map.geolocation.TencentLocation;
import com.tencent.map.geolocation.TencentLocationListener;
import com.tencent.map.geolocation.TencentLocationManager;
import com.tencent.map.geolocation.TencentLocationRequest;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

public class UpdataDestinationActivity extends BaseActivity implements UpdataDestinationConnector, TencentLocationListener {

    /**
     * Request code used to match the site picker's result in onActivityResult.
     */
    private static final int RQ_START_SITE = 2;
    private static final String ID = "id";
    private static final String TYPE = "type";
    @BindView(R.id.header_title)
    TextView headerTitle;
    @BindView(R.id.updata_urgency_position)
    TextView updataUrgencyPosition;
    @BindView(R.id.updata_urgency_search)
    TextView updataUrgencySearch;
    @BindView(R.id.activity_contact)
    LinearLayout activityContact;

    private TencentLocationManager mLocationManager;
    /**
     * Sent to the site picker as the search city until the first fix replaces it with the located
     * city.
     */
    private String indexCity = "海口市";
    /**
     * Coordinates of the last good fix. It stays null until one arrives, which blocks saving
     * unless a matching site was picked.
     */
    private LatLng latLng;
    /**
     * Place returned by the site picker. Its coordinates are used only while the search field
     * still shows its title.
     */
    private ChoiceSiteBean.DataBean site;
    /**
     * Server id of the entry being edited; empty or null means a new entry.
     */
    private String id;
    private String type;

    private UpdataDestinationPresenter updataDestinationPresenter = new UpdataDestinationPresenter(this);

    public static void startToUpdataUrgenc(Context context, String id, String type) {
        Intent intent = new Intent(context, UpdataDestinationActivity.class);
        intent.putExtra(ID, id);
        intent.putExtra(TYPE, type);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_updata_urgency;
    }

    @Override
    protected void initData() {
        headerTitle.setText("修改地址");
        id = getIntent().getStringExtra(ID);
        type = getIntent().getStringExtra(TYPE);
        initMap();
    }

    private void initMap() {
        // Asks for updates every 2000 ms with direction allowed. The request stays active until a
        // fix succeeds or the screen is destroyed.
        TencentLocationRequest request = TencentLocationRequest.create()
                .setAllowDirection(true)
                .setRequestLevel(3)
                .setInterval(2000);
        mLocationManager = TencentLocationManager.getInstance(this);
        mLocationManager.requestLocationUpdates(request, this);
    }

    @Override
    protected void initListener() {

    }

    @OnClick({R.id.header_back, R.id.updata_urgency_save, R.id.updata_urgency_search_view, R.id.destination_position_linear})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.header_back:
                finish();
                break;
            case R.id.updata_urgency_save:
                String address = String.valueOf(updataUrgencySearch.getText());
                // 搜索选中的地点存它自己的坐标，当前位置存定位坐标
                LatLng point = site != null && address.equals(site.getTitle()) ? new LatLng(site.getLocation().getLat(), site.getLocation().getLng()) : latLng;
                // A null point means there is neither a matching pick nor a fix yet. An empty
                // field also lands here and shows the same locating message.
                if (point == null || TextUtils.isEmpty(address)) {
                    ToastUtil.showMessage(this, "定位中，请稍后");
                } else {
                    if (TextUtils.isEmpty(id)) {
                        // Longitude is passed before latitude, matching the presenter's parameter
                        // order.
                        updataDestinationPresenter.insertAddress(address, type,
                                String.valueOf(point.longitude), String.valueOf(point.latitude));

                    } else {
                        updataDestinationPresenter.updateAddress(address, type,
                                String.valueOf(point.longitude), String.valueOf(point.latitude), id);
                    }
                }
                break;
            case R.id.updata_urgency_search_view:
                Intent intent = new Intent(this, ChoiceSiteActivity.class);
                // The picker receives the current place name, the city and a "to_start" flag of
                // "1".
                intent.putExtra("start", String.valueOf(updataUrgencyPosition.getText()));
                intent.putExtra("city", indexCity);
                intent.putExtra("to_start", "1");
                startActivityForResult(intent, RQ_START_SITE);
                break;
            case R.id.destination_position_linear:
                updataUrgencySearch.setText(String.valueOf(updataUrgencyPosition.getText()));
                break;
            default:
                break;

        }
    }

    @Override
    public void onLocationChanged(TencentLocation tencentLocation, int error, String reason) {
        String msg;
        // The assembled text is only logged. The values that matter are the city, coordinates and
        // place name set below.
        if (error == TencentLocation.ERROR_OK) {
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
            indexCity = tencentLocation.getCity();
            latLng = new LatLng(tencentLocation.getLatitude(), tencentLocation.getLongitude());
            updataUrgencyPosition.setText(tencentLocation.getName());
            // A single fix is enough, stop listening
            mLocationManager.removeUpdates(this);
        } else {
            msg = "定位失败: " + reason;
        }
        Log.e(TAG, "onLocationChanged: " + msg);
    }

    @Override
    public void onStatusUpdate(String name, int status, String desc) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Otherwise only a successful fix removes the updates, so removing them here stops updates
        // even when no fix ever succeeded.
        if (mLocationManager != null) {
            mLocationManager.removeUpdates(this);
        }

    }

    @Override
    public void insertAddress(EmptyBean emptyBean) {
        // Code 0 closes the screen, and DestinationActivity reloads its list in onResume. Any
        // other code keeps the screen open and shows the server message.
        if (emptyBean.getCode() == 0) {
            ToastUtil.showMessage(this, "保存成功");
            finish();
        } else {
            ToastUtil.showMessage(this, emptyBean.getMessage());
        }
    }

    @Override
    public void updateAddress(EmptyBean emptyBean) {
        if (emptyBean.getCode() == 0) {
            ToastUtil.showMessage(this, "保存成功");
            finish();
        } else {
            ToastUtil.showMessage(this, emptyBean.getMessage());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // 目的地选择
                case RQ_START_SITE:
                    site = (ChoiceSiteBean.DataBean) data.getSerializableExtra("site");
                    updataUrgencySearch.setText(site.getTitle());
                    break;
                default:
                    break;
            }
        }

    }
}
