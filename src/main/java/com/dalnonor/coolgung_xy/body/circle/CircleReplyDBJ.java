/*
 * Holds one comment together with a page of its replies, filled from the server's JSON by matching
 * keys to the private field names. Callers read it level by level: data, then list for the comment
 * itself, then reply for its replies. An absent key leaves an int at 0 and an object or list null,
 * so each level needs a null check before it is used.
 */
package com.dalnonor.coolgung_xy.body.circle;

import java.util.List;

/**
 * Body of circle/circle/morereply: one comment (list is an object here) with a page of its replies.
 */
public class CircleReplyDBJ {

    private int code;
    /**
     * Only data has a setter, so code is set only when the body is parsed.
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

        private int allPage;
        /**
         * A single object, not a list, so a JSON array under this key fails to parse into it.
         */
        private ListBean list;

        public int getAllPage() {
            return allPage;
        }

        public ListBean getList() {
            return list;
        }

        public static class ListBean {

            private String head_img;
            private String nickname;
            private String reply_content;
            private String reply_time;
            /**
             * The replies to the comment above; the getter returns the same list the field holds.
             */
            private List<ReplyBean> reply;

            public String getHead_img() {
                return head_img;
            }

            public String getNickname() {
                return nickname;
            }

            public String getReply_content() {
                return reply_content;
            }

            public String getReply_time() {
                return reply_time;
            }

            public List<ReplyBean> getReply() {
                return reply;
            }

            public static class ReplyBean {

                private String head_img;
                private String reply_name;
                private String fcontent;
                private String reply_time;

                public String getHead_img() {
                    return head_img;
                }

                public String getReply_name() {
                    return reply_name;
                }

                public String getFcontent() {
                    return fcontent;
                }

                public String getReply_time() {
                    return reply_time;
                }
            }
        }
    }
}
