package com.dalnonor.coolgung_xy.body.car;

/**
 * Body of User/User/UploadFile: the URL of the stored file.
 */
public class UpLoadFileDBJ {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String url;

        public String getUrl() {
            return url;
        }
    }
}
