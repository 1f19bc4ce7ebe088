/*
 * A one-method callback taking a talk ID string and a CircleHotTalkDBJ.
 */
package com.dalnonor.coolgung_xy.body.circle;

public interface CircleBigTalkCB {
    void send(String talkID, CircleHotTalkDBJ talkDBJ);
}
