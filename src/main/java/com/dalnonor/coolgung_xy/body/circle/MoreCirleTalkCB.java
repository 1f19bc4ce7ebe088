/*
 * A one-method callback receiving a talk_id string and a MoreCirleTalkDBJ.
 */
package com.dalnonor.coolgung_xy.body.circle;

public interface MoreCirleTalkCB {
    void send(String talk_id, MoreCirleTalkDBJ talkDBJ);
}
