package com.dalnonor.coolgung_xy.body.trainningstudy;

/**
 * Stands in for the missing Gson body of train/train/signup: {data{orderno, price}}, the unpaid
 * sign-up order and the amount to pay (fen).
 */
public class TrainingStudySignUpDBJ {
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
