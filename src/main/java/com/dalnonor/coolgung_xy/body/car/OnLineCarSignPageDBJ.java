/*
 * A mutable holder for a response made of an int code, a String message and a nested DataBean
 * record, each reached through a plain getter and setter. DataBean keeps fourteen String fields
 * and does no parsing or validation, so numeric-looking values such as id and price stay text, and
 * any field never set is null. Callers set or read each level separately; nothing here links code
 * to whether data is present.
 */
package com.dalnonor.coolgung_xy.body.car;

public class OnLineCarSignPageDBJ {

    /**
     * Defaults to 0 when never set; the class gives no meaning to any particular code value.
     */
    private int code;
    private String msg;
    /**
     * Null until setData is called, so callers must check it before reading any DataBean field.
     */
    private DataBean data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested class, so a DataBean can be built on its own without an enclosing
     * OnLineCarSignPageDBJ instance.
     */
    public static class DataBean {

        private String id;
        private String name;
        /**
         * Price is stored as a String; any code doing arithmetic must parse it and handle null or
         * non-numeric text itself.
         */
        private String price;
        /**
         * Names with underscores are kept as written, and the accessors follow them exactly, e.g.
         * getDriver_type and getID_number.
         */
        private String driver_type;
        private String train_mode;
        private String dsname;
        private String trname;
        private String ID_number;
        private String just_IDphoto;
        private String back_IDphoto;
        private String bust;
        private String check_photo;
        private String trpermit;
        private String href;

        /**
         * The href accessors come first although the field is declared last; member order has no
         * effect on behaviour.
         */
        public String getHref() {
            return href;
        }

        public void setHref(String href) {
            this.href = href;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getDriver_type() {
            return driver_type;
        }

        public void setDriver_type(String driver_type) {
            this.driver_type = driver_type;
        }

        public String getTrain_mode() {
            return train_mode;
        }

        public void setTrain_mode(String train_mode) {
            this.train_mode = train_mode;
        }

        public String getDsname() {
            return dsname;
        }

        public void setDsname(String dsname) {
            this.dsname = dsname;
        }

        public String getTrname() {
            return trname;
        }

        public void setTrname(String trname) {
            this.trname = trname;
        }

        public String getID_number() {
            return ID_number;
        }

        public void setID_number(String ID_number) {
            this.ID_number = ID_number;
        }

        public String getJust_IDphoto() {
            return just_IDphoto;
        }

        public void setJust_IDphoto(String just_IDphoto) {
            this.just_IDphoto = just_IDphoto;
        }

        public String getBack_IDphoto() {
            return back_IDphoto;
        }

        public void setBack_IDphoto(String back_IDphoto) {
            this.back_IDphoto = back_IDphoto;
        }

        public String getBust() {
            return bust;
        }

        public void setBust(String bust) {
            this.bust = bust;
        }

        public String getCheck_photo() {
            return check_photo;
        }

        public void setCheck_photo(String check_photo) {
            this.check_photo = check_photo;
        }

        public String getTrpermit() {
            return trpermit;
        }

        public void setTrpermit(String trpermit) {
            this.trpermit = trpermit;
        }
    }
}
