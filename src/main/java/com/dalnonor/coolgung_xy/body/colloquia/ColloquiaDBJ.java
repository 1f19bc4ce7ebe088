/*
 * Parsed body whose data is the list itself, each entry pairing an id with a type name as text;
 * with no code field, any code key in the body is skipped.
 */
package com.dalnonor.coolgung_xy.body.colloquia;

import java.util.List;

/**
 * Body of forum/forum/gettype: the forum types.
 */
public class ColloquiaDBJ {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private String id;
        private String type;

        public String getId() {
            return id;
        }

        public String getType() {
            return type;
        }
    }
}
