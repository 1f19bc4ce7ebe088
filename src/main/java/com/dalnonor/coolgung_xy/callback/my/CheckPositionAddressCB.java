/*
 * Declares a one-method callback delivering a message string and a second plain string.
 */
package com.dalnonor.coolgung_xy.callback.my;

public interface CheckPositionAddressCB {

    void send(String msg, String myAddressDB);

}
