package com.mibelix.government.enterprise.view.route;

/**
 * WeChat pay order; data holds the fields Payer.wxPay reads.
 */
public class WxPayBean {

    private int code;
    private String msg;
    private Object data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public Object getData() {
        return data;
    }
}
