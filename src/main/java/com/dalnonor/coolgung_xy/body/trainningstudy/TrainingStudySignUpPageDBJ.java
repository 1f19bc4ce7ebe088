package com.dalnonor.coolgung_xy.body.trainningstudy;

/**
 * Stands in for the missing Gson body of train/train/signpage: {data{title, price}}; price in fen.
 */
public class TrainingStudySignUpPageDBJ {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String title;
        private String price;

        public String getTitle() {
            return title;
        }

        public String getPrice() {
            return price;
        }
    }
}
