/*
 * Two-level response shape for the order list: a page holds orders and each order holds its lines,
 * so reading it takes two nested loops, the outer over data's list and the inner over each order's
 * list. The nested classes are static with getters only, so they are filled by reflection and each
 * field name is the JSON key it reads. Money, counts and paging figures all arrive as strings and
 * stay that way.
 */
package com.dalnonor.coolgung_xy.body.my;

import java.util.List;

/**
 * Stands in for the missing Gson body of Shop/Order/getMyOrder:
 * {code, data{allPage, page, pageSize, totalCount, list[]{orderNo, status, total_money, pay_money,
 * list[]{id, orderNo, goods_id, attr_id, img, name, count, price, cost_price, old_price, new_price,
 * status, total_money, pay_money, isComment, attr_code, spec_key}}}}; HttpUtils flattens it into
 * MyOrderAllDB rows, one per order line.
 */
public class MyOrderAllDBJ {
    /**
     * Primitive int, so it reads 0 when nothing was bound to it.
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
         * Null when nothing was bound, so check it before the outer loop.
         */
        private List<ListBeanX> list;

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

        public List<ListBeanX> getList() {
            return list;
        }

        /**
         * One order: its orderNo, status and money fields describe the whole order, while the same
         * names inside ListBean describe a single line, so the two levels must not be mixed up
         * when copying values out.
         */
        public static class ListBeanX {
            private String orderNo;
            private String status;
            private String total_money;
            private String pay_money;
            /**
             * Shares the name list with DataBean's field but holds lines, not orders; it is also
             * null when unbound, so guard the inner loop too.
             */
            private List<ListBean> list;

            public String getOrderNo() {
                return orderNo;
            }

            public String getStatus() {
                return status;
            }

            public String getTotal_money() {
                return total_money;
            }

            public String getPay_money() {
                return pay_money;
            }

            public List<ListBean> getList() {
                return list;
            }

            /**
             * One order line; besides the line's own totals it repeats orderNo, which is read from
             * the line, not from the parent order.
             */
            public static class ListBean {
                private String id;
                private String orderNo;
                private String goods_id;
                private String attr_id;
                private String img;
                private String name;
                private String count;
                private String price;
                private String cost_price;
                private String old_price;
                /**
                 * old_price and new_price are separate from price and cost_price, and none of them
                 * is derived from another here.
                 */
                private String new_price;
                private String status;
                private String total_money;
                private String pay_money;
                private String isComment;
                private String attr_code;
                private String spec_key;

                public String getId() {
                    return id;
                }

                public String getOrderNo() {
                    return orderNo;
                }

                public String getGoods_id() {
                    return goods_id;
                }

                public String getAttr_id() {
                    return attr_id;
                }

                public String getImg() {
                    return img;
                }

                public String getName() {
                    return name;
                }

                public String getCount() {
                    return count;
                }

                public String getPrice() {
                    return price;
                }

                public String getCost_price() {
                    return cost_price;
                }

                public String getOld_price() {
                    return old_price;
                }

                public String getNew_price() {
                    return new_price;
                }

                public String getStatus() {
                    return status;
                }

                public String getTotal_money() {
                    return total_money;
                }

                public String getPay_money() {
                    return pay_money;
                }

                public String getIsComment() {
                    return isComment;
                }

                public String getAttr_code() {
                    return attr_code;
                }

                public String getSpec_key() {
                    return spec_key;
                }
            }
        }
    }
}
