/*
 * Models the detail reply for one school: code at the top, then DataBean with the school's text
 * fields, a picture list and a package list. Gson fills the fields by name and the getters only
 * read them, so an absent picture or package array comes back null rather than empty.
 */
package com.dalnonor.coolgung_xy.body.car;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Body of driver/driver/getdetails: a driving school, its pictures and its packages.
 */
public class OnLineCarDetailsDBJ {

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

        private SchoolBean school;
        private List<ImgBean> img;
        /**
         * package is a Java keyword, so the field needs another name and this Gson annotation maps
         * the JSON key onto it; the field can be renamed freely, but dropping the annotation
         * leaves the list null every time.
         */
        @SerializedName("package")
        private List<PackageBean> packageX;

        public SchoolBean getSchool() {
            return school;
        }

        public List<ImgBean> getImg() {
            return img;
        }

        public List<PackageBean> getPackageX() {
            return packageX;
        }

        public static class SchoolBean {

            private String dsname;
            private String tel;
            private String train_addr;
            private String training;
            private String flow_chart;
            private String price_details;

            public String getDsname() {
                return dsname;
            }

            public String getTel() {
                return tel;
            }

            public String getTrain_addr() {
                return train_addr;
            }

            public String getTraining() {
                return training;
            }

            public String getFlow_chart() {
                return flow_chart;
            }

            public String getPrice_details() {
                return price_details;
            }
        }

        /**
         * Each picture is wrapped in an object with a single src field, so callers must map the
         * list to src strings themselves.
         */
        public static class ImgBean {

            private String src;

            public String getSrc() {
                return src;
            }
        }

        public static class PackageBean {

            private String id;
            private String name;
            private String price;
            private String pattern;
            private String tran_mode;
            private String train_time;
            private String href;
            /**
             * issign and status are ints that default to 0 when absent, so a missing key reads the
             * same as a 0 sent by the server; price stays a string and needs parsing.
             */
            private int issign;
            private int status;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getPrice() {
                return price;
            }

            public String getPattern() {
                return pattern;
            }

            public String getTran_mode() {
                return tran_mode;
            }

            public String getTrain_time() {
                return train_time;
            }

            public String getHref() {
                return href;
            }

            public int getIssign() {
                return issign;
            }

            public int getStatus() {
                return status;
            }
        }
    }
}
