/*
 * Models the login reply in three nested levels: the top holds code and msg, DataBean holds the
 * session token with get_time, and UserInfoBean holds the profile. Below the top level there are
 * getters only, so any key the reply leaves out keeps its default (null for strings, 0 for ints
 * and longs). Callers should test code and null-check getData before going deeper.
 */
package com.dalnonor.coolgung_xy.body;

/**
 * Body of User/User/login: token, get_time and the user's profile.
 */
public class LoginDBJ {

    /**
     * Status of the reply; as an int, a missing key reads as 0.
     */
    private int code;
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String token;
        /**
         * Kept as a long next to the token; the class does not interpret it, so its unit is
         * whatever the server sends.
         */
        private long get_time;
        private UserInfoBean userInfo;

        public String getToken() {
            return token;
        }

        public long getGet_time() {
            return get_time;
        }

        public UserInfoBean getUserInfo() {
            return userInfo;
        }

        public static class UserInfoBean {

            private String id;
            private String nickname;
            /**
             * Integral, coin and the other counters are strings here, so callers must parse them
             * and handle null or non-numeric text; only couponNum is an int, and it defaults to 0.
             */
            private String integral;
            private String coin;
            private String head_img;
            private String isallowmsg;
            private String userSign;
            private String recode;
            private String sex;
            private String school_id;
            private String tel;
            private String cartNum;
            private String sname;
            private String resumePic;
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

            public String getUserSign() {
                return userSign;
            }

            public String getRecode() {
                return recode;
            }

            public String getSex() {
                return sex;
            }

            public String getSchool_id() {
                return school_id;
            }

            public String getTel() {
                return tel;
            }

            public String getCartNum() {
                return cartNum;
            }

            public String getSname() {
                return sname;
            }

            public String getResumePic() {
                return resumePic;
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
