/*
 * Declares a one-method callback delivering a message string with a CircleGetReplyDBJ object.
 */
package com.dalnonor.coolgung_xy.callback.circle;

import com.dalnonor.coolgung_xy.body.circle.CircleGetReplyDBJ;

public interface MyCircleGetReplyCB {

    void send(String msg, CircleGetReplyDBJ data);

}
