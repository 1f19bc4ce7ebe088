/*
 * Models one page of the goods list: DataBean pairs the total page count with the items on that
 * page, and each ListBean gives one item's id, name, image, link and two prices. Paging code can
 * compare a requested page number with getAllPage to know when to stop.
 */
package com.dalnonor.coolgung_xy.body.campusmall;

import java.util.List;

/**
 * Body of Shop/Goods/getGoodsList: one page of goods.
 */
public class CampusMallListDBJ {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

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
            private String name;
            private String img;
            private String href;
            /**
             * Both prices are strings, so any arithmetic or comparison needs parsing and a guard
             * for null or malformed text.
             */
            private String new_price;
            private String old_price;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getImg() {
                return img;
            }

            public String getHref() {
                return href;
            }

            public String getNew_price() {
                return new_price;
            }

            public String getOld_price() {
                return old_price;
            }
        }
    }
}
