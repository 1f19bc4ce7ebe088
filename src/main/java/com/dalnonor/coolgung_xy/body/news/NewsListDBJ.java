/*
 * Maps one page of a news category listing from JSON. The outer data holds allPage, the page
 * count, and list. Each list entry carries an article's id, title, image, link, source and release
 * time, all as strings. Field names follow the JSON keys exactly.
 */
package com.dalnonor.coolgung_xy.body.news;

import java.util.List;

/**
 * Body of news/news/getnewslist: one page of articles of a category.
 */
public class NewsListDBJ {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * allPage is an int here, while NewsSearchDBJ keeps it as a String; if the key is absent
         * it stays 0.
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
            private String href;
            private String source;
            private String rele_time;

            public String getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getImg() {
                return img;
            }

            public String getHref() {
                return href;
            }

            public String getSource() {
                return source;
            }

            public String getRele_time() {
                return rele_time;
            }
        }
    }
}
