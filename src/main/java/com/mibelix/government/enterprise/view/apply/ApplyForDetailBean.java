/*
 * Mirrors a response envelope: code and message next to a data object that holds one approval and
 * its list of approval records. Every class has getters only. Nothing here writes a field, so
 * values stay at Java defaults (0, 0L or null) unless filled from outside, and a missing
 * approvalRecord reads as null, not as an empty list.
 */
package com.mibelix.government.enterprise.view.apply;

import java.util.List;

/**
 * One application with its approval records.
 */
public class ApplyForDetailBean {

    private int code;
    private String message;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * Callers must check getData() for null before reading getApproval() or getApprovalRecord().
     */
    public static class DataBean {

        private ApprovalBean approval;
        private List<ApprovalRecordBean> approvalRecord;

        public ApprovalBean getApproval() {
            return approval;
        }

        public List<ApprovalRecordBean> getApprovalRecord() {
            return approvalRecord;
        }

        /**
         * count and usableCount are independent fields; no check here keeps usableCount within
         * count.
         */
        public static class ApprovalBean {

            private int status;
            private String applylCause;
            private long startTime;
            private int countType;
            private int count;
            private int usableCount;
            private String carType; // JSON object of the car type

            public int getStatus() {
                return status;
            }

            public String getApplylCause() {
                return applylCause;
            }

            public long getStartTime() {
                return startTime;
            }

            public int getCountType() {
                return countType;
            }

            public int getCount() {
                return count;
            }

            public int getUsableCount() {
                return usableCount;
            }

            public String getCarType() {
                return carType;
            }
        }

        /**
         * Both bean classes are static nested classes, so each can be created without a DataBean
         * instance.
         */
        public static class ApprovalRecordBean {

            private int type;
            private int status;
            private String approverPhone;
            private String approverName;
            private String passengerName;
            private long updateTime;
            private String auditDetail;

            public int getType() {
                return type;
            }

            public int getStatus() {
                return status;
            }

            public String getApproverPhone() {
                return approverPhone;
            }

            public String getApproverName() {
                return approverName;
            }

            public String getPassengerName() {
                return passengerName;
            }

            public long getUpdateTime() {
                return updateTime;
            }

            public String getAuditDetail() {
                return auditDetail;
            }
        }
    }
}
