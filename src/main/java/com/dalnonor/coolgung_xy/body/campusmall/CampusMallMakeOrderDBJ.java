/*
 * Models the order-preview reply: code at the top, then DataBean with the total, one delivery
 * address, the goods lines, the coupons on offer and the points figures. The nested beans have
 * getters only, so values stay as decoded; a missing address or list is null, not empty, and
 * callers must test for that before iterating or showing fields.
 */
package com.dalnonor.coolgung_xy.body.campusmall;

import java.util.List;

/**
 * Body of Shop/Order/makeOrder: the order preview (default address, goods, usable coupons,
 * points offer). Money is in fen.
 */
public class CampusMallMakeOrderDBJ {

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

        /**
         * The total arrives as a string, so taking off a coupon or points needs parsing first; the
         * bean does no arithmetic.
         */
        private String totalPrice;
        private AddressBean address;
        private List<OrderGoodsListBean> orderGoodsList;
        private List<CouponListBean> couponList;
        /**
         * allowIntegral is an int and defaults to 0 when absent, while userIntegral and
         * integralRate are strings that callers must parse before using them in any calculation.
         */
        private int allowIntegral;
        private String userIntegral;
        private String integralRate;

        public String getTotalPrice() {
            return totalPrice;
        }

        public AddressBean getAddress() {
            return address;
        }

        public List<OrderGoodsListBean> getOrderGoodsList() {
            return orderGoodsList;
        }

        public List<CouponListBean> getCouponList() {
            return couponList;
        }

        public int getAllowIntegral() {
            return allowIntegral;
        }

        public String getUserIntegral() {
            return userIntegral;
        }

        public String getIntegralRate() {
            return integralRate;
        }

        /**
         * Null when the reply carries no address object, so a screen must handle the no-address
         * case before reading the receiver or region fields.
         */
        public static class AddressBean {

            private String id;
            private String receiver;
            private String tel;
            private String province;
            private String city;
            private String county;
            private String address;

            public String getId() {
                return id;
            }

            public String getReceiver() {
                return receiver;
            }

            public String getTel() {
                return tel;
            }

            public String getProvince() {
                return province;
            }

            public String getCity() {
                return city;
            }

            public String getCounty() {
                return county;
            }

            public String getAddress() {
                return address;
            }
        }

        public static class OrderGoodsListBean {

            private String img;
            private String name;
            private String new_price;
            private String old_price;
            /**
             * count is an int here but a string in the goods line of OrderDetailsDBJ, so the two
             * cannot share formatting code unchanged; stocks is also a string.
             */
            private int count;
            private String stocks;
            private String attr_code;
            private String spec_key;

            public String getImg() {
                return img;
            }

            public String getName() {
                return name;
            }

            public String getNew_price() {
                return new_price;
            }

            public String getOld_price() {
                return old_price;
            }

            public int getCount() {
                return count;
            }

            public String getStocks() {
                return stocks;
            }

            public String getAttr_code() {
                return attr_code;
            }

            public String getSpec_key() {
                return spec_key;
            }
        }

        /**
         * price is a string; a caller comparing a coupon against totalPrice must parse both.
         */
        public static class CouponListBean {

            private String id;
            private String price;
            private String title;

            public String getId() {
                return id;
            }

            public String getPrice() {
                return price;
            }

            public String getTitle() {
                return title;
            }
        }
    }
}
