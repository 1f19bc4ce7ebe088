package com.dalnonor.coolgung_xy.body.my;

import java.util.List;

/**
 * Stands in for the missing Gson body of Shop/Order/getCommentGoods (an order's items to review):
 * {code, data[]{id, img, name}}.
 */
public class MyOrderGoodsCommentDBJ {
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
        private String img;
        private String name;

        public String getId() {
            return id;
        }

        public String getImg() {
            return img;
        }

        public String getName() {
            return name;
        }
    }
}
