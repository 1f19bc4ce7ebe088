/*
 * Holds a flat topic list with code at the top; each entry is an id and a title, and a null data
 * list means the reply had no array.
 */
package com.dalnonor.coolgung_xy.body.circle;

import java.util.List;

/**
 * Body of circle/circle/gethottheme without more: the topics of one kind (1 hot, 2 大家说).
 */
public class CircleHotTalkDBJ {

    private int code;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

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
