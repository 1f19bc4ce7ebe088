/*
 * Models the detail reply for one order: code at the top, then DataBean with the order number,
 * status, money figures, address, one carrier entry and the list of ordered goods. Every nested
 * bean has getters only, so a missing object decodes as null and a missing money field as a null
 * string; callers need to check before display.
 */
package com.dalnonor.coolgung_xy.body.campusmall;

import java.util.List;

/**
 * Body of Shop/order/getOrderInfo: one order with its address, carrier and goods.
 */
public class OrderDetailsDBJ {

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

        private String orderNo;
        /**
         * Status is a string, so any test must compare against string values, not ints.
         */
        private String status;
        /**
         * total_money, pay_money, coupon_money and integral are all strings; working out one from
         * the others needs parsing and a guard for null.
         */
        private String total_money;
        private String pay_money;
        private String coupon_money;
        private String integral;
        private AddressBean address;
        private LogisticsBean logistics;
        private List<OrderlistBean> orderlist;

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

        public String getCoupon_money() {
            return coupon_money;
        }

        public String getIntegral() {
            return integral;
        }

        public AddressBean getAddress() {
            return address;
        }

        public LogisticsBean getLogistics() {
            return logistics;
        }

        public List<OrderlistBean> getOrderlist() {
            return orderlist;
        }

        public static class AddressBean {

            private String receiver;
            private String tel;
            private String province;
            private String city;
            private String county;
            private String address;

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

        /**
         * A single key and value pair, not a list, so the reply can describe at most one carrier
         * entry per order.
         */
        public static class LogisticsBean {

            private String key;
            private String value;

            public String getKey() {
                return key;
            }

            public String getValue() {
                return value;
            }
        }

        public static class OrderlistBean {

            private String img;
            private String name;
            private String new_price;
            private String old_price;
            /**
             * count is a string here, unlike the int count of the order-preview line, so it needs
             * parsing before any multiplication with a price.
             */
            private String count;
            /**
             * attr_code and spec_key come back as opaque strings; the bean neither splits nor
             * checks them.
             */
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

            public String getCount() {
                return count;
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
