/*
 * Models a route reply: a status, a message and a result with a list of routes. Each route gives a
 * mode string, a distance and a duration, read only through getters.
 */
package com.mibelix.government.enterprise.view.usecar;

import java.util.List;

/**
 * Driving route reply of the map service.
 */
public class DrivingProjectBean {

    private int status;
    private String message;
    private ResultBean result;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {

        private List<RoutesBean> routes;

        public List<RoutesBean> getRoutes() {
            return routes;
        }

        public static class RoutesBean {

            private String mode;
            private double distance; // 米
            /**
             * duration is an int while distance is a double, so a fractional duration cannot be
             * held here.
             */
            private int duration; // 分钟

            public String getMode() {
                return mode;
            }

            public double getDistance() {
                return distance;
            }

            public int getDuration() {
                return duration;
            }
        }
    }
}
