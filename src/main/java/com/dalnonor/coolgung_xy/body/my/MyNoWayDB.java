/*
 * Holds two mutable string fields, idid and namename, each read and written through a plain getter
 * and setter, with no validation on either.
 */
package com.dalnonor.coolgung_xy.body.my;

public class MyNoWayDB {
    private String idid;
    private String namename;

    public String getIdid() {
        return idid;
    }

    public void setIdid(String idid) {
        this.idid = idid;
    }

    public String getNamename() {
        return namename;
    }

    public void setNamename(String namename) {
        this.namename = namename;
    }
}
