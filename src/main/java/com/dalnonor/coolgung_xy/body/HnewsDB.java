/*
 * Plain mutable record of one news row: callers fill it through setters and list code reads it
 * back through getters, with no checks on any value.
 */
package com.dalnonor.coolgung_xy.body;

/**
 * Row holder of the sample news lists (NewsFinanceFG and the other unused news tabs).
 */
public class HnewsDB {

    private String title;
    private String image;
    private String tag;
    private String tagFrom;
    /**
     * Stays 0 until setCurrentTime is called; nothing here reads a clock or checks the value.
     */
    private long currentTime;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getTagFrom() {
        return tagFrom;
    }

    public void setTagFrom(String tagFrom) {
        this.tagFrom = tagFrom;
    }

    public long getCurrentTime() {
        return currentTime;
    }

    public void setCurrentTime(long currentTime) {
        this.currentTime = currentTime;
    }
}
