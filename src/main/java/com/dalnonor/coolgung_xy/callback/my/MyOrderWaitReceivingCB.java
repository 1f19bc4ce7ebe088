/*
 * Declares a one-method callback delivering a message string with a list of MyOrderAllDB items.
 */
package com.dalnonor.coolgung_xy.callback.my;

import com.dalnonor.coolgung_xy.body.my.MyOrderAllDB;

import java.util.List;

public interface MyOrderWaitReceivingCB {

    void send(String msg, List<MyOrderAllDB> mysiteList);
}
