/*
 * Holds a list of regions as the data array, each entry a code and a name. Callers can also set
 * both, so entries can be built or edited after parsing.
 */
package com.dalnonor.coolgung_xy.body.jobparttime;

import java.util.List;

/**
 * Body of job/job/getrgn and driver/driver/getrgn: regions (code, name).
 */
public class HintTitleDBJ {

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

        /**
         * Text, unlike the outer int code, although both are read from a key named code at
         * different levels.
         */
        private String code;
        private String name;

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
