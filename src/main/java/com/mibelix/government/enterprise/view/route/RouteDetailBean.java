/*
 * Holds the route detail reply as plain serializable data: a message and a numeric code wrapped
 * around one DataBean that describes a single order. RouteDetailPresenter fills it with
 * GsonUtil.parseJson from the route detail reply and passes it unchanged to
 * RouteDetailConnector.getRouteDetail. The getters and setters only read and write fields; no
 * method checks or converts a value, so any field that is never set keeps the Java default of 0,
 * 0.0, false or null.
 */
package com.mibelix.government.enterprise.view.route;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the runtime derives one from the shape of the class; adding,
 * removing or retyping a field changes it, and copies serialized earlier then fail to read with
 * InvalidClassException.
 */
public class RouteDetailBean implements Serializable {

    /**
     * Stays null when never set, so callers that display it need a null check.
     */
    private String message;
    private DataBean data;
    /**
     * A code of 0 and an unset code read the same through getCode(), so 0 cannot be used to signal
     * missing data.
     */
    private int code;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    /**
     * Static, so it can exist without a RouteDetailBean instance, and Serializable, so serializing
     * the outer bean does not throw NotSerializableException on the data field; every field here
     * is a primitive or a String, and both serialize as they are.
     */
    public static class DataBean implements Serializable {

        /**
         * Both statuses are bare ints, and this class has no constants or checks for them, so any
         * range rule lives in the code that reads them.
         */
        private int bookStatus;
        private String carTypeName;
        /**
         * Distances and money amounts are doubles and hold binary approximations; for example, 0.1
         * + 0.2 gives 0.30000000000000004, which shows when amounts are summed or displayed
         * without formatting.
         */
        private double mileage;
        private int runTime;
        private double runTimePrice;
        private String carNumber;
        private double budgetPay;
        private String employName;
        private String endAddress;
        private int status;
        private double startPrice;
        private int id;
        /**
         * The times are longs, and this class fixes no unit for them; each of the three timestamps
         * is 0 when not set.
         */
        private long startTime;
        private String startAddress;
        /**
         * The id is a double, so a whole number such as 1024 comes back as 1024.0, and
         * String.valueOf gives "1024.0", not "1024".
         */
        private double employId;
        private String passengerName;
        private double realPay;
        private double mileagePrice;
        private String employPhoto;
        private String employPhone;
        /**
         * The boolean flags use is-prefixed getters, isReview() and isTreatment(), following
         * JavaBean naming for booleans.
         */
        private boolean review;
        private long createdTime;
        private long finishTime;
        /**
         * orderScore is an int while reviewScore is a double, so a score of 4.5 fits only in
         * reviewScore; storing it as an int would need an explicit cast that drops the fraction.
         */
        private int orderScore;
        private double reviewScore;
        private boolean treatment;
        private String enterpriseRuleName;
        private String orderContent;
        private int ruleType;
        private String carName;
        private String orderNo;

        public String getCarName() {
            return carName;
        }

        public void setCarName(String carName) {
            this.carName = carName;
        }

        public double getReviewScore() {
            return reviewScore;
        }

        public void setReviewScore(double reviewScore) {
            this.reviewScore = reviewScore;
        }

        public int getRuleType() {
            return ruleType;
        }

        public void setRuleType(int ruleType) {
            this.ruleType = ruleType;
        }

        public String getOrderContent() {
            return orderContent;
        }

        public void setOrderContent(String orderContent) {
            this.orderContent = orderContent;
        }

        public int getOrderScore() {
            return orderScore;
        }

        public void setOrderScore(int orderScore) {
            this.orderScore = orderScore;
        }

        public String getEnterpriseRuleName() {
            return enterpriseRuleName;
        }

        public void setEnterpriseRuleName(String enterpriseRuleName) {
            this.enterpriseRuleName = enterpriseRuleName;
        }

        public long getFinishTime() {
            return finishTime;
        }

        public void setFinishTime(long finishTime) {
            this.finishTime = finishTime;
        }

        public String getEmployName() {
            return employName;
        }

        public void setEmployName(String employName) {
            this.employName = employName;
        }

        public boolean isTreatment() {
            return treatment;
        }

        public void setTreatment(boolean treatment) {
            this.treatment = treatment;
        }

        public String getPassengerName() {
            return passengerName;
        }

        public void setPassengerName(String passengerName) {
            this.passengerName = passengerName;
        }

        public double getRealPay() {
            return realPay;
        }

        public void setRealPay(double realPay) {
            this.realPay = realPay;
        }

        public double getMileagePrice() {
            return mileagePrice;
        }

        public void setMileagePrice(double mileagePrice) {
            this.mileagePrice = mileagePrice;
        }

        public double getRunTimePrice() {
            return runTimePrice;
        }

        public void setRunTimePrice(double runTimePrice) {
            this.runTimePrice = runTimePrice;
        }

        public String getEmployPhoto() {
            return employPhoto;
        }

        public void setEmployPhoto(String employPhoto) {
            this.employPhoto = employPhoto;
        }

        public String getEmployPhone() {
            return employPhone;
        }

        public void setEmployPhone(String employPhone) {
            this.employPhone = employPhone;
        }

        public boolean isReview() {
            return review;
        }

        public void setReview(boolean review) {
            this.review = review;
        }

        public long getCreatedTime() {
            return createdTime;
        }

        public void setCreatedTime(long createdTime) {
            this.createdTime = createdTime;
        }

        public long getStartTime() {
            return startTime;
        }

        public void setStartTime(long startTime) {
            this.startTime = startTime;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getRunTime() {
            return runTime;
        }

        public void setRunTime(int runTime) {
            this.runTime = runTime;
        }

        public String getCarTypeName() {
            return carTypeName;
        }

        public void setCarTypeName(String carTypeName) {
            this.carTypeName = carTypeName;
        }

        public double getMileage() {
            return mileage;
        }

        public void setMileage(double mileage) {
            this.mileage = mileage;
        }

        public double getStartPrice() {
            return startPrice;
        }

        public void setStartPrice(double startPrice) {
            this.startPrice = startPrice;
        }

        public int getBookStatus() {
            return bookStatus;
        }

        public void setBookStatus(int bookStatus) {
            this.bookStatus = bookStatus;
        }

        public String getCarNumber() {
            return carNumber;
        }

        public void setCarNumber(String carNumber) {
            this.carNumber = carNumber;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public String getStartAddress() {
            return startAddress;
        }

        public void setStartAddress(String startAddress) {
            this.startAddress = startAddress;
        }

        /**
         * Returns the double as stored; callers that need an integer id must round or cast it
         * themselves.
         */
        public double getEmployId() {
            return employId;
        }

        public void setEmployId(double employId) {
            this.employId = employId;
        }


        public double getBudgetPay() {
            return budgetPay;
        }

        public void setBudgetPay(double budgetPay) {
            this.budgetPay = budgetPay;
        }

        public String getEndAddress() {
            return endAddress;
        }

        public void setEndAddress(String endAddress) {
            this.endAddress = endAddress;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }
}
