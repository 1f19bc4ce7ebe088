package com.dalnonor.coolgung_xy.body.campusmall;

/**
 * Body of Shop/Goods/getGoods (its caller is never reached); only data's presence is read.
 */
public class CampusMallListPageDBJ {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
    }
}
