package com.dalnonor.coolgung_xy.body.circle;

/**
 * A one-method callback receiving an stc_id string and a CircleReplyDBJ.
 */
public interface CircleReplyCB {

    void send(String stc_id, CircleReplyDBJ replyDBJ);
}
