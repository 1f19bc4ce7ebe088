/*
 * Holds one message parsed by field name: data carries head_img, nickname, time and msg, all as
 * Strings. data is null when the body has no data key.
 */
package com.dalnonor.coolgung_xy.body.home;

/**
 * Body of User/User/getNoticeInfo: one message.
 */
public class HomeNewsInfoDBJ {

    /**
     * Only parsing sets code, since it has no setter; an absent key leaves it at 0.
     */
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

        private String head_img;
        private String nickname;
        private String time;
        private String msg;

        public String getHead_img() {
            return head_img;
        }

        public String getNickname() {
            return nickname;
        }

        public String getTime() {
            return time;
        }

        public String getMsg() {
            return msg;
        }
    }
}
