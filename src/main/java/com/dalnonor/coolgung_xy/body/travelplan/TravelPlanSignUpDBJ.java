package com.dalnonor.coolgung_xy.body.travelplan;

/**
 * Stands in for the missing Gson body of tourism/tourism/signup: {data{orderno, price}}, the unpaid
 * order and the amount to pay (fen).
 */
public class TravelPlanSignUpDBJ {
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
