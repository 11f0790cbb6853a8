/*
 * Stand-in for the app's backend: the security centre's one-key alarm (the order under way near
 * the user's position, and the alarm note sent to the emergency contacts, which a stand-in path lists).
 */
package standin.backend;

import java.util.ArrayList;
import java.util.List;

import standin.backend.BackendServer.Kind;

import static standin.backend.BackendServer.map;

final class SecurityRoutes {

    private SecurityRoutes() {
    }

    static void register(BackendServer server) {
        server.route("/api/securityCenter/getOrderInfo", Kind.ENC, true, c -> {
            State.Place here = c.state.nearestPlace(c.number("latitude"), c.number("longitude"));
            String address = here == null ? "" : here.address + here.title;
            State.Order o = OrderRoutes.running(c);
            if (o == null) {
                return map("isOrderExist", false, "currentAddress", address);
            }
            State.Driver d = c.state.driver(o.employId);
            return map("isOrderExist", true, "currentAddress", address, "driverName", d.name, "carNumber", d.carNumber,
                    "carName", d.carName, "startAddress", o.startAddress, "endAddress", o.endAddress,
                    "orderApplyType", o.ruleType, "applyApprovalId", o.applyApprovalId);
        });
        server.route("/api/securityCenter/sendAlarmNote", Kind.ENC, true, c -> {
            State.Alarm a = new State.Alarm();
            a.phone = c.user.phone;
            a.currentAddress = c.text("currentAddress");
            a.carNumber = "true".equals(c.text("isOrderExist")) ? c.text("carNumber") : null;
            a.time = System.currentTimeMillis();
            c.state.alarms.add(a);
            c.message = c.user.contacts.isEmpty() ? "报警信息已记录"
                    : "已向" + c.user.contacts.size() + "位紧急联系人发送报警短信";
            return null;
        });
        // the receiving side: the alarm notes sent for a passenger (phone), oldest first
        server.route("/stand-in/alarms", Kind.RAW, false, c -> {
            List<Object> list = new ArrayList<>();
            for (State.Alarm a : c.state.alarms) {
                if (a.phone.equals(c.req("phone"))) {
                    list.add(map("currentAddress", a.currentAddress, "carNumber", a.carNumber, "time", a.time));
                }
            }
            return list;
        });
    }
}
