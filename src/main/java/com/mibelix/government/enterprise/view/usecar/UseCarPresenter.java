/*
 * Sends the ride-booking screen's network requests and hands each parsed reply to the
 * UseCarConnector given at construction. Each method starts one asynchronous call through the
 * ApiUtils singleton. On success the JSON body is parsed with GsonUtil into a bean and passed to
 * the matching connector method, in most methods only when parsing gives a non-null bean. Failures
 * are dropped silently, except in creatOrder, which pairs showLoading with hideLoading on both
 * outcomes. Several calls pass GMEApp.TX_KEY, and the car type and price requests also carry a
 * signature over their parameters.
 */
package com.mibelix.government.enterprise.view.usecar;

import com.mibelix.government.enterprise.GMEApp;
import com.mibelix.government.enterprise.api.ApiUtils;
import com.mibelix.government.enterprise.util.GsonUtil;
import com.mibelix.government.enterprise.util.security.SecurityUtils;
import com.mibelix.government.enterprise.widget.OkGoCallBack;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

import java.util.HashMap;
import java.util.Map;

/**管理用车界面的网络请求*/
class UseCarPresenter {

    /**
     * Receives every parsed reply; each request callback calls into it whenever that request
     * completes.
     */
    private UseCarConnector useCarConnector;

    UseCarPresenter(UseCarConnector useCarConnector) {
        this.useCarConnector = useCarConnector;
    }

    /**
     * 逆向地址解析
     * */
    void getRouteList(String location) {
        // location is passed through unchanged. The reply reaches getRouteList only if it parses
        // to a non-null ReverseAddressBean, and nothing is reported on failure.
        ApiUtils.getInstance().reverseAddress(location, GMEApp.TX_KEY, new OkGoCallBack() {
            @Override
            protected void succeed(String response) {
                ReverseAddressBean reverseAddressBean = GsonUtil.parseJson(response, ReverseAddressBean.class);
                if(reverseAddressBean!=null) {
                    useCarConnector.getRouteList(reverseAddressBean);
                }
            }

            @Override
            protected void failure(String error) {
            }
        });
    }

    /**
     * 请求点pin
     * */
    void queryEmploys(double lat, double lng, String timestamp){
        // Sends the session token GMEApp.token next to the map key, position and timestamp. A null
        // parse or a failure leaves the connector uncalled.
        ApiUtils.getInstance().queryEmploys(lat, lng, timestamp, GMEApp.TX_KEY, GMEApp.token, new OkGoCallBack() {
            @Override
            protected void succeed(String response) {
                UseCarEmploysBean useCarEmploysBean = GsonUtil.parseJson(response, UseCarEmploysBean.class);
                if(useCarEmploysBean != null){
                    useCarConnector.queryEmploys(useCarEmploysBean);
                }
            }

            @Override
            protected void failure(String error) {

            }
        });
    }

    /**
     * 请求车型
     * */
    void queryCarTypes(long companyId){
        // SecurityUtils.getSign receives companyId, as its decimal string, and appKey. The same
        // two values go into the request alongside the sign.
        Map<String, String> stringMap = new HashMap<>();
        stringMap.put("companyId", String.valueOf(companyId));
        stringMap.put("appKey", GMEApp.appkey);
        String sign = SecurityUtils.getSign(stringMap);

        ApiUtils.getInstance().queryCarTypes(companyId, GMEApp.appkey, sign, new OkGoCallBack() {
            @Override
            protected void succeed(String response) {
                UseCarTypesBean useCarTypesBean = GsonUtil.parseJson(response, UseCarTypesBean.class);
                if(useCarTypesBean!=null){
                    useCarConnector.queryCarTypes(useCarTypesBean);
                }
            }

            @Override
            protected void failure(String error) {

            }
        });
    }

    /**
     * 计算预估费用
     * */
    void queryPrice(long areaId, int time, double mileage, String passengerPhone, String serviceType){
        // Each number goes into the signed map as String.valueOf of the argument, e.g. time 15 and
        // mileage 8.5 become "15" and "8.5"; passengerPhone and serviceType go in as given.
        // GMEApp.appid is sent with the request but is not in the signed map.
        Map<String, String> stringMap = new HashMap<>();
        stringMap.put("areaId", String.valueOf(areaId));
        stringMap.put("time", String.valueOf(time));
        stringMap.put("mileage", String.valueOf(mileage));
        stringMap.put("passengerPhone", passengerPhone);
        stringMap.put("serviceType", serviceType);

        String sign = SecurityUtils.getSign(stringMap);

        ApiUtils.getInstance().queryPrice(areaId, time, mileage, passengerPhone, serviceType, sign, GMEApp.appid, new OkGoCallBack() {
            @Override
            protected void succeed(String response) {
                UseCarPriceBean useCarPriceBean = GsonUtil.parseJson(response, UseCarPriceBean.class);
                if(useCarPriceBean != null) {
                    useCarConnector.queryPrice(useCarPriceBean);
                }
            }

            @Override
            protected void failure(String error) {

            }
        });
    }

    /**
     * 路线规划
     * */
    void drivingProject(String from, String to) {
        // from and to are passed through unchanged; only a non-null DrivingProjectBean reaches the
        // connector.
        ApiUtils.getInstance().drivingProject(from, to, GMEApp.TX_KEY, new OkGoCallBack() {
            @Override
            protected void succeed(String response) {
                DrivingProjectBean drivingProjectBean = GsonUtil.parseJson(response, DrivingProjectBean.class);
                if(drivingProjectBean!=null){
                    useCarConnector.drivingProject(drivingProjectBean);
                }
            }

            @Override
            protected void failure(String error) {

            }
        });
    }

    /**
     * 距离计算
     * @param mode 交通方式 driving-汽车、walking-步行
     * @param from 起点，不支持模糊地点名称描述 ,用","分割经纬度 纬度在前
     * @param to 终点，不支持模糊地点名称描述 ,用","分割经纬度 纬度在前
     * */
    void distanceCalcultion(String mode, String from, String to) {
        // mode, from and to are forwarded as given, with lat before lng in each point string as
        // the parameter docs describe.
        ApiUtils.getInstance().distanceCalcultion(mode, from, to, GMEApp.TX_KEY, new OkGoCallBack() {
            @Override
            protected void succeed(String response) {
                DistanceCanlcultionBean distanceCanlcultionBean = GsonUtil.parseJson(response, DistanceCanlcultionBean.class);
                if(distanceCanlcultionBean!=null){
                    useCarConnector.distanceCalcultion(distanceCanlcultionBean);
                }
            }

            @Override
            protected void failure(String error) {

            }
        });
    }

    /**
     * 查询最近的上车点
     * @param lng 经度
     * @param lat 纬度
     * */
    void selectUpCarByNearly(String lng, String lat) {
        // No map key is sent here. The parsed NearlyPointBean is passed on without a null check,
        // so the connector receives whatever parseJson returns.
        ApiUtils.getInstance().selectUpCarByNearly(lng, lat, new OkGoCallBack() {
            @Override
            protected void succeed(String response) {
                NearlyPointBean nearlyPointBean = GsonUtil.parseJson(response, NearlyPointBean.class);
                useCarConnector.selectUpCarByNearly(nearlyPointBean);
            }

            @Override
            protected void failure(String error) {

            }
        });
    }

    /**
     * 创建订单
     * @param startLatLng 上车点
     * @param endLatLng 下车点
     * @param startAddress 上车地址
     * @param endAddress 下车地址
     * @param prePay 是否预付款
     * @param serverTime 预约时间
     * @param memo 下单备注
     * @param passengerName 乘客姓名
     * @param serviceTypeId 服务类型
     * @param carTypes 车型系列
     * @param couponMoney 优惠金额
     * @param bookStatus 是否是预约单
     * @param book 是否是常用地址
     * @param duration 预计用时
     * @param distance 预计行驶里程
     * @param applyApprovalId 审批单号
     * @param enterpriseRuleId 专车规则Id
     * @param ruleType 专车规则类型
     * @param orderPayType 订单支付方式
     * @param orderType 用车类型
     * @param flightNo 航班号
     * */
    void creatOrder(LatLng startLatLng, LatLng endLatLng, String startAddress, String endAddress, String passengerId,
                    String passengerName, String passengerPhone, String companyName, String companyId, boolean prePay,
                    long serverTime, String memo, String flightNo, String carNo, long serviceTypeId, String carTypes,
                    double couponMoney, int bookStatus, int book, double distance, int duration, String ruleType,
                    String enterpriseRuleId, String orderPayType, String orderType, String applyApprovalId, String enterpriseId){
        // The indicator shown here is hidden in both callbacks, so a completed request clears it
        // whether it succeeds or fails.
        useCarConnector.showLoading();

        // A missing start or end point is sent as 0.0, 0.0 instead of stopping the order; e.g. a
        // null endLatLng with a start of 20.0, 110.3 sends elat and elng of 0.0.
        double slat = 0.0;
        double slng = 0.0;
        double elat = 0.0;
        double elng = 0.0;
        if (startLatLng != null) {
            slat = startLatLng.latitude;
            slng = startLatLng.longitude;
        }
        if (endLatLng != null) {
            elat = endLatLng.latitude;
            elng = endLatLng.longitude;
        }
        // Every order made here is sent with this fixed channel name.
        String channelName = "APP预约";

        // Arguments go in the positional order ApiUtils.creatOrder expects, with GMEApp.phone sent
        // next to passengerPhone, and GMEApp.appkey and GMEApp.token taken from app state.
        // Swapping same-typed arguments such as slat and slng would still compile but would send
        // the wrong values.
        ApiUtils.getInstance().creatOrder(passengerId, passengerName, GMEApp.phone, passengerPhone, companyName, channelName,
                serviceTypeId, carTypes, companyId, serverTime, slat, slng, startAddress, couponMoney, endAddress, elat, elng,
                prePay, flightNo, carNo, memo, duration, distance, GMEApp.appkey, "https://service.example/", bookStatus, book,
                GMEApp.token, ruleType, enterpriseRuleId, orderPayType, orderType, applyApprovalId, enterpriseId, new OkGoCallBack() {
            @Override
            protected void succeed(String response) {
                useCarConnector.hideLoading();

                // As in selectUpCarByNearly, the bean is handed over without a null check.
                OrderBean orderBean = GsonUtil.parseJson(response, OrderBean.class);
                useCarConnector.creatOrder(orderBean);
            }

            @Override
            protected void failure(String error) {
                useCarConnector.hideLoading();
            }
        });
    }
}
