/*
 * Carries the event details the sign-up form shows, parsed by field name into data: title, time,
 * place and price, all as text.
 */
package com.dalnonor.coolgung_xy.body.colloquia;

/**
 * Body of forum/forum/signpage: the event shown on the sign-up form.
 */
public class ColloquiaPageDBJ {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String title;
        private String activity_time;
        private String activity_place;
        /**
         * price is a String, so using it as an amount takes a parse first.
         */
        private String price;

        public String getTitle() {
            return title;
        }

        public String getActivity_time() {
            return activity_time;
        }

        public String getActivity_place() {
            return activity_place;
        }

        public String getPrice() {
            return price;
        }
    }
}
