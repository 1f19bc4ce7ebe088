package com.dalnonor.coolgung_xy.body.car;

/**
 * Body of driver/driver/signup: the new enrolment order and the amount to pay.
 */
public class OnLineCarSignUpDBJ {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String orderno;
        private String price;

        public String getOrderno() {
            return orderno;
        }

        public String getPrice() {
            return price;
        }
    }
}
