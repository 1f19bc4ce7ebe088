/*
 * Declares a one-method callback delivering a message string with a HomeNewsDBJ object.
 */
package com.dalnonor.coolgung_xy.callback.home;

import com.dalnonor.coolgung_xy.body.home.HomeNewsDBJ;

public interface HomeNewsCB {

    void send(String msg,HomeNewsDBJ data);

}
