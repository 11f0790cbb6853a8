/*
 * Models a reply with a code, a message and a list of points. Each point has a latitude, a
 * longitude and an address text.
 */
package com.mibelix.government.enterprise.view.usecar;

import java.util.List;

/**
 * Pick-up points near the map centre.
 */
public class NearlyPointBean {

    private int code;
    private String message;
    /**
     * Null until filled, since no constructor or setter creates the list.
     */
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

        private double latitude;
        private double longitude;
        private String address;

        public double getLatitude() {
            return latitude;
        }

        public double getLongitude() {
            return longitude;
        }

        public String getAddress() {
            return address;
        }
    }
}
