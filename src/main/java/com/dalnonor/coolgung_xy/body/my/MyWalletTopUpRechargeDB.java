package com.dalnonor.coolgung_xy.body.my;

/**
 * Stands in for the missing holder of the recharge config that HttpUtils hands to
 * MyWalletTopUpRechargeAty: the hint text and the limit (fen).
 */
public class MyWalletTopUpRechargeDB {
    private String txt;
    private String value;

    public String getTxt() {
        return txt;
    }

    public void setTxt(String txt) {
        this.txt = txt;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
