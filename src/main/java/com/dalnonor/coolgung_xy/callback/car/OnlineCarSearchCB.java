/*
 * Declares a one-method callback delivering a message string with an OnlineCarSearchDBJ object.
 */
package com.dalnonor.coolgung_xy.callback.car;

import com.dalnonor.coolgung_xy.body.car.OnlineCarSearchDBJ;

public interface OnlineCarSearchCB {

    void send(String msg, OnlineCarSearchDBJ data);

}
