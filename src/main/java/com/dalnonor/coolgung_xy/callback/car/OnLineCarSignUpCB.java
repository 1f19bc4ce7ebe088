/*
 * Declares a one-method callback delivering a message string with an OnLineCarSignUpDBJ object.
 */
package com.dalnonor.coolgung_xy.callback.car;

import com.dalnonor.coolgung_xy.body.car.OnLineCarSignUpDBJ;

public interface OnLineCarSignUpCB {

    void send(String msg, OnLineCarSignUpDBJ data);

}
