/*
 * Holds one page of the user's messages, parsed by field name: data carries allPage and list. Each
 * row has id, head_img, nickname, title, time and isread, all as text.
 */
package com.dalnonor.coolgung_xy.body.home;

import java.util.List;

/**
 * Body of User/User/getNotice: one page of the user's messages.
 */
public class HomeNewsDBJ {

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
         * allPage is a String here, unlike the int in the circle and job-list bodies, so page
         * arithmetic takes a parse.
         */
        private String allPage;
        private List<ListBean> list;

        public String getAllPage() {
            return allPage;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {

            private String id;
            private String head_img;
            private String nickname;
            private String title;
            private String time;
            /**
             * isread is text, so an unread test compares strings, not numbers or booleans.
             */
            private String isread;

            public String getId() {
                return id;
            }

            public String getHead_img() {
                return head_img;
            }

            public String getNickname() {
                return nickname;
            }

            public String getTitle() {
                return title;
            }

            public String getTime() {
                return time;
            }

            public String getIsread() {
                return isread;
            }
        }
    }
}
