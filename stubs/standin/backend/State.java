/*
 * Stand-in for the app's backend: its data. The state of the stand-in backend server, seeded from
 * seed.json beside this file and changed by every write that the routes carry out. Nothing is
 * kept on disk.
 */
package standin.backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class State {

    static final class Enterprise {
        String id;
        String name;
        double money;
    }

    static final class User {
        String id;
        String phone;
        String name;
        int roleId;
        String photo;
        /** 0: no personal limit; otherwise money is what is left of it. */
        int quotaType;
        double money;
        List<Integer> ruleTypes = new ArrayList<>();
        int shareRoute;
        int shareStartTime;
        int shareEndTime;
        List<Contact> contacts = new ArrayList<>();
        List<Address> addresses = new ArrayList<>();
        transient String token;
        transient String cId;
    }

    static final class Contact {
        String id;
        String name;
        String phone;
        int shareStatus;
    }

    static final class Address {
        String id;
        int type;
        String address;
        String longitude;
        String latitude;
    }

    static final class RuleGroup {
        int ruleType;
        List<Rule> rules = new ArrayList<>();
    }

    static final class Rule {
        String id;
        String name;
        int useCountType;
        List<Long> carTypes = new ArrayList<>();
    }

    static final class Approver {
        String phone;
        int grade;
    }

    static final class CarType {
        long typeId;
        String typeName;
        String photo;
        long serviceTypeId;
        long priceId;
        int areaId;
        double startPrice;
        double mileagePrice;
        double travelTimePrice;
        double dayPrice;
    }

    static final class Driver {
        int id;
        String name;
        String phone;
        String photo;
        String carNumber;
        String carName;
        long carTypeId;
        double lat;
        double lng;
        double starLevel;
        int reviews;
        transient boolean busy;
    }

    static final class Place {
        String title;
        String address;
        String city;
        double lat;
        double lng;
    }

    static final class Order {
        int id;
        String orderNo;
        String phone;
        String passengerName;
        String userPhone;
        int ruleType;
        String enterpriseRuleId;
        String enterpriseRuleName;
        String applyApprovalId;
        String orderPayType;
        int bookStatus;
        int status;
        boolean treatment;
        boolean review;
        int orderScore;
        String reviewContent;
        long carTypeId;
        String carTypeName;
        int employId;
        int wantedEmployId;
        double startLat;
        double startLng;
        String startAddress;
        double endLat;
        double endLng;
        String endAddress;
        double mileage;
        int runTime;
        double startPrice;
        double mileagePrice;
        double runTimePrice;
        double budgetPay;
        double realPay;
        long createdTime;
        long startTime;
        long finishTime;
        String cause;
    }

    static final class Application {
        String id;
        String phone;
        String ruleId;
        String ruleName;
        String cause;
        long startTime;
        long endTime;
        int countType;
        int count;
        int usableCount;
        String carType;
        /** 0: use car, 1: daily rental. */
        int applyType;
        int nextApproverGrade;
        /** 0 pending, 1 passed, 2 rejected, 3 cancelled, 4 ended (5 expired is worked out). */
        int status;
        long updateTime;
        String approverPhone;
        List<Record> records = new ArrayList<>();
    }

    static final class Record {
        /** 0 applied, 1 an approver's step, 2 cancelled by the applicant, 3 car arranged. */
        int type;
        int status;
        String approverPhone;
        String approverName;
        String passengerName;
        long updateTime;
        String auditDetail;
    }

    static final class Notice {
        String id;
        String phone;
        int type;
        String detail;
        long time;
    }

    static final class Alarm {
        String phone;
        String currentAddress;
        String carNumber;
        long time;
    }

    static final class Version {
        String type;
        int buildversion;
        String versionName;
        String title;
        String notes;
        boolean mandatory;
    }

    Enterprise enterprise;
    List<User> users = new ArrayList<>();
    List<RuleGroup> ruleGroups = new ArrayList<>();
    List<Approver> approvers = new ArrayList<>();
    List<CarType> carTypes = new ArrayList<>();
    List<Driver> drivers = new ArrayList<>();
    List<Place> places = new ArrayList<>();
    List<Order> orders = new ArrayList<>();
    List<Application> applications = new ArrayList<>();
    List<Notice> notices = new ArrayList<>();
    List<Version> versions = new ArrayList<>();
    final List<Alarm> alarms = new ArrayList<>();
    final Map<String, String> codes = new HashMap<>();
    private long nextId = 70000;
    private int nextOrderId = 2001;

    /** Reads seed.json; its times are minutes from the moment of loading (negative = past). */
    static State load() {
        InputStream in = State.class.getResourceAsStream("/standin/backend/seed.json");
        if (in == null) {
            throw new IllegalStateException("seed.json is not on the class path");
        }
        Gson gson = new Gson();
        JsonObject seed = gson.fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), JsonObject.class);
        long now = System.currentTimeMillis();
        for (String key : new String[]{"orders", "applications", "notices"}) {
            for (com.google.gson.JsonElement e : seed.getAsJsonArray(key)) {
                toMillis(e.getAsJsonObject(), now);
            }
        }
        State state = gson.fromJson(seed, State.class);
        for (Order o : state.orders) {
            state.nextOrderId = Math.max(state.nextOrderId, o.id + 1);
        }
        return state;
    }

    private static void toMillis(JsonObject o, long now) {
        for (String k : new String[]{"createdTime", "startTime", "finishTime", "endTime", "updateTime", "time"}) {
            if (o.has(k) && o.get(k).getAsLong() != 0) {
                o.addProperty(k, now + o.get(k).getAsLong() * 60000L);
            }
        }
        if (o.has("records")) {
            JsonArray records = o.getAsJsonArray("records");
            for (com.google.gson.JsonElement r : records) {
                toMillis(r.getAsJsonObject(), now);
            }
        }
    }

    String newId() {
        return String.valueOf(nextId++);
    }

    int newOrderId() {
        return nextOrderId++;
    }

    User userByPhone(String phone) {
        for (User u : users) {
            if (u.phone.equals(phone)) {
                return u;
            }
        }
        return null;
    }

    User userById(String id) {
        for (User u : users) {
            if (u.id.equals(id)) {
                return u;
            }
        }
        return null;
    }

    User userByToken(String token) {
        if (token == null || token.isEmpty()) {
            return null;
        }
        for (User u : users) {
            if (token.equals(u.token)) {
                return u;
            }
        }
        return null;
    }

    Rule rule(String id) {
        for (RuleGroup g : ruleGroups) {
            for (Rule r : g.rules) {
                if (r.id.equals(id)) {
                    return r;
                }
            }
        }
        return null;
    }

    RuleGroup groupOf(Rule rule) {
        for (RuleGroup g : ruleGroups) {
            if (g.rules.contains(rule)) {
                return g;
            }
        }
        return null;
    }

    CarType carType(long typeId) {
        for (CarType c : carTypes) {
            if (c.typeId == typeId) {
                return c;
            }
        }
        return null;
    }

    CarType carTypeByName(String name) {
        for (CarType c : carTypes) {
            if (c.typeName.equals(name)) {
                return c;
            }
        }
        return null;
    }

    Driver driver(int id) {
        for (Driver d : drivers) {
            if (d.id == id) {
                return d;
            }
        }
        return null;
    }

    Order order(int id) {
        for (Order o : orders) {
            if (o.id == id) {
                return o;
            }
        }
        return null;
    }

    Order orderOfApplication(String applicationId) {
        for (Order o : orders) {
            if (applicationId.equals(o.applyApprovalId) && o.ruleType == -1) {
                return o;
            }
        }
        return null;
    }

    Application application(String id) {
        for (Application a : applications) {
            if (a.id.equals(id)) {
                return a;
            }
        }
        return null;
    }

    /** The status as it stands now: a passed application whose end time has gone is expired (5). */
    static int status(Application a) {
        return a.status == 1 && a.endTime < System.currentTimeMillis() ? 5 : a.status;
    }

    /** Place nearest to the point; null only when there are no places. */
    Place nearestPlace(double lat, double lng) {
        Place best = null;
        for (Place p : places) {
            if (best == null || metres(lat, lng, p.lat, p.lng) < metres(lat, lng, best.lat, best.lng)) {
                best = p;
            }
        }
        return best;
    }

    /** Great-circle distance in metres. */
    static double metres(double lat1, double lng1, double lat2, double lng2) {
        double r = 6371000;
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * r * Math.asin(Math.sqrt(a));
    }
}
