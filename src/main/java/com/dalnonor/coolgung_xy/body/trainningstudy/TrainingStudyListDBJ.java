/*
 * Maps one page of training courses from JSON. The outer data carries allPage and list. Each list
 * entry holds a course's id, title, image, price, link, sign-up flag, status and count, all as
 * strings. Names follow the JSON keys.
 */
package com.dalnonor.coolgung_xy.body.trainningstudy;

import java.util.List;

/**
 * Stands in for the missing Gson body of train/train/gettrainlist:
 * {data{allPage, list[]{id, title, img, price, href, issign, status, count}}}; price is in fen.
 */
public class TrainingStudyListDBJ {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * An int here, unlike the String allPage of TrainingStudySearchDBJ; a body without the key
         * leaves it at 0.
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
            private String price;
            private String href;
            /**
             * issign is a String here but an int in TrainingStudySearchDBJ, so code that handles
             * both lists has to compare them differently.
             */
            private String issign;
            private String status;
            private String count;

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

            public String getCount() {
                return count;
            }
        }
    }
}
