/*
 * Models a price reply: a code, a message and data with a total amount, its mileage, start and
 * travel time parts, and an area id. Amounts are doubles and the area id is an int.
 */
package com.mibelix.government.enterprise.view.usecar;

/**
 * Estimated price of a trip and its parts.
 */
public class UseCarPriceBean {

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

        /**
         * money is stored apart from the parts; this class neither adds them up nor checks that
         * they match.
         */
        private double money;
        private double mileagePrice;
        private int newAreaId;
        private double startPrice;
        private double travelTimePrice;

        public double getMoney() {
            return money;
        }

        public double getMileagePrice() {
            return mileagePrice;
        }

        public int getNewAreaId() {
            return newAreaId;
        }

        public double getStartPrice() {
            return startPrice;
        }

        public double getTravelTimePrice() {
            return travelTimePrice;
        }
    }
}
