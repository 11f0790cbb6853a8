/*
 * Models the reply to an order request: a code, a message and a data object whose order ids come
 * as one String.
 */
package com.mibelix.government.enterprise.view.usecar;

/**
 * Reply of order creation.
 */
public class OrderBean {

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

        private String orderIds;

        public String getOrderIds() {
            return orderIds;
        }
    }
}
