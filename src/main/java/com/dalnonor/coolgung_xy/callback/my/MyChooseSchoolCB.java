/*
 * Declares a one-method callback delivering a message string with a MyAddressDBJ object.
 */
package com.dalnonor.coolgung_xy.callback.my;

import com.dalnonor.coolgung_xy.body.my.MyAddressDBJ;

public interface MyChooseSchoolCB {

    void send(String msg, MyAddressDBJ myAddressDBJ);

}
