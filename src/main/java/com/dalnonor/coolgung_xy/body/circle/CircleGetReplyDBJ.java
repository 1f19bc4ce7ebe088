/*
 * Models a page of comments in two tiers: DataBean holds the total page count and the comments,
 * and each comment (ListBean) holds its author, text, time and a nested list of replies. There are
 * getters only, so a comment without replies gives a null reply list, which display code must
 * treat like an empty one.
 */
package com.dalnonor.coolgung_xy.body.circle;

import java.util.List;

/**
 * Body of circle/circle/getreply: one page of comments on a post, each with its first replies.
 */
public class CircleGetReplyDBJ {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * allPage is a string; parse it before comparing it with a page number.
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
            private String reply_content;
            private String reply_time;
            private List<ReplyBean> reply;

            public String getId() {
                return id;
            }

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

            /**
             * A nested reply keeps only the replier's name and text, with no id, time or avatar.
             */
            public static class ReplyBean {

                private String reply_name;
                private String fcontent;

                public String getReply_name() {
                    return reply_name;
                }

                public String getFcontent() {
                    return fcontent;
                }
            }
        }
    }
}
