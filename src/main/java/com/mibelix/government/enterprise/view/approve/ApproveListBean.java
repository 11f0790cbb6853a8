package com.mibelix.government.enterprise.view.approve;

import java.util.List;

/**
 * One page of the applications this approver handles.
 */
public class ApproveListBean {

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

    public static class DataBean {

        private int total;
        private List<RecordsBean> records;

        public int getTotal() {
            return total;
        }

        public List<RecordsBean> getRecords() {
            return records;
        }

        public static class RecordsBean {

            private String applyName;
            private String applyPhone;
            private int status;
            private int nextApproverGrade; // -1 最后一级
            private String strId;
            private String strRuleId;
            private String ruleName;
            private String applylCause;
            private int countType;
            private int count;
            private long startTime;
            private long endTime;

            public String getApplyName() {
                return applyName;
            }

            public String getApplyPhone() {
                return applyPhone;
            }

            public int getStatus() {
                return status;
            }

            public int getNextApproverGrade() {
                return nextApproverGrade;
            }

            public String getStrId() {
                return strId;
            }

            public String getStrRuleId() {
                return strRuleId;
            }

            public String getRuleName() {
                return ruleName;
            }

            public String getApplylCause() {
                return applylCause;
            }

            public int getCountType() {
                return countType;
            }

            public int getCount() {
                return count;
            }

            public long getStartTime() {
                return startTime;
            }

            public long getEndTime() {
                return endTime;
            }
        }
    }
}
