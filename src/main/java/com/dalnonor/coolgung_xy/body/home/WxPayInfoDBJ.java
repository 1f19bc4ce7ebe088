/*
 * Carries the signed payment parameters nested as data.payParm. Gson parses them from JSON keys
 * that match the field names, and the caller reads them out one by one to build the payment
 * request.
 */
package com.dalnonor.coolgung_xy.body.home;

import com.google.gson.annotations.SerializedName;

/**
 * Body of a payment with payType wx: the parameters of the WeChat PayReq.
 */
public class WxPayInfoDBJ {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private PayParmBean payParm;

        public PayParmBean getPayParm() {
            return payParm;
        }

        public static class PayParmBean {

            private String appid;
            private String partnerid;
            private String prepayid;
            private String noncestr;
            /**
             * A long, so either a JSON number or a numeric string loads here; text that is not a
             * number fails the whole parse.
             */
            private long timestamp;
            /**
             * package is a Java keyword, so the field carries a different name and this annotation
             * maps the JSON key onto it; without the annotation the value would stay null.
             */
            @SerializedName("package")
            private String packageX;
            private String sign;

            public String getAppid() {
                return appid;
            }

            public String getPartnerid() {
                return partnerid;
            }

            public String getPrepayid() {
                return prepayid;
            }

            public String getNoncestr() {
                return noncestr;
            }

            public long getTimestamp() {
                return timestamp;
            }

            public String getPackageX() {
                return packageX;
            }

            public String getSign() {
                return sign;
            }
        }
    }
}
