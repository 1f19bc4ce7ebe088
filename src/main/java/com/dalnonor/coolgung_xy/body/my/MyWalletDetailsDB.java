/*
 * Flat, mutable holder for one wallet-ledger row plus the paging figures of its page, filled
 * through setters so that one list can hold entry rows or a single empty-page placeholder. It
 * carries the points row's fields with coin in place of integral and no nickname, and adds type,
 * pay_type and remark, all as Strings taken as sent.
 */
package com.dalnonor.coolgung_xy.body.my;

/**
 * Stands in for the missing row holder of the wallet ledger: HttpUtils fills one per entry (or one
 * with lists false for an empty page) from MyWalletDetailsDBJ; count is the amount in fen.
 */
public class MyWalletDetailsDB {
    private String allPage;
    private String page;
    private String pageSize;
    private String totalCount;
    /**
     * False on a new instance, so a row reads as the placeholder until setLists(true) is called;
     * entry fields are null unless set.
     */
    private boolean lists;
    private String isin;
    private String coin;
    private String type_1;
    private String create_time;
    /**
     * A String, so showing yuan means parsing it and dividing by 100: "1250" becomes 12.50.
     */
    private String count;
    private String type;
    private String pay_type;
    private String remark;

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

    public String getIsin() {
        return isin;
    }

    public void setIsin(String isin) {
        this.isin = isin;
    }

    public void setCoin(String coin) {
        this.coin = coin;
    }

    public String getType_1() {
        return type_1;
    }

    public void setType_1(String type_1) {
        this.type_1 = type_1;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setPay_type(String pay_type) {
        this.pay_type = pay_type;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
