/*
 * Maps one page of training course search results from JSON, with data holding allPage and list.
 * The list entries repeat the listing's course fields except count. Names follow the JSON keys.
 */
package com.dalnonor.coolgung_xy.body.trainningstudy;

import java.util.List;

/**
 * Stands in for the missing Gson body of train/train/search:
 * {data{allPage, list[]{id, title, img, price, href, issign, status}}}; price is in fen.
 */
public class TrainingStudySearchDBJ {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Kept as text, so it must be parsed before any numeric comparison; an absent key leaves
         * it null rather than 0.
         */
        private String allPage;
        private List<ListBean> list;

        public String getAllPage() {
            return allPage;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private String id;
            private String title;
            private String img;
            private String price;
            private String href;
            /**
             * An int, so an absent issign reads as 0; the listing class keeps the same field as a
             * String.
             */
            private int issign;
            private String status;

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

            public int getIssign() {
                return issign;
            }

            public String getStatus() {
                return status;
            }
        }
    }
}
