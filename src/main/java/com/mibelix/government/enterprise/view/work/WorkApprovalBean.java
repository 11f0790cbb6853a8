/*
 * Holds a reply whose data carries a single count. There are no setters, so count stays 0 unless
 * the object is filled from outside, and data itself may be null.
 */
package com.mibelix.government.enterprise.view.work;

/**
 * Number of applications waiting for this approver.
 */
public class WorkApprovalBean {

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

        private int count;

        public int getCount() {
            return count;
        }
    }
}
