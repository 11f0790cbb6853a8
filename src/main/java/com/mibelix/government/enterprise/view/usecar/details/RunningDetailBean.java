/*
 * Models a reply for one order: a code, a message and data with start and end coordinates as
 * doubles plus start and end address texts. Fields are read through getters only.
 */
package com.mibelix.government.enterprise.view.usecar.details;

/**
 * Start and end of a running order.
 */
public class RunningDetailBean {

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
         * Latitude and longitude are separate fields, so a caller must pair startLat with startLng
         * and endLat with endLng itself.
         */
        private double startLat;
        private double startLng;
        private double endLat;
        private double endLng;
        private String startAddress;
        private String endAddress;

        public double getStartLat() {
            return startLat;
        }

        public double getStartLng() {
            return startLng;
        }

        public double getEndLat() {
            return endLat;
        }

        public double getEndLng() {
            return endLng;
        }

        public String getStartAddress() {
            return startAddress;
        }

        public String getEndAddress() {
            return endAddress;
        }
    }
}
