package com.mibelix.government.enterprise.view.login;

/**
 * Login reply: the session token and the passenger's id.
 */
public class LoginBean {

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
