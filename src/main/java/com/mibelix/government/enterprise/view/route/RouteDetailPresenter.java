/*
 * Runs the server calls behind the route detail screen: order details, the user message, the
 * enterprisePay, wxPay and aliPay requests, and review upload. Each method shows the loading
 * indicator, sends one asynchronous request through ApiUtils with credentials read from GMEApp's
 * static fields, and hides the indicator in both the success and failure callbacks. On success the
 * reply JSON is parsed into a bean and handed to the matching RouteDetailConnector method; on
 * failure the reply text is ignored. The three signed requests first build a parameter map for
 * SecurityUtils.getSign.
 */
package com.mibelix.government.enterprise.view.route;

import com.mibelix.government.enterprise.GMEApp;
import com.mibelix.government.enterprise.api.ApiUtils;
import com.mibelix.government.enterprise.base.EmptyNorBean;
import com.mibelix.government.enterprise.util.GsonUtil;
import com.mibelix.government.enterprise.util.security.SecurityUtils;
import com.mibelix.government.enterprise.view.work.WorkUserMessageBean;
import com.mibelix.government.enterprise.widget.OkGoCallBack;

import java.util.HashMap;
import java.util.Map;

class RouteDetailPresenter {
    /**
     * Set once in the constructor and never replaced; callbacks reach it after a request returns,
     * so it must stay usable for as long as any request is outstanding.
     */
    private RouteDetailConnector routeDetailConnector;

    RouteDetailPresenter(RouteDetailConnector routeDetailConnector) {
        this.routeDetailConnector = routeDetailConnector;
    }

    void getRouteDetail(int orderId) {
        routeDetailConnector.showLoading();
        // orderId is sent as its decimal string, for example 42 becomes "42".
        ApiUtils.getInstance().getRouteDetail(GMEApp.token, GMEApp.appkey, String.valueOf(orderId), new OkGoCallBack() {
            @Override
            protected void succeed(String json) {
                routeDetailConnector.hideLoading();

                // The parsed bean is forwarded without the null check that getUserMessage applies,
                // so the connector's getRouteDetail receives whatever parseJson returns.
                routeDetailConnector.getRouteDetail(GsonUtil.parseJson(json, RouteDetailBean.class));

            }

            @Override
            protected void failure(String json) {
                routeDetailConnector.hideLoading();
            }
        });
    }

    void getUserMessage() {
        routeDetailConnector.showLoading();
        ApiUtils.getInstance().getUserMessage(GMEApp.token, GMEApp.appkey, new OkGoCallBack() {
            @Override
            protected void succeed(String json) {
                routeDetailConnector.hideLoading();

                WorkUserMessageBean workUserMessageBean = GsonUtil.parseJson(json, WorkUserMessageBean.class);

                // A reply that parses to null is dropped: the indicator is hidden, but the
                // connector gets no getUserMessage call.
                if (workUserMessageBean != null) {
                    routeDetailConnector.getUserMessage(workUserMessageBean);
                }

            }

            @Override
            protected void failure(String json) {
                routeDetailConnector.hideLoading();
            }
        });
    }

    void enterprisePay(String orderNo) {
        routeDetailConnector.showLoading();
        // Unlike the signed payment calls, this request carries the user token and no signature.
        ApiUtils.getInstance().enterprisePay(orderNo, "enterprise", "passenger", GMEApp.token, GMEApp.appkey, new OkGoCallBack() {
            @Override
            protected void succeed(String json) {
                routeDetailConnector.hideLoading();

                EmptyNorBean emptyBean = GsonUtil.parseJson(json, EmptyNorBean.class);

                routeDetailConnector.enterprisePay(emptyBean);
            }

            @Override
            protected void failure(String json) {
                routeDetailConnector.hideLoading();
            }
        });
    }

    void wxPay(String orderNo) {
        routeDetailConnector.showLoading();

        // Only orderId and appKey go into the signature; the request then carries orderNo, sign,
        // appid and appkey, and no user token.
        Map<String, String> kv = new HashMap<>();
        kv.put("orderId", String.valueOf(orderNo));
        kv.put("appKey", GMEApp.appkey);

        String sign = SecurityUtils.getSign(kv);

        ApiUtils.getInstance().wxPay(orderNo,
                sign,
                GMEApp.appid,
                GMEApp.appkey,
                new OkGoCallBack() {
                    @Override
                    protected void succeed(String json) {
                        routeDetailConnector.hideLoading();

                        WxPayBean wxPayBean = GsonUtil.parseJson(json, WxPayBean.class);

                        routeDetailConnector.wxPay(wxPayBean);
                    }

                    @Override
                    protected void failure(String json) {
                        routeDetailConnector.hideLoading();
                    }
                });
    }

    void aliPay(String orderNo) {
        routeDetailConnector.showLoading();

        // This is the same two-entry signature map as in wxPay; only the ApiUtils call and the
        // reply bean differ.
        Map<String, String> kv = new HashMap<>();
        kv.put("orderId", String.valueOf(orderNo));
        kv.put("appKey", GMEApp.appkey);

        String sign = SecurityUtils.getSign(kv);
        ApiUtils.getInstance().aLiPay(orderNo,
                sign,
                GMEApp.appid,
                GMEApp.appkey,
                new OkGoCallBack() {
                    @Override
                    protected void succeed(String json) {
                        routeDetailConnector.hideLoading();

                        AliPayBean aliPayBean = GsonUtil.parseJson(json, AliPayBean.class);

                        routeDetailConnector.aliPay(aliPayBean);
                    }

                    @Override
                    protected void failure(String json) {
                        routeDetailConnector.hideLoading();
                    }
                });
    }


    /**
     * orderId is a long here while the route detail holds an int id; int widens to long
     * automatically, so callers can pass the int directly.
     */
    void uploadReviewNew(long orderId, double reviewScore, String reviewContent) {
        routeDetailConnector.showLoading();

        Map<String, String> kv = new HashMap<>();
        kv.put("orderId", String.valueOf(orderId));
        // The score is signed in its String.valueOf(double) form, so 4 is signed as "4.0" and 4.5
        // as "4.5", while the raw double goes to uploadReview.
        kv.put("score", String.valueOf(reviewScore));
        kv.put("content", reviewContent);
        kv.put("appKey", GMEApp.appkey);

        String sign = SecurityUtils.getSign(kv);

        // The argument order differs from the payment calls, with appkey before sign and appid
        // after it, so any change here must match uploadReview's parameter order.
        ApiUtils.getInstance().uploadReview(orderId,
                reviewScore,
                reviewContent,
                GMEApp.appkey,
                sign,
                GMEApp.appid,
                new OkGoCallBack() {
                    @Override
                    protected void succeed(String json) {
                        routeDetailConnector.hideLoading();

                        routeDetailConnector.uploadReviewNew(GsonUtil.parseJson(json, EmptyNorBean.class));
                    }

                    @Override
                    protected void failure(String json) {
                        routeDetailConnector.hideLoading();
                    }
                });
    }
}
