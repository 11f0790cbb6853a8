/*
 * Collects as compile-time string constants every web address the app uses: five base hosts,
 * service endpoints formed by appending a relative path to one of those bases, absolute Tencent
 * map web service endpoints, and HTML page addresses under the API_WEBVIEW base. Nothing here runs
 * at runtime, and callers read the constants directly. Because each one is a constant expression,
 * the compiler copies its value into every class that uses it, so a change takes effect only after
 * those classes are rebuilt.
 */
package com.mibelix.government.enterprise.api;

public class ApiConstant {
    /**
     * Being a compile-time constant, any code guarded by it is dropped by the compiler while it
     * stays false.
     */
    public final static boolean isDebug = false;
    /**
     * Every base ends with a slash and every relative path below starts without one, so
     * concatenation gives exactly one separator. For example, API_DAIJIA_CONTENT plus
     * "enterprise/api/enPassenger/login" yields the gl host followed directly by that path. Adding
     * a leading slash to a path, or removing the trailing one from a base, would break that join.
     */
    public static final String API_DAIJIA_CONTENT = "https://gl.fleet.example/";
    public static final String API_WEBVIEW = "https://webpage.fleet.example/";
    public static final String API_WX_CONTENT = "https://wx.fleet.example/";
    public static final String API_ZHUANCHE_CONTENT = "https://zc.fleet.example/";
    public static final String API_ZHENGQICONTENT = "https://en.fleet.example/";

    /**
     * The sign-in, registration, code-check and BIND_GE_TUI calls go to API_DAIJIA_CONTENT. The
     * profile, unit and application lookups next to them use API_ZHENGQICONTENT, so each group
     * moves with its own base.
     */
    public static final String SEND_CODE = API_DAIJIA_CONTENT+"enterprise/api/enPassenger/sendEnPassengerCode";
    public static final String LOGIN = API_DAIJIA_CONTENT+"enterprise/api/enPassenger/login";
    public static final String REGISTER= API_DAIJIA_CONTENT+"enterprise/api/enPassenger/statecosRegister";
    public final static String VERIFY_CODE =API_DAIJIA_CONTENT+"enterprise/api/enPassenger/verifyEnPassengerCodeApp";
    public static final String GET_USERMESSAHE= API_ZHENGQICONTENT +"api/enPassenger/passengerDetails";       //个人信息
    public static final String GET_COMPANYMESSAHE= API_ZHENGQICONTENT +"api/enterprise/enterpriseDetails";   //单位信息
    public final static String BIND_GE_TUI= API_DAIJIA_CONTENT +"enterprise/api/enPassenger/updatePassengerCIdAndDeviceType";
    public static final String GET_APPLT_DETAIL= API_ZHENGQICONTENT +"api/enterprise/applyDetail";      //申请详情
    public static final String GET_APPLT_LIST= API_ZHENGQICONTENT +"api/enterprise/applyList";           //申请记录
    public static final String GET_APPROVA_LIST= API_ZHENGQICONTENT +"api/enterprise/approvalList";       //审批记录
    /**
     * Both post-payment calls are built on API_WX_CONTENT, like ENTERPRISE_PAY, UPLODE_REVIEW and
     * CANCEL_ORDER further down.
     */
    public final static String ALI_PAY = API_WX_CONTENT +"api/zhuanche/aliAfterPay";
    public final static String WX_PAY = API_WX_CONTENT +"api/zhuanche/wxAfterPay";

    /**
     * Ordering spans two bases: price and nearby-driver queries use API_DAIJIA_CONTENT under
     * common and passenger paths, while car types and order creation use API_ZHUANCHE_CONTENT.
     */
    public static final String QUERY_CAR_PRICE = API_DAIJIA_CONTENT +"common/api/rest/v4up/getZhuanPrice";                  //查询车型价格
    public static final String QUERY_EMPLOYS = API_DAIJIA_CONTENT +"passenger/api/rest/v4up/queryNearEmploys"; //查询附近的司机列表
    public static final String QUERY_CAR_TYPES = API_ZHUANCHE_CONTENT +"api/orders/v4up/queryCarTypes";       //查询可用车型列表
    public static final String CREAT_ORDER = API_ZHUANCHE_CONTENT +"api/orders/v4up/createEnterpriseOrder";    //创建订单
    public final static String ENTERPRISE_PAY = API_WX_CONTENT +"api/zhuanche/enterprisePay";            //使用单位钱包支付
    public final static String UPLODE_REVIEW = API_WX_CONTENT+"api/zhuanche/review";
    public final static String CANCEL_ORDER = API_WX_CONTENT+"api/zhuanche/cancel";

    /**
     * These four are absolute Tencent map web service addresses, independent of the bases above.
     * Three end with a slash and GET_TX_POI does not, so anything appended to them must allow for
     * that difference.
     */
    public final static String DRIVING_PROJECT = "https://apis.map.qq.com/ws/direction/v1/driving/";
    public final static String DISTANCE_CALCULATION = "https://apis.map.qq.com/ws/distance/v1/";
    public final static String GET_TX_POI = "https://apis.map.qq.com/ws/place/v1/suggestion";  //腾讯搜索
    public final static String REVERSE_ADDRESS_CODING = "https://apis.map.qq.com/ws/geocoder/v1/";  //逆地址解析

    /**
     * Version checking uses a driver path on API_DAIJIA_CONTENT rather than an enterprise path.
     */
    public final static String UPDATA =API_DAIJIA_CONTENT +"driver/api/rest/v1/checkVersionV2";

    /**
     * From here to NEXT_APPROVAL every endpoint is on API_ZHENGQICONTENT; NEARLY_CAR, at the end
     * of this block, is the one that goes to API_DAIJIA_CONTENT instead.
     */
    public static final String GET_ROUTE_LIST= API_ZHENGQICONTENT +"api/order/passengerOrderList";//返回乘客订单列表
    public static final String GET_ROUTE_DETAIL= API_ZHENGQICONTENT +"api/order/findOrderDetails";//返回乘客订单详情
    public static final String GET_RUNNING_ROUTE_DETAIL= API_ZHENGQICONTENT +"api/order/findInOrderDetails";//返回乘客运行中订单详情
    public static final String GET_APPROVAL_INDEX= API_ZHENGQICONTENT +"api/queryCountWaitApproval";
    public static final String GET_NOTIFICATION_INDEX = API_ZHENGQICONTENT +"api/getNotificationIndex";
    public static final String GET_RULE_INDEX = API_ZHENGQICONTENT +"api/getRuleIndex";
    public static final String DELETE_NOTIFICATION_INDEX = API_ZHENGQICONTENT +"api/deleteNotification";
    public static final String GET_PASS_APPROVAL_INDEX = API_ZHENGQICONTENT +"api/queryPassApproval";
    public static final String GET_DAILY_RENTAL = API_ZHENGQICONTENT +"api/enterprise/queryRizu";         //查询日租
    public static final String GET_DESTINATION = API_ZHENGQICONTENT +"api/passengerAddress/queryAddress"; //查询地址
    public static final String GET_URGENCY = API_ZHENGQICONTENT +"api/passengerConcats/queryConcats"; //查询紧急联系人
    public static final String INSERT_URGENCY = API_ZHENGQICONTENT +"api/passengerConcats/insertConcats"; //新增紧急联系人
    public static final String EDIT_URGENCY = API_ZHENGQICONTENT +"api/passengerConcats/updateConcats"; //编辑紧急联系人
    public static final String DELETE_URGENCY = API_ZHENGQICONTENT +"api/passengerConcats/deleteConcats"; //删除紧急联系人
    public static final String INSERT_ADDRES = API_ZHENGQICONTENT +"api/passengerAddress/insertAddress"; //新增地址
    public static final String UPDATE_ADDRES = API_ZHENGQICONTENT +"api/passengerAddress/updateAddress"; //编辑地址
    public static final String GET_ORDER_INFO = API_ZHENGQICONTENT +"api/securityCenter/getOrderInfo"; //防护中心行程信息
    public static final String SEND_ALARM_NOTE = API_ZHENGQICONTENT +"api/securityCenter/sendAlarmNote"; //告警
    public static final String GET_SHARE_CONTENT = API_ZHENGQICONTENT +"api/securityCenter/getShareContent"; //分享内容
    public static final String UPDATE_SHARE_STATUS = API_ZHENGQICONTENT +"api/passengerConcats/updateShareStatus"; //修改分享状态
    public static final String UPDATE_PASSENGER_STATUS = API_ZHENGQICONTENT +"api/enPassenger/updateShareRoute"; //修改乘客行程状态
    public static final String VERIFY_NAME = API_ZHENGQICONTENT +"api/enterprise/verifyEnterpriseName"; //单位名称校验
    public static final String QUERY_APPROVER = API_ZHENGQICONTENT +"api/approvalRule/queryApprover";
    public static final String APPLY_USE_CAR = API_ZHENGQICONTENT +"api/enterprise/deliverApply";
    public static final String PASS = API_ZHENGQICONTENT +"api/enterprise/approval"; // 审批通过
    public static final String RETREAT = API_ZHENGQICONTENT +"api/enterprise/retreat"; // 打回申请
    public static final String DELETE_APPLT = API_ZHENGQICONTENT +"api/enterprise/deleteApply"; // 删除申请
    public static final String NEXT_APPROVAL = API_ZHENGQICONTENT +"api/enterprise/nextApproval"; // 提交下一环审批节点
    public static final String NEARLY_CAR = API_DAIJIA_CONTENT +"enterprise/api/enPassenger/selectUpCarByNearly";




    // API webview
    public final static String ROUTE = API_WEBVIEW + "Enterprise/src/pages/personnel/index.html"; //人员管理
    /**
     * These page constants and ROUTE above are matched to pages by path, not by name: ROUTE opens
     * pages/personnel, APPLY pages/institution, SERVICE record/amountAndCost and APPROVE
     * record/carRecord. Each path starts with a capital "Enterprise/", and URL paths are
     * case-sensitive.
     */
    public final static String APPLY = API_WEBVIEW + "Enterprise/src/pages/institution/index.html";//机构管理
    public final static String SERVICE = API_WEBVIEW + "Enterprise/src/pages/record/amountAndCost.html";//车辆趟数费用查询
    public final static String APPROVE = API_WEBVIEW + "Enterprise/src/pages/record/carRecord.html";//用车记录
    public final static String CALLPOLICE = API_WEBVIEW + "Enterprise/src/pages/callPolice/index.html";//报警
    public final static String SETTING = API_WEBVIEW + "Enterprise/src/pages/operation/operationIndex.html";
    public final static String MANUAL = API_WEBVIEW + "Enterprise/src/pages/manual/index.html";
    public final static String VIRTUAL_NUMBER = API_WEBVIEW + "Enterprise/src/pages/manual/virtualNumber.html";//虚拟号码
    public final static String GUIDE =  API_WEBVIEW + "Enterprise/src/pages/guide/index.html";//程序引导


}
