/*
 * Flat, mutable holder for one points-ledger row plus the paging figures of the page it came from,
 * filled field by field through setters so that one list can hold entry rows or a single
 * empty-page placeholder. Every value is a String taken as sent, so any arithmetic or comparison
 * needs parsing first.
 */
package com.dalnonor.coolgung_xy.body.my;

/**
 * Stands in for the missing row holder of the points ledger: HttpUtils fills one per entry (or one
 * with lists false for an empty page) from MyCreditsDBJ.
 */
public class MyCreditsDB {
    private String allPage;
    private String page;
    private String pageSize;
    private String totalCount;
    /**
     * Defaults to false on a new instance, so a row reads as the empty-page placeholder until
     * setLists(true) is called; check it before reading the entry fields, which are null unless
     * set.
     */
    private boolean lists;
    private String isin;
    private String integral;
    private String nickname;
    private String type_1;
    private String create_time;
    private String count;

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

    public void setIntegral(String integral) {
        this.integral = integral;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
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
}
