package com.dalnonor.coolgung_xy.body;

/**
 * Body of calls that answer only code and msg (forgetPassword, perfectInfo).
 */
public class StatusCodeDBJ {

    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
