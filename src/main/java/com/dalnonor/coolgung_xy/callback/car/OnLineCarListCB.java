/*
 * Declares a one-method callback delivering a message string with an OnLineCarListDBJ object.
 */
package com.dalnonor.coolgung_xy.callback.car;

import com.dalnonor.coolgung_xy.body.car.OnLineCarListDBJ;

public interface OnLineCarListCB {

        void send(String msg, OnLineCarListDBJ data);

}
