/*
 * Holds a reply listing approved applications. Each has a rule name, start and end times, use
 * counts and two identifiers, one numeric and one string. The class only reads what was filled in,
 * and data may be null or empty.
 */
package com.mibelix.government.enterprise.view.work;

import java.util.List;

/**
 * Approved applications of the passenger that can still be used.
 */
public class WorkPassApprovalBean {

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

        private int applyType; // 0 用车, 1 日租
        /**
         * count and usableCount are separate values; nothing here derives one from the other.
         */
        private int count;
        private int countType; // 0 不限次数
        private long endTime;
        /**
         * id is a long while strId is a string, so code needing either must pick the matching
         * getter.
         */
        private long id;
        private String ruleName;
        private long startTime;
        private String strId;
        private int usableCount;

        public int getApplyType() {
            return applyType;
        }

        public int getCount() {
            return count;
        }

        public int getCountType() {
            return countType;
        }

        public long getEndTime() {
            return endTime;
        }

        public long getId() {
            return id;
        }

        public String getRuleName() {
            return ruleName;
        }

        public long getStartTime() {
            return startTime;
        }

        public String getStrId() {
            return strId;
        }

        public int getUsableCount() {
            return usableCount;
        }
    }
}
