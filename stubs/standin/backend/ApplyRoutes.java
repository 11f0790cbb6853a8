/*
 * Stand-in for the app's backend: applications for a car or a daily rental, their approval by
 * approvers of rising grade, the counts of the home screen and the daily rental's detail.
 */
package standin.backend;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import standin.backend.BackendServer.Call;
import standin.backend.BackendServer.Fail;
import standin.backend.BackendServer.Kind;

import static standin.backend.BackendServer.map;

final class ApplyRoutes {

    private ApplyRoutes() {
    }

    static void register(BackendServer server) {
        server.route("/api/enterprise/deliverApply", Kind.ENC, true, ApplyRoutes::deliver);
        server.route("/api/approvalRule/queryApprover", Kind.ENC, true, ApplyRoutes::approvers);
        server.route("/api/enterprise/applyList", Kind.ENC, true, c -> {
            List<State.Application> mine = new ArrayList<>();
            for (State.Application a : c.state.applications) {
                if (a.phone.equals(c.user.phone)) {
                    mine.add(a);
                }
            }
            List<Object> records = new ArrayList<>();
            for (State.Application a : page(c, mine)) {
                records.add(map("strId", a.id, "status", State.status(a), "updateTime", a.updateTime,
                        "applylCause", a.cause, "ruleName", a.ruleName, "applyType", a.applyType));
            }
            return map("total", mine.size(), "records", records);
        });
        server.route("/api/enterprise/approvalList", Kind.ENC, true, c -> {
            List<State.Application> mine = new ArrayList<>();
            for (State.Application a : c.state.applications) {
                if (myStep(a, c.user) != null) {
                    mine.add(a);
                }
            }
            List<Object> records = new ArrayList<>();
            for (State.Application a : page(c, mine)) {
                State.User applicant = c.state.userByPhone(a.phone);
                records.add(map("strId", a.id, "strRuleId", a.ruleId, "ruleName", a.ruleName,
                        "applyName", applicant.name, "applyPhone", applicant.phone,
                        "status", stepStatus(a, myStep(a, c.user)), "nextApproverGrade", a.nextApproverGrade,
                        "applylCause", a.cause, "countType", a.countType, "count", a.count,
                        "startTime", a.startTime, "endTime", a.endTime));
            }
            return map("total", mine.size(), "records", records);
        });
        server.route("/api/enterprise/approval", Kind.ENC, true, c -> {
            State.Application a = pendingOnMe(c);
            decide(c, a, 1, null);
            if (a.applyType == 1) {
                dailyRentalOrder(c, a);
            }
            c.message = "通过成功";
            return null;
        });
        server.route("/api/enterprise/retreat", Kind.ENC, true, c -> {
            State.Application a = pendingOnMe(c);
            decide(c, a, 2, c.text("detail"));
            c.message = "驳回成功";
            return null;
        });
        server.route("/api/enterprise/nextApproval", Kind.ENC, true, c -> {
            State.Application a = pendingOnMe(c);
            State.User next = approver(c, c.req("approverId"));
            State.Record step = myStep(a, c.user);
            step.status = 1;
            step.updateTime = System.currentTimeMillis();
            a.records.add(step(next));
            a.approverPhone = next.phone;
            a.nextApproverGrade = c.intNumber("nextApproverGrade");
            a.updateTime = step.updateTime;
            c.push(next, "WAIT_APPROVAL", "待审批", "您有一条新的用车申请待审批", Long.parseLong(a.id));
            c.message = "提交成功";
            return null;
        });
        server.route("/api/enterprise/applyDetail", Kind.ENC, true, c -> {
            State.Application a = application(c, c.req("id"));
            List<Object> records = new ArrayList<>();
            for (State.Record r : a.records) {
                records.add(map("type", r.type, "status", r.status, "approverName", r.approverName,
                        "approverPhone", r.approverPhone, "passengerName", r.passengerName,
                        "updateTime", r.updateTime, "auditDetail", r.auditDetail));
            }
            return map("approval", map("strId", a.id, "status", State.status(a), "ruleName", a.ruleName,
                    "applylCause", a.cause, "startTime", a.startTime, "endTime", a.endTime,
                    "countType", a.countType, "count", a.count, "usableCount", a.usableCount,
                    "carType", a.carType, "applyType", a.applyType), "approvalRecord", records);
        });
        server.route("/api/enterprise/deleteApply", Kind.ENC, true, c -> {
            State.Application a = application(c, c.req("applyApprovalId"));
            int status = State.status(a);
            if (!a.phone.equals(c.user.phone) || (status != 0 && status != 1)) {
                throw new Fail(1, "该申请无法取消");
            }
            a.status = 3;
            a.updateTime = System.currentTimeMillis();
            State.Record r = new State.Record();
            r.type = 2;
            r.passengerName = c.user.name;
            r.updateTime = a.updateTime;
            a.records.add(r);
            State.Order o = c.state.orderOfApplication(a.id);
            if (o != null && o.status < 4) {
                OrderRoutes.close(c.state, o, "取消申请");
            }
            c.message = "取消成功";
            return null;
        });
        server.route("/api/enterprise/queryRizu", Kind.ENC, true, c -> {
            State.Application a = application(c, c.req("id"));
            if (a.applyType != 1) {
                throw new Fail(1, "日租申请不存在");
            }
            State.Order o = c.state.orderOfApplication(a.id);
            State.Driver d = o == null ? null : c.state.driver(o.employId);
            boolean arranged = o != null && o.status >= 2 && o.status != 6 && d != null;
            return map("strId", a.id, "carType", a.carType, "useStartTime", a.startTime, "useEndTime", a.endTime,
                    "isCancel", arranged ? 1 : 0, "status", o == null ? 0 : o.status,
                    "driverName", arranged ? d.name : null, "carNumber", arranged ? d.carNumber : null,
                    "driverPhone", arranged ? d.phone : null);
        });
        server.route("/api/queryCountWaitApproval", Kind.ENC, true, c -> {
            int count = 0;
            for (State.Application a : c.state.applications) {
                if (a.status == 0 && c.user.phone.equals(a.approverPhone)) {
                    count++;
                }
            }
            return map("count", count);
        });
        server.route("/api/queryPassApproval", Kind.ENC, true, c -> {
            List<Object> list = new ArrayList<>();
            for (State.Application a : c.state.applications) {
                if (a.phone.equals(c.user.phone) && State.status(a) == 1) {
                    list.add(map("id", Long.parseLong(a.id), "strId", a.id, "applyType", a.applyType,
                            "ruleName", a.ruleName, "count", a.count, "countType", a.countType,
                            "usableCount", a.usableCount, "startTime", a.startTime, "endTime", a.endTime));
                }
            }
            return list;
        });
    }

    private static Object deliver(Call c) {
        State.Rule rule = c.state.rule(c.req("ruleId"));
        State.RuleGroup group = rule == null ? null : c.state.groupOf(rule);
        if (group == null || !c.user.ruleTypes.contains(group.ruleType)) {
            throw new Fail(1, "您没有该用车规则");
        }
        State.User approver = approver(c, c.req("approverId"));
        State.Application a = new State.Application();
        a.id = c.state.newId();
        a.phone = c.user.phone;
        a.ruleId = rule.id;
        a.ruleName = rule.name;
        a.cause = c.text("applylCause");
        a.startTime = c.longNumber("startTime");
        a.endTime = c.longNumber("endTime");
        a.countType = c.intNumber("countType");
        a.count = c.intNumber("count");
        a.usableCount = a.count;
        a.carType = c.req("carType");
        a.applyType = c.intNumber("applyType");
        a.nextApproverGrade = c.intNumber("nextApproverGrade");
        a.status = 0;
        a.updateTime = System.currentTimeMillis();
        a.approverPhone = approver.phone;
        State.Record applied = new State.Record();
        applied.type = 0;
        applied.passengerName = c.user.name;
        applied.updateTime = a.updateTime;
        a.records.add(applied);
        a.records.add(step(approver));
        c.state.applications.add(a);
        c.push(approver, "WAIT_APPROVAL", "待审批", c.user.name + "提交了用车申请", Long.parseLong(a.id));
        c.message = "提交成功";
        return null;
    }

    /** Approvers of the grade asked for (0: the first grade), and the grade that follows (-1: none). */
    private static Object approvers(Call c) {
        if (c.state.rule(c.req("ruleId")) == null) {
            throw new Fail(1, "用车规则不存在");
        }
        int grade = c.intNumber("grade");
        if (grade == 0) {
            grade = Integer.MAX_VALUE;
            for (State.Approver a : c.state.approvers) {
                grade = Math.min(grade, a.grade);
            }
        }
        int next = -1;
        List<Object> list = new ArrayList<>();
        for (State.Approver a : c.state.approvers) {
            if (a.grade == grade) {
                State.User u = c.state.userByPhone(a.phone);
                list.add(map("strId", u.id, "name", u.name, "phone", u.phone));
            } else if (a.grade > grade && (next == -1 || a.grade < next)) {
                next = a.grade;
            }
        }
        if (list.isEmpty()) {
            throw new Fail(1, "暂无审批人");
        }
        return map("approver", map("approverList", list), "nextGrade", next);
    }

    private static State.User approver(Call c, String id) {
        State.User u = c.state.userById(id);
        if (u != null) {
            for (State.Approver a : c.state.approvers) {
                if (a.phone.equals(u.phone)) {
                    return u;
                }
            }
        }
        throw new Fail(1, "审批人不存在");
    }

    private static State.Record step(State.User approver) {
        State.Record r = new State.Record();
        r.type = 1;
        r.status = 0;
        r.approverName = approver.name;
        r.approverPhone = approver.phone;
        r.updateTime = System.currentTimeMillis();
        return r;
    }

    /** The user's last approval step in that application, or null. */
    private static State.Record myStep(State.Application a, State.User user) {
        State.Record mine = null;
        for (State.Record r : a.records) {
            if (r.type == 1 && user.phone.equals(r.approverPhone)) {
                mine = r;
            }
        }
        return mine;
    }

    /** As the approver sees it: a step still open shows what became of the application. */
    private static int stepStatus(State.Application a, State.Record step) {
        return step.status == 0 ? State.status(a) : step.status;
    }

    private static State.Application application(Call c, String id) {
        State.Application a = c.state.application(id);
        if (a == null) {
            throw new Fail(1, "申请不存在");
        }
        return a;
    }

    private static State.Application pendingOnMe(Call c) {
        State.Application a = application(c, c.req("id"));
        if (a.status != 0 || !c.user.phone.equals(a.approverPhone)) {
            throw new Fail(1, "该申请不在您的待审批中");
        }
        return a;
    }

    /** Final decision: 1 passed, 2 rejected; tells the applicant by a notice and a push. */
    private static void decide(Call c, State.Application a, int status, String detail) {
        State.Record step = myStep(a, c.user);
        step.status = status;
        step.auditDetail = detail;
        step.updateTime = System.currentTimeMillis();
        a.status = status;
        a.updateTime = step.updateTime;
        State.User applicant = c.state.userByPhone(a.phone);
        State.Notice n = new State.Notice();
        n.id = c.state.newId();
        n.phone = a.phone;
        n.type = status;
        n.detail = status == 1 ? "您的" + a.ruleName + "申请已通过"
                : "您的" + a.ruleName + "申请被驳回：" + detail;
        n.time = a.updateTime;
        c.state.notices.add(n);
        c.push(applicant, "APPROVAL", status == 1 ? "申请通过" : "申请被驳回", n.detail, Long.parseLong(a.id));
    }

    /** A passed daily rental waits for a car as an order of rule type -1. */
    private static void dailyRentalOrder(Call c, State.Application a) {
        State.User applicant = c.state.userByPhone(a.phone);
        State.Order o = new State.Order();
        o.id = c.state.newOrderId();
        o.orderNo = OrderRoutes.orderNo(o.id);
        o.phone = applicant.phone;
        o.passengerName = applicant.name;
        o.userPhone = applicant.phone;
        o.ruleType = -1;
        o.enterpriseRuleId = a.ruleId;
        o.enterpriseRuleName = a.ruleName;
        o.applyApprovalId = a.id;
        o.orderPayType = "1";
        o.status = 0;
        State.CarType t = c.state.carTypeByName(carTypeName(a.carType));
        if (t != null) {
            o.carTypeId = t.typeId;
            o.carTypeName = t.typeName;
        }
        o.startAddress = "";
        o.endAddress = "";
        o.createdTime = System.currentTimeMillis();
        o.startTime = a.startTime;
        c.state.orders.add(o);
    }

    /** "name" of a car type given as JSON text. */
    static String carTypeName(String json) {
        try {
            return com.google.gson.JsonParser.parseString(json).getAsJsonObject().get("name").getAsString();
        } catch (RuntimeException e) {
            return "";
        }
    }

    private static List<State.Application> page(Call c, List<State.Application> list) {
        list.sort(Comparator.comparingLong((State.Application a) -> a.updateTime).reversed());
        int size = c.params.containsKey("pageSize") ? c.intNumber("pageSize") : 10;
        int from = Math.max(0, (c.intNumber("pageNum") - 1) * size);
        return list.subList(Math.min(from, list.size()), Math.min(from + size, list.size()));
    }
}
