/*
 * Holds the parsed reply of the order lookup: a status code, a message and a data block. The
 * presenter fills it with GsonUtil.parseJson, and the alarm screen reads it. Code 0 is the only
 * value the screen treats as success. Any other code makes it show the message instead. The nested
 * DataBean carries the current address, an order-exists flag, and the details of that order.
 */
package com.mibelix.government.enterprise.view.security;

public class OrderInfoBean {

    /**
     * The screen compares this with 0 to decide whether to keep the reply.
     */
    private int code;
    private DataBean data;
    /**
     * Shown as a toast when the code is not 0.
     */
    private String message;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public static class DataBean {

        /**
         * Decides both what the screen shows and which alarm-note overload is used. A false value
         * keeps vehicle and driver details hidden.
         */
        private boolean isOrderExist;
        /**
         * Only displayed. It is never sent with an alarm note.
         */
        private String driverName;
        private String carNumber;
        private String carName;
        /**
         * The start and end addresses are only sent with the full alarm note. The screen never
         * displays them.
         */
        private String startAddress;
        private String endAddress;
        /**
         * Shown on the screen whether or not an order exists, and sent with both kinds of alarm
         * note.
         */
        private String currentAddress;
        /**
         * Stored as a double, so the string the screen sends for a type of 1 is "1.0".
         */
        private double orderApplyType;
        private String applyApprovalId;

        public boolean isOrderExist() {
            return isOrderExist;
        }

        public void setOrderExist(boolean orderExist) {
            isOrderExist = orderExist;
        }

        public String getCarNumber() {
            return carNumber;
        }

        public void setCarNumber(String carNumber) {
            this.carNumber = carNumber;
        }

        public String getApplyApprovalId() {
            return applyApprovalId;
        }

        public void setApplyApprovalId(String applyApprovalId) {
            this.applyApprovalId = applyApprovalId;
        }

        public String getCarName() {
            return carName;
        }

        public void setCarName(String carName) {
            this.carName = carName;
        }

        public String getStartAddress() {
            return startAddress;
        }

        public void setStartAddress(String startAddress) {
            this.startAddress = startAddress;
        }

        public String getDriverName() {
            return driverName;
        }

        public void setDriverName(String driverName) {
            this.driverName = driverName;
        }

        public double getOrderApplyType() {
            return orderApplyType;
        }

        public void setOrderApplyType(double orderApplyType) {
            this.orderApplyType = orderApplyType;
        }

        public String getEndAddress() {
            return endAddress;
        }

        public void setEndAddress(String endAddress) {
            this.endAddress = endAddress;
        }

        public String getCurrentAddress() {
            return currentAddress;
        }

        public void setCurrentAddress(String currentAddress) {
            this.currentAddress = currentAddress;
        }


    }
}
