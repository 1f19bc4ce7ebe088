/*
 * Maps one page of travel plans from JSON. The outer data carries allPage and list. Each entry
 * holds a plan's id, title, image, price, link, sign-up flag, status, departure time and type, all
 * as strings. Names follow the JSON keys.
 */
package com.dalnonor.coolgung_xy.body.travelplan;

import java.util.List;

/**
 * Stands in for the missing Gson body of tourism/tourism/getlist:
 * {data{allPage, list[]{id, title, img, price, href, issign, status, depart_time, type}}}; price is
 * in fen.
 */
public class TravelPlanListDBJ {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * An int, whereas TravelPlanSearchDBJ keeps allPage as a String; a missing key leaves it
         * at 0.
         */
        private int allPage;
        private List<ListBean> list;

        public int getAllPage() {
            return allPage;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private String id;
            private String title;
            private String img;
            /**
             * Price is text; for example "50000" becomes 500.00 yuan after dividing by 100.
             */
            private String price;
            private String href;
            /**
             * issign is text here but an int in TravelPlanSearchDBJ.
             */
            private String issign;
            private String status;
            /**
             * depart_time is kept as the raw string the server sends; no date parsing happens
             * here.
             */
            private String depart_time;
            private String type;

            public String getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getImg() {
                return img;
            }

            public String getPrice() {
                return price;
            }

            public String getHref() {
                return href;
            }

            public String getIssign() {
                return issign;
            }

            public String getStatus() {
                return status;
            }

            public String getDepart_time() {
                return depart_time;
            }

            public String getType() {
                return type;
            }
        }
    }
}
