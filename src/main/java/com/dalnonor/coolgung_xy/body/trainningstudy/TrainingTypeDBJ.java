/*
 * Maps the training categories from JSON: data is an array of entries, each holding the category
 * id and its display text in type, both as strings.
 */
package com.dalnonor.coolgung_xy.body.trainningstudy;

import java.util.List;

/**
 * Stands in for the missing Gson body of train/train/gettraintype: {data[]{id, type}}.
 */
public class TrainingTypeDBJ {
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
