/*
 * Holds a reply whose data is a list of rows. Each DataBean row mixes fields read from the reply
 * with setters that let rows be built by hand. types selects which group of fields a row uses.
 * isTypes returns the int types.
 */
package com.mibelix.government.enterprise.view.work;

import java.util.List;

/**
 * Notices of the home list. WorkActivity also builds rows of this type for the approval count
 * and the approved applications; types tells the three row kinds apart.
 */
public class WorkNotificationBean {

    private int code;
    private String message;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private int types; // 0 待审批数, 1 审批通过, 2 通知
        private String detail;
        /**
         * Separate from types above: each has its own accessor, isTypes for types and getType for
         * this one.
         */
        private int type; // 0 普通, 1 通过, 2 驳回
        /**
         * strId belongs to the row itself; approvalstrId further down holds a separate string id.
         */
        private String strId;
        /**
         * count, applyType, countType, endTime, startTime, ruleName and usableCount share names
         * and types with WorkPassApprovalBean.DataBean. That class's id and strId appear here as
         * approvalid and approvalstrId.
         */
        private int count;
        private int applyType;
        /**
         * approvalcount is a count of its own, distinct from count above.
         */
        private int approvalcount;
        private int countType;
        /**
         * Stored as long, matching the long startTime and endTime of
         * WorkPassApprovalBean.DataBean, so values copied from it need no conversion.
         */
        private long endTime;
        private long approvalid;
        private String ruleName;
        private long startTime;
        private String approvalstrId;
        private int usableCount;

        public int isTypes() {
            return types;
        }

        public void setTypes(int types) {
            this.types = types;
        }

        public String getDetail() {
            return detail;
        }

        public int getType() {
            return type;
        }

        public String getStrId() {
            return strId;
        }

        public void setStrId(String strId) {
            this.strId = strId;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public int getApplyType() {
            return applyType;
        }

        public void setApplyType(int applyType) {
            this.applyType = applyType;
        }

        public int getApprovalcount() {
            return approvalcount;
        }

        public void setApprovalcount(int approvalcount) {
            this.approvalcount = approvalcount;
        }

        public int getCountType() {
            return countType;
        }

        public void setCountType(int countType) {
            this.countType = countType;
        }

        public void setEndTime(long endTime) {
            this.endTime = endTime;
        }

        public void setApprovalid(long approvalid) {
            this.approvalid = approvalid;
        }

        public String getRuleName() {
            return ruleName;
        }

        public void setRuleName(String ruleName) {
            this.ruleName = ruleName;
        }

        public long getStartTime() {
            return startTime;
        }

        public void setStartTime(long startTime) {
            this.startTime = startTime;
        }

        public String getApprovalstrId() {
            return approvalstrId;
        }

        public void setApprovalstrId(String approvalstrId) {
            this.approvalstrId = approvalstrId;
        }

        public void setUsableCount(int usableCount) {
            this.usableCount = usableCount;
        }
    }
}
