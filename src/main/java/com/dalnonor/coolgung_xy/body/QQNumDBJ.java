package com.dalnonor.coolgung_xy.body;

/**
 * Body of User/User/getSysConfig: the support QQ number.
 */
public class QQNumDBJ {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String qq;

        public String getQq() {
            return qq;
        }
    }
}
