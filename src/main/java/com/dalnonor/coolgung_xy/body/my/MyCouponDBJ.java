/*
 * Holds one page of coupons: data carries allPage, page, pageSize, totalCount and the list, with
 * all the counts as text. Each row holds id, status, price, sname, title, create_time and
 * end_time.
 */
package com.dalnonor.coolgung_xy.body.my;

import java.util.List;

/**
 * Stands in for the missing Gson body of User/User/getCoupon:
 * {code, data{allPage, page, pageSize, totalCount, list[]{id, status, price, sname, title, create_time,
 * end_time}}}; HttpUtils turns each row into a MyCouponDB.
 */
public class MyCouponDBJ {
    private int code;
    /**
     * Has no setter, unlike most bodies here, so data is set only by parsing.
     */
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String allPage;
        private String page;
        private String pageSize;
        private String totalCount;
        private List<ListBean> list;

        public String getAllPage() {
            return allPage;
        }

        public String getPage() {
            return page;
        }

        public String getPageSize() {
            return pageSize;
        }

        public String getTotalCount() {
            return totalCount;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private String id;
            /**
             * Text here, while MyCouponDB keeps the status as an int type, so copying it across
             * takes a parse, for example "1" to 1, and that parse fails on non-numeric text.
             */
            private String status;
            private String price;
            private String sname;
            private String title;
            /**
             * Both times are text, while MyCouponDB stores long timestamps, so each one goes
             * through a parse to long.
             */
            private String create_time;
            private String end_time;

            public String getId() {
                return id;
            }

            public String getStatus() {
                return status;
            }

            public String getPrice() {
                return price;
            }

            public String getSname() {
                return sname;
            }

            public String getTitle() {
                return title;
            }

            public String getCreate_time() {
                return create_time;
            }

            public String getEnd_time() {
                return end_time;
            }
        }
    }
}
