/*
 * Declares a one-method callback delivering a message string with a list of MyAddressDB items.
 */
package com.dalnonor.coolgung_xy.callback.my;

import com.dalnonor.coolgung_xy.body.my.MyAddressDB;

import java.util.List;

public interface MyAddressCB {

    void send(String msg, List<MyAddressDB> mysiteList);

}
