/*
 * Declares a one-method callback delivering a message string with a MyPartTimeJobSignUpDBJ object.
 */
package com.dalnonor.coolgung_xy.callback.my;

import com.dalnonor.coolgung_xy.body.my.MyPartTimeJobSignUpDBJ;

public interface MyPartTimeJobSignUpCB {

    void send(String msg,MyPartTimeJobSignUpDBJ myPartTimeJobSignUpDBJ);

}
