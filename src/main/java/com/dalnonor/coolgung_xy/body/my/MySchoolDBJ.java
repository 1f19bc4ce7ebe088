/*
 * Response shape for the school picker: one data object holding two lists, one of code and name
 * pairs and one of schools with an id and a name.
 */
package com.dalnonor.coolgung_xy.body.my;

import java.util.List;

/**
 * Stands in for the missing Gson body of User/Address/getCodeAndSchool as the school picker reads
 * it: {code, data{code[]{code, name}, school[]{id, sname}}}.
 */
public class MySchoolDBJ {
    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Named code like the outer status field and like CodeBean's own field, so
         * getData().getCode() returns this list, not the status int; either list is null when
         * unbound.
         */
        private List<CodeBean> code;
        private List<SchoolBean> school;

        public List<CodeBean> getCode() {
            return code;
        }

        public List<SchoolBean> getSchool() {
            return school;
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

        public static class SchoolBean {
            private String id;
            private String sname;

            public String getId() {
                return id;
            }

            public String getSname() {
                return sname;
            }
        }
    }
}
