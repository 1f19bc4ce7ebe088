/*
 * Holds one page of jobs matched by title: data gives allPage as text plus the list, and each row
 * has the same fields as a JobListDBJ row. With no code field, a result code in the body is not
 * kept.
 */
package com.dalnonor.coolgung_xy.body.jobparttime;

import java.util.List;

/**
 * Body of job/job/search: one page of jobs found by title.
 */
public class JobSearchDBJ {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * A String, so "3" must be parsed to 3 before it is compared with a page number.
         */
        private String allPage;
        /**
         * null, not empty, when the key is absent, so iterate only after a check.
         */
        private List<ListBean> list;

        public String getAllPage() {
            return allPage;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {

            private String id;
            private String title;
            private String icon;
            private String href;
            private String tel;
            private String work_area;
            private String salary;
            private String rele_time;
            /**
             * issign is the only int in a row; when absent it reads 0.
             */
            private int issign;

            public String getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getIcon() {
                return icon;
            }

            public String getHref() {
                return href;
            }

            public String getTel() {
                return tel;
            }

            public String getWork_area() {
                return work_area;
            }

            public String getSalary() {
                return salary;
            }

            public String getRele_time() {
                return rele_time;
            }

            public int getIssign() {
                return issign;
            }
        }
    }
}
