/*
 * Holds one page of saved addresses: data gives allPage and the list. Each row carries an id, the
 * same address parts as the single-address body, and an isdefault flag. Every row field is text.
 */
package com.dalnonor.coolgung_xy.body.my;

import java.util.List;

/**
 * Stands in for the missing Gson body of User/Address/getAddressList:
 * {code, data{allPage, list[]{id, receiver, tel, province, city, county, address, isdefault}}}.
 */
public class MyAddressReceivingDBJ {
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
         * allPage is text here, so parse it before page arithmetic, for example "2" to 2.
         */
        private String allPage;
        private List<ListBean> list;

        public String getAllPage() {
            return allPage;
        }

        public List<ListBean> getList() {
            return list;
        }

        /**
         * Rows are their own type, separate from MyAddressDefaultDBJ's data, so one cannot stand
         * for the other without copying fields.
         */
        public static class ListBean {
            private String id;
            private String receiver;
            private String tel;
            private String province;
            private String city;
            private String county;
            private String address;
            /**
             * A String, so finding the default row compares text rather than a boolean.
             */
            private String isdefault;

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

            public String getIsdefault() {
                return isdefault;
            }
        }
    }
}
