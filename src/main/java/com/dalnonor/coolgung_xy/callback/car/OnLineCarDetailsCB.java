/*
 * Declares a one-method callback delivering a message string with an OnLineCarDetailsDBJ object.
 */
package com.dalnonor.coolgung_xy.callback.car;

import com.dalnonor.coolgung_xy.body.car.OnLineCarDetailsDBJ;

public interface OnLineCarDetailsCB {

    void send(String msg, OnLineCarDetailsDBJ data);

}
