package com.dalnonor.coolgung_xy.body.my;

/**
 * Stands in for the missing row holder of the coupon list: HttpUtils fills one per coupon (or one
 * with lists false for an empty page) from MyCouponDBJ. type is the coupon's status (0, 1, 2), which
 * picks the row layout; timeStart and timeEnd are the create_time and end_time timestamps.
 */
public class MyCouponDB {
    private String allPage;
    private String page;
    private String pageSize;
    private String totalCount;
    private boolean lists;
    private int type;
    private String price;
    private String id;
    private String sname;
    private long timeStart;
    private long timeEnd;
    private String info;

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

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setSname(String sname) {
        this.sname = sname;
    }

    public long getTimeStart() {
        return timeStart;
    }

    public void setTimeStart(long timeStart) {
        this.timeStart = timeStart;
    }

    public long getTimeEnd() {
        return timeEnd;
    }

    public void setTimeEnd(long timeEnd) {
        this.timeEnd = timeEnd;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }
}
