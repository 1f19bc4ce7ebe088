/*
 * Response shape for the wallet ledger: a status code and one page with allPage, page, pageSize
 * and totalCount, all as strings, plus the ledger rows. The nested classes have only getters, so
 * they are filled by reflection, and each field name is the JSON key it binds; renaming one stops
 * it being filled.
 */
package com.dalnonor.coolgung_xy.body.my;

import java.util.List;

/**
 * Stands in for the missing Gson body of User/User/getUserCoin (wallet ledger):
 * {code, data{allPage, page, pageSize, totalCount, list[]{isin, coin, type_1, create_time, count, type,
 * pay_type, remark}}}; HttpUtils turns each row into a MyWalletDetailsDB.
 */
public class MyWalletDetailsDBJ {
    /**
     * Primitive, so an unbound code reads 0.
     */
    private int code;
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
        /**
         * Null when nothing was bound, so check before iterating.
         */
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
            private String isin;
            private String coin;
            private String type_1;
            private String create_time;
            /**
             * Kept as a String; parse it before summing rows, so that "300" becomes 300 fen, that
             * is 3.00.
             */
            private String count;
            private String type;
            private String pay_type;
            private String remark;

            public String getIsin() {
                return isin;
            }

            public String getCoin() {
                return coin;
            }

            public String getType_1() {
                return type_1;
            }

            public String getCreate_time() {
                return create_time;
            }

            public String getCount() {
                return count;
            }

            public String getType() {
                return type;
            }

            public String getPay_type() {
                return pay_type;
            }

            public String getRemark() {
                return remark;
            }
        }
    }
}
