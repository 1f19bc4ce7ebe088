/*
 * Holds the category list directly as data; each entry pairs a display name with a goodsCat key,
 * and a null list means the reply had no data array.
 */
package com.dalnonor.coolgung_xy.body.campusmall;

import java.util.List;

/**
 * Body of Shop/Goods/getGoodsCat: the goods categories.
 */
public class CampusSmallTypeDBJ {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private String name;
        private String goodsCat;

        public String getName() {
            return name;
        }

        public String getGoodsCat() {
            return goodsCat;
        }
    }
}
