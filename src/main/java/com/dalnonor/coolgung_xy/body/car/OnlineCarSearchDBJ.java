/*
 * Same page shape as the school list but without code or the sign flag: DataBean holds the total
 * page count and the matching entries.
 */
package com.dalnonor.coolgung_xy.body.car;

import java.util.List;

/**
 * Body of driver/driver/search: one page of driving schools found by name.
 */
public class OnlineCarSearchDBJ {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * allPage is a string, so paging code must parse it, and handle null, before comparing it
         * with an int page number.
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
            private String dsname;
            private String img;
            /**
             * price is a string, as in the list reply.
             */
            private String price;

            public String getId() {
                return id;
            }

            public String getDsname() {
                return dsname;
            }

            public String getImg() {
                return img;
            }

            public String getPrice() {
                return price;
            }
        }
    }
}
