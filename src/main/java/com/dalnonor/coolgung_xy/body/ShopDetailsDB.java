package com.dalnonor.coolgung_xy.body;

/**
 * One row of the goods attribute list (ShopDetailsAttrAdp): type 1 is an attribute name,
 * type 2 one of its values; affiliation is the attribute the row belongs to.
 */
public class ShopDetailsDB {

    private String key;
    private int type;
    private String affiliation;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getAffiliation() {
        return affiliation;
    }

    public void setAffiliation(String affiliation) {
        this.affiliation = affiliation;
    }
}
