/*
 * Declares a one-method callback delivering a message string with an OnLineCarBottomAdvDBJ object.
 */
package com.dalnonor.coolgung_xy.callback.car;

import com.dalnonor.coolgung_xy.body.car.OnLineCarBottomAdvDBJ;

public interface OnLineCarBottomAdvCB {

    void send(String msg, OnLineCarBottomAdvDBJ data);

}
