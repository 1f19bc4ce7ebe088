/*
 * Declares a one-method callback passing a message, a phone string and a password string.
 */
package com.dalnonor.coolgung_xy.callback.my;

public interface MyOrderEditTextCB {

    void send(String msg, String userPhone,String userPassword);

}
