/*
 * Holds one page of forum events: data gives allPage and the list of rows. Each row carries text
 * for id, title, img, href, place, time and status, plus an int issign. With no code field here, a
 * caller cannot read a result code from this body.
 */
package com.dalnonor.coolgung_xy.body.colloquia;

import java.util.List;

/**
 * Body of forum/forum/getlist: one page of forum events.
 */
public class ColloquiaListDBJ {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private int allPage;
        private List<ListBean> list;

        public int getAllPage() {
            return allPage;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {

            private String id;
            private String title;
            private String img;
            private String href;
            private String activity_place;
            private String activity_time;
            /**
             * status is text, so checks on it compare strings; issign below is an int that reads 0
             * when its key is absent.
             */
            private String status;
            private int issign;

            public String getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getImg() {
                return img;
            }

            public String getHref() {
                return href;
            }

            public String getActivity_place() {
                return activity_place;
            }

            public String getActivity_time() {
                return activity_time;
            }

            public String getStatus() {
                return status;
            }

            public int getIssign() {
                return issign;
            }
        }
    }
}
