/*
 * Mirrors a paged response envelope: code, message and a data object with a total and one page of
 * records. Only getters exist, so a missing number reads 0 and a missing records list reads null.
 */
package com.mibelix.government.enterprise.view.apply;

import java.util.List;

/**
 * One page of the passenger's applications.
 */
public class ApplyForListBean {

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
         * total is independent of records.size(); nothing here ties the two, so it can differ from
         * the length of the page.
         */
        private int total;
        private List<RecordsBean> records;

        public int getTotal() {
            return total;
        }

        public List<RecordsBean> getRecords() {
            return records;
        }

        public static class RecordsBean {

            private int status;
            private long updateTime;
            private String applylCause;
            /**
             * strId is kept as a String, so the id passes through without numeric conversion.
             */
            private String strId;

            public int getStatus() {
                return status;
            }

            public long getUpdateTime() {
                return updateTime;
            }

            public String getApplylCause() {
                return applylCause;
            }

            public String getStrId() {
                return strId;
            }
        }
    }
}
