/*
 * A one-method callback receiving a talk_id string and a CircleHotTalkDBJ.
 */
package com.dalnonor.coolgung_xy.body.circle;

/**
 * 圈子热门推荐(帖子)
 */

public interface CircleHotTalkCB {
    void send(String talk_id, CircleHotTalkDBJ talkDBJ);
}
