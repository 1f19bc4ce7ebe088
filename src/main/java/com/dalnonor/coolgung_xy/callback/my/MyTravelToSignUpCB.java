/*
 * Declares a one-method callback delivering a message string with a MyTravelToSignUpDBJ object.
 */
package com.dalnonor.coolgung_xy.callback.my;

import com.dalnonor.coolgung_xy.body.my.MyTravelToSignUpDBJ;

public interface MyTravelToSignUpCB {

    void send(String msg,MyTravelToSignUpDBJ myTravelToSignUpDBJ);

}
