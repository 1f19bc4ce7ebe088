/*
 * Declares a one-method callback delivering a message string with a HomeNewsInfoDBJ object.
 */
package com.dalnonor.coolgung_xy.callback.home;

import com.dalnonor.coolgung_xy.body.home.HomeNewsInfoDBJ;

public interface HomeNewsInfoCB {

    void send(String msg,HomeNewsInfoDBJ homeNewsInfoDBJ);

}
