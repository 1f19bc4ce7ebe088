/*
 * Declares a one-method callback delivering a message string with a MyAddressDefaultDBJ object.
 */
package com.dalnonor.coolgung_xy.callback.my;

import com.dalnonor.coolgung_xy.body.my.MyAddressDefaultDBJ;

public interface MyAddressDefaultCB {

    void send(String msg, MyAddressDefaultDBJ myAddressDefaultDBJ);

}
