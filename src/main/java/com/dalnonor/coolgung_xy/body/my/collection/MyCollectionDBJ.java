/*
 * Holds one page of the user's favourite goods as parsed from JSON: the wrapper carries a data
 * object whose allPage gives the page count and whose list holds the entries. Every field name
 * matches its JSON key, which is why the names keep their underscores. Only the outer class has a
 * setter; the nested beans can only be read once filled.
 */
package com.dalnonor.coolgung_xy.body.my.collection;

import java.util.List;

/**
 * Stands in for the missing Gson body of Shop/Order/getCollection (the user's favourite goods):
 * {data{allPage, list[]{collectionId, id, name, img, href, new_price, old_price, attr_code,
 * spec_key}}}; id is the goods id, prices are in fen.
 */
public class MyCollectionDBJ {
    /**
     * Null until a body is parsed or setData is called, so getData().getList() on an empty body
     * throws a NullPointerException.
     */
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
            private String collectionId;
            private String id;
            private String name;
            private String img;
            private String href;
            /**
             * Prices arrive as strings; for example a new_price of "1990" is 19.90 yuan after
             * dividing by 100.
             */
            private String new_price;
            private String old_price;
            private String attr_code;
            private String spec_key;

            public String getCollectionId() {
                return collectionId;
            }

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

            public String getAttr_code() {
                return attr_code;
            }

            public String getSpec_key() {
                return spec_key;
            }
        }
    }
}
