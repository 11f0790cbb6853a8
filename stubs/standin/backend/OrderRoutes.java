/*
 * Stand-in for the app's backend: car types and prices, pickup points and drivers nearby, orders
 * (create, list, detail, cancel, pay, review), the share text, and the driver's side that no
 * screen of the app plays (/stand-in/order/advance and /stand-in/order/cancel).
 */
package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import standin.backend.BackendServer.Call;
import standin.backend.BackendServer.Fail;
import standin.backend.BackendServer.Kind;

import static standin.backend.BackendServer.map;

final class OrderRoutes {

    /** How far pickup points and free drivers are looked for, in metres. */
    private static final double PICKUP_RADIUS = 1000;
    private static final double DRIVER_RADIUS = 5000;

    private OrderRoutes() {
    }

    static void register(BackendServer server) {
        server.route("/api/orders/v4up/queryCarTypes", Kind.PLAIN, false, c -> {
            List<Object> list = new ArrayList<>();
            for (State.CarType t : c.state.carTypes) {
                list.add(map("typeId", t.typeId, "typeName", t.typeName, "photo", t.photo, "serverTypes",
                        java.util.Collections.singletonList(map("name", "tangzu", "typeId", t.serviceTypeId, "priceId", t.priceId))));
            }
            return list;
        });
        server.route("/common/api/rest/v4up/getZhuanPrice", Kind.PLAIN, false, c -> {
            State.CarType t = null;
            for (State.CarType x : c.state.carTypes) {
                if (x.priceId == c.longNumber("areaId")) {
                    t = x;
                }
            }
            if (t == null) {
                throw new Fail(1, "该车型暂无价格");
            }
            return map("money", fare(t.startPrice, t.mileagePrice, t.travelTimePrice, c.number("mileage"), c.intNumber("time")), "startPrice", t.startPrice,
                    "mileagePrice", t.mileagePrice, "travelTimePrice", t.travelTimePrice, "newAreaId", t.areaId);
        });
        server.route("/enterprise/api/enPassenger/selectUpCarByNearly", Kind.PLAIN, false, c -> {
            double lat = c.number("lat");
            double lng = c.number("lng");
            List<State.Place> near = new ArrayList<>();
            for (State.Place p : c.state.places) {
                if (State.metres(lat, lng, p.lat, p.lng) <= PICKUP_RADIUS) {
                    near.add(p);
                }
            }
            near.sort(Comparator.comparingDouble(p -> State.metres(lat, lng, p.lat, p.lng)));
            List<Object> list = new ArrayList<>();
            for (State.Place p : near) {
                list.add(map("latitude", p.lat, "longitude", p.lng, "address", p.title));
            }
            return list;
        });
        server.route("/passenger/api/rest/v4up/queryNearEmploys", Kind.PLAIN, true, c -> {
            double lat = c.number("latitude");
            double lng = c.number("longitude");
            List<Object> list = new ArrayList<>();
            for (State.Driver d : c.state.drivers) {
                double metres = State.metres(lat, lng, d.lat, d.lng);
                if (!d.busy && metres <= DRIVER_RADIUS) {
                    State.CarType t = c.state.carType(d.carTypeId);
                    list.add(map("driverId", d.id, "driverName", d.name, "driverLat", d.lat, "driverLng", d.lng,
                            "driverDistance", String.valueOf(Math.round(metres)), "driverStarLevel", d.starLevel,
                            "driverHead", d.photo, "driverStatus", 0, "zhuan_carNumber", d.carNumber,
                            "zhuan_carName", d.carName, "zhuan_carTypeId", d.carTypeId,
                            "zhuan_carTypeName", t == null ? null : t.typeName));
                }
            }
            return list;
        });
        server.route("/api/orders/v4up/createEnterpriseOrder", Kind.ENC, true, OrderRoutes::create);
        server.route("/api/order/passengerOrderList", Kind.ENC, true, c -> {
            List<State.Order> mine = new ArrayList<>();
            for (State.Order o : c.state.orders) {
                if (o.phone.equals(c.user.phone)) {
                    mine.add(o);
                }
            }
            mine.sort(Comparator.comparingLong((State.Order o) -> o.createdTime).reversed());
            int rows = c.params.containsKey("rows") ? c.intNumber("rows") : 10;
            int from = Math.max(0, (c.params.containsKey("page") ? c.intNumber("page") - 1 : 0) * rows);
            List<Object> list = new ArrayList<>();
            for (State.Order o : mine.subList(Math.min(from, mine.size()), Math.min(from + rows, mine.size()))) {
                list.add(map("id", o.id, "orderNo", o.orderNo, "ruleType", o.ruleType, "enterpriseRuleName", o.enterpriseRuleName,
                        "applyApprovalId", o.applyApprovalId, "startAddress", o.startAddress, "endAddress", o.endAddress,
                        "status", o.status, "treatment", o.treatment, "review", o.review, "bookStatus", o.bookStatus,
                        "realPay", o.realPay, "createdTime", o.createdTime, "finishTime", o.finishTime));
            }
            return map("total", mine.size(), "rows", list);
        });
        server.route("/api/order/findOrderDetails", Kind.ENC, true, c -> detail(c.state, mine(c, c.req("orderId"))));
        server.route("/api/order/findInOrderDetails", Kind.ENC, true, c -> {
            State.Order o = mine(c, c.req("orderId"));
            State.Driver d = c.state.driver(o.employId);
            return map("id", o.id, "status", o.status, "startLat", o.startLat, "startLng", o.startLng,
                    "endLat", o.endLat, "endLng", o.endLng, "startAddress", o.startAddress, "endAddress", o.endAddress,
                    "driverLat", d == null ? null : d.lat, "driverLng", d == null ? null : d.lng);
        });
        server.route("/api/zhuanche/cancel", Kind.WX_ENC, false, c -> {
            State.Order o = order(c, c.req("orderId"));
            if (o.status > 2) {
                throw new Fail(1, "服务人员已到达，无法取消订单");
            }
            close(c.state, o, c.text("cause"));
            c.message = "取消成功";
            return null;
        });
        server.route("/api/zhuanche/enterprisePay", Kind.WX_ENC, true, c -> {
            State.Order o = mine(c, c.req("orderId"));
            toPay(o);
            if (c.state.enterprise.money < o.realPay) {
                throw new Fail(1, "企业余额不足");
            }
            if (c.user.quotaType != 0 && c.user.money < o.realPay) {
                throw new Fail(1, "个人限额不足");
            }
            c.state.enterprise.money = round(c.state.enterprise.money - o.realPay);
            if (c.user.quotaType != 0) {
                c.user.money = round(c.user.money - o.realPay);
            }
            o.status = 5;
            o.treatment = false;
            c.message = "支付成功";
            return null;
        });
        // Alipay and WeChat Pay only get the order's pay request here; the payment itself cannot
        // be made in this stand-in, so these never mark an order paid.
        server.route("/api/zhuanche/aliAfterPay", Kind.WX_PLAIN, false, c -> {
            State.Order o = order(c, c.req("orderId"));
            toPay(o);
            // An Alipay app-pay order string has to carry sign and sign_type made with the
            // merchant's key, and a URL-encoded biz_content. This one has no signature and sends
            // biz_content as raw JSON.
            return map("url", "app_id=" + c.text("appId") + "&method=alipay.trade.app.pay&charset=utf-8&biz_content="
                    + c.server.gson.toJson(map("out_trade_no", o.orderNo, "total_amount", String.format("%.2f", o.realPay),
                    "subject", "企业用车-" + o.orderNo)));
        });
        server.route("/api/zhuanche/wxAfterPay", Kind.WX_PLAIN, false, c -> {
            State.Order o = order(c, c.req("orderId"));
            toPay(o);
            String nonce = UUID.randomUUID().toString().replace("-", "");
            String timestamp = String.valueOf(System.currentTimeMillis() / 1000);
            String prepay = "wx" + o.orderNo;
            // WeChat Pay checks a signature computed with the merchant key over all the fields.
            // This sign is only a Java string hash of three of them, and partnerid is a fixed text
            // rather than a merchant number.
            return map("appid", c.text("appKey"), "partnerid", "standin", "prepayid", prepay, "noncestr", nonce,
                    "timestamp", timestamp, "package", "Sign=WXPay",
                    "sign", Integer.toHexString((prepay + nonce + timestamp).hashCode()).toUpperCase());
        });
        server.route("/api/zhuanche/review", Kind.WX_ENC, false, c -> {
            State.Order o = order(c, c.req("orderId"));
            if (o.status != 5 || o.review) {
                throw new Fail(1, "该订单不能评价");
            }
            double score = c.number("score");
            o.review = true;
            o.orderScore = (int) Math.round(score);
            o.reviewContent = c.text("content");
            State.Driver d = c.state.driver(o.employId);
            if (d != null) {
                d.starLevel = Math.round((d.starLevel * d.reviews + score) / (d.reviews + 1) * 10) / 10.0;
                d.reviews++;
            }
            c.message = "评价成功";
            return null;
        });
        server.route("/api/securityCenter/getShareContent", Kind.ENC, true, c -> {
            // the daily rental screen asks with its application's id
            String id = c.req("orderId");
            State.Order o = c.state.orderOfApplication(id);
            if (o == null || !o.phone.equals(c.user.phone)) {
                o = mine(c, id);
            }
            State.Driver d = c.state.driver(o.employId);
            StringBuilder text = new StringBuilder(o.passengerName).append("正在使用企业用车");
            if (!o.startAddress.isEmpty()) {
                text.append("，从").append(o.startAddress).append("到").append(o.endAddress);
            }
            if (d != null && o.status >= 2) {
                text.append("，车辆").append(d.carNumber).append("（").append(d.carName).append("），司机")
                        .append(d.name).append(" ").append(d.phone);
            }
            return text.append("，订单号").append(o.orderNo).append("。").toString();
        });
        server.route("/stand-in/order/advance", Kind.RAW, false, OrderRoutes::advance);
        server.route("/stand-in/order/cancel", Kind.RAW, false, c -> {
            State.Order o = order(c, c.req("id"));
            if (o.status > 3) {
                throw new Fail(1, "订单无法取消");
            }
            close(c.state, o, c.text("cause"));
            State.User u = c.state.userByPhone(o.phone);
            c.push(u, "CANCEL_ORDER_ZHUANCHE", "订单已取消",
                    "您的订单" + o.orderNo + "已被取消" + (o.cause.isEmpty() ? "" : "：" + o.cause), o.id);
            return map("code", 0, "message", "成功", "data", map("id", o.id, "status", o.status));
        });
    }

    private static Object create(Call c) {
        JsonArray types = JsonParser.parseString(c.req("carTypes")).getAsJsonArray();
        JsonObject wanted = types.get(0).getAsJsonObject();
        State.CarType t = c.state.carType(wanted.get("carTypeId").getAsLong());
        if (t == null) {
            throw new Fail(1, "车型不存在");
        }
        int ruleType = (int) c.number("ruleType");
        State.Application a = null;
        String ruleId = c.text("enterpriseRuleId");
        if (ruleType == 1) {
            a = c.state.application(c.req("applyApprovalId"));
            if (a == null || !a.phone.equals(c.user.phone) || State.status(a) != 1 || (a.countType != 0 && a.usableCount <= 0)) {
                throw new Fail(1, "该用车申请已不可用");
            }
            ruleId = a.ruleId;
        }
        State.Order o = new State.Order();
        o.id = c.state.newOrderId();
        o.orderNo = orderNo(o.id);
        o.phone = c.user.phone;
        o.passengerName = c.user.name;
        o.userPhone = c.text("userPhone").isEmpty() ? c.user.phone : c.text("userPhone");
        o.ruleType = ruleType;
        State.Rule rule = ruleId.isEmpty() ? null : c.state.rule(ruleId);
        o.enterpriseRuleId = ruleId;
        o.enterpriseRuleName = rule != null ? rule.name : "个人用车";
        o.applyApprovalId = a == null ? null : a.id;
        o.orderPayType = c.text("orderPayType");
        o.bookStatus = c.intNumber("bookStatus");
        o.carTypeId = t.typeId;
        o.carTypeName = t.typeName;
        o.wantedEmployId = wanted.has("employIds") && !wanted.get("employIds").isJsonNull() ? (int) Double.parseDouble(wanted.get("employIds").getAsString()) : 0;
        o.startLat = c.number("startLat");
        o.startLng = c.number("startLng");
        o.startAddress = c.text("startAddress");
        o.endLat = c.number("endLat");
        o.endLng = c.number("endLng");
        o.endAddress = c.text("endAddress");
        o.mileage = c.number("mileage");
        o.runTime = c.intNumber("travelTime");
        // the car type's prices and the estimate as the app sent them
        o.startPrice = number(wanted, "startPrice", t.startPrice);
        o.mileagePrice = number(wanted, "mileagePrice", t.mileagePrice);
        o.runTimePrice = number(wanted, "travelTimePrice", t.travelTimePrice);
        o.budgetPay = number(wanted, "budgetPay", fare(o.startPrice, o.mileagePrice, o.runTimePrice, o.mileage, o.runTime));
        o.createdTime = System.currentTimeMillis();
        o.startTime = c.longNumber("serverTime");
        o.status = 0;
        if (a != null && a.countType != 0 && --a.usableCount == 0) {
            a.status = 4;
        }
        c.state.orders.add(o);
        c.message = "下单成功";
        return map("orderIds", String.valueOf(o.id));
    }

    /**
     * The driver's side: accepted (2) → arrived (3) → started (4) → finished with a fare (4 with
     * treatment, to pay), with the push that PushReceiver reads for each step. A daily rental only
     * tells of the car it gets and of the fare.
     */
    private static Object advance(Call c) {
        State.Order o = order(c, c.req("id"));
        State.User u = c.state.userByPhone(o.phone);
        boolean rental = o.ruleType == -1;
        long now = System.currentTimeMillis();
        if (o.status == 0 || o.status == 1) {
            State.Driver d = pickDriver(c.state, o);
            if (d == null) {
                throw new Fail(1, "附近暂无空闲司机");
            }
            d.busy = true;
            o.employId = d.id;
            o.status = 2;
            if (rental) {
                State.Application a = c.state.application(o.applyApprovalId);
                State.Record r = new State.Record();
                r.type = 3;
                r.approverName = d.name;
                r.approverPhone = d.phone;
                r.auditDetail = "已为您安排车辆 " + d.carNumber;
                r.updateTime = now;
                a.records.add(r);
                c.push(u, "ORDER_ACCEPT_ZHUANCHE_RIZU", "已派车", r.auditDetail, Long.parseLong(a.id));
            } else {
                c.push(u, "ORDER_ACCEPT_ZHUANCHE", "司机已接单", d.name + "正在赶来", o.id);
            }
        } else if (o.status == 2) {
            o.status = 3;
            if (!rental) {
                c.push(u, "WAIT_ORDER_ZHUANCHE", "司机已到达", "服务人员已到达，请您尽快上车", o.id);
            }
        } else if (o.status == 3) {
            o.status = 4;
            o.startTime = now;
            if (!rental) {
                c.push(u, "RUN_ORDER_ZHUAN", "行程开始", "行程开始，请您系好安全带", o.id);
            }
        } else if (o.status == 4 && !o.treatment) {
            State.CarType t = c.state.carType(o.carTypeId);
            if (rental) {
                State.Application a = c.state.application(o.applyApprovalId);
                long days = Math.max(1, Math.round((a.endTime - a.startTime) / 86400000.0));
                o.realPay = round(t.dayPrice * days);
                a.status = 4;
            } else {
                o.realPay = fare(o.startPrice, o.mileagePrice, o.runTimePrice, o.mileage, o.runTime);
            }
            o.treatment = true;
            o.finishTime = now;
            c.state.driver(o.employId).busy = false;
            c.push(u, "ORDER_CONFIRM_ZHUAN", "行程结束", "行程已结束，请支付" + o.realPay + "元", o.id);
        } else {
            throw new Fail(1, "订单无法推进");
        }
        return map("code", 0, "message", "成功", "data", map("id", o.id, "status", o.status, "treatment", o.treatment, "realPay", o.realPay));
    }

    /** The driver the order named if free, else the nearest free driver of its car type. */
    private static State.Driver pickDriver(State st, State.Order o) {
        State.Driver wanted = st.driver(o.wantedEmployId);
        if (wanted != null && !wanted.busy) {
            return wanted;
        }
        State.Driver best = null;
        for (State.Driver d : st.drivers) {
            if (!d.busy && d.carTypeId == o.carTypeId && (best == null
                    || State.metres(o.startLat, o.startLng, d.lat, d.lng) < State.metres(o.startLat, o.startLng, best.lat, best.lng))) {
                best = d;
            }
        }
        return best;
    }

    /** Cancels an order (status 6); its driver is free again and an application gets its ride back. */
    static void close(State st, State.Order o, String cause) {
        o.status = 6;
        o.cause = cause;
        State.Driver d = st.driver(o.employId);
        if (d != null) {
            d.busy = false;
        }
        State.Application a = o.applyApprovalId == null ? null : st.application(o.applyApprovalId);
        if (a != null && o.ruleType == 1 && a.countType != 0) {
            a.usableCount++;
            if (a.status == 4) {
                a.status = 1;
            }
        }
    }

    static String orderNo(int id) {
        return "ZC" + new SimpleDateFormat("yyyyMMdd").format(new Date()) + id;
    }

    private static Map<String, Object> detail(State st, State.Order o) {
        State.Driver d = st.driver(o.employId);
        Map<String, Object> m = map("id", o.id, "orderNo", o.orderNo, "status", o.status, "treatment", o.treatment,
                "review", o.review, "bookStatus", o.bookStatus, "ruleType", o.ruleType,
                "enterpriseRuleName", o.enterpriseRuleName, "passengerName", o.passengerName,
                "carTypeName", o.carTypeName, "startAddress", o.startAddress, "endAddress", o.endAddress,
                "createdTime", o.createdTime, "startTime", o.startTime, "finishTime", o.finishTime,
                "mileage", o.mileage, "runTime", o.runTime, "startPrice", o.startPrice, "mileagePrice", o.mileagePrice,
                "runTimePrice", o.runTimePrice, "budgetPay", o.budgetPay, "realPay", o.realPay,
                "orderScore", o.orderScore, "orderContent", o.reviewContent, "applyApprovalId", o.applyApprovalId);
        if (d != null) {
            m.put("employId", d.id);
            m.put("employName", d.name);
            m.put("employPhone", d.phone);
            m.put("employPhoto", d.photo);
            m.put("carNumber", d.carNumber);
            m.put("carName", d.carName);
            m.put("reviewScore", d.starLevel);
        }
        return m;
    }

    /** The user's latest order under way: driver on the way, arrived or driving. */
    static State.Order running(Call c) {
        State.Order found = null;
        for (State.Order o : c.state.orders) {
            if (o.phone.equals(c.user.phone) && o.employId != 0 && (o.status == 2 || o.status == 3 || (o.status == 4 && !o.treatment))
                    && (found == null || o.createdTime > found.createdTime)) {
                found = o;
            }
        }
        return found;
    }

    private static State.Order order(Call c, String id) {
        State.Order o = null;
        try {
            o = c.state.order((int) Double.parseDouble(id));
        } catch (NumberFormatException e) {
            // no such order
        }
        if (o == null) {
            throw new Fail(1, "订单不存在");
        }
        return o;
    }

    private static State.Order mine(Call c, String id) {
        State.Order o = order(c, id);
        if (!o.phone.equals(c.user.phone)) {
            throw new Fail(1, "订单不存在");
        }
        return o;
    }

    private static void toPay(State.Order o) {
        if (o.status != 4 || !o.treatment) {
            throw new Fail(1, "该订单不是待支付状态");
        }
    }

    /** Start price + price per km + price per minute, to the cent. */
    private static double fare(double start, double perKm, double perMinute, double km, int minutes) {
        return round(start + perKm * km + perMinute * minutes);
    }

    private static double number(JsonObject o, String key, double otherwise) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsDouble() : otherwise;
    }

    private static double round(double v) {
        return Math.round(v * 100) / 100.0;
    }
}
