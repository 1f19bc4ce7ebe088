package com.dalnonor.coolgung_xy.body.my;

/**
 * Stands in for the missing Gson body of User/User/perfectInfo after an avatar upload:
 * {code, data{head_img}}.
 */
public class PerfectImageDBJ {
    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String head_img;

        public String getHead_img() {
            return head_img;
        }
    }
}
