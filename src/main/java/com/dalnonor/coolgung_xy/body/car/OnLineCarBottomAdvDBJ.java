package com.dalnonor.coolgung_xy.body.car;

import java.util.List;

/**
 * Body of driver/driver/getdriveradv: the adverts at the bottom of the driving-school hub.
 */
public class OnLineCarBottomAdvDBJ {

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

        private String img;

        public String getImg() {
            return img;
        }
    }
}
