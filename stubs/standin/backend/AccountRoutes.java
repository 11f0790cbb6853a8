/*
 * Stand-in for the app's backend: accounts. Codes, login and register (of a new enterprise), push binding, the
 * passenger's and the enterprise's details, rules, notifications, emergency contacts, common
 * addresses and the version check.
 */
package standin.backend;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.WeakHashMap;

import standin.backend.BackendServer.Call;
import standin.backend.BackendServer.Fail;
import standin.backend.BackendServer.Kind;

import static standin.backend.BackendServer.map;

final class AccountRoutes {

    private static final SecureRandom RANDOM = new SecureRandom();
    private static final Map<State, Map<String, State.Enterprise>> REGISTERED = new WeakHashMap<>();

    private AccountRoutes() {
    }

    static void register(BackendServer server) {
        server.route("/enterprise/api/enPassenger/sendEnPassengerCode", Kind.ENC, false, AccountRoutes::sendCode);
        server.route("/enterprise/api/enPassenger/verifyEnPassengerCodeApp", Kind.ENC, false, c -> {
            checkCode(c, c.req("phone"), false);
            c.message = "验证成功";
            return null;
        });
        server.route("/enterprise/api/enPassenger/login", Kind.PLAIN, false, AccountRoutes::login);
        server.route("/enterprise/api/enPassenger/statecosRegister", Kind.PLAIN, false, AccountRoutes::register);
        server.route("/enterprise/api/enPassenger/updatePassengerCIdAndDeviceType", Kind.ENC, true, c -> {
            String cId = c.req("cId");
            for (State.User u : c.state.users) {
                if (cId.equals(u.cId)) {
                    u.cId = null;
                }
            }
            c.user.cId = cId;
            c.message = "绑定成功";
            return null;
        });
        server.route("/api/enPassenger/passengerDetails", Kind.ENC, true, c -> map(
                "phone", c.user.phone, "strId", c.user.id, "name", c.user.name,
                "enterpriseName", enterprise(c).name, "enterpriseIdStr", enterprise(c).id,
                "roleId", c.user.roleId, "photo", c.user.photo, "quotaType", c.user.quotaType, "money", c.user.money));
        server.route("/api/enterprise/enterpriseDetails", Kind.ENC, true, c -> map(
                "strId", enterprise(c).id, "name", enterprise(c).name, "money", enterprise(c).money));
        server.route("/api/enterprise/verifyEnterpriseName", Kind.ENC, false, c -> {
            checkName(c, c.req("name"));
            return null;
        });
        server.route("/api/getRuleIndex", Kind.ENC, true, AccountRoutes::rules);
        server.route("/api/getNotificationIndex", Kind.ENC, true, c -> {
            List<Object> list = new ArrayList<>();
            for (State.Notice n : c.state.notices) {
                if (n.phone.equals(c.user.phone)) {
                    list.add(0, map("strId", n.id, "type", n.type, "detail", n.detail, "createdTime", n.time));
                }
            }
            return list;
        });
        server.route("/api/deleteNotification", Kind.ENC, true, c -> {
            String id = c.req("id");
            if (!c.state.notices.removeIf(n -> n.id.equals(id) && n.phone.equals(c.user.phone))) {
                throw new Fail(1, "通知不存在");
            }
            return null;
        });
        server.route("/api/passengerConcats/queryConcats", Kind.ENC, true, c -> {
            List<Object> list = new ArrayList<>();
            for (State.Contact t : c.user.contacts) {
                list.add(map("strId", t.id, "name", t.name, "phone", t.phone, "shareStatus", t.shareStatus));
            }
            return map("shareRoute", c.user.shareRoute, "shareStartTime", c.user.shareStartTime,
                    "shareEndTime", c.user.shareEndTime, "concatsList", list);
        });
        server.route("/api/passengerConcats/insertConcats", Kind.ENC, true, c -> {
            State.Contact t = new State.Contact();
            t.id = c.state.newId();
            t.name = c.req("name");
            t.phone = c.req("phone");
            // sharing chosen with the contact also sets the passenger's sharing window
            t.shareStatus = "1".equals(c.text("shareRoute")) ? 1 : 0;
            if (t.shareStatus == 1) {
                c.user.shareRoute = 1;
                c.user.shareStartTime = c.intNumber("shareStartTime");
                c.user.shareEndTime = c.intNumber("shareEndTime");
            }
            c.user.contacts.add(t);
            c.message = "保存成功";
            return null;
        });
        server.route("/api/passengerConcats/updateConcats", Kind.ENC, true, c -> {
            State.Contact t = contact(c);
            t.name = c.req("name");
            t.phone = c.req("phone");
            c.message = "修改成功";
            return null;
        });
        server.route("/api/passengerConcats/deleteConcats", Kind.ENC, true, c -> {
            c.user.contacts.remove(contact(c));
            c.message = "删除成功";
            return null;
        });
        server.route("/api/passengerConcats/updateShareStatus", Kind.ENC, true, c -> {
            contact(c).shareStatus = c.intNumber("shareStatus");
            return null;
        });
        server.route("/api/enPassenger/updateShareRoute", Kind.ENC, true, c -> {
            c.user.shareRoute = c.intNumber("shareRoute");
            c.user.shareStartTime = c.intNumber("shareStartTime");
            c.user.shareEndTime = c.intNumber("shareEndTime");
            return null;
        });
        server.route("/api/passengerAddress/queryAddress", Kind.ENC, true, c -> {
            List<Object> list = new ArrayList<>();
            for (State.Address a : c.user.addresses) {
                list.add(map("id", a.id, "type", a.type, "address", a.address, "longitude", a.longitude, "latitude", a.latitude));
            }
            return list;
        });
        server.route("/api/passengerAddress/insertAddress", Kind.ENC, true, c -> {
            int type = c.intNumber("type");
            State.Address a = null;
            for (State.Address old : c.user.addresses) {
                if (old.type == type) {
                    a = old;
                }
            }
            if (a == null) {
                a = new State.Address();
                a.id = c.state.newId();
                a.type = type;
                c.user.addresses.add(a);
            }
            fill(c, a);
            return null;
        });
        server.route("/api/passengerAddress/updateAddress", Kind.ENC, true, c -> {
            String id = c.req("id");
            for (State.Address a : c.user.addresses) {
                if (a.id.equals(id)) {
                    a.type = c.intNumber("type");
                    fill(c, a);
                    return null;
                }
            }
            throw new Fail(1, "地址不存在");
        });
        server.route("/driver/api/rest/v1/checkVersionV2", Kind.PLAIN, false, c -> {
            State.Version newest = newest(c.state, c.req("type"));
            if (newest == null) {
                return map("newest", true, "appVersion", null);
            }
            return map("newest", c.intNumber("buildversion") >= newest.buildversion, "appVersion", map(
                    "buildversion", newest.buildversion, "versionName", newest.versionName,
                    "title", newest.title, "notes", newest.notes, "mandatory", newest.mandatory,
                    "downloadurl", c.server.baseUrl() + "/stand-in/download/" + newest.type + "-" + newest.buildversion + ".apk"));
        });
        // the operator's side: publishes a new version of the app
        server.route("/stand-in/version/publish", Kind.RAW, false, c -> {
            State.Version v = new State.Version();
            v.type = c.req("type");
            v.buildversion = c.intNumber("buildversion");
            v.versionName = c.text("versionName");
            v.title = c.text("title");
            v.notes = c.text("notes");
            v.mandatory = "true".equals(c.text("mandatory"));
            c.state.versions.add(v);
            return map("code", 0, "message", "成功", "data", null);
        });
    }

    private static Object sendCode(Call c) {
        String phone = c.req("phone");
        boolean known = c.state.userByPhone(phone) != null;
        if ("1".equals(c.text("sendCodeType")) && !known) {
            throw new Fail(1, "该手机号未注册");
        }
        if ("0".equals(c.text("sendCodeType")) && known) {
            throw new Fail(1, "该手机号已注册，请直接登录");
        }
        String code = String.format("%06d", RANDOM.nextInt(1000000));
        c.state.codes.put(phone, code);
        // The code is only printed to standard output rather than delivered to the phone.
        System.out.println("code for " + phone + ": " + code);
        c.message = "验证码已发送";
        return null;
    }

    private static void checkCode(Call c, String phone, boolean use) {
        String code = c.state.codes.get(phone);
        if (code == null || !code.equals(c.req("code"))) {
            throw new Fail(1, "验证码错误");
        }
        if (use) {
            c.state.codes.remove(phone);
        }
    }

    private static Object login(Call c) {
        State.User user = c.state.userByPhone(c.req("phone"));
        if (user == null) {
            throw new Fail(1, "该手机号未注册");
        }
        checkCode(c, user.phone, true);
        return signIn(c, user);
    }

    /** Registers a new enterprise under a name nobody uses yet; the registrant is its administrator. */
    private static Object register(Call c) {
        String name = c.req("enterpriseName");
        checkName(c, name);
        String phone = c.req("phone");
        if (c.state.userByPhone(phone) != null) {
            throw new Fail(1, "该手机号已注册，请直接登录");
        }
        checkCode(c, phone, true);
        State.Enterprise enterprise = new State.Enterprise();
        enterprise.id = c.state.newId();
        enterprise.name = name;
        State.User user = new State.User();
        user.id = c.state.newId();
        user.phone = phone;
        user.name = "乘客" + phone.substring(Math.max(0, phone.length() - 4));
        user.roleId = 1;
        c.state.users.add(user);
        registered(c.state).put(user.id, enterprise);
        c.message = "注册成功";
        return signIn(c, user);
    }

    private static void checkName(Call c, String name) {
        boolean used = name.equals(c.state.enterprise.name);
        for (State.Enterprise e : registered(c.state).values()) {
            used |= name.equals(e.name);
        }
        if (used) {
            throw new Fail(1, "该政企名称已被注册");
        }
    }

    /** Enterprises registered through the app, by their administrator's id (the seed's one is State.enterprise). */
    private static Map<String, State.Enterprise> registered(State st) {
        synchronized (REGISTERED) {
            return REGISTERED.computeIfAbsent(st, k -> new HashMap<>());
        }
    }

    private static State.Enterprise enterprise(Call c) {
        return registered(c.state).getOrDefault(c.user.id, c.state.enterprise);
    }

    private static Object signIn(Call c, State.User user) {
        user.token = UUID.randomUUID().toString().replace("-", "");
        return map("token", user.token, "strId", user.id);
    }

    private static Object rules(Call c) {
        List<Object> groups = new ArrayList<>();
        for (State.RuleGroup g : c.state.ruleGroups) {
            if (!c.user.ruleTypes.contains(g.ruleType)) {
                continue;
            }
            List<Object> rules = new ArrayList<>();
            for (State.Rule r : g.rules) {
                List<Object> carTypes = new ArrayList<>();
                for (Long id : r.carTypes) {
                    State.CarType t = c.state.carType(id);
                    carTypes.add(map("typeId", t.typeId, "name", t.typeName));
                }
                rules.add(map("strRuleId", r.id, "ruleName", r.name, "useCountType", r.useCountType,
                        "carTypeList", c.server.gson.toJson(carTypes)));
            }
            groups.add(map("ruleType", g.ruleType, "ruleList", rules));
        }
        return groups;
    }

    private static State.Contact contact(Call c) {
        String id = c.req("id");
        for (State.Contact t : c.user.contacts) {
            if (t.id.equals(id)) {
                return t;
            }
        }
        throw new Fail(1, "联系人不存在");
    }

    private static void fill(Call c, State.Address a) {
        a.address = c.req("address");
        a.longitude = c.req("longitude");
        a.latitude = c.req("latitude");
        c.message = "保存成功";
    }

    private static State.Version newest(State st, String type) {
        State.Version newest = null;
        for (State.Version v : st.versions) {
            if (v.type.equals(type) && (newest == null || v.buildversion > newest.buildversion)) {
                newest = v;
            }
        }
        return newest;
    }
}
