/*
 * Models one page of posts: DataBean holds the total page count and the posts, and each ListBean
 * carries a post's ids, titles, content, pictures, author, time, like count, like flag and link.
 * Only iszan has a setter; every other field is read-only after decoding.
 */
package com.dalnonor.coolgung_xy.body.circle;

import java.io.Serializable;
import java.util.List;

/**
 * Body of circle/circle/gettheme: one page of posts. A post (ListBean) travels to
 * CircleDetailAty as an intent extra, hence Serializable.
 */
public class CircleGetThemeDBJ {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * allPage is a string; parse it before using it to stop paging.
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
         * Every field type must be serializable as well: strings, ints and the list of ImgBean,
         * which is why ImgBean also implements Serializable. A new field of a non-serializable
         * type would make putting the post into an intent fail at run time.
         */
        public static class ListBean implements Serializable {

            private String id;
            private String fid;
            private String title;
            private String content;
            private String ftitle;
            private String fcontent;
            private List<ImgBean> img;
            private int comment;
            private String admin_name;
            private String head_img;
            private String rele_time;
            /**
             * zan_number is a string with no setter, so changing the like flag through setIszan
             * leaves the count untouched; a caller that shows the count must track the change
             * separately.
             */
            private String zan_number;
            private int iszan;
            private String href;

            public String getId() {
                return id;
            }

            public String getFid() {
                return fid;
            }

            public String getTitle() {
                return title;
            }

            public String getContent() {
                return content;
            }

            public String getFtitle() {
                return ftitle;
            }

            public String getFcontent() {
                return fcontent;
            }

            public List<ImgBean> getImg() {
                return img;
            }

            public int getComment() {
                return comment;
            }

            public String getAdmin_name() {
                return admin_name;
            }

            public String getHead_img() {
                return head_img;
            }

            public String getRele_time() {
                return rele_time;
            }

            public String getZan_number() {
                return zan_number;
            }

            public int getIszan() {
                return iszan;
            }

            public void setIszan(int iszan) {
                this.iszan = iszan;
            }

            public String getHref() {
                return href;
            }

            public static class ImgBean implements Serializable {

                private String src;

                public String getSrc() {
                    return src;
                }
            }
        }
    }
}
