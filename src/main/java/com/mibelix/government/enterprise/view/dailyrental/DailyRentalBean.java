package com.mibelix.government.enterprise.view.dailyrental;

/**
 * Daily rental order of an approved application.
 */
public class DailyRentalBean {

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

        private String carType; // JSON object of the car type
        private long useStartTime;
        private long useEndTime;
        private int isCancel; // 0 等待派车
        private String driverName;
        private String carNumber;
        private String driverPhone;

        public String getCarType() {
            return carType;
        }

        public long getUseStartTime() {
            return useStartTime;
        }

        public long getUseEndTime() {
            return useEndTime;
        }

        public int getIsCancel() {
            return isCancel;
        }

        public String getDriverName() {
            return driverName;
        }

        public String getCarNumber() {
            return carNumber;
        }

        public String getDriverPhone() {
            return driverPhone;
        }
    }
}
