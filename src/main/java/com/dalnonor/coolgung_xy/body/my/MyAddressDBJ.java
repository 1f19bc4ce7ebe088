package com.dalnonor.coolgung_xy.body.my;

import java.util.List;

/**
 * Stands in for the missing Gson body of User/Address/getCodeAndSchool as the region picker reads
 * it: {code, data{code[]{code, name}}}.
 */
public class MyAddressDBJ {
    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<CodeBean> code;

        public List<CodeBean> getCode() {
            return code;
        }

        public static class CodeBean {
            private String code;
            private String name;

            public String getCode() {
                return code;
            }

            public String getName() {
                return name;
            }
        }
    }
}
