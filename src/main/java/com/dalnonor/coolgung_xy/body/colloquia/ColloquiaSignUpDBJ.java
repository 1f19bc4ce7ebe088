package com.dalnonor.coolgung_xy.body.colloquia;

/**
 * Body of forum/forum/signup: the new sign-up order and the amount to pay.
 */
public class ColloquiaSignUpDBJ {

    private DataBean data;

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
