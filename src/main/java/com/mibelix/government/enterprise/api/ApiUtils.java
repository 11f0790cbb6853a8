/*
 * Builds and sends the app's HTTP requests. Each public method puts its arguments into a fresh
 * HashMap under fixed field names, then passes that map and one fixed endpoint address to the
 * private post or get helper. The helpers turn every value into text with String.valueOf, attach
 * the entries to an OkGo request as form or query parameters, and execute it with the caller's
 * OkGoCallBack, so results come back only through that callback. post drops entries whose key or
 * text value is empty, while get drops only null keys and values. Apart from the lazily created
 * singleton, nothing is kept between calls.
 */
package com.mibelix.government.enterprise.api;

import android.text.TextUtils;

import com.mibelix.government.enterprise.widget.OkGoCallBack;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds no per-request fields, so one instance can serve every caller; each call builds its own
 * parameter map and its own request object.
 */
public class ApiUtils {
    private static final String TAG = ApiUtils.class.getSimpleName();
    /**
     * Stays null until the first getInstance call creates it; every later call returns this same
     * object.
     */
    private static ApiUtils instance;

    /**
     * Private, so getInstance is the only way for outside code to obtain an ApiUtils.
     */
    private ApiUtils() {
    }

    public static ApiUtils getInstance() {
        // The null check makes creation lazy: nothing is built until some code first asks for the
        // instance, and later calls go straight to the return.
        if (null == instance) {
            instance = new ApiUtils();
        }
        return instance;
    }

    /**
     * 评单
     */
    public void uploadReview(long orderId, double score, String content, String appKey, String sign, String appId, OkGoCallBack okGoCallBack) {
        // orderId and score are boxed into Long and Double here, and post later turns them into
        // text, e.g. score 5 becomes "5.0" and orderId 1001 becomes "1001". sign, appKey and appId
        // are passed through as given; nothing in this class computes them.
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("orderId", orderId);
        paramsMap.put("score", score);
        paramsMap.put("content", content);
        paramsMap.put("appKey", appKey);
        paramsMap.put("sign", sign);
        paramsMap.put("appId", appId);
        post(okGoCallBack, "https://wx.rideapp.example/api/zhuanche/review", paramsMap);
    }

    /**
     * 版本更新
     */
    public void getUpdata(String type,int Buildversion, OkGoCallBack okGoCallBack) {
        // Buildversion is an int, so its text is never empty and post always sends it, even 0 as
        // "0". The form field is the lower-case name buildversion, whatever the parameter is
        // called, and an empty type is dropped.
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("type", type);
        paramsMap.put("buildversion",Buildversion);
        post(okGoCallBack, "https://gl.rideapp.example/driver/api/rest/v1/checkVersionV2", paramsMap);

    }

    /**
     * 查询车辆位置
     */
    public void selectUpCarByNearly(String lng,String lat,OkGoCallBack okGoCallBack){
        // lng and lat arrive as text and are posted unchanged; if either is an empty String, post
        // leaves that field out entirely instead of sending a blank value.
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("lng",lng);
        paramsMap.put("lat",lat);
        post(okGoCallBack, "https://gl.rideapp.example/enterprise/api/enPassenger/selectUpCarByNearly", paramsMap);
    }
    /**
     * 验证码验证
     */
    public void verifyCode(String phone,String code,OkGoCallBack okGoCallBack){
        // Only phone and code are put in the map; this request carries no token or appKey.
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("phone",phone);
        paramsMap.put("code",code);
        post(okGoCallBack, "https://gl.rideapp.example/enterprise/api/enPassenger/verifyEnPassengerCodeApp", paramsMap);
    }

    /**
     * 用户注册
     */
    public void setRegister(String enterpriseName,String phone,String code, OkGoCallBack okGoCallBack){
        // Takes the same phone and code pair as verifyCode, plus enterpriseName, and posts them to
        // a separate endpoint; an empty enterpriseName is left out of the form.
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("enterpriseName", enterpriseName);
        paramsMap.put("phone",phone);
        paramsMap.put("code",code);
        post(okGoCallBack, "https://gl.rideapp.example/enterprise/api/enPassenger/statecosRegister", paramsMap);
    }
    /**
     * 用户登录
     */
    public void setLogin(String appVersion, String phone, String code, OkGoCallBack okGoCallBack) {
        // appVersion is supplied by the caller as text; as with every post call here, an empty
        // value for any of the three fields removes that field from the form.
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("appVersion", appVersion);
        paramsMap.put("phone", phone);
        paramsMap.put("code", code);
        post(okGoCallBack, "https://gl.rideapp.example/enterprise/api/enPassenger/login", paramsMap);
    }

    /**
     * 查询附近司机
     */
    public void queryEmploys(double latitude, double longitude, String timestamp, String appKey, String token, OkGoCallBack okGoCallBack) {
        Map<String, Object> paramsMap = new HashMap<>();
        // Goes through get, so the fields travel in the query string rather than in a form body.
        // latitude and longitude are primitive doubles and always appear, e.g. 31.2 as "31.2".
        paramsMap.put("latitude", latitude);
        paramsMap.put("longitude", longitude);
        paramsMap.put("timestamp", timestamp);
        paramsMap.put("appKey", appKey);
        paramsMap.put("token", token);
        get(okGoCallBack, "https://gl.rideapp.example/passenger/api/rest/v4up/queryNearEmploys", paramsMap);
    }

    /**
     * 查询车型
     */
    public void queryCarTypes(long companyId, String appKey, String sign, OkGoCallBack okGoCallBack) {
        // companyId is a long, so it is always present in the query; appKey and sign pass through
        // unchanged.
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("companyId", companyId);
        paramsMap.put("appKey", appKey);
        paramsMap.put("sign", sign);
        get(okGoCallBack, "https://zc.rideapp.example/api/orders/v4up/queryCarTypes", paramsMap);
    }

    /**
     * 查询预估费用
     */
    public void queryPrice(long areaId, int time, double mileage, String passengerPhone, String serviceType, String sign, String appId, OkGoCallBack okGoCallBack) {
        // time and mileage go out as text, e.g. time 15 becomes "15" and mileage 12.5 becomes
        // "12.5". get() leaves out a null String field; an empty String is still sent.
        Map<String, Object> paramsMap = new HashMap<>();
        // areaId, like time and mileage, is a primitive, so these three fields appear in every
        // price request; only the four String fields can be missing.
        paramsMap.put("areaId", areaId);
        paramsMap.put("time", time);
        paramsMap.put("mileage", mileage);
        paramsMap.put("passengerPhone", passengerPhone);
        paramsMap.put("serviceType", serviceType);
        paramsMap.put("sign", sign);
        paramsMap.put("appId", appId);
        get(okGoCallBack, "https://gl.rideapp.example/common/api/rest/v4up/getZhuanPrice", paramsMap);
    }

    /**
     * 企业支付
     */
    public void enterprisePay(String orderId, String payType, String who, String token, String appKey, OkGoCallBack okGoCallBack) {
        // orderId is a String here, while uploadReview and cancelOrder take it as a long; for the
        // same digits the sent text is identical, e.g. "1001".
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("orderId",orderId);
        paramsMap.put("payType", payType);
        paramsMap.put("who", who);
        paramsMap.put("token", token);
        paramsMap.put("appKey", appKey);
        get(okGoCallBack, "https://wx.rideapp.example/api/zhuanche/enterprisePay", paramsMap);
    }

    /**
     * 绑定推送
     *
     * @param deviceType 设备类型
     * @param cId        推送id
     */
    public void bindPush(String deviceType, String cId, String token, String appKey, OkGoCallBack okGoCallBack) {
        // deviceType and cId are posted together with token and appKey; with an empty cId, post
        // sends no cId field at all.
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("deviceType", deviceType);
        paramsMap.put("cId", cId);
        paramsMap.put("token", token);
        paramsMap.put("appKey", appKey);
        post(okGoCallBack, "https://gl.rideapp.example/enterprise/api/enPassenger/updatePassengerCIdAndDeviceType", paramsMap);
    }

    /**
     * 企业微信支付
     */
    public void wxPay(String orderId, String sign, String appId, String appKey, OkGoCallBack okGoCallBack) {
        // Sends the same four fields as aLiPay by GET; the two methods differ only in the endpoint
        // address.
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("orderId", orderId);
        paramsMap.put("sign", sign);
        paramsMap.put("appId", appId);
        paramsMap.put("appKey", appKey);
        get(okGoCallBack, "https://wx.rideapp.example/api/zhuanche/wxAfterPay", paramsMap);
    }

    /**
     * 阿里支付
     */
    public void aLiPay(String orderId, String sign, String appId, String appKey, OkGoCallBack okGoCallBack) {
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("orderId", orderId);
        paramsMap.put("sign", sign);
        paramsMap.put("appId", appId);
        paramsMap.put("appKey", appKey);
        get(okGoCallBack, "https://wx.rideapp.example/api/zhuanche/aliAfterPay", paramsMap);
    }

    /**
     * 发送验证码
     */
    public void sendCode(String phone,String sendCodeType,String enterpriseName, OkGoCallBack okGoCallBack){
        // When enterpriseName is an empty String, post leaves the field out rather than sending a
        // blank one, so the request then carries only phone and sendCodeType.
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("phone",phone);
        paramsMap.put("sendCodeType",sendCodeType);
        paramsMap.put("enterpriseName",enterpriseName);
        post(okGoCallBack, "https://gl.rideapp.example/enterprise/api/enPassenger/sendEnPassengerCode", paramsMap);
    }
    /**
     * 获取用车规则
     */
    public void getRuleIndex(String token,String appKey, OkGoCallBack okGoCallBack){
        // This method and several below (getNotificationIndex, getApprovalIndex,
        // queryPassApproval, getUserMessage, getCompanyMessage, getDestination, getUrgency) send
        // only token and appKey and differ only in endpoint; reading each response is left to the
        // caller's OkGoCallBack.
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("token", token);
        paramsMap.put("appKey",appKey);
        post(okGoCallBack, "https://en.rideapp.example/api/getRuleIndex", paramsMap);
    }
    /**
     * 获取用车须知数据
     */
    public void getNotificationIndex(String token,String appKey, OkGoCallBack okGoCallBack){
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("token", token);
        paramsMap.put("appKey",appKey);
        post(okGoCallBack, "https://en.rideapp.example/api/getNotificationIndex", paramsMap);
    }
    /**
     * 查询待审批单子个数
     */
    public void getApprovalIndex(String token,String appKey, OkGoCallBack okGoCallBack){
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("token", token);
        paramsMap.put("appKey",appKey);
        post(okGoCallBack, "https://en.rideapp.example/api/queryCountWaitApproval", paramsMap);
    }
    /**
     * 查询已通过的审批
     */
    public void queryPassApproval(String token,String appKey, OkGoCallBack okGoCallBack){
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("token", token);
        paramsMap.put("appKey",appKey);
        post(okGoCallBack, "https://en.rideapp.example/api/queryPassApproval", paramsMap);
    }

    /**
     * 企业订单创建
     */
    public void creatOrder(String passengerId,String passengerName,String passengerPhone,String userPhone, String companyName,String channelName, long serviceTypeId,
                           String carTypes, String companyId, long serverTime, Double startLat, Double startLng, String startAddress, double couponMoney, String endAddress,
                           Double endLat, Double endLng, boolean prePay, String flightNo, String trainNo, String memo, int travelTime, double mileage, String appKey, String serverUrl,
                           int bookStatus,int book,String token,String ruleType,String enterpriseRuleId,String orderPayType,String orderType,String applyApprovalId,String enterpriseId,
                           OkGoCallBack okGoCallBack) {
        // Builds a form of 34 fields. The primitive ones (serviceTypeId, serverTime, couponMoney,
        // prePay, travelTime, mileage, bookStatus, book) always reach the form, e.g. prePay true
        // as "true" and couponMoney 0 as "0.0"; String fields drop out when empty.
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("passengerId", passengerId);
        paramsMap.put("passengerName", passengerName);
        paramsMap.put("passengerPhone", passengerPhone);
        paramsMap.put("userPhone", userPhone);
        paramsMap.put("companyName", companyName);
        paramsMap.put("channelName", channelName);
        paramsMap.put("serviceTypeId", serviceTypeId);
        paramsMap.put("carTypes", carTypes);
        paramsMap.put("companyId", companyId);
        paramsMap.put("serverTime", serverTime);
        paramsMap.put("startLat", startLat);
        paramsMap.put("startLng", startLng);
        paramsMap.put("startAddress", startAddress);
        paramsMap.put("couponMoney", couponMoney);
        paramsMap.put("endAddress", endAddress);
        paramsMap.put("endLat", endLat);
        paramsMap.put("endLng", endLng);
        paramsMap.put("prePay", prePay);
        paramsMap.put("flightNo", flightNo);
        paramsMap.put("trainNo", trainNo);
        paramsMap.put("memo", memo);
        paramsMap.put("travelTime", travelTime);
        paramsMap.put("mileage", mileage);
        paramsMap.put("appKey", appKey);
        paramsMap.put("serverUrl", serverUrl);
        paramsMap.put("bookStatus", bookStatus);
        paramsMap.put("book", book);
        paramsMap.put("token",token);
        paramsMap.put("ruleType",ruleType);
        paramsMap.put("enterpriseRuleId",enterpriseRuleId);
        paramsMap.put("orderPayType",orderPayType);
        paramsMap.put("orderType",orderType);
        paramsMap.put("applyApprovalId",applyApprovalId);
        paramsMap.put("enterpriseId",enterpriseId);
        post(okGoCallBack, "https://zc.rideapp.example/api/orders/v4up/createEnterpriseOrder", paramsMap);
    }
    /**
     * 删除消息
     */
    public void deleteNotificationIndex(String token, String appKey,String id, OkGoCallBack okGoCallBack) {
        // If id is an empty String, post omits it, and the request then carries only token and
        // appKey.
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("token", token);
        paramsMap.put("appKey", appKey);
        paramsMap.put("id", id);
        post(okGoCallBack, "https://en.rideapp.example/api/deleteNotification", paramsMap);
    }
    /**
     * 获取用户信息
     */
    public void getUserMessage(String token, String appKey, OkGoCallBack okGoCallBack) {
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("token", token);
        paramsMap.put("appKey", appKey);
        post(okGoCallBack, "https://en.rideapp.example/api/enPassenger/passengerDetails", paramsMap);
    }

    /**
     * 获取行程列表
     */
    public void getRouteList(String token, String appKey,String page,String rows, OkGoCallBack okGoCallBack) {
        // page and rows are text supplied by the caller, e.g. "1" and "10", and are posted as
        // given; this list uses the names page and rows, while applyList and approvalList use
        // pageNum and pageSize.
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("token", token);
        paramsMap.put("appKey", appKey);
        paramsMap.put("page", page);
        paramsMap.put("rows", rows);
        post(okGoCallBack, "https://en.rideapp.example/api/order/passengerOrderList", paramsMap);
    }

    /**
     * 获取行程详情
     */
    public void getRouteDetail(String token, String appKey, String orderId, OkGoCallBack okGoCallBack) {
        // getRouteDetail and findInOrderDetails send the identical three fields and differ only in
        // the endpoint.
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("token", token);
        paramsMap.put("appKey", appKey);
        paramsMap.put("orderId", orderId);
        post(okGoCallBack, "https://en.rideapp.example/api/order/findOrderDetails", paramsMap);
    }

    /**
     * 查询订单信息
     */
    public void findInOrderDetails(String token, String appKey, String orderId, OkGoCallBack okGoCallBack) {
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("token", token);
        paramsMap.put("appKey", appKey);
        paramsMap.put("orderId", orderId);
        post(okGoCallBack, "https://en.rideapp.example/api/order/findInOrderDetails", paramsMap);
    }

    /**
     * 查询订单信息
     */
    public void getOrderInfo(String token, String appKey, String longitude, String latitude, OkGoCallBack okGoCallBack) {
        // longitude and latitude come in as Strings here, unlike queryEmploys, which takes
        // doubles; each text is posted unchanged.
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("token", token);
        paramsMap.put("appKey", appKey);
        paramsMap.put("longitude", longitude);
        paramsMap.put("latitude", latitude);
        post(okGoCallBack, "https://en.rideapp.example/api/securityCenter/getOrderInfo", paramsMap);
    }
    /**
     * 发送报警短信
     */
    public void sendAlarmNote(String token, String appKey, String orderApplyType, String applyApprovalId,
                              String carNumber,String startAddress ,String endAddress,String currentAddress,String carName,boolean isOrderExist, OkGoCallBack okGoCallBack) {
        // This overload and the four-argument one below post to the same endpoint; this one adds
        // the order fields. isOrderExist is a boolean, so it always goes out as "true" or "false".
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("token", token);
        paramsMap.put("appKey", appKey);
        paramsMap.put("orderApplyType", orderApplyType);
        paramsMap.put("applyApprovalId", applyApprovalId);
        paramsMap.put("carNumber", carNumber);
        paramsMap.put("startAddress", startAddress);
        paramsMap.put("endAddress", endAddress);
        paramsMap.put("currentAddress", currentAddress);
        paramsMap.put("carName", carName);
        paramsMap.put("isOrderExist", isOrderExist);
        post(okGoCallBack, "https://en.rideapp.example/api/securityCenter/sendAlarmNote", paramsMap);
    }

    /**
     * 发送报警短信（不带订单信息）
     */
    public void sendAlarmNote(String token, String appKey, String currentAddress, boolean isOrderExist, OkGoCallBack okGoCallBack) {
        // The order fields are absent from this form rather than blank, because they are never put
        // into the map; only token, appKey, currentAddress and isOrderExist are sent.
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("token", token);
        paramsMap.put("appKey", appKey);
        paramsMap.put("currentAddress", currentAddress);
        paramsMap.put("isOrderExist", isOrderExist);
        post(okGoCallBack, "https://en.rideapp.example/api/securityCenter/sendAlarmNote", paramsMap);
    }

    /**
     * 获取分享内容
     */
    public void getShareContent(String token, String appKey,String orderId, OkGoCallBack okGoCallBack) {
        // orderId is a String and is posted as given; an empty one is dropped, leaving only token
        // and appKey.
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("token", token);
        paramsMap.put("appKey", appKey);
        paramsMap.put("orderId", orderId);
        post(okGoCallBack, "https://en.rideapp.example/api/securityCenter/getShareContent", paramsMap);
    }

    /**
     * 获取企业信息
     */
    public void getCompanyMessage(String token, String appKey, OkGoCallBack okGoCallBack) {
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("token", token);
        paramsMap.put("appKey", appKey);
        post(okGoCallBack, "https://en.rideapp.example/api/enterprise/enterpriseDetails", paramsMap);
    }

    /**
     * 验证名字
     */
    public void verifyName(String name, OkGoCallBack okGoCallBack) {
        // Sends a single field; if name is an empty String, post drops it and the form goes out
        // with no parameters.
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("name", name);
        post(okGoCallBack, "https://en.rideapp.example/api/enterprise/verifyEnterpriseName", paramsMap);
    }
    /**
     * 获取常用地点
     */
    public void getDestination(String token, String appKey, OkGoCallBack okGoCallBack) {
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("token", token);
        paramsMap.put("appKey", appKey);
        post(okGoCallBack, "https://en.rideapp.example/api/passengerAddress/queryAddress", paramsMap);
    }
    /**
     * 获取常用联系人
     */
    public void getUrgency(String token, String appKey, OkGoCallBack okGoCallBack) {
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("token", token);
        paramsMap.put("appKey", appKey);
        post(okGoCallBack, "https://en.rideapp.example/api/passengerConcats/queryConcats", paramsMap);
    }
    /**
     * 插入常用地点
     */
    public void insertAddress(String token, String appKey, String address, String type, String longitude, String latitude, OkGoCallBack okGoCallBack) {
        // updateAddress below posts these same six fields plus id to its own endpoint.
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("token", token);
        paramsMap.put("appKey", appKey);
        paramsMap.put("address", address);
        paramsMap.put("type", type);
        paramsMap.put("longitude", longitude);
        paramsMap.put("latitude", latitude);
        post(okGoCallBack, "https://en.rideapp.example/api/passengerAddress/insertAddress", paramsMap);
    }
    /**
     * 插入紧急联系人
     */
    public void insertUrgency(String token, String appKey,String id, String name, String phone, String shareRoute, String shareStartTime, String shareEndTime, OkGoCallBack okGoCallBack) {
        // id is sent alongside the contact and share fields; an empty id is omitted by post, like
        // any other empty field.
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("token", token);
        paramsMap.put("appKey", appKey);
        paramsMap.put("id", id);
        paramsMap.put("name", name);
        paramsMap.put("phone", phone);
        paramsMap.put("shareRoute", shareRoute);
        paramsMap.put("shareStartTime", shareStartTime);
        paramsMap.put("shareEndTime",shareEndTime);
        post(okGoCallBack, "https://en.rideapp.example/api/passengerConcats/insertConcats", paramsMap);
    }
    /**
     * 修改紧急联系人
     */
    public void updateConcats(String token, String appKey, String id, String name, String phone, OkGoCallBack okGoCallBack) {
        // Sends only id, name and phone with the session fields; shareRoute, shareStartTime and
        // shareEndTime are sent by insertUrgency and updatePassengerStatus, not here.
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("token", token);
        paramsMap.put("appKey", appKey);
        paramsMap.put("id", id);
        paramsMap.put("name", name);
        paramsMap.put("phone", phone);
        post(okGoCallBack, "https://en.rideapp.example/api/passengerConcats/updateConcats", paramsMap);
    }
    /**
     * 删除紧急联系人
     */
    public void deleteConcats(String token, String appKey, String id, OkGoCallBack okGoCallBack) {
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("token", token);
        paramsMap.put("appKey", appKey);
        paramsMap.put("id", id);
        post(okGoCallBack, "https://en.rideapp.example/api/passengerConcats/deleteConcats", paramsMap);
    }
    /**
     * 修改紧急联系人的分享状态
     */
    public void updateShareStatus(String token, String appKey, String id, String shareStatus, OkGoCallBack okGoCallBack) {
        // shareStatus is text set by the caller and posted unchanged next to id.
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("token", token);
        paramsMap.put("appKey", appKey);
        paramsMap.put("id", id);
        paramsMap.put("shareStatus", shareStatus);
        post(okGoCallBack, "https://en.rideapp.example/api/passengerConcats/updateShareStatus", paramsMap);
    }
    /**
     * 修改行程分享设置
     */
    public void updatePassengerStatus(String token, String appKey, String shareRoute, String shareStartTime, String shareEndTime, OkGoCallBack okGoCallBack) {
        // The share time fields are Strings formatted by the caller; unlike insertUrgency, no id
        // is put in the map.
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("token", token);
        paramsMap.put("appKey", appKey);
        paramsMap.put("shareRoute", shareRoute);
        paramsMap.put("shareStartTime", shareStartTime);
        paramsMap.put("shareEndTime", shareEndTime);
        post(okGoCallBack, "https://en.rideapp.example/api/enPassenger/updateShareRoute", paramsMap);
    }

    /**
     * 提交申请
     */
    public void deliverApply(String token, String appKey, String ruleName, String ruleId, String applylCause,
                             String approverId, String startTime, String endTime, String count, String carType,
                             String approverName, String approverPhone, String applyType, String nextApproverGrade,
                             String countType, OkGoCallBack okGoCallBack) {
        // Each form field is named after its parameter, including the spelling applylCause, which
        // is sent exactly as written. The order of the put calls has no effect, since HashMap
        // iteration decides the order in which post adds the parameters.
        Map<String, Object> params = new HashMap<>();
        params.put("token", token);
        params.put("appKey", appKey);
        params.put("ruleId", ruleId);
        params.put("ruleName", ruleName);
        params.put("applylCause", applylCause);
        params.put("approverId", approverId);
        params.put("startTime", startTime);
        params.put("endTime", endTime);
        params.put("count", count);
        params.put("carType", carType);
        params.put("approverName", approverName);
        params.put("approverPhone", approverPhone);
        params.put("applyType", applyType);
        params.put("nextApproverGrade", nextApproverGrade);
        params.put("countType", countType);
        post(okGoCallBack, "https://en.rideapp.example/api/enterprise/deliverApply", params);
    }
    /**
     * 查询审批人
     */
    public void queryApprover(String token, String appKey, String ruleId, String grade, OkGoCallBack okGoCallBack) {
        // ruleId and grade are both text and are posted unchanged; an empty grade leaves only
        // token, appKey and ruleId.
        Map<String, Object> params = new HashMap<>();
        params.put("token", token);
        params.put("appKey", appKey);
        params.put("ruleId", ruleId);
        params.put("grade", grade);
        post(okGoCallBack, "https://en.rideapp.example/api/approvalRule/queryApprover", params);
    }


    /**
     * 申请列表
     */
    public void applyList(String token, String appKey, String pageNum, String pageSize, OkGoCallBack okGoCallBack) {
        // applyList and approvalList send identical fields and differ only in endpoint; paging
        // uses pageNum and pageSize as text.
        Map<String, Object> params = new HashMap<>();
        params.put("token", token);
        params.put("appKey", appKey);
        params.put("pageNum", pageNum);
        params.put("pageSize", pageSize);
        post(okGoCallBack, "https://en.rideapp.example/api/enterprise/applyList", params);
    }

    /**
     * 审批列表
     */
    public void approvalList(String token, String appKey, String pageNum, String pageSize, OkGoCallBack okGoCallBack) {
        Map<String, Object> params = new HashMap<>();
        params.put("token", token);
        params.put("appKey", appKey);
        params.put("pageNum", pageNum);
        params.put("pageSize", pageSize);
        post(okGoCallBack, "https://en.rideapp.example/api/enterprise/approvalList", params);
    }
    /**
     * 驳回申请
     */
    public void retreat(String token, String appKey, String id, String detail, OkGoCallBack okGoCallBack) {
        // An empty detail is dropped by post, so the request then carries only token, appKey and
        // id.
        Map<String, Object> params = new HashMap<>();
        params.put("token", token);
        params.put("appKey", appKey);
        params.put("id", id);
        params.put("detail", detail);
        post(okGoCallBack, "https://en.rideapp.example/api/enterprise/retreat", params);
    }
    /**
     * 提交下一级审批
     */
    public void nextApproval(String token, String appKey, String id,String nextApproverGrade,String approverId,
                             String approverName,String approverPhone, OkGoCallBack okGoCallBack) {
        // nextApproverGrade, approverId, approverName and approverPhone use the same field names
        // that deliverApply sends, here tied to an existing id.
        Map<String, Object> params = new HashMap<>();
        params.put("token", token);
        params.put("appKey", appKey);
        params.put("id", id);
        params.put("nextApproverGrade", nextApproverGrade);
        params.put("approverId", approverId);
        params.put("approverName", approverName);
        params.put("approverPhone", approverPhone);
        post(okGoCallBack, "https://en.rideapp.example/api/enterprise/nextApproval", params);
    }
    /**
     * 申请详情
     */
    public void applyDetail(String token, String appKey, String id, OkGoCallBack okGoCallBack) {
        // applyDetail, approval and queryRizu send the same three fields, token, appKey and id,
        // and differ only in endpoint.
        Map<String, Object> params = new HashMap<>();
        params.put("token", token);
        params.put("appKey", appKey);
        params.put("id", id);
        post(okGoCallBack, "https://en.rideapp.example/api/enterprise/applyDetail", params);
    }
    /**
     * 取消订单
     */
    public void cancelOrder(long orderId, String cause, String appKey, String sign, String appId, OkGoCallBack okGoCallBack) {
        // orderId is a long here, so it is always sent, e.g. 1001 as "1001"; an empty cause is
        // dropped.
        Map<String, Object> params = new HashMap<>();
        params.put("orderId", orderId);
        params.put("cause", cause);
        params.put("appKey", appKey);
        params.put("sign", sign);
        params.put("appId", appId);
        post(okGoCallBack, "https://wx.rideapp.example/api/zhuanche/cancel", params);
    }
    /**
     * 通过审核
     */
    public void approval(String token, String appKey, String id, OkGoCallBack okGoCallBack) {
        Map<String, Object> params = new HashMap<>();
        params.put("token", token);
        params.put("appKey", appKey);
        params.put("id", id);
        post(okGoCallBack, "https://en.rideapp.example/api/enterprise/approval", params);
    }

    /**
     * 查询日租信息
     */
    public void queryRizu(String token, String appKey, String id, OkGoCallBack okGoCallBack) {
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("token", token);
        paramsMap.put("appKey", appKey);
        paramsMap.put("id", id);
        post(okGoCallBack, "https://en.rideapp.example/api/enterprise/queryRizu", paramsMap);
    }

    /**
     * 删除申请
     */
    public void deleteApply(String token, String appKey, String applyApprovalId, OkGoCallBack okGoCallBack) {
        // The key here is applyApprovalId, the same name creatOrder and the longer sendAlarmNote
        // use, not id as in applyDetail.
        Map<String, Object> params = new HashMap<>();
        params.put("token", token);
        params.put("appKey", appKey);
        params.put("applyApprovalId", applyApprovalId);
        post(okGoCallBack, "https://en.rideapp.example/api/enterprise/deleteApply", params);
    }
    /**
     * 修改常用地点
     */
    public void updateAddress(String token, String appKey,String address,String type,String longitude,String latitude,String id, OkGoCallBack okGoCallBack) {
        Map<String, Object> params = new HashMap<>();
        params.put("token", token);
        params.put("appKey", appKey);
        params.put("address", address);
        params.put("type", type);
        params.put("longitude", longitude);
        params.put("latitude", latitude);
        params.put("id", id);
        post(okGoCallBack, "https://en.rideapp.example/api/passengerAddress/updateAddress", params);
    }


    /**
     * 搜索推荐地址
     */
    public void getTxPoi(String keyword, String region, String key, OkGoCallBack okGoCallBack) {
        // This and the three methods below go through get to a different host than the calls
        // above; key is sent as a query parameter with each one.
        Map<String, Object> params = new HashMap<>();
        params.put("keyword", keyword);
        params.put("region", region);
        params.put("key", key);
        get(okGoCallBack, "https://apis.map.qq.com/ws/place/v1/suggestion", params);
    }

    /**
     * 地图地址信息
     */
    public void reverseAddress(String location, String key, OkGoCallBack okGoCallBack) {
        // location is forwarded as the caller's text; this class does not format or check
        // coordinates.
        Map<String, Object> params = new HashMap<>();
        params.put("location", location);
        params.put("key", key);
        get(okGoCallBack, "https://apis.map.qq.com/ws/geocoder/v1/", params);
    }

    /**
     * 驾车路线规划
     */
    public void drivingProject(String from, String to, String key, OkGoCallBack okGoCallBack) {
        // from and to are sent as given; a null one is left out of the query, and the request
        // still goes out.
        Map<String, Object> params = new HashMap<>();
        params.put("from", from);
        params.put("to", to);
        params.put("key", key);
        get(okGoCallBack, "https://apis.map.qq.com/ws/direction/v1/driving/", params);
    }

    /**
     * 距离计算
     */
    public void distanceCalcultion(String mode, String from, String to,String key, OkGoCallBack okGoCallBack) {
        // mode is forwarded unchanged with from and to; all four fields are Strings, so any null
        // one is simply missing from the query.
        Map<String, Object> params = new HashMap<>();
        params.put("mode", mode);
        params.put("from", from);
        params.put("to", to);
        params.put("key", key);
        get(okGoCallBack, "https://apis.map.qq.com/ws/distance/v1/", params);
    }

    /**
     * 公共方法
     */
    private void post(OkGoCallBack okGoCallBack, String url, Map<String, Object> map) {
        // A null map is treated as empty, so the request then goes out with no parameters instead
        // of failing in the loop.
        Map<String, Object> hashMap = map;
        if (hashMap == null) {//如果为null，则创建一个新的map
            hashMap = new HashMap<>();
        }
        // OkGo only builds the request here; nothing is sent until execute after the loop, so
        // every parameter must be attached first.
        PostRequest postRequest = OkGo.<String>post(url);
        // Entries come out in HashMap iteration order, not the order in which the calling method
        // put them in.
        for (Map.Entry<String, Object> entry : hashMap.entrySet()) {
            // The test is on the String.valueOf text, so an entry whose value is an empty String,
            // e.g. content "" in uploadReview, is skipped, and the server sees no such field
            // rather than a blank one. Primitive arguments always give non-empty text and are
            // never skipped.
            if (TextUtils.isEmpty(entry.getKey()) || TextUtils.isEmpty(String.valueOf(entry.getValue()))) {
                continue;
            } else if (entry.getKey().equals("file")) {
                // A value stored under the key file is cast to a List of File and attached as file
                // parts; a value there that is not a List throws ClassCastException at this cast.
                postRequest.addFileParams(entry.getKey(), (List<File>) entry.getValue());
            } else {
                // Every other value is sent as its String.valueOf text, e.g. Long 1001 as "1001"
                // and Boolean true as "true".
                postRequest.params(entry.getKey(), String.valueOf(entry.getValue()));
            }
        }
        // execute hands the request to OkGo with the callback, so post returns at once and the
        // outcome reaches the caller only through okGoCallBack.
        postRequest.execute(okGoCallBack);
    }

    private void get(OkGoCallBack okGoCallBack, String url, Map<String, Object> map) {
        Map<String, Object> hashMap = map;
        if (hashMap == null) {//如果为null，则创建一个新的map
            hashMap = new HashMap<>();
        }
        // Same flow as post, but the parameters go on a GET request, and no key gets file
        // handling.
        GetRequest getRequest = OkGo.<String>get(url);
        for (Map.Entry<String, Object> entry : hashMap.entrySet()) {
            // The test here is null-ness, not the emptiness test post uses, so the same map can
            // yield different fields depending on which helper sends it, e.g. an empty sign is
            // kept by get but dropped by post.
            if (entry.getKey() == null || entry.getValue() == null) {
                continue;
            } else {
                getRequest.params(entry.getKey(), String.valueOf(entry.getValue()));
            }
        }
        // Like post, this returns before any response; the result arrives only through
        // okGoCallBack.
        getRequest.execute(okGoCallBack);
    }
}
