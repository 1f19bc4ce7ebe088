/*
 * Models one page of the school list: DataBean holds the total page count and the entries on that
 * page, each with an id, name, image, price and sign flag. There are getters only, so absent keys
 * give null lists and zero ints.
 */
package com.dalnonor.coolgung_xy.body.car;

import java.util.List;

/**
 * Body of driver/driver/getdriver: one page of driving schools.
 */
public class OnLineCarListDBJ {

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

        /**
         * allPage is an int here but a string in the search reply, so list paging and search
         * paging cannot share a comparison without parsing.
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
            private String dsname;
            private String img;
            private String price;
            private int issign;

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

            public int getIssign() {
                return issign;
            }
        }
    }
}
