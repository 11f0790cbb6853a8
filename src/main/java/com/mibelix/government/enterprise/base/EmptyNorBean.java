package com.mibelix.government.enterprise.base;

/**
 * Reply envelope of the pay and review endpoints, which answer with msg instead of message.
 */
public class EmptyNorBean {

    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
