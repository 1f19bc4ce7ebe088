/*
 * Declares a one-method callback delivering a message string with a MyOrderAllDBJ object.
 */
package com.dalnonor.coolgung_xy.callback.my;

import com.dalnonor.coolgung_xy.body.my.MyOrderAllDBJ;

public interface MyOrderHGetNewCB {

    void send(String msg,MyOrderAllDBJ myOrderAllDBJ);

}
