/*
 * Response shape for the user's training sign-ups: a status code and one page with the total page
 * count and the rows. Each row mixes string fields, including price and create_time, with an int
 * issign; only issign and the outer code default to 0, while the other fields stay null when
 * absent.
 */
package com.dalnonor.coolgung_xy.body.my;

import java.util.List;

/**
 * Stands in for the missing Gson body of train/train/mytrain (the user's training sign-ups):
 * {code, data{allPage, list[]{id, title, img, price, href, create_time, issign, status}}}.
 */
public class MyTraningStudyDBJ {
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
        private String allPage;
        /**
         * Null when nothing was bound, so check before iterating.
         */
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
            private String create_time;
            private int issign;
            /**
             * Kept as a String next to the int issign, so the two are compared differently: status
             * by string equality, issign numerically.
             */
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

            public String getCreate_time() {
                return create_time;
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
