package com.dalnonor.coolgung_xy.body;

/**
 * Body of User/User/reg: code and msg.
 */
public class RegisteDBJ {

    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
