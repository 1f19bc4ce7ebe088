/*
 * Declares a one-method callback delivering a message string with an OrderDetailsDBJ object.
 */
package com.dalnonor.coolgung_xy.callback.campusmall;

import com.dalnonor.coolgung_xy.body.campusmall.OrderDetailsDBJ;

public interface OrderDetailsCB {

    void send(String msg, OrderDetailsDBJ data);

}
