package com.mibelix.government.enterprise.view.route;

/**
 * Alipay order; data.url is the order string handed to the Alipay SDK.
 */
public class AliPayBean {

    private int code;
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String url;

        public String getUrl() {
            return url;
        }
    }
}
