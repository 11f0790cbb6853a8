/*
 * Models a search reply: a status, a message and a list of places. Each place has a title, an
 * address and a location of latitude and longitude, all read through getters.
 */
package com.mibelix.government.enterprise.view.usecar.choicesite;

import java.io.Serializable;
import java.util.List;

/**
 * Place suggestions of the map search.
 */
public class ChoiceSiteBean {

    private int status;
    private String message;
    private List<DataBean> data;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * A chosen place is returned in an Intent extra, hence Serializable.
     */
    public static class DataBean implements Serializable {

        private String title;
        private String address;
        private LocationBean location;

        public String getTitle() {
            return title;
        }

        public String getAddress() {
            return address;
        }

        public LocationBean getLocation() {
            return location;
        }

        /**
         * Must be Serializable too, because it is a field of DataBean. Writing a place whose
         * location was not serializable would throw NotSerializableException.
         */
        public static class LocationBean implements Serializable {

            private double lat;
            private double lng;

            public double getLat() {
                return lat;
            }

            public double getLng() {
                return lng;
            }
        }
    }
}
