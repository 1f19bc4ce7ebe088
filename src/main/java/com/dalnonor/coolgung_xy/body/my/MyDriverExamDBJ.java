/*
 * Response shape for the user's driving-school enrolment, holding a status code and one flat
 * record rather than a list or paging data. The record's fields are all strings, including price
 * and the photo fields, and nothing here parses or validates them. setData lets a caller replace
 * the record or clear it with null, while DataBean has no setters and is filled only by reflection
 * on its field names.
 */
package com.dalnonor.coolgung_xy.body.my;

/**
 * Stands in for the missing Gson body of driver/driver/mydriver (the user's driving-school enrolment):
 * {code, data{dsname, pname, price, driver_type, train_mode, name, ID_number, just_IDphoto,
 * back_IDphoto, bust, check_photo, trpermit}}.
 */
public class MyDriverExamDBJ {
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
        private String dsname;
        private String pname;
        private String price;
        private String driver_type;
        private String train_mode;
        private String name;
        /**
         * The capitals in ID_number are part of the binding key, so changing them stops this field
         * being filled.
         */
        private String ID_number;
        private String just_IDphoto;
        private String back_IDphoto;
        private String bust;
        private String check_photo;
        private String trpermit;

        public String getDsname() {
            return dsname;
        }

        public String getPname() {
            return pname;
        }

        public String getPrice() {
            return price;
        }

        public String getDriver_type() {
            return driver_type;
        }

        public String getTrain_mode() {
            return train_mode;
        }

        public String getName() {
            return name;
        }

        public String getID_number() {
            return ID_number;
        }

        public String getJust_IDphoto() {
            return just_IDphoto;
        }

        public String getBack_IDphoto() {
            return back_IDphoto;
        }

        public String getBust() {
            return bust;
        }

        public String getCheck_photo() {
            return check_photo;
        }

        public String getTrpermit() {
            return trpermit;
        }
    }
}
