/*
 * Response shape for the user's resume: a status code and a single record, not a list. Every
 * resume field, including height, weight, birthday and ishealthy, is a String taken as sent, so
 * forms that edit them must parse or format the values themselves. setData allows the record to be
 * replaced or cleared, but DataBean has no setters, so its fields are set only by reflection on
 * their names.
 */
package com.dalnonor.coolgung_xy.body.my;

/**
 * Stands in for the missing Gson body of job/job/myresume (the user's resume):
 * {code, data{id, head_img, name, sex, birthday, address, phone, education, work_life, height, weight,
 * ishealthy, introduce}}.
 */
public class MyResumeDBJ {
    private int code;
    /**
     * Null when the body carried no data object, so check it before reading any field.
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
        private String id;
        private String head_img;
        private String name;
        private String sex;
        private String birthday;
        private String address;
        private String phone;
        private String education;
        private String work_life;
        private String height;
        private String weight;
        private String ishealthy;
        private String introduce;

        public String getId() {
            return id;
        }

        public String getHead_img() {
            return head_img;
        }

        public String getName() {
            return name;
        }

        public String getSex() {
            return sex;
        }

        public String getBirthday() {
            return birthday;
        }

        public String getAddress() {
            return address;
        }

        public String getPhone() {
            return phone;
        }

        public String getEducation() {
            return education;
        }

        public String getWork_life() {
            return work_life;
        }

        public String getHeight() {
            return height;
        }

        public String getWeight() {
            return weight;
        }

        public String getIshealthy() {
            return ishealthy;
        }

        public String getIntroduce() {
            return introduce;
        }
    }
}
