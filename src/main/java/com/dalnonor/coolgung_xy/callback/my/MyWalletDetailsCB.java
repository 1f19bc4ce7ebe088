/*
 * Declares a one-method callback delivering a message string with a list of MyWalletDetailsDB
 * items.
 */
package com.dalnonor.coolgung_xy.callback.my;

import com.dalnonor.coolgung_xy.body.my.MyWalletDetailsDB;

import java.util.List;

public interface MyWalletDetailsCB {

    void send(String msg, List<MyWalletDetailsDB> mysiteList);

}
