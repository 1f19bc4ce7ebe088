/*
 * Maps the list of news categories from JSON: data is an array whose entries each carry only the
 * category's type text.
 */
package com.dalnonor.coolgung_xy.body.news;

import java.util.List;

/**
 * Body of news/news/getnewstype: the news categories.
 */
public class NewsTypeDBJ {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private String type;

        public String getType() {
            return type;
        }
    }
}
