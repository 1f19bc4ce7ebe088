package com.dalnonor.coolgung_xy.body.my;

/**
 * Stands in for the missing row holder of the region picker: one region (code, name) that
 * HttpUtils builds from User/Address/getCodeAndSchool's data.code[] for SelectTheAreaAty.
 */
public class MyAddressDB {
    private String code;
    private String name;
    private boolean lists;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isLists() {
        return lists;
    }

    public void setLists(boolean lists) {
        this.lists = lists;
    }
}
