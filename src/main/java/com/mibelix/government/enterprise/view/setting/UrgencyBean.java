/*
 * Describes a reply with a status code, a message and one data object. That object holds a list of
 * emergency contacts plus trip sharing settings given as ints. On a contact, only shareStatus can
 * be changed after creation; every other field is read through a getter.
 */
package com.mibelix.government.enterprise.view.setting;

import java.io.Serializable;
import java.util.List;

/**
 * Emergency contacts and the trip sharing settings.
 */
public class UrgencyBean {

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
         * Stays null unless filled, since this class never creates the list.
         */
        private List<ConcatsListBean> concatsList;
        private int shareRoute;
        private int shareStartTime; // 时
        private int shareEndTime; // 时

        public List<ConcatsListBean> getConcatsList() {
            return concatsList;
        }

        public int getShareRoute() {
            return shareRoute;
        }

        public int getShareStartTime() {
            return shareStartTime;
        }

        public int getShareEndTime() {
            return shareEndTime;
        }

        /**
         * Passed to UrgencyActivity in an Intent extra, hence Serializable.
         */
        public static class ConcatsListBean implements Serializable {

            private String name;
            private String phone;
            private String strId;
            private int shareStatus;

            public String getName() {
                return name;
            }

            public String getPhone() {
                return phone;
            }

            public String getStrId() {
                return strId;
            }

            public int getShareStatus() {
                return shareStatus;
            }

            /**
             * This is the only setter in the reply, so a contact's share state can be changed in
             * place and the same object passed on.
             */
            public void setShareStatus(int shareStatus) {
                this.shareStatus = shareStatus;
            }
        }
    }
}
