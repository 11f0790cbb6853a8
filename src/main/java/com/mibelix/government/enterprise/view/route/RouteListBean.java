package com.mibelix.government.enterprise.view.route;

import java.util.List;

/**
 * One page of the passenger's trips.
 */
public class RouteListBean {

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
        private List<RowsBean> rows;

        public int getTotal() {
            return total;
        }

        public List<RowsBean> getRows() {
            return rows;
        }

        public static class RowsBean {

            private int id;
            private double realPay;
            private String ruleType; // "0.0" 个人用车 …
            private String startAddress;
            private String endAddress;
            private String enterpriseRuleName;
            private int status;
            private boolean treatment;
            private boolean review;
            private int bookStatus;
            private long createdTime;
            private long finishTime; // 0 未结束
            private String applyApprovalId;

            public int getId() {
                return id;
            }

            public double getRealPay() {
                return realPay;
            }

            public String getRuleType() {
                return ruleType;
            }

            public String getStartAddress() {
                return startAddress;
            }

            public String getEndAddress() {
                return endAddress;
            }

            public String getEnterpriseRuleName() {
                return enterpriseRuleName;
            }

            public int getStatus() {
                return status;
            }

            public boolean isTreatment() {
                return treatment;
            }

            public boolean isReview() {
                return review;
            }

            public int getBookStatus() {
                return bookStatus;
            }

            public long getCreatedTime() {
                return createdTime;
            }

            public long getFinishTime() {
                return finishTime;
            }

            public String getApplyApprovalId() {
                return applyApprovalId;
            }
        }
    }
}
