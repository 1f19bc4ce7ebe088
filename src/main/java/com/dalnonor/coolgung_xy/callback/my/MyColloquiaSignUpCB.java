/*
 * Declares a one-method callback delivering a message string with a MyColloquiaSignUpDBJ object.
 */
package com.dalnonor.coolgung_xy.callback.my;

import com.dalnonor.coolgung_xy.body.my.MyColloquiaSignUpDBJ;

public interface MyColloquiaSignUpCB {

    void send(String msg, MyColloquiaSignUpDBJ myColloquiaSignUpDBJ);

}
