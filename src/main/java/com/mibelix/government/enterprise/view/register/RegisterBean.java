package com.mibelix.government.enterprise.view.register;

/**
 * Register reply: the session token and the new passenger's id.
 */
public class RegisterBean {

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

        private String token;
        private String strId;

        public String getToken() {
            return token;
        }

        public String getStrId() {
            return strId;
        }
    }
}
