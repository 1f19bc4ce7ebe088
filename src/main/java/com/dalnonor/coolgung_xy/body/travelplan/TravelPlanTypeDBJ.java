/*
 * Maps the travel plan categories from JSON: data is an array of entries, each holding the
 * category id and its display text in type, both as strings.
 */
package com.dalnonor.coolgung_xy.body.travelplan;

import java.util.List;

/**
 * Stands in for the missing Gson body of tourism/tourism/gettype: {data[]{id, type}}.
 */
public class TravelPlanTypeDBJ {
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
