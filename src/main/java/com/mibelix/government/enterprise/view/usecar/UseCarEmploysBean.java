/*
 * Holds one driver-list response: an envelope of code, message, ver and settings around a list of
 * DataBean entries, one per driver, with position, rating, car and trip details. Every field is
 * private with a plain getter and setter and no validation. The field names match the keys listed
 * in the comment below. Unset primitives read as 0 and unset references as null.
 */
package com.mibelix.government.enterprise.view.usecar;

import java.util.List;

public class UseCarEmploysBean {

    /**
     * ver : null
     * code : 0
     * message :
     * settings : null
     * data : [...]
     */

    private Object ver;
    /**
     * An int, so a missing code also reads as 0, the same value the sample shows; absent and 0
     * cannot be told apart.
     */
    private int code;
    private String message;
    /**
     * Typed Object because the sample value is null, so its shape is not fixed here.
     */
    private Object settings;
    /**
     * Null until set, so callers should check for both null and an empty list.
     */
    private List<DataBean> data;

    public Object getVer() {
        return ver;
    }

    public void setVer(Object ver) {
        this.ver = ver;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public Object getSettings() {
        return settings;
    }

    public void setSettings(Object settings) {
        this.settings = settings;
    }

    /**
     * Returns the stored list itself, so changes made through it change this bean.
     */
    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One driver entry. Some fields are declared after the getters that use them; Java allows
     * this, and declaration order has no effect.
     */
    public static class DataBean {
        /**
         * Kept as text, not a number, so any unit or formatting comes from the response as it is.
         */
        private String driverDistance;//距离
        private double driverStarLevel;//星级
        private int driverJialing;//驾龄
        private double driverMeter;//里程
        /**
         * driverLng and driverLat are separate doubles; both read 0.0 when unset.
         */
        private double driverLng;
        private String zhuan_carName;//车型名字
        private int driverId;//司机id
        private String driverUserName;//工号
        private double driverLat;
        private String driverName;
        /**
         * The car type's id as an int, held apart from the name strings zhuan_carName and
         * zhuan_carTypeName.
         */
        private int zhuan_carTypeId;
        private String zhuan_carNumber;//车牌号码

        public String getZhuan_carPhoto() {
            return zhuan_carPhoto;
        }

        public void setZhuan_carPhoto(String zhuan_carPhoto) {
            this.zhuan_carPhoto = zhuan_carPhoto;
        }

        /**
         * Photo and type name are strings that stay null when absent.
         */
        private String zhuan_carPhoto;
        private String zhuan_carTypeName;
        private int driverDriveTimes;//行程数

        public String getZhuan_carTypeName() {
            return zhuan_carTypeName;
        }

        public void setZhuan_carTypeName(String zhuan_carTypeName) {
            this.zhuan_carTypeName = zhuan_carTypeName;
        }

        public double getDriverStarLevel() {
            return driverStarLevel;
        }

        public void setDriverStarLevel(double driverStarLevel) {
            this.driverStarLevel = driverStarLevel;
        }

        public int getDriverJialing() {
            return driverJialing;
        }

        public void setDriverJialing(int driverJialing) {
            this.driverJialing = driverJialing;
        }

        /**
         * The int values of driverStatus are not interpreted in this class; it reads 0 when
         * absent.
         */
        public int getDriverStatus() {
            return driverStatus;
        }

        public void setDriverStatus(int driverStatus) {
            this.driverStatus = driverStatus;
        }

        private int driverStatus;

        public String getDriverHead() {
            return driverHead;
        }

        public void setDriverHead(String driverHead) {
            this.driverHead = driverHead;
        }

        private String driverHead;

        public double getDriverMeter() {
            return driverMeter;
        }

        public void setDriverMeter(double driverMeter) {
            this.driverMeter = driverMeter;
        }

        public double getDriverLng() {
            return driverLng;
        }

        public void setDriverLng(double driverLng) {
            this.driverLng = driverLng;
        }

        public String getZhuan_carName() {
            return zhuan_carName;
        }

        public void setZhuan_carName(String zhuan_carName) {
            this.zhuan_carName = zhuan_carName;
        }

        /**
         * An int, so an entry without an id yields 0.
         */
        public int getDriverId() {
            return driverId;
        }

        public void setDriverId(int driverId) {
            this.driverId = driverId;
        }

        public String getDriverUserName() {
            return driverUserName;
        }

        public void setDriverUserName(String driverUserName) {
            this.driverUserName = driverUserName;
        }

        public double getDriverLat() {
            return driverLat;
        }

        public void setDriverLat(double driverLat) {
            this.driverLat = driverLat;
        }

        public String getDriverName() {
            return driverName;
        }

        public void setDriverName(String driverName) {
            this.driverName = driverName;
        }

        public int getZhuan_carTypeId() {
            return zhuan_carTypeId;
        }

        public void setZhuan_carTypeId(int zhuan_carTypeId) {
            this.zhuan_carTypeId = zhuan_carTypeId;
        }

        /**
         * Returns the distance string exactly as stored.
         */
        public String getDriverDistance() {
            return driverDistance;
        }

        public void setDriverDistance(String driverDistance) {
            this.driverDistance = driverDistance;
        }

        public String getZhuan_carNumber() {
            return zhuan_carNumber;
        }

        public void setZhuan_carNumber(String zhuan_carNumber) {
            this.zhuan_carNumber = zhuan_carNumber;
        }

        /**
         * Trip count as an int, 0 when absent.
         */
        public int getDriverDriveTimes() {
            return driverDriveTimes;
        }

        public void setDriverDriveTimes(int driverDriveTimes) {
            this.driverDriveTimes = driverDriveTimes;
        }
    }
}
