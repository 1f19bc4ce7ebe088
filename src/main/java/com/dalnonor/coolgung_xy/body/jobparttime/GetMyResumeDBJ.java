/*
 * Holds the id of the user's resume under data, as text; data is null when the body omits it.
 */
package com.dalnonor.coolgung_xy.body.jobparttime;

/**
 * Body of job/job/getresume: the id of the user's resume.
 */
public class GetMyResumeDBJ {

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

        private String id;

        public String getId() {
            return id;
        }
    }
}
