/*
 * Holds one page of topics, filled from JSON by field name: data carries allPage and list, and
 * each row is an id and a title, both as text. A missing list stays null rather than empty.
 */
package com.dalnonor.coolgung_xy.body.circle;

import java.util.List;

/**
 * Body of circle/circle/gethottheme with more=1: one page of topics.
 */
public class MoreCirleTalkDBJ {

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
         * An int, so a non-numeric value under this key fails the parse.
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

            public String getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }
        }
    }
}
