/*
 * Holds one address under data: receiver, tel, province, city, county, address and code, all as
 * text and filled from matching JSON keys.
 */
package com.dalnonor.coolgung_xy.body.my;

/**
 * Stands in for the missing Gson body of User/Address/getAddress:
 * {code, data{receiver, tel, province, city, county, address, code}}.
 */
public class MyAddressDefaultDBJ {
    private int code;
    /**
     * null if the body has no data key, so read the address fields only after a check.
     */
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
        private String receiver;
        private String tel;
        private String province;
        private String city;
        private String county;
        private String address;
        /**
         * Text, and separate from the int code on the outer class even though both keys are named
         * code.
         */
        private String code;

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

        public String getCode() {
            return code;
        }
    }
}
