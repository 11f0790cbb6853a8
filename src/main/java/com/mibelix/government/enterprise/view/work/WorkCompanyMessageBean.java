/*
 * Holds a reply with a code, a message and data giving an enterprise name and a money amount. All
 * fields are read-only here.
 */
package com.mibelix.government.enterprise.view.work;

/**
 * Enterprise details shown in the manage panel.
 */
public class WorkCompanyMessageBean {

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

        private String name;
        /**
         * A double, so any display of it must choose its own rounding.
         */
        private double money;

        public String getName() {
            return name;
        }

        public double getMoney() {
            return money;
        }
    }
}
