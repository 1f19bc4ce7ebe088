package com.dalnonor.coolgung_xy.my.mysetting.feedback;

import java.util.List;

/**
 * Stands in for the missing Gson body of User/User/getFeedBackConf: {code, data[]}, data being the
 * feedback tags as strings.
 */
public class FeedBackDBJ {
    private int code;
    private List<String> data;

    public int getCode() {
        return code;
    }

    public List<String> getData() {
        return data;
    }

    public void setData(List<String> data) {
        this.data = data;
    }
}
