/*
 * Models a distance reply: a status code and a result holding a list of elements. Each element has
 * a distance and the latitude and longitude of its end point. All fields are read through getters
 * only.
 */
package com.mibelix.government.enterprise.view.usecar;

import java.util.List;

/**
 * Distance matrix reply of the map service, one element per destination.
 */
public class DistanceCanlcultionBean {

    private int status;
    private ResultBean result;

    public int getStatus() {
        return status;
    }

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {

        private List<ElementsBean> elements;

        public List<ElementsBean> getElements() {
            return elements;
        }

        public static class ElementsBean {

            private double distance; // 米
            /**
             * to gives the element's end point, so a caller can tell which point each distance
             * belongs to.
             */
            private ToBean to;

            public double getDistance() {
                return distance;
            }

            public ToBean getTo() {
                return to;
            }

            public static class ToBean {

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
}
