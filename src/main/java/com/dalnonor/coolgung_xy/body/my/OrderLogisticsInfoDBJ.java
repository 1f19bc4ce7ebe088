package com.dalnonor.coolgung_xy.body.my;

/**
 * Stands in for the missing Gson body of Shop/Order/getLogistics: {code, data{key, value}}, key being
 * the carrier and value the tracking information.
 */
public class OrderLogisticsInfoDBJ {
    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String key;
        private String value;

        public String getKey() {
            return key;
        }

        public String getValue() {
            return value;
        }
    }
}
