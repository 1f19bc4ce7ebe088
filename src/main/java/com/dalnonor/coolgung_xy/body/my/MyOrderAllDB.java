/*
 * Flattened, mutable row for an order list: each instance carries one order line together with
 * copies of its parent order's fields and the page's paging figures, so a single flat list can
 * draw order headers, lines and footers. Each order's fields are repeated on every line of that
 * order, and the three int position fields tell a row where it sits inside its order. Values are
 * Strings as sent, so prices and counts need parsing before arithmetic.
 */
package com.dalnonor.coolgung_xy.body.my;

/**
 * Stands in for the missing row holder of the order lists: HttpUtils makes one per order line from
 * MyOrderAllDBJ (or one with lists false for an empty page). The list* fields carry the order the
 * line belongs to; itemPosition is 0 for an order's first line and 1 for the others, overPosition 1
 * for its last line, positionSize the order's number of lines.
 */
public class MyOrderAllDB {
    private String allPage;
    private String page;
    private String pageSize;
    private String totalCount;
    /**
     * False on a new instance; a row left at false is the empty-page marker, and its line fields
     * stay null unless set, so test this before reading them.
     */
    private boolean lists;
    /**
     * The list-prefixed fields belong to the parent order and are distinct from the same-named
     * line fields below: listTotal_money and listStatus describe the whole order, total_money and
     * status only this line.
     */
    private String listTotal_money;
    private String listOrderNo;
    private String listPay_money;
    private String listStatus;
    private boolean listLists;
    /**
     * Following the scheme in the class comment, an order with three lines gives its rows
     * itemPosition 0, 1, 1, overPosition 0, 0, 1 and positionSize 3, so the first row can show the
     * order header and the last its totals; a one-line order gives itemPosition 0, overPosition 1
     * and positionSize 1.
     */
    private int itemPosition;
    private int positionSize;
    /**
     * An int that defaults to 0, so a row whose setter is never called reads as not being its
     * order's last line.
     */
    private int overPosition;
    private String img;
    private String id;
    /**
     * The line's own order number, set from the line rather than from the order; nothing here
     * checks it against listOrderNo.
     */
    private String orderNo;
    private String goods_id;
    private String attr_id;
    private String count;
    private String price;
    private String cost_price;
    private String status;
    private String total_money;
    private String pay_money;
    /**
     * Kept as a String, so any test on it is a string comparison, not a boolean one.
     */
    private String isComment;
    private String name;
    /**
     * old_price, new_price and price are independent strings; nothing here relates or computes
     * them.
     */
    private String old_price;
    private String new_price;
    private String attr_code;
    private String spec_key;

    public String getAllPage() {
        return allPage;
    }

    public void setAllPage(String allPage) {
        this.allPage = allPage;
    }

    public void setPage(String page) {
        this.page = page;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }

    public void setTotalCount(String totalCount) {
        this.totalCount = totalCount;
    }

    public boolean isLists() {
        return lists;
    }

    public void setLists(boolean lists) {
        this.lists = lists;
    }

    public String getListTotal_money() {
        return listTotal_money;
    }

    public void setListTotal_money(String listTotal_money) {
        this.listTotal_money = listTotal_money;
    }

    public String getListOrderNo() {
        return listOrderNo;
    }

    public void setListOrderNo(String listOrderNo) {
        this.listOrderNo = listOrderNo;
    }

    public String getListPay_money() {
        return listPay_money;
    }

    public void setListPay_money(String listPay_money) {
        this.listPay_money = listPay_money;
    }

    public String getListStatus() {
        return listStatus;
    }

    public void setListStatus(String listStatus) {
        this.listStatus = listStatus;
    }

    public void setListLists(boolean listLists) {
        this.listLists = listLists;
    }

    public int getItemPosition() {
        return itemPosition;
    }

    public void setItemPosition(int itemPosition) {
        this.itemPosition = itemPosition;
    }

    public int getPositionSize() {
        return positionSize;
    }

    public void setPositionSize(int positionSize) {
        this.positionSize = positionSize;
    }

    public int getOverPosition() {
        return overPosition;
    }

    public void setOverPosition(int overPosition) {
        this.overPosition = overPosition;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    public void setAttr_id(String attr_id) {
        this.attr_id = attr_id;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setCost_price(String cost_price) {
        this.cost_price = cost_price;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTotal_money(String total_money) {
        this.total_money = total_money;
    }

    public void setPay_money(String pay_money) {
        this.pay_money = pay_money;
    }

    public void setIsComment(String isComment) {
        this.isComment = isComment;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getOld_price() {
        return old_price;
    }

    public void setOld_price(String old_price) {
        this.old_price = old_price;
    }

    public String getNew_price() {
        return new_price;
    }

    public void setNew_price(String new_price) {
        this.new_price = new_price;
    }

    public String getAttr_code() {
        return attr_code;
    }

    public void setAttr_code(String attr_code) {
        this.attr_code = attr_code;
    }

    public String getSpec_key() {
        return spec_key;
    }

    public void setSpec_key(String spec_key) {
        this.spec_key = spec_key;
    }
}
