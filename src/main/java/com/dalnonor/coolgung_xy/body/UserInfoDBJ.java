/*
 * Models the profile reply in two nested levels: code at the top, then DataBean holding one
 * UserInfoBean. There are getters only, so absent keys leave nulls and zeros, and callers must
 * check getData and getUserInfo before reading fields.
 */
package com.dalnonor.coolgung_xy.body;

/**
 * Body of User/User/getUserInfo: the current user's profile and counters.
 */
public class UserInfoDBJ {

    /**
     * No msg field is kept, so an error reply yields only this number.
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

        private UserInfoBean userInfo;

        public UserInfoBean getUserInfo() {
            return userInfo;
        }

        /**
         * A narrower profile than the one in the login reply: it has no sex, tel, school or
         * signature fields, so code that needs those must take them from LoginDBJ.
         */
        public static class UserInfoBean {

            private String id;
            private String nickname;
            private String integral;
            private String coin;
            private String head_img;
            private String isallowmsg;
            private String recode;
            private String cartNum;
            private int couponNum;
            private String collectionNum;

            public String getId() {
                return id;
            }

            public String getNickname() {
                return nickname;
            }

            public String getIntegral() {
                return integral;
            }

            public String getCoin() {
                return coin;
            }

            public String getHead_img() {
                return head_img;
            }

            public String getIsallowmsg() {
                return isallowmsg;
            }

            public String getRecode() {
                return recode;
            }

            public String getCartNum() {
                return cartNum;
            }

            public int getCouponNum() {
                return couponNum;
            }

            public String getCollectionNum() {
                return collectionNum;
            }
        }
    }
}
