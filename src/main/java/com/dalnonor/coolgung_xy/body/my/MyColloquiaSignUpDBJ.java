/*
 * Holds one page of the user's sign-ups: data gives allPage and the list. Each row carries the
 * event's text fields plus an int issign and a text status. Rows are filled from JSON keys of the
 * same names, and absent keys leave null or 0.
 */
package com.dalnonor.coolgung_xy.body.my;

import java.util.List;

/**
 * Stands in for the missing Gson body of forum/forum/myforum (the user's colloquium sign-ups):
 * {code, data{allPage, list[]{id, title, img, href, price, activity_place, start_time, end_time,
 * create_time, issign, status}}}.
 */
public class MyColloquiaSignUpDBJ {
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
         * Text, unlike the int allPage of the forum event list, so shared paging code must convert
         * one of them.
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
            private String title;
            private String img;
            private String href;
            /**
             * price is text, so using it as an amount needs a parse.
             */
            private String price;
            private String activity_place;
            /**
             * start_time, end_time and create_time are kept as the server sends them; any date
             * handling parses them first.
             */
            private String start_time;
            private String end_time;
            private String create_time;
            /**
             * issign is an int but status is a String, so each is tested its own way: issign by
             * number and status by string equality.
             */
            private int issign;
            private String status;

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

            public String getPrice() {
                return price;
            }

            public String getActivity_place() {
                return activity_place;
            }

            public String getStart_time() {
                return start_time;
            }

            public String getEnd_time() {
                return end_time;
            }

            public String getCreate_time() {
                return create_time;
            }

            public int getIssign() {
                return issign;
            }

            public String getStatus() {
                return status;
            }
        }
    }
}
