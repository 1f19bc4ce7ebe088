/*
 * Declares a one-method callback delivering a message string with a MyAddressReceivingDBJ object.
 */
package com.dalnonor.coolgung_xy.callback.my;

import com.dalnonor.coolgung_xy.body.my.MyAddressReceivingDBJ;

public interface MyAddressReceivingCB {

    void send(String msg, MyAddressReceivingDBJ myAddressReceivingDBJ);

}
