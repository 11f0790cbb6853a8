/*
 * Models a version-check reply as nested read-only objects. At the top are a code, a message and
 * data. data holds a newest flag and an appVersion with a title, notes, a download URL and a
 * mandatory flag. No code here assigns the fields, so each stays 0, false or null unless filled
 * from outside.
 */
package com.mibelix.government.enterprise.view.work;

/**
 * Version check reply.
 */
public class UpdataBean {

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

        private boolean newest;
        /**
         * Null unless supplied, so read it only after a null check.
         */
        private AppVersionBean appVersion;

        public boolean isNewest() {
            return newest;
        }

        public AppVersionBean getAppVersion() {
            return appVersion;
        }

        public static class AppVersionBean {

            private String title;
            private String notes;
            private String downloadurl;
            private boolean mandatory;

            public String getTitle() {
                return title;
            }

            public String getNotes() {
                return notes;
            }

            public String getDownloadurl() {
                return downloadurl;
            }

            public boolean isMandatory() {
                return mandatory;
            }
        }
    }
}
