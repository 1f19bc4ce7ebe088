/*
 * Declares a one-method callback delivering a message string with a list of MyNoWayDB items.
 */
package com.dalnonor.coolgung_xy.callback.my;

import com.dalnonor.coolgung_xy.body.my.MyNoWayDB;

import java.util.List;

public interface MyNoWayCB {

    void send(String msg, List<MyNoWayDB> mysiteList);
}
