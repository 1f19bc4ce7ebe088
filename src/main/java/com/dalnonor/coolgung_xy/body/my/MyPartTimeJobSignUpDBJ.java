/*
 * Response shape for the jobs the user applied for: a status code and one page holding the total
 * page count and the job rows. Unlike the ledger shapes it carries no page, pageSize or
 * totalCount, so allPage is the only paging figure here, and it arrives as a string that must be
 * parsed before comparing it with a page index.
 */
package com.dalnonor.coolgung_xy.body.my;

import java.util.List;

/**
 * Stands in for the missing Gson body of job/job/myjob (the jobs the user applied for):
 * {code, data{allPage, list[]{id, title, icon, href, tel, work_area, salary, rele_time, issign}}}.
 */
public class MyPartTimeJobSignUpDBJ {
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
        private String allPage;
        /**
         * Null when nothing was bound to it; check before iterating.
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
             * The only int among the row's fields, so a missing value reads as 0 while the other
             * fields stay null.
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
