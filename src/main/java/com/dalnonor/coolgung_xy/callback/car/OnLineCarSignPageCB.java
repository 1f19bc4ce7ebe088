/*
 * Declares a one-method callback delivering a message string with an OnLineCarSignPageDBJ object.
 */
package com.dalnonor.coolgung_xy.callback.car;

import com.dalnonor.coolgung_xy.body.car.OnLineCarSignPageDBJ;

public interface OnLineCarSignPageCB {

    void send(String msg, OnLineCarSignPageDBJ data);

}
