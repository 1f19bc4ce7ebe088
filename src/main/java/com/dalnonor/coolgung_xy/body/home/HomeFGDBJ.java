/*
 * Holds the whole home-tab body in one tree. data mixes scalars (noticeCount, rgnname,
 * schoolname), lists (adv, rob, cat, joblist) and single objects (news, tourlist, driverschool,
 * trainlist), and each section is a nested type whose fields are filled from JSON keys of the same
 * name. Callers reach a section through data and its getter. A section the server leaves out comes
 * back null, not empty, so each one needs its own check. Only data can be replaced through a
 * setter.
 */
package com.dalnonor.coolgung_xy.body.home;

import java.util.List;

/**
 * Body of Index/Index/index: what the home tab shows (unread count, region and school,
 * adverts, a news headline, flash sale goods, categories, jobs, a trip, a driving school, a training).
 */
public class HomeFGDBJ {

    private int code;
    private DataBean data;

    /**
     * Filled only by parsing, since code has no setter; it is 0 when the key is missing.
     */
    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        // Replaces the whole data tree; the object passed in is stored as is, not copied or
        // checked.
        this.data = data;
    }

    public static class DataBean {

        /**
         * An int, so 0 results both from a count of zero and from an absent key.
         */
        private int noticeCount;
        private String rgnname;
        private String schoolname;
        /**
         * adv, rob, cat and joblist are arrays in the JSON, and the other sections are single
         * objects; sending one shape where the other is declared fails the parse.
         */
        private List<AdvBean> adv;
        private NewsBean news;
        private List<RobBean> rob;
        private List<CatBean> cat;
        private List<JoblistBean> joblist;
        /**
         * tourlist, driverschool and trainlist are single objects, each holding one item.
         */
        private TourlistBean tourlist;
        private DriverschoolBean driverschool;
        private TrainlistBean trainlist;

        public int getNoticeCount() {
            return noticeCount;
        }

        public String getRgnname() {
            return rgnname;
        }

        public String getSchoolname() {
            return schoolname;
        }

        public List<AdvBean> getAdv() {
            return adv;
        }

        public NewsBean getNews() {
            return news;
        }

        public List<RobBean> getRob() {
            return rob;
        }

        public List<CatBean> getCat() {
            return cat;
        }

        public List<JoblistBean> getJoblist() {
            return joblist;
        }

        public TourlistBean getTourlist() {
            return tourlist;
        }

        public DriverschoolBean getDriverschool() {
            return driverschool;
        }

        public TrainlistBean getTrainlist() {
            return trainlist;
        }

        /**
         * An advert with its image and link; id is text, not a number.
         */
        public static class AdvBean {

            private String id;
            private String img;
            private String href;

            public String getId() {
                return id;
            }

            public String getImg() {
                return img;
            }

            public String getHref() {
                return href;
            }
        }

        public static class NewsBean {

            private String id;
            private String title;
            private String href;

            public String getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getHref() {
                return href;
            }
        }

        /**
         * A flash sale item whose prices are both text, so showing a discount means parsing
         * new_price and old_price first, for example "9.9" against "19.9".
         */
        public static class RobBean {

            private String id;
            private String img;
            private String name;
            private String new_price;
            private String old_price;
            private String href;

            public String getId() {
                return id;
            }

            public String getImg() {
                return img;
            }

            public String getName() {
                return name;
            }

            public String getNew_price() {
                return new_price;
            }

            public String getOld_price() {
                return old_price;
            }

            public String getHref() {
                return href;
            }
        }

        /**
         * A category has no id field; goodsCat is its only value beyond img and name.
         */
        public static class CatBean {

            private String img;
            private String name;
            private String goodsCat;

            public String getImg() {
                return img;
            }

            public String getName() {
                return name;
            }

            public String getGoodsCat() {
                return goodsCat;
            }
        }

        /**
         * A job row; tel, salary and rele_time are kept as the text sent, with no format enforced
         * here.
         */
        public static class JoblistBean {

            private String id;
            private String icon;
            private String title;
            private String rele_time;
            private String work_area;
            private String salary;
            private String href;
            private String tel;

            public String getId() {
                return id;
            }

            public String getIcon() {
                return icon;
            }

            public String getTitle() {
                return title;
            }

            public String getRele_time() {
                return rele_time;
            }

            public String getWork_area() {
                return work_area;
            }

            public String getSalary() {
                return salary;
            }

            public String getHref() {
                return href;
            }

            public String getTel() {
                return tel;
            }
        }

        /**
         * The one trip shown; price is text.
         */
        public static class TourlistBean {

            private String id;
            private String img;
            private String title;
            private String price;
            private String href;

            public String getId() {
                return id;
            }

            public String getImg() {
                return img;
            }

            public String getTitle() {
                return title;
            }

            public String getPrice() {
                return price;
            }

            public String getHref() {
                return href;
            }
        }

        /**
         * The one driving school shown; issign is the only int among these item types and reads 0
         * when absent.
         */
        public static class DriverschoolBean {

            private String id;
            private String img;
            private String dsname;
            private String price;
            private int issign;

            public String getId() {
                return id;
            }

            public String getImg() {
                return img;
            }

            public String getDsname() {
                return dsname;
            }

            public String getPrice() {
                return price;
            }

            public int getIssign() {
                return issign;
            }
        }

        /**
         * The one training shown, with the same fields as TourlistBean but a separate type, so
         * values cannot pass between the two without copying.
         */
        public static class TrainlistBean {

            private String id;
            private String img;
            private String title;
            private String price;
            private String href;

            public String getId() {
                return id;
            }

            public String getImg() {
                return img;
            }

            public String getTitle() {
                return title;
            }

            public String getPrice() {
                return price;
            }

            public String getHref() {
                return href;
            }
        }
    }
}
