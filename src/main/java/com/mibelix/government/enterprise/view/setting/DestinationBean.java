/*
 * Holds a reply with a status code, a message and a list of saved addresses. Each entry has a
 * type, an address text and an id, and every field is read through getters only.
 */
package com.mibelix.government.enterprise.view.setting;

import java.util.List;

/**
 * Saved home and company addresses.
 */
public class DestinationBean {

    private int code;
    private String message;
    /**
     * Stays null unless filled, since no constructor or setter here creates the list.
     */
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private int type; // 0 家, 1 公司
        private String address;
        private String id;

        public int getType() {
            return type;
        }

        public String getAddress() {
            return address;
        }

        public String getId() {
            return id;
        }
    }
}
