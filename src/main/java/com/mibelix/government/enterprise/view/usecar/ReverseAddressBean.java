/*
 * Models an address lookup reply: a status, a message and a result. The result has a full address
 * plus a nested reference whose landmark_l2 carries a title. Reaching that title takes three
 * getters in a row, and each nested object is null unless filled.
 */
package com.mibelix.government.enterprise.view.usecar;

/**
 * Reverse geocoding reply of the map service.
 */
public class ReverseAddressBean {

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

        private String address;
        private AddressReferenceBean address_reference;

        public String getAddress() {
            return address;
        }

        public AddressReferenceBean getAddress_reference() {
            return address_reference;
        }

        public static class AddressReferenceBean {

            private LandmarkL2Bean landmark_l2;

            public LandmarkL2Bean getLandmark_l2() {
                return landmark_l2;
            }

            public static class LandmarkL2Bean {

                private String title;

                public String getTitle() {
                    return title;
                }
            }
        }
    }
}
