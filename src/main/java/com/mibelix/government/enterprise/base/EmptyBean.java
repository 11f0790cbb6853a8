package com.mibelix.government.enterprise.base;

/**
 * Reply envelope read where only code and message matter. OkGoCallBack also parses every reply
 * into it, replaces data with the decrypted JSON and writes it back out, so it carries each
 * top-level key a typed bean reads: message for most hosts, msg for the pay and review replies.
 */
public class EmptyBean {

    private int code;
    private String message;
    private String msg;
    public Object data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public Object getData() {
        return data;
    }
}
