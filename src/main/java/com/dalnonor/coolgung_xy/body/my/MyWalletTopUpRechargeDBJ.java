package com.dalnonor.coolgung_xy.body.my;

/**
 * Stands in for the missing Gson body of User/User/getRechargeConf: {code, data{txt, value}}, value
 * being the recharge limit in fen.
 */
public class MyWalletTopUpRechargeDBJ {
    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String txt;
        private String value;

        public String getTxt() {
            return txt;
        }

        public String getValue() {
            return value;
        }
    }
}
