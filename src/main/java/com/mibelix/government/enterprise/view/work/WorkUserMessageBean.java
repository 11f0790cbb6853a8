/*
 * Holds a reply describing one passenger. It carries contact and identity strings, the enterprise
 * name and string id, a role code, a photo, a quota type and a money amount, all read-only.
 */
package com.mibelix.government.enterprise.view.work;

/**
 * Passenger details shown on the home screen and in the drawer.
 */
public class WorkUserMessageBean {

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

        private String phone;
        /**
         * Ids here are strings (strId, enterpriseIdStr), so they are passed on as text rather than
         * numbers.
         */
        private String strId;
        private String name;
        private String enterpriseName;
        private String enterpriseIdStr;
        private int roleId; // 3 普通用户
        private String photo;
        private int quotaType; // 0 不限额
        /**
         * A double amount with no unit or rounding applied in this class.
         */
        private double money;

        public String getPhone() {
            return phone;
        }

        public String getStrId() {
            return strId;
        }

        public String getName() {
            return name;
        }

        public String getEnterpriseName() {
            return enterpriseName;
        }

        public String getEnterpriseIdStr() {
            return enterpriseIdStr;
        }

        public int getRoleId() {
            return roleId;
        }

        public String getPhoto() {
            return photo;
        }

        public int getQuotaType() {
            return quotaType;
        }

        public double getMoney() {
            return money;
        }
    }
}
