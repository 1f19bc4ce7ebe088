package com.dalnonor.coolgung_xy.body.pay;

/**
 * Body of a payment with payType zfb: data is the Alipay order string for PayTask.payV2.
 */
public class AliPayDBJ {

    private String data;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
